/*
 * Builds at class load the protobuf file descriptor for Report and Tag, which depends on
 * any.proto, together with the field accessor tables for both messages. It reuses
 * MessageDescriptors.field() to define each field and MessageDescriptors.build() to resolve the
 * file, so loading this class also initialises MessageDescriptors. Report carries an Any metadata
 * field, four int64 counters and a repeated list of Tag, and Tag holds a string label and an int64
 * weight.
 */
package app.proto;

import com.google.protobuf.AnyProto;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Descriptors of Report and Tag and their field accessor tables, built in code from the fields
 * each class reads and writes.
 */
public final class ProtoDescriptors {
    private ProtoDescriptors() {
    }

    /**
     * Built once in the static block and the source of both message descriptors below.
     */
    private static final Descriptors.FileDescriptor file;

    static final Descriptors.Descriptor reportDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable reportFieldAccessorTable;
    static final Descriptors.Descriptor tagDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable tagFieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return file;
    }

    static {
        // Local shorthands for the two field types used most often in the definitions below.
        FieldDescriptorProto.Type int64 = FieldDescriptorProto.Type.TYPE_INT64;
        FieldDescriptorProto.Type message = FieldDescriptorProto.Type.TYPE_MESSAGE;
        FileDescriptorProto proto = FileDescriptorProto.newBuilder()
                .setName("app/proto/report.proto")
                .setPackage("app.proto")
                .setSyntax("proto3")
                .addDependency(AnyProto.getDescriptor().getName())
                .addMessageType(DescriptorProto.newBuilder().setName("Report")
                        .addField(MessageDescriptors.field("metadata", 1, message, ".google.protobuf.Any", false))
                        .addField(MessageDescriptors.field("quantity", 2, int64, null, false))
                        .addField(MessageDescriptors.field("limit", 3, int64, null, false))
                        .addField(MessageDescriptors.field("total", 6, int64, null, false))
                        .addField(MessageDescriptors.field("offset", 7, int64, null, false))
                        .addField(MessageDescriptors.field("items", 8, message, ".app.proto.Tag", true)))
                .addMessageType(DescriptorProto.newBuilder().setName("Tag")
                        .addField(MessageDescriptors.field("label", 1, FieldDescriptorProto.Type.TYPE_STRING, null, false))
                        .addField(MessageDescriptors.field("weight", 2, int64, null, false)))
                .build();
        // A validation failure here surfaces as IllegalStateException from
        // MessageDescriptors.build() during class initialisation.
        file = MessageDescriptors.build(proto, AnyProto.getDescriptor());

        reportDescriptor = file.findMessageTypeByName("Report");
        // The six names pair by position with Report's fields in declaration order (numbers 1, 2,
        // 3, 6, 7, 8), not by field number.
        reportFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(reportDescriptor,
                new String[]{"Metadata", "Quantity", "Limit", "Total", "Offset", "Items"});
        tagDescriptor = file.findMessageTypeByName("Tag");
        // Label and Weight pair with Tag's fields 1 and 2.
        tagFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(tagDescriptor,
                new String[]{"Label", "Weight"});
    }
}
