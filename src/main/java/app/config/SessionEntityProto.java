package app.config;

import com.google.protobuf.D_2;
import com.google.protobuf.n_2;
import com.google.protobuf.u_2;

public abstract class SessionEntityProto {
    // Must be initialised before the static block below reads it.
    private static n_2.h_2 descriptor =
            n_2.h_2.q(new String[]{"",},
                    new n_2.h_2[]{api.HttpOptionsProto.getDescriptor(), api.ClientOptionsProto.getDescriptor(), api.BehaviorOptionsProto.getDescriptor(), api.ResourceOptionsProto.getDescriptor(), EntityTypeProto.getDescriptor(), com.google.protobuf.r_2.a(), com.google.protobuf.A_2.a(),});
    static final n_2.b_2 sessionEntityTypeDescriptor;
    static final D_2.f_2 sessionEntityTypeFieldAccessorTable;
    static final n_2.b_2 listSessionEntityTypesRequestDescriptor;
    static final D_2.f_2 listSessionEntityTypesRequestFieldAccessorTable;
    static final n_2.b_2 listSessionEntityTypesResponseDescriptor;
    static final D_2.f_2 listSessionEntityTypesResponseFieldAccessorTable;
    static final n_2.b_2 getSessionEntityTypeRequestDescriptor;
    static final D_2.f_2 getSessionEntityTypeRequestFieldAccessorTable;
    static final n_2.b_2 createSessionEntityTypeRequestDescriptor;
    static final D_2.f_2 createSessionEntityTypeRequestFieldAccessorTable;
    static final n_2.b_2 updateSessionEntityTypeRequestDescriptor;
    static final D_2.f_2 updateSessionEntityTypeRequestFieldAccessorTable;
    static final n_2.b_2 deleteSessionEntityTypeRequestDescriptor;
    static final D_2.f_2 deleteSessionEntityTypeRequestFieldAccessorTable;

    static {
        sessionEntityTypeDescriptor = (n_2.b_2) getDescriptor().l().get(0);
        sessionEntityTypeFieldAccessorTable = new D_2.f_2(
                sessionEntityTypeDescriptor,
                new String[]{"Name", "EntityOverrideMode", "Entities",});
        listSessionEntityTypesRequestDescriptor = (n_2.b_2) getDescriptor().l().get(1);
        listSessionEntityTypesRequestFieldAccessorTable = new D_2.f_2(
                listSessionEntityTypesRequestDescriptor,
                new String[]{"Parent", "PageSize", "PageToken",});
        listSessionEntityTypesResponseDescriptor = (n_2.b_2) getDescriptor().l().get(2);
        listSessionEntityTypesResponseFieldAccessorTable = new D_2.f_2(
                listSessionEntityTypesResponseDescriptor,
                new String[]{"SessionEntityTypes", "NextPageToken",});
        getSessionEntityTypeRequestDescriptor = (n_2.b_2) getDescriptor().l().get(3);
        getSessionEntityTypeRequestFieldAccessorTable = new D_2.f_2(
                getSessionEntityTypeRequestDescriptor,
                new String[]{"Name",});
        createSessionEntityTypeRequestDescriptor = (n_2.b_2) getDescriptor().l().get(4);
        createSessionEntityTypeRequestFieldAccessorTable = new D_2.f_2(
                createSessionEntityTypeRequestDescriptor,
                new String[]{"Parent", "SessionEntityType",});
        updateSessionEntityTypeRequestDescriptor = (n_2.b_2) getDescriptor().l().get(5);
        updateSessionEntityTypeRequestFieldAccessorTable = new D_2.f_2(
                updateSessionEntityTypeRequestDescriptor,
                new String[]{"SessionEntityType", "UpdateMask",});
        deleteSessionEntityTypeRequestDescriptor = (n_2.b_2) getDescriptor().l().get(6);
        deleteSessionEntityTypeRequestFieldAccessorTable = new D_2.f_2(
                deleteSessionEntityTypeRequestDescriptor,
                new String[]{"Name",});
        u_2 registry = u_2.i();
        registry.e(api.ClientOptionsProto.hostOption);
        registry.e(api.BehaviorOptionsProto.behaviorOption);
        registry.e(api.HttpOptionsProto.httpOption);
        registry.e(api.ClientOptionsProto.signatureOption);
        registry.e(api.ClientOptionsProto.scopesOption);
        registry.e(api.ResourceOptionsProto.resourceOption);
        registry.e(api.ResourceOptionsProto.referenceOption);
        n_2.h_2.s(descriptor, registry);
        api.HttpOptionsProto.getDescriptor();
        api.ClientOptionsProto.getDescriptor();
        api.BehaviorOptionsProto.getDescriptor();
        api.ResourceOptionsProto.getDescriptor();
        EntityTypeProto.getDescriptor();
        com.google.protobuf.r_2.a();
        com.google.protobuf.A_2.a();
    }

    public static n_2.h_2 getDescriptor() {
        return descriptor;
    }
}
