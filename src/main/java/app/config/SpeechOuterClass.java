/*
 * Builds, once at class load, a file descriptor describing Measurement and VoiceSelection, then
 * looks up each message descriptor and wraps it in a field accessor table. The static block fills
 * every final field; if any step throws, class initialization fails and the class cannot be used.
 */
package app.config;

import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Descriptors of Measurement and VoiceSelection and their field accessor tables, built in code
 * from the fields each class reads and writes.
 */
public final class SpeechOuterClass {
    private SpeechOuterClass() {
    }

    private static final Descriptors.FileDescriptor file;

    /** Measurement's descriptor. */
    static final Descriptors.Descriptor descriptor;
    /** Measurement's field accessor table. */
    static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    static final Descriptors.Descriptor voiceSelectionDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable voiceSelectionFieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return file;
    }

    static {
        // Measurement's field 4 names VoiceSelection by its full name with a leading dot, which
        // resolves within the same file wherever VoiceSelection is listed.
        FieldDescriptorProto.Type dbl = FieldDescriptorProto.Type.TYPE_DOUBLE;
        FileDescriptorProto proto = FileDescriptorProto.newBuilder()
                .setName("app/config/speech.proto")
                .setPackage("app.config")
                .setSyntax("proto3")
                .addMessageType(EnvelopeProto.type("Measurement",
                        EnvelopeProto.field("first", 1, dbl, null, false),
                        EnvelopeProto.field("second", 2, dbl, null, false),
                        EnvelopeProto.field("third", 3, dbl, null, false),
                        EnvelopeProto.field("detail", 4, FieldDescriptorProto.Type.TYPE_MESSAGE,
                                ".app.config.VoiceSelection", false),
                        EnvelopeProto.field("tags", 5, FieldDescriptorProto.Type.TYPE_STRING, null, true)))
                .addMessageType(EnvelopeProto.type("VoiceSelection"))
                .build();
        file = EnvelopeProto.build(proto);

        // findMessageTypeByName returns null for a name not in the file, so these names must match
        // the ones passed to EnvelopeProto.type.
        descriptor = file.findMessageTypeByName("Measurement");
        // Names are matched to descriptor fields by position, so their order must follow fields 1
        // to 5 as declared.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor,
                new String[]{"First", "Second", "Third", "Detail", "Tags"});
        voiceSelectionDescriptor = file.findMessageTypeByName("VoiceSelection");
        // VoiceSelection declares no fields, so its name array is empty.
        voiceSelectionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(voiceSelectionDescriptor,
                new String[]{});
    }
}
