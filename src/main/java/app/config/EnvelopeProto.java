/*
 * Builds, when the class first loads, one proto3 file descriptor for the app.config package from
 * hand-written DescriptorProto values. It then looks up each message type in that file and pairs
 * it with a FieldAccessorTable. Message classes such as Annotation and DetailTwo read these
 * package-private fields in their getDescriptor and accessor-table methods, so they rely on this
 * static block having completed. EntityTypeProto reuses the type and build helpers for its own
 * file.
 */
package app.config;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.StructProto;
import com.google.protobuf.TimestampProto;

/**
 * Descriptors of the app.config messages and their field accessor tables. The file descriptor is
 * built in code from the fields each message class reads and writes.
 */
public final class EnvelopeProto {
    private EnvelopeProto() {
    }

    /**
     * Short aliases for the wire types used in the field lists below.
     */
    private static final FieldDescriptorProto.Type STRING = FieldDescriptorProto.Type.TYPE_STRING;
    private static final FieldDescriptorProto.Type BYTES = FieldDescriptorProto.Type.TYPE_BYTES;
    private static final FieldDescriptorProto.Type BOOL = FieldDescriptorProto.Type.TYPE_BOOL;
    private static final FieldDescriptorProto.Type FLOAT = FieldDescriptorProto.Type.TYPE_FLOAT;
    private static final FieldDescriptorProto.Type MESSAGE = FieldDescriptorProto.Type.TYPE_MESSAGE;

    private static final Descriptors.FileDescriptor file;

    /**
     * Each descriptor below is set once by the static block. A name missing from the file would
     * leave it null, because findMessageTypeByName returns null for an unknown name.
     */
    static final Descriptors.Descriptor envelopeDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable envelopeFieldAccessorTable;
    static final Descriptors.Descriptor adCreativeDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable adCreativeFieldAccessorTable;
    static final Descriptors.Descriptor itemDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable itemFieldAccessorTable;
    /** Label's descriptor. */
    static final Descriptors.Descriptor descriptor;
    /** Label's field accessor table. */
    static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    static final Descriptors.Descriptor placementDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable placementFieldAccessorTable;
    static final Descriptors.Descriptor profileDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable profileFieldAccessorTable;
    static final Descriptors.Descriptor profileConfigDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable profileConfigFieldAccessorTable;
    static final Descriptors.Descriptor settingsDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable settingsFieldAccessorTable;
    static final Descriptors.Descriptor toggleDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable toggleFieldAccessorTable;
    static final Descriptors.Descriptor vec2Descriptor;
    static final GeneratedMessageV3.FieldAccessorTable vec2FieldAccessorTable;
    static final Descriptors.Descriptor annotationDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable annotationFieldAccessorTable;
    static final Descriptors.Descriptor detailTwoDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable detailTwoFieldAccessorTable;
    static final Descriptors.Descriptor header2Descriptor;
    static final GeneratedMessageV3.FieldAccessorTable header2FieldAccessorTable;
    static final Descriptors.Descriptor policyDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable policyFieldAccessorTable;
    static final Descriptors.Descriptor policyItemDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable policyItemFieldAccessorTable;
    static final Descriptors.Descriptor settingDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable settingFieldAccessorTable;
    static final Descriptors.Descriptor synthesisConfigDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable synthesisConfigFieldAccessorTable;
    static final Descriptors.Descriptor tagDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable tagFieldAccessorTable;

