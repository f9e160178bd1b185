/*
 * Builds at class load, in code, the protobuf file descriptor for the messages EmptyMessage,
 * NameMessage and NamedItemMessage, which depends on the well-known struct.proto. It also builds
 * the reflection field accessor table for each message. The static block runs once and fills every
 * static field. field() and build() are shared helpers that ProtoDescriptors also calls, so using
 * them there triggers this class's static initialisation first. The package-private descriptors
 * and tables are meant to be read after initialisation, and getDescriptor() exposes the file to
 * callers outside the package.
 */
package app.proto;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.StructProto;

/**
 * Descriptors of EmptyMessage, NameMessage and NamedItemMessage and their field accessor tables,
 * built in code from the fields each class reads and writes.
 */
public final class MessageDescriptors {
    private MessageDescriptors() {
    }

    /**
     * Filled once by the static block. Every message descriptor below is looked up from it, so it
     * must be built before any of them.
     */
    private static final Descriptors.FileDescriptor file;

    static final Descriptors.Descriptor emptyMessageDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable emptyMessageFieldAccessorTable;
    static final Descriptors.Descriptor nameMessageDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable nameMessageFieldAccessorTable;
    static final Descriptors.Descriptor namedItemMessageDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable namedItemMessageFieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return file;
    }

    /**
     * Returns one field definition: singular fields get LABEL_OPTIONAL and repeated ones
     * LABEL_REPEATED. For message-typed fields, typeName must be the fully qualified name with a
     * leading dot, as in ".google.protobuf.Value". Scalar fields pass null and get no type name.
     */
    static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type, String typeName,
                                      boolean repeated) {
        FieldDescriptorProto.Builder field = FieldDescriptorProto.newBuilder()
                .setName(name)
                .setNumber(number)
                .setType(type)
                .setLabel(repeated ? FieldDescriptorProto.Label.LABEL_REPEATED : FieldDescriptorProto.Label.LABEL_OPTIONAL);
        if (typeName != null) {
            field.setTypeName(typeName);
        }
        return field.build();
    }

    /**
     * Resolves the proto against the given dependency descriptors. A failed validation is rethrown
     * unchecked, so a bad definition fails class initialisation instead of forcing every caller to
     * handle a checked exception.
     */
    static Descriptors.FileDescriptor build(FileDescriptorProto proto, Descriptors.FileDescriptor... dependencies) {
        try {
            return Descriptors.FileDescriptor.buildFrom(proto, dependencies);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException("Invalid descriptor for " + proto.getName(), e);
        }
    }

    static {
        // The same "name" field (number 1, string) is shared by NameMessage and NamedItemMessage,
        // so both read and write it under the same number.
        FieldDescriptorProto name = field("name", 1, FieldDescriptorProto.Type.TYPE_STRING, null, false);
        // The dependency name is taken from StructProto's own descriptor. It must match the file
        // passed to build() below, or ".google.protobuf.Value" cannot be resolved.
        FileDescriptorProto proto = FileDescriptorProto.newBuilder()
                .setName("app/proto/messages.proto")
                .setPackage("app.proto")
                .setSyntax("proto3")
                .addDependency(StructProto.getDescriptor().getName())
                .addMessageType(DescriptorProto.newBuilder().setName("EmptyMessage"))
                .addMessageType(DescriptorProto.newBuilder().setName("NameMessage").addField(name))
                .addMessageType(DescriptorProto.newBuilder().setName("NamedItemMessage").addField(name)
                        .addField(field("item", 2, FieldDescriptorProto.Type.TYPE_MESSAGE, ".google.protobuf.Value", false)))
                .build();
        file = build(proto, StructProto.getDescriptor());

        // findMessageTypeByName looks up by the short name inside this file's package. It returns
        // null for a name not declared above, so these strings must match the addMessageType names
        // exactly.
        emptyMessageDescriptor = file.findMessageTypeByName("EmptyMessage");
        // The camel-case names are matched to the descriptor's fields by position. EmptyMessage
        // has no fields, so its array is empty.
        emptyMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(emptyMessageDescriptor,
                new String[]{});
        nameMessageDescriptor = file.findMessageTypeByName("NameMessage");
        nameMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(nameMessageDescriptor,
                new String[]{"Name"});
        namedItemMessageDescriptor = file.findMessageTypeByName("NamedItemMessage");
        // The order here, Name then Item, follows the field order of NamedItemMessage (1 then 2).
        // Reordering one list without the other pairs names with the wrong fields.
        namedItemMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(namedItemMessageDescriptor,
                new String[]{"Name", "Item"});
    }
}
