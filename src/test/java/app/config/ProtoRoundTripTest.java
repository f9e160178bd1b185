/*
 * Round-trip tests for protobuf messages: each builds a message, writes it to bytes, parses them
 * back through the type's parser and compares the two. The third test reads the bytes of one type
 * as another type, to check that fields the reader does not declare are kept.
 */
package app.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.proto.Report;
import app.proto.Tag;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;

import org.junit.Test;

public class ProtoRoundTripTest {

    @Test
    public void configMessageWrittenToBytesParsesBackEqual() throws Exception {
        Profile profile = Profile.newBuilder()
                .setName("member")
                .setData(ByteString.copyFromUtf8("card"))
                .setSetting(Setting.getDefaultInstance())
                .mergeInfo(ProfileConfig.newBuilder().setEnabled(true).build())
                .build();

        // Equality after parsing covers every field set above, including the nested info message.
        Profile parsed = (Profile) profile.getParserForType().parseFrom(profile.toByteArray());

        assertEquals(profile, parsed);
        assertEquals("member", parsed.getName());
        assertEquals(true, parsed.getInfo().getEnabled());
    }

    @Test
    public void protoMessageWrittenToBytesParsesBackEqual() throws Exception {
        Report report = Report.newBuilder()
                .setMetadata(Any.newBuilder().setTypeUrl("type/app.proto.Tag").build())
                .setQuantity(3)
                .setLimit(10)
                .setTotal(42)
                .setOffset(5)
                .addItems(Tag.newBuilder().setLabel("gp").setWeight(7).build())
                .build();

        Report parsed = Report.parser().parseFrom(report.toByteArray());

        // This one comparison covers the Any metadata, the four numbers and the repeated items all
        // together.
        assertEquals(report, parsed);
        assertEquals(42, parsed.getTotal());
        assertEquals("gp", ((Tag) parsed.getItemsList().get(0)).getLabel());
    }

    @Test
    public void fieldsAMessageDoesNotDeclareSurviveAParse() throws Exception {
        // a Vec2 (x = field 1, y = field 2) read as a Toggle, which declares field 1 only as bool
        byte[] bytes = Vec2.newBuilder().setY(2.5f).build().toByteArray();

        Toggle toggle = Toggle.parser().parseFrom(bytes);

        // With no field 1 in the bytes, enabled reads as its default, false.
        assertEquals(false, toggle.getEnabled());
        // The unknown field is written out again, so the bytes come back identical.
        assertArrayEquals(bytes, toggle.toByteArray());
    }
}
