/*
 * Builds the protobuf file descriptor for the session entity messages from an embedded descriptor
 * string array and the descriptors of its seven imports. It then publishes one message Descriptor
 * and one reflection FieldAccessorTable for each of seven message types. Message classes such as
 * SessionEntityType read these package-private fields in their getDescriptor and
 * internalGetFieldAccessorTable methods. Order matters: the descriptor field initializer runs
 * first, then the static block indexes the file's message types by position and attaches each
 * field-name list, and finally it registers API annotation extensions so the file's options are
 * re-read against them.
 */
package app.config;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

/**
 * Abstract with no instance members, so it only holds static descriptor state; the JVM initializes
 * it on first access to any of its static members.
 */
public abstract class SessionEntityProto {
    // Must be initialised before the static block below reads it.
    private static Descriptors.FileDescriptor descriptor =
            Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"",},
                    new Descriptors.FileDescriptor[]{com.google.api.AnnotationsProto.getDescriptor(), com.google.api.ClientProto.getDescriptor(), com.google.api.FieldBehaviorProto.getDescriptor(), com.google.api.ResourceProto.getDescriptor(), EntityTypeProto.getDescriptor(), com.google.protobuf.EmptyProto.getDescriptor(), com.google.protobuf.FieldMaskProto.getDescriptor(),});
    /**
     * Each Descriptor and FieldAccessorTable pair below is assigned exactly once in the static
     * block; the SessionEntityType pair is read by that class's getDescriptor and by both of its
     * internalGetFieldAccessorTable overrides.
     */
    static final Descriptors.Descriptor sessionEntityTypeDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable sessionEntityTypeFieldAccessorTable;
    static final Descriptors.Descriptor listSessionEntityTypesRequestDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable listSessionEntityTypesRequestFieldAccessorTable;
    static final Descriptors.Descriptor listSessionEntityTypesResponseDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable listSessionEntityTypesResponseFieldAccessorTable;
    static final Descriptors.Descriptor getSessionEntityTypeRequestDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable getSessionEntityTypeRequestFieldAccessorTable;
    static final Descriptors.Descriptor createSessionEntityTypeRequestDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable createSessionEntityTypeRequestFieldAccessorTable;
    static final Descriptors.Descriptor updateSessionEntityTypeRequestDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable updateSessionEntityTypeRequestFieldAccessorTable;
    static final Descriptors.Descriptor deleteSessionEntityTypeRequestDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable deleteSessionEntityTypeRequestFieldAccessorTable;

    static {
        // Message types are looked up by position, so index 0 must remain the SessionEntityType
        // message; reordering messages without updating these indices would bind the wrong
        // descriptor and field list to each class.
        sessionEntityTypeDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        // The names list the fields in declaration order as camel-cased stems; the table uses them
        // to find accessors such as getName and getEntitiesList reflectively when
        // ensureFieldAccessorsInitialized is first called.
        sessionEntityTypeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                sessionEntityTypeDescriptor,
                new String[]{"Name", "EntityOverrideMode", "Entities",});
        listSessionEntityTypesRequestDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        listSessionEntityTypesRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                listSessionEntityTypesRequestDescriptor,
                new String[]{"Parent", "PageSize", "PageToken",});
        listSessionEntityTypesResponseDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        listSessionEntityTypesResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                listSessionEntityTypesResponseDescriptor,
                new String[]{"SessionEntityTypes", "NextPageToken",});
        getSessionEntityTypeRequestDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
        getSessionEntityTypeRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                getSessionEntityTypeRequestDescriptor,
                new String[]{"Name",});
        createSessionEntityTypeRequestDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(4);
        createSessionEntityTypeRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                createSessionEntityTypeRequestDescriptor,
                new String[]{"Parent", "SessionEntityType",});
        updateSessionEntityTypeRequestDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(5);
        updateSessionEntityTypeRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                updateSessionEntityTypeRequestDescriptor,
                new String[]{"SessionEntityType", "UpdateMask",});
        // Index 6 is the last lookup; a descriptor with fewer than seven message types makes get
        // throw IndexOutOfBoundsException during class initialization, which reaches callers as
        // ExceptionInInitializerError.
        deleteSessionEntityTypeRequestDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(6);
        deleteSessionEntityTypeRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                deleteSessionEntityTypeRequestDescriptor,
                new String[]{"Name",});
        // The registry collects the API annotation extensions (default host, field behavior, HTTP
        // rule, method signature, OAuth scopes, resource and resource reference) so
        // internalUpdateFileDescriptor can re-parse the file's options and expose them as typed
        // extensions rather than unknown fields.
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(com.google.api.ClientProto.defaultHost);
        registry.add(com.google.api.FieldBehaviorProto.fieldBehavior);
        registry.add(com.google.api.AnnotationsProto.http);
        registry.add(com.google.api.ClientProto.methodSignature);
        registry.add(com.google.api.ClientProto.oauthScopes);
        registry.add(com.google.api.ResourceProto.resource);
        registry.add(com.google.api.ResourceProto.resourceReference);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        // These calls only force each dependency class to finish static initialization; their
        // return values are discarded.
        com.google.api.AnnotationsProto.getDescriptor();
        com.google.api.ClientProto.getDescriptor();
        com.google.api.FieldBehaviorProto.getDescriptor();
        com.google.api.ResourceProto.getDescriptor();
        EntityTypeProto.getDescriptor();
        com.google.protobuf.EmptyProto.getDescriptor();
        com.google.protobuf.FieldMaskProto.getDescriptor();
    }

    /**
     * Also called from the static block above, which works because the field initializer has
     * already assigned descriptor by then.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