    /**
     * Returns the file built by the static block.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return file;
    }

    /**
     * Builds one field entry: repeated selects LABEL_REPEATED and false selects LABEL_OPTIONAL.
     * Message fields need a fully qualified type name with a leading dot, such as
     * ".app.config.Vec2", while scalar fields pass null and get none.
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
     * A scalar, non-repeated field with no type name, used for every STRING, BYTES, BOOL and FLOAT
     * field below.
     */
    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type) {
        return field(name, number, type, null, false);
    }

    /**
     * A singular message-typed field. For example, message("position", 1, ".app.config.Vec2")
     * gives Placement its Vec2 field numbered 1.
     */
    private static FieldDescriptorProto message(String name, int number, String typeName) {
        return field(name, number, MESSAGE, typeName, false);
    }

    /**
     * A repeated message-typed field, used for lists such as AdCreative's items and entries.
     */
    private static FieldDescriptorProto repeated(String name, int number, String typeName) {
        return field(name, number, MESSAGE, typeName, true);
    }

    /**
     * Fields are added in argument order, which is also the order the accessor-table names must
     * follow.
     */
    static DescriptorProto type(String name, FieldDescriptorProto... fields) {
        DescriptorProto.Builder type = DescriptorProto.newBuilder().setName(name);
        for (FieldDescriptorProto field : fields) {
            type.addField(field);
        }
        return type.build();
    }

    /**
     * Wraps the checked validation error so it can be thrown from a static initializer. Thrown
     * there, it fails the loading of the class, and every later use of that class fails too.
     */
    static Descriptors.FileDescriptor build(FileDescriptorProto proto, Descriptors.FileDescriptor... dependencies) {
        try {
            return Descriptors.FileDescriptor.buildFrom(proto, dependencies);
        } catch (Descriptors.DescriptorValidationException e) {
            // The message carries the file name, for example "app/config/envelope.proto" here or
            // "app/config/entity_type.proto" when EntityTypeProto calls this.
            throw new IllegalStateException("Invalid descriptor for " + proto.getName(), e);
        }
    }

    static {
        // Several fields use the well-known Struct type, so its full name is kept in one variable.
        String struct = ".google.protobuf.Struct";
        // Each name given to addDependency must match one of the file descriptors passed to build
        // below, or validation fails. The Timestamp, Struct and common.Header files supply the
        // types referenced by those names.
        FileDescriptorProto proto = FileDescriptorProto.newBuilder()
                .setName("app/config/envelope.proto")
                .setPackage("app.config")
                .setSyntax("proto3")
                .addDependency(TimestampProto.getDescriptor().getName())
                .addDependency(StructProto.getDescriptor().getName())
                .addDependency(common.Header.getDescriptor().getFile().getName())
                .addMessageType(type("Envelope",
                        field("name", 1, STRING),
                        message("header", 2, ".app.config.Header2"),
                        message("metadata", 3, ".app.config.AdCreative"),
                        message("timestamp", 4, ".google.protobuf.Timestamp"),
                        field("payload", 5, BYTES),
                        message("extra", 6, ".app.config.Annotation")))
                .addMessageType(type("AdCreative",
                        field("label", 1, STRING),
                        field("score", 2, FLOAT),
                        field("url", 3, STRING),
                        message("settings", 4, struct),
                        field("enabled", 5, BOOL),
                        field("title", 6, STRING),
                        repeated("items", 7, ".app.config.Policy.Item"),
                        field("tag", 8, STRING),
                        message("limits", 9, struct),
                        repeated("entries", 10, ".app.config.SynthesisConfig"),
                        message("policy", 11, ".app.config.Policy"),
                        field("weight", 12, FLOAT),
                        message("extra", 14, struct),
                        field("type", 15, STRING),
                        message("meta", 17, ".app.config.Placement")))
                .addMessageType(type("Item",
                        field("name", 1, STRING),
                        message("options", 2, struct),
                        field("value", 3, STRING)))
                .addMessageType(type("Label",
                        field("key", 1, STRING),
                        field("value", 2, STRING)))
                .addMessageType(type("Placement",
                        message("position", 1, ".app.config.Vec2")))
                .addMessageType(type("Profile",
                        field("name", 1, STRING),
                        message("info", 2, ".app.config.ProfileConfig"),
                        message("setting", 3, ".app.config.Setting"),
                        message("detail", 4, ".app.config.Annotation"),
                        field("data", 5, BYTES),
                        message("metadata", 7, struct)))
                .addMessageType(type("ProfileConfig",
                        field("name", 1, STRING),
                        message("header", 2, ".common.Header"),
                        repeated("rules", 3, ".app.config.Toggle"),
                        field("enabled", 4, BOOL),
                        repeated("tags", 5, ".app.config.Tag"),
                        message("settings", 6, struct),
                        message("options", 10, ".app.config.SynthesisConfig")))
                .addMessageType(type("Settings",
                        field("name", 1, STRING),
                        message("detail_one", 2, ".app.config.ProfileConfig"),
                        message("detail_two", 3, ".app.config.DetailTwo"),
                        field("flag", 4, BOOL),
                        message("detail_three", 5, ".app.config.Annotation"),
                        field("payload", 6, BYTES),
                        message("detail_four", 7, struct)))
                .addMessageType(type("Toggle",
                        field("enabled", 1, BOOL)))
                .addMessageType(type("Vec2",
                        field("x", 1, FLOAT),
                        field("y", 2, FLOAT)))
                .addMessageType(type("Annotation"))
                .addMessageType(type("DetailTwo"))
                .addMessageType(type("Header2"))
                .addMessageType(type("Policy").toBuilder().addNestedType(type("Item")))
                .addMessageType(type("Setting"))
                .addMessageType(type("SynthesisConfig"))
                .addMessageType(type("Tag"))
                .build();
        // Every type name is resolved here. .app.config.Policy.Item is the Item nested inside
        // Policy, distinct from the top-level Item, and Setting is a separate empty type from
        // Settings. A misspelt name makes build throw.
        file = build(proto, TimestampProto.getDescriptor(), StructProto.getDescriptor(),
                common.Header.getDescriptor().getFile());

        // Accessor names are matched to the descriptor's fields by position, not by field number,
        // and are used to find methods such as getName when ensureFieldAccessorsInitialized runs.
        // Envelope's six fields, numbered 1 to 6, map to Name through Extra.
        envelopeDescriptor = file.findMessageTypeByName("Envelope");
        envelopeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(envelopeDescriptor,
                new String[]{"Name", "Header", "Metadata", "Timestamp", "Payload", "Extra"});
        adCreativeDescriptor = file.findMessageTypeByName("AdCreative");
        // AdCreative has 15 fields numbered 1 to 12, 14, 15 and 17, so its array has 15 entries:
        // field 14 maps to the thirteenth name, Extra, and field 17 to the last, Meta.
        adCreativeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(adCreativeDescriptor,
                new String[]{"Label", "Score", "Url", "Settings", "Enabled", "Title", "Items", "Tag", "Limits",
                        "Entries", "Policy", "Weight", "Extra", "Type", "Meta"});
        itemDescriptor = file.findMessageTypeByName("Item");
        itemFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(itemDescriptor,
                new String[]{"Name", "Options", "Value"});
        descriptor = file.findMessageTypeByName("Label");
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor,
                new String[]{"Key", "Value"});
        placementDescriptor = file.findMessageTypeByName("Placement");
        placementFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(placementDescriptor,
                new String[]{"Position"});
        // Profile skips number 6: its six fields are numbered 1 to 5 and 7, so Metadata, the sixth
        // name, belongs to field 7.
        profileDescriptor = file.findMessageTypeByName("Profile");
        profileFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(profileDescriptor,
                new String[]{"Name", "Info", "Setting", "Detail", "Data", "Metadata"});
        // ProfileConfig numbers its last field 10, yet Options is simply the seventh name.
        profileConfigDescriptor = file.findMessageTypeByName("ProfileConfig");
        profileConfigFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(profileConfigDescriptor,
                new String[]{"Name", "Header", "Rules", "Enabled", "Tags", "Settings", "Options"});
        settingsDescriptor = file.findMessageTypeByName("Settings");
        // Snake-case field names such as detail_one pair with camel-case names such as DetailOne.
        settingsFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(settingsDescriptor,
                new String[]{"Name", "DetailOne", "DetailTwo", "Flag", "DetailThree", "Payload", "DetailFour"});
        toggleDescriptor = file.findMessageTypeByName("Toggle");
        toggleFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(toggleDescriptor,
                new String[]{"Enabled"});
        vec2Descriptor = file.findMessageTypeByName("Vec2");
        vec2FieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(vec2Descriptor,
                new String[]{"X", "Y"});
        // The field-less types get empty name arrays; their classes still call
        // ensureFieldAccessorsInitialized on these tables.
        annotationDescriptor = file.findMessageTypeByName("Annotation");
        annotationFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(annotationDescriptor, new String[]{});
        detailTwoDescriptor = file.findMessageTypeByName("DetailTwo");
        detailTwoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(detailTwoDescriptor, new String[]{});
        header2Descriptor = file.findMessageTypeByName("Header2");
        header2FieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(header2Descriptor, new String[]{});
        policyDescriptor = file.findMessageTypeByName("Policy");
        policyFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(policyDescriptor, new String[]{});
        // Policy's nested Item is looked up on the Policy descriptor rather than on the file,
        // because findMessageTypeByName searches only top-level types.
        policyItemDescriptor = policyDescriptor.findNestedTypeByName("Item");
        policyItemFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(policyItemDescriptor, new String[]{});
        settingDescriptor = file.findMessageTypeByName("Setting");
        settingFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(settingDescriptor, new String[]{});
        synthesisConfigDescriptor = file.findMessageTypeByName("SynthesisConfig");
        synthesisConfigFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(synthesisConfigDescriptor,
                new String[]{});
        // Class initialization runs this whole block before any of these fields can be read, so
        // every table exists by the time a message class asks for one.
        tagDescriptor = file.findMessageTypeByName("Tag");
        tagFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(tagDescriptor, new String[]{});
    }
}
