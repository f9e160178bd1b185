/*
 * Builds, when the class loads, a descriptor file with one field-less type, StringList, using
 * EnvelopeProto's type and build helpers. Calling those helpers loads EnvelopeProto first. The
 * descriptor and its accessor table are exposed through package-private fields.
 */
package app.config;

import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Descriptor of the entity messages that SessionEntityType lists (StringList), built in code.
 * SessionEntityProto names this file as a dependency.
 */
public final class EntityTypeProto {
    private EntityTypeProto() {
    }

    private static final Descriptors.FileDescriptor file;

    static final Descriptors.Descriptor stringListDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable stringListFieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return file;
    }

    static {
        FileDescriptorProto proto = FileDescriptorProto.newBuilder()
                .setName("app/config/entity_type.proto")
                .setPackage("app.config")
                .setSyntax("proto3")
                .addMessageType(EnvelopeProto.type("StringList"))
                .build();
        // No dependencies are passed, matching the proto, which lists none. A validation failure
        // surfaces as IllegalStateException from EnvelopeProto.build.
        file = EnvelopeProto.build(proto);

        stringListDescriptor = file.findMessageTypeByName("StringList");
        // The empty name array matches StringList having no fields.
        stringListFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(stringListDescriptor,
                new String[]{});
    }
}
