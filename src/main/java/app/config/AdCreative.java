/*
 * Holds one immutable protocol buffer message of fifteen fields and converts it to and from the
 * wire format. The fields are five strings, two floats, a boolean, five nested messages and two
 * repeated message lists. Bytes enter through the static parser, which runs the private stream
 * constructor; the builder's stream mergeFrom also uses that parser and then merges the result
 * field by field. writeTo and getSerializedSize walk the same fields under the same skip
 * conditions. Size, hash code and the initialized flag are cached in memo fields, which relies on
 * the fields not changing after construction. The builder gathers values and hands them to a new
 * instance in buildPartial(), sharing its lists after freezing them.
 */
package app.config;

import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each string field is stored as an Object that is either a String or a ByteString; each pair of
 * getters converts on demand and writes the converted form back into the field, so a value read
 * both ways flips between the two representations. An absent message field is null; its getter
 * substitutes the type's default instance, and its has-method reports the null check.
 */
public final class AdCreative extends com.google.protobuf.GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * buildPartial() calls this and then copies every field into the new instance; the superclass
     * constructor takes the unknown fields from the builder.
     */
    private AdCreative(com.google.protobuf.GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Strings become empty and lists the shared immutable empty list; message fields stay null,
     * score and weight 0 and enabled false. The default instance and the parsing constructor both
     * start from this state, so any field not seen on the wire keeps these values.
     */
    private AdCreative() {
        this.label = "";
        this.type = "";
        this.url = "";
        this.title = "";
        this.items = Collections.emptyList();
        this.tag = "";
        this.entries = Collections.emptyList();
    }

    // Parses the message field by field; unknown tags go to the unknown field set.
    private AdCreative(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry) throws com.google.protobuf.InvalidProtocolBufferException {
        this();
        // getClass() throws NullPointerException at once when registry is null, before any bytes
        // are read.
        registry.getClass();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Bit 1 marks that items has been replaced by a fresh ArrayList, bit 2 the same for
        // entries; the finally block uses these bits to freeze only lists this call created.
        int mutableBits = 0;

        try {
            while (!done) {
                // A tag is the field number shifted left three bits, ORed with the wire type. So
                // 10 is field 1 length-delimited (1<<3|2), 21 is field 2 as a 4-byte float
                // (2<<3|5), 40 is field 5 as a varint, and 138 is field 17 length-delimited
                // (17<<3|2). readTag returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                // Builder variables are declared once outside the switch and reused by the cases
                // that merge repeated message fields.
                Placement.PlacementBuilder metaBuilder;
                Policy.PolicyBuilder policyBuilder;
                Struct.Builder subBuilder;
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with an
                        // InvalidProtocolBufferException, so a string field holds a String right
                        // after parsing.
                        this.label = input.readStringRequireUtf8();
                        break;
                    case 21:
                        this.score = input.readFloat();
                        break;
                    case 26:
                        this.url = input.readStringRequireUtf8();
                        break;
                    case 34:
                        // A singular message field may appear more than once; a later occurrence
                        // is merged into the earlier one instead of replacing it. Example: two
                        // field 4 records carrying keys a and b leave one Struct holding both
                        // keys.
                        subBuilder = null;
                        if (this.settings != null) {
                            subBuilder = this.settings.toBuilder();
                        }

                        this.settings = (Struct) input.readMessage(Struct.parser(), registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.settings);
                            this.settings = subBuilder.buildPartial();
                        }
                        break;
                    case 40:
                        this.enabled = input.readBool();
                        break;
                    case 50:
                        this.title = input.readStringRequireUtf8();
                        break;
                    case 58:
                        // On the first field 7 record the shared empty list is swapped for an
                        // ArrayList; later records append to it, keeping wire order.
                        if ((mutableBits & 1) == 0) {
                            this.items = new ArrayList();
                            mutableBits |= 1;
                        }

                        this.items.add(input.readMessage(Policy.Item.parser(), registry));
                        break;
                    case 66:
                        this.tag = input.readStringRequireUtf8();
                        break;
                    case 74:
                        subBuilder = null;
                        if (this.limits != null) {
                            subBuilder = this.limits.toBuilder();
                        }

                        this.limits = (Struct) input.readMessage(Struct.parser(), registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.limits);
                            this.limits = subBuilder.buildPartial();
                        }
                        break;
                    case 82:
                        if ((mutableBits & 2) == 0) {
                            this.entries = new ArrayList();
                            mutableBits |= 2;
                        }

                        this.entries.add(input.readMessage(SynthesisConfig.parser(), registry));
                        break;
                    case 90:
                        // Same merge-on-repeat rule as field 4, through the Policy builder.
                        policyBuilder = null;
                        if (this.policy != null) {
                            policyBuilder = this.policy.toBuilder();
                        }

                        this.policy = (Policy) input.readMessage(Policy.parser(), registry);
                        if (policyBuilder != null) {
                            policyBuilder.mergeFrom(this.policy);
                            this.policy = policyBuilder.buildPartial();
                        }
                        break;
                    case 101:
                        // Tag 101 is field 12 with wire type 5 (12<<3|5), a 4-byte float like
                        // score.
                        this.weight = input.readFloat();
                        break;
                    case 114:
                        subBuilder = null;
                        if (this.extra != null) {
                            subBuilder = this.extra.toBuilder();
                        }

                        this.extra = (Struct) input.readMessage(Struct.parser(), registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.extra);
                            this.extra = subBuilder.buildPartial();
                        }
                        break;
                    case 122:
                        // Tag 122 is field 15 (15<<3|2), a length-delimited string.
                        this.type = input.readStringRequireUtf8();
                        break;
                    case 138:
                        // A repeated field 17 record is merged into the earlier Placement through
                        // its builder.
                        metaBuilder = null;
                        if (this.meta != null) {
                            metaBuilder = this.meta.toBuilder();
                        }

                        this.meta = (Placement) input.readMessage(Placement.parser(), registry);
                        if (metaBuilder != null) {
                            metaBuilder.mergeFrom(this.meta);
                            this.meta = metaBuilder.buildPartial();
                        }
                        break;
                    default:
                        // Tags with no case, such as field 13 or 16, are kept in
                        // unknownFieldsBuilder so writeTo can write them out again; when
                        // parseUnknownField returns false, parsing stops as if the input had
                        // ended.
                        if (!this.parseUnknownField(input, unknownFieldsBuilder, registry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so a caller can recover
            // fields read before the error, as the builder's stream mergeFrom does.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped, so callers see a single exception type with the same
            // unfinished message attached.
            throw (new com.google.protobuf.InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even an unfinished message handed out through
            // the exception has read-only lists and a built unknown field set.
            if ((mutableBits & 1) != 0) {
                this.items = Collections.unmodifiableList(this.items);
            }

            if ((mutableBits & 2) != 0) {
                this.entries = Collections.unmodifiableList(this.entries);
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        // The descriptor is held in a static field of EnvelopeProto, which the builder's
        // getDescriptorForType() also returns.
        return EnvelopeProto.adCreativeDescriptor;
    }

    public static AdCreative getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the table to this class and its builder on first
        // use; reflective calls such as the builder's setField and addRepeatedField go through it.
        return EnvelopeProto.adCreativeFieldAccessorTable.ensureFieldAccessorsInitialized(AdCreative.class, AdCreative.AdCreativeBuilder.class);
    }

    public String getLabel() {
        // Returns the String if already decoded; otherwise decodes the ByteString as UTF-8 and
        // stores the String back, so later calls skip decoding. The field is volatile, so another
        // thread sees one of the two whole objects.
        Object value = this.label;
        if (value instanceof String) {
            return (String) value;
        } else {
            com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) value;
            String text = bytes.toStringUtf8();
            this.label = text;
            return text;
        }
    }

    public com.google.protobuf.ByteString getLabelBytes() {
        // Mirror of getLabel(): encodes a String once and caches the ByteString. writeTo and
        // getSerializedSize call this only to test emptiness, which also leaves the field in byte
        // form for the writeString call after it.
        Object value = this.label;
        if (value instanceof String) {
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) value);
            this.label = bytes;
            return bytes;
        } else {
            return (com.google.protobuf.ByteString) value;
        }
    }

    public String getType() {
        // Same String and ByteString caching as getLabel(); this value is field 15 on the wire.
        Object value = this.type;
        if (value instanceof String) {
            return (String) value;
        } else {
            com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) value;
            String text = bytes.toStringUtf8();
            this.type = text;
            return text;
        }
    }

    public com.google.protobuf.ByteString getTypeBytes() {
        Object value = this.type;
        if (value instanceof String) {
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) value);
            this.type = bytes;
            return bytes;
        } else {
            return (com.google.protobuf.ByteString) value;
        }
    }

    public float getScore() {
        return this.score;
    }

    public String getUrl() {
        Object value = this.url;
        if (value instanceof String) {
            return (String) value;
        } else {
            com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) value;
            String text = bytes.toStringUtf8();
            this.url = text;
            return text;
        }
    }

    public com.google.protobuf.ByteString getUrlBytes() {
        Object value = this.url;
        if (value instanceof String) {
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) value);
            this.url = bytes;
            return bytes;
        } else {
            return (com.google.protobuf.ByteString) value;
        }
    }

    public boolean hasSettings() {
        // Presence is tracked by null alone; a Struct set to an empty value still counts as
        // present and is written as a zero-length field 4.
        return this.settings != null;
    }

    public Struct getSettings() {
        // Never returns null; an absent value reads as Struct's default instance, so only
        // hasSettings() tells absent from empty.
        return this.settings == null ? Struct.getDefaultInstance() : this.settings;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getTitle() {
        Object value = this.title;
        if (value instanceof String) {
            return (String) value;
        } else {
            com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) value;
            String text = bytes.toStringUtf8();
            this.title = text;
            return text;
        }
    }

    public com.google.protobuf.ByteString getTitleBytes() {
        Object value = this.title;
        if (value instanceof String) {
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) value);
            this.title = bytes;
            return bytes;
        } else {
            return (com.google.protobuf.ByteString) value;
        }
    }

    public List getItemsList() {
        // Returns the stored list itself, not a copy; when parsed from the wire its elements are
        // Policy.Item messages.
        return this.items;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    public String getTag() {
        Object value = this.tag;
        if (value instanceof String) {
            return (String) value;
        } else {
            com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) value;
            String text = bytes.toStringUtf8();
            this.tag = text;
            return text;
        }
    }

    public com.google.protobuf.ByteString getTagBytes() {
        Object value = this.tag;
        if (value instanceof String) {
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) value);
            this.tag = bytes;
            return bytes;
        } else {
            return (com.google.protobuf.ByteString) value;
        }
    }

    public boolean hasLimits() {
        return this.limits != null;
    }

    public Struct getLimits() {
        return this.limits == null ? Struct.getDefaultInstance() : this.limits;
    }

    public List getEntriesList() {
        // Returns the stored list itself; when parsed from the wire its elements are
        // SynthesisConfig messages.
        return this.entries;
    }

    public int getEntriesCount() {
        return this.entries.size();
    }

    public boolean hasPolicy() {
        return this.policy != null;
    }

    public Policy getPolicy() {
        // Absent policy reads as Policy's default instance; hasPolicy() is the only presence test.
        return this.policy == null ? Policy.getDefaultInstance() : this.policy;
    }

    public float getWeight() {
        return this.weight;
    }

    public boolean hasExtra() {
        return this.extra != null;
    }

    public Struct getExtra() {
        return this.extra == null ? Struct.getDefaultInstance() : this.extra;
    }

    public boolean hasMeta() {
        return this.meta != null;
    }

    public Placement getMeta() {
        return this.meta == null ? Placement.getDefaultInstance() : this.meta;
    }

    @Override
    public final boolean isInitialized() {
        // -1 means not yet checked; the first call stores 1 without looking at any field.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Fields are written in ascending field number, with type (field 15) near the end although
        // it is declared second; unknown fields come last. A float is skipped when it compares
        // equal to 0.0F, so -0.0F is not written but NaN is. This method must stay in step with
        // getSerializedSize(), which sizes exactly these fields under the same conditions.
        if (!this.getLabelBytes().isEmpty()) {
            // writeString accepts label in either form; getLabelBytes() has just cached the
            // ByteString, so no encoding happens here.
            com.google.protobuf.GeneratedMessageV3.writeString(output, 1, this.label);
        }

        if (this.score != 0.0F) {
            output.writeFloat(2, this.score);
        }

        if (!this.getUrlBytes().isEmpty()) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 3, this.url);
        }

        if (this.settings != null) {
            // Written whenever present, even if the Struct is empty, matching hasSettings().
            output.writeMessage(4, this.getSettings());
        }

        // false is the default and is skipped; true is written as field 5 with varint 1.
        if (this.enabled) {
            output.writeBool(5, this.enabled);
        }

        if (!this.getTitleBytes().isEmpty()) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 6, this.title);
        }

        int index;
        // index is reused by both list loops; each element gets its own tag and length prefix, and
        // an empty list writes nothing.
        for (index = 0; index < this.items.size(); ++index) {
            output.writeMessage(7, (MessageLite) this.items.get(index));
        }

        if (!this.getTagBytes().isEmpty()) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 8, this.tag);
        }

        if (this.limits != null) {
            output.writeMessage(9, this.getLimits());
        }

        for (index = 0; index < this.entries.size(); ++index) {
            output.writeMessage(10, (MessageLite) this.entries.get(index));
        }

        if (this.policy != null) {
            output.writeMessage(11, this.getPolicy());
        }

        if (this.weight != 0.0F) {
            output.writeFloat(12, this.weight);
        }

        if (this.extra != null) {
            output.writeMessage(14, this.getExtra());
        }

        if (!this.getTypeBytes().isEmpty()) {
            // Field 15 is written here, between fields 14 and 17, so the output stays in
            // field-number order.
            com.google.protobuf.GeneratedMessageV3.writeString(output, 15, this.type);
        }

        if (this.meta != null) {
            output.writeMessage(17, this.getMeta());
        }

        // Unknown fields go after all known fields, so a parsed message writes them after the
        // known fields wherever they appeared in the input.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. Example: only label "ab" and score 1.5F set gives 1
        // tag byte + 1 length byte + 2 bytes = 4, plus 1 tag byte + 4 float bytes = 5, total 9
        // with no unknown fields.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!this.getLabelBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, this.label);
            }

            if (this.score != 0.0F) {
                size += com.google.protobuf.CodedOutputStream.computeFloatSize(2, this.score);
            }

            if (!this.getUrlBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, this.url);
            }

            if (this.settings != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, this.getSettings());
            }

            if (this.enabled) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(5, this.enabled);
            }

            if (!this.getTitleBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, this.title);
            }

            int index;
            // Each element costs its tag, a varint length and its own serialized size, so the
            // total grows with element count even for empty elements.
            for (index = 0; index < this.items.size(); ++index) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, (MessageLite) this.items.get(index));
            }

            if (!this.getTagBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, this.tag);
            }

            if (this.limits != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(9, this.getLimits());
            }

            for (index = 0; index < this.entries.size(); ++index) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(10, (MessageLite) this.entries.get(index));
            }

            if (this.policy != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(11, this.getPolicy());
            }

            if (this.weight != 0.0F) {
                size += com.google.protobuf.CodedOutputStream.computeFloatSize(12, this.weight);
            }

            if (this.extra != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(14, this.getExtra());
            }

            if (!this.getTypeBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(15, this.type);
            }

            if (this.meta != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(17, this.getMeta());
            }

            // Unknown field bytes are added so the size matches what writeTo emits.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are compared through their getters, so String and ByteString forms of the same
        // text compare equal. An argument of another type goes to the superclass comparison.
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AdCreative)) {
            return super.equals(obj);
        } else {
            AdCreative other = (AdCreative) obj;
            if (!this.getLabel().equals(other.getLabel())) {
                return false;
            } else if (!this.getType().equals(other.getType())) {
                return false;
            } else if (Float.floatToIntBits(this.getScore()) != Float.floatToIntBits(other.getScore())) {
                return false;
            } else if (!this.getUrl().equals(other.getUrl())) {
                return false;
            } else if (this.hasSettings() != other.hasSettings()) {
                return false;
            } else if (this.hasSettings() && !this.getSettings().equals(other.getSettings())) {
                return false;
            } else if (this.isEnabled() != other.isEnabled()) {
                return false;
            } else if (!this.getTitle().equals(other.getTitle())) {
                return false;
            } else if (!this.getItemsList().equals(other.getItemsList())) {
                return false;
            } else if (!this.getTag().equals(other.getTag())) {
                return false;
            } else if (this.hasLimits() != other.hasLimits()) {
                return false;
            } else if (this.hasLimits() && !this.getLimits().equals(other.getLimits())) {
                return false;
            } else if (!this.getEntriesList().equals(other.getEntriesList())) {
                return false;
            } else if (this.hasPolicy() != other.hasPolicy()) {
                return false;
            } else if (this.hasPolicy() && !this.getPolicy().equals(other.getPolicy())) {
                return false;
            } else if (Float.floatToIntBits(this.getWeight()) != Float.floatToIntBits(other.getWeight())) {
                return false;
            } else if (this.hasExtra() != other.hasExtra()) {
                return false;
            } else if (this.hasExtra() && !this.getExtra().equals(other.getExtra())) {
                return false;
            } else if (this.hasMeta() != other.hasMeta()) {
                return false;
            } else if (this.hasMeta() && !this.getMeta().equals(other.getMeta())) {
                return false;
            } else {
                // Messages equal in every known field can still differ by their unknown fields.
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    @Override
    public int hashCode() {
        // 0 means not computed, so a message whose hash really is 0 is recomputed on each call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        } else {
            // Each step mixes in 37 times the running hash plus the field number, then 53 times
            // that plus the field's hash; fields go in the same order as equals() checks them,
            // with type (15) second.
            hash = 779 + getDescriptor().hashCode();
            hash = 53 * (37 * hash + 1) + this.getLabel().hashCode();
            hash = 53 * (37 * hash + 15) + this.getType().hashCode();
            hash = 53 * (37 * hash + 2) + Float.floatToIntBits(this.getScore());
            hash = 53 * (37 * hash + 3) + this.getUrl().hashCode();
            if (this.hasSettings()) {
                hash = 53 * (37 * hash + 4) + this.getSettings().hashCode();
            }

            hash = 53 * (37 * hash + 5) + com.google.protobuf.Internal.hashBoolean(this.isEnabled());
            hash = 53 * (37 * hash + 6) + this.getTitle().hashCode();
            // Lists and message fields are mixed in only when non-empty or present, in line with
            // the presence checks in equals().
            if (this.getItemsCount() > 0) {
                hash = 53 * (37 * hash + 7) + this.getItemsList().hashCode();
            }

            hash = 53 * (37 * hash + 8) + this.getTag().hashCode();
            if (this.hasLimits()) {
                hash = 53 * (37 * hash + 9) + this.getLimits().hashCode();
            }

            if (this.getEntriesCount() > 0) {
                hash = 53 * (37 * hash + 10) + this.getEntriesList().hashCode();
            }

            if (this.hasPolicy()) {
                hash = 53 * (37 * hash + 11) + this.getPolicy().hashCode();
            }

            hash = 53 * (37 * hash + 12) + Float.floatToIntBits(this.getWeight());
            if (this.hasExtra()) {
                hash = 53 * (37 * hash + 14) + this.getExtra().hashCode();
            }

            if (this.hasMeta()) {
                hash = 53 * (37 * hash + 17) + this.getMeta().hashCode();
            }

            // Unknown fields enter last with multiplier 29, matching their place in equals().
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public static AdCreativeBuilder newBuilder() {
        // The default instance's toBuilder() returns a fresh empty builder without merging
        // anything.
        return defaultInstance.toBuilder();
    }

    public static AdCreativeBuilder newBuilder(AdCreative prototype) {
        // Merging into an empty builder copies every non-default field of prototype; default
        // scalars already match the builder's own values, so the content ends up equal.
        return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public AdCreativeBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public AdCreativeBuilder toBuilder() {
        // Merging the default instance would change nothing, so that case goes straight to an
        // empty builder.
        return this == defaultInstance ? new AdCreativeBuilder() : (new AdCreativeBuilder()).mergeFrom(this);
    }

    @Override
    protected AdCreativeBuilder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        // Creates a child builder whose changes are reported to parent through onChanged().
        return new AdCreativeBuilder(parent);
    }

    @Override
    public AdCreative getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static Parser<AdCreative> parser() {
        return parser;
    }

    @Override
    public Parser getParserForType() {
        return parser;
    }

    /**
     * Static fields initialise in textual order; this instance is built with the no-arg
     * constructor and serves as the shared empty message for getters, builders and merges.
     */
    private static final AdCreative defaultInstance = new AdCreative();
    private static final Parser parser = new com.google.protobuf.AbstractParser() {
        @Override
        public AdCreative parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry) throws com.google.protobuf.InvalidProtocolBufferException {
            // Parsing goes through the private stream constructor; an unfinished result travels
            // inside the thrown exception.
            return new AdCreative(input, registry);
        }
    };
    /**
     * Cache for isInitialized(): -1 unknown, 1 initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Volatile because the getters swap the cached String or ByteString form in place after
     * construction.
     */
    private volatile Object label;
    private volatile Object type;
    private float score;
    private volatile Object url;
    /**
     * Null means absent, here and for the other message fields limits, policy, extra and meta.
     */
    private Struct settings;
    private boolean enabled;
    private volatile Object title;
    /**
     * Holds Policy.Item messages once parsed; when empty it may be the shared
     * Collections.emptyList().
     */
    private List items;
    private volatile Object tag;
    private Struct limits;
    /**
     * Holds SynthesisConfig messages once parsed; empty, it starts as the shared
     * Collections.emptyList().
     */
    private List entries;
    private Policy policy;
    private float weight;
    private Struct extra;
    private Placement meta;

    /**
     * A message field is held either directly or, when its matching Builder field is non-null, by
     * that nested builder. A list is held either in items or entries or in a
     * RepeatedFieldBuilderV3. bitField0 records which lists this builder owns and may change in
     * place.
     */
    public static final class AdCreativeBuilder extends com.google.protobuf.GeneratedMessageV3.Builder<AdCreativeBuilder> implements MessageOrBuilder {
        @Override
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return EnvelopeProto.adCreativeFieldAccessorTable.ensureFieldAccessorsInitialized(AdCreative.class, AdCreative.AdCreativeBuilder.class);
        }

        private AdCreativeBuilder() {
            // Starts in the same state as the no-arg message constructor.
            this.label = "";
            this.type = "";
            this.url = "";
            this.title = "";
            this.items = Collections.emptyList();
            this.tag = "";
            this.entries = Collections.emptyList();
            // When the library flag alwaysUseFieldBuilders is set, both list field builders are
            // created at once, which moves items and entries into them and sets the plain fields
            // to null.
            this.maybeForceBuilderInitialization();
        }

        private AdCreativeBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // The parent is the builder that this child builder reports changes to.
            super(parent);
            this.label = "";
            this.type = "";
            this.url = "";
            this.title = "";
            this.items = Collections.emptyList();
            this.tag = "";
            this.entries = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                this.getItemsFieldBuilder();
                this.getEntriesFieldBuilder();
            }

        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return EnvelopeProto.adCreativeDescriptor;
        }

        @Override
        public AdCreative getDefaultInstanceForType() {
            return AdCreative.getDefaultInstance();
        }

        @Override
        public AdCreative build() {
            AdCreative result = this.buildPartial();
            // With isInitialized() as written, this check always passes and the exception branch is not
            // reached.
            if (result.isInitialized()) {
                return result;
            } else {
                throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            }
        }

        @Override
        public AdCreative buildPartial() {
            AdCreative result = new AdCreative(this);
            // Strings are shared as they are, in whichever String or ByteString form the builder
            // holds.
            result.label = this.label;
            result.type = this.type;
            result.score = this.score;
            result.url = this.url;
            // A nested builder, when present, holds the current value and is built here instead of
            // reading settings.
            if (this.settingsBuilder == null) {
                result.settings = this.settings;
            } else {
                result.settings = (Struct) this.settingsBuilder.build();
            }

            result.enabled = this.enabled;
            result.title = this.title;
            if (this.itemsBuilder == null) {
                // The builder's own ArrayList is frozen and shared with the result, not copied;
                // clearing bit 1 makes the next in-place change copy it first, so the built
                // message never sees later edits. Example: merging two non-empty item lists sets
                // the bit; buildPartial() wraps the list and clears it; a later merge copies
                // before appending.
                if ((this.bitField0 & 1) != 0) {
                    this.items = Collections.unmodifiableList(this.items);
                    this.bitField0 &= -2;
                }

                result.items = this.items;
            } else {
                // With a field builder, the list comes from it instead.
                result.items = this.itemsBuilder.build();
            }

            result.tag = this.tag;
            if (this.limitsBuilder == null) {
                result.limits = this.limits;
            } else {
                result.limits = (Struct) this.limitsBuilder.build();
            }

            if (this.entriesBuilder == null) {
                if ((this.bitField0 & 2) != 0) {
                    this.entries = Collections.unmodifiableList(this.entries);
                    this.bitField0 &= -3;
                }

                result.entries = this.entries;
            } else {
                result.entries = this.entriesBuilder.build();
            }

            if (this.policyBuilder == null) {
                result.policy = this.policy;
            } else {
                result.policy = (Policy) this.policyBuilder.build();
            }

            result.weight = this.weight;
            if (this.extraBuilder == null) {
                result.extra = this.extra;
            } else {
                result.extra = (Struct) this.extraBuilder.build();
            }

            if (this.metaBuilder == null) {
                result.meta = this.meta;
            } else {
                result.meta = (Placement) this.metaBuilder.build();
            }

            // onBuilt() marks the builder clean, so its next change notifies the parent again.
            this.onBuilt();
            return result;
        }

        @Override
        public AdCreativeBuilder clone() {
            return (AdCreativeBuilder) super.clone();
        }

        @Override
        public AdCreativeBuilder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
            return (AdCreativeBuilder) super.addRepeatedField(field, value);
        }

        @Override
        public AdCreativeBuilder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
            return (AdCreativeBuilder) super.setField(field, value);
        }

        @Override
        public AdCreativeBuilder mergeFrom(Message other) {
            // Another AdCreative takes the typed path; any other message goes through the
            // superclass's reflective merge.
            if (other instanceof AdCreative) {
                return this.mergeFrom((AdCreative) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public AdCreativeBuilder mergeFrom(AdCreative other) {
            // Merging the default instance returns early, without calling onChanged().
            if (other == AdCreative.getDefaultInstance()) {
                return this;
            } else {
                // A scalar overwrites only when non-default in other, so an empty string, zero
                // float or false never clears a value already set here. The raw field is copied,
                // keeping other's String or ByteString form.
                if (!other.getLabel().isEmpty()) {
                    this.label = other.label;
                    this.onChanged();
                }

                if (!other.getType().isEmpty()) {
                    this.type = other.type;
                    this.onChanged();
                }

                // -0.0F compares equal to 0.0F and is not merged; NaN is.
                if (other.getScore() != 0.0F) {
                    this.setScore(other.getScore());
                }

                if (!other.getUrl().isEmpty()) {
                    this.url = other.url;
                    this.onChanged();
                }

                if (other.hasSettings()) {
                    this.mergeSettings(other.getSettings());
                }

                // Only true is merged, so merging can never switch enabled off.
                if (other.isEnabled()) {
                    this.setEnabled(other.isEnabled());
                }

                if (!other.getTitle().isEmpty()) {
                    this.title = other.title;
                    this.onChanged();
                }

                // other's elements are appended after this builder's. If this list is empty,
                // other's list is shared and bit 1 cleared, so a later change copies it instead of
                // writing into other's list. Example: 0 own items and 3 in other means sharing; 2
                // own and 3 in other means copying into an owned ArrayList of 5.
                if (this.itemsBuilder == null) {
                    if (!other.items.isEmpty()) {
                        if (this.items.isEmpty()) {
                            this.items = other.items;
                            this.bitField0 &= -2;
                        } else {
                            this.ensureItemsIsMutable();
                            this.items.addAll(other.items);
                        }

                        this.onChanged();
                    }
                } else if (!other.items.isEmpty()) {
                    // An empty field builder is discarded and other's list adopted the same way; a
                    // new field builder is made only if the library flag demands it.
                    if (this.itemsBuilder.isEmpty()) {
                        this.itemsBuilder.dispose();
                        this.itemsBuilder = null;
                        this.items = other.items;
                        this.bitField0 &= -2;
                        this.itemsBuilder = com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ? this.getItemsFieldBuilder() : null;
                    } else {
                        this.itemsBuilder.addAllMessages(other.items);
                    }
                }

                if (!other.getTag().isEmpty()) {
                    this.tag = other.tag;
                    this.onChanged();
                }

                if (other.hasLimits()) {
                    this.mergeLimits(other.getLimits());
                }

                if (this.entriesBuilder == null) {
                    if (!other.entries.isEmpty()) {
                        if (this.entries.isEmpty()) {
                            this.entries = other.entries;
                            this.bitField0 &= -3;
                        } else {
                            this.ensureEntriesIsMutable();
                            this.entries.addAll(other.entries);
                        }

                        this.onChanged();
                    }
                } else if (!other.entries.isEmpty()) {
                    if (this.entriesBuilder.isEmpty()) {
                        this.entriesBuilder.dispose();
                        this.entriesBuilder = null;
                        this.entries = other.entries;
                        this.bitField0 &= -3;
                        this.entriesBuilder = com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ? this.getEntriesFieldBuilder() : null;
                    } else {
                        this.entriesBuilder.addAllMessages(other.entries);
                    }
                }

                if (other.hasPolicy()) {
                    this.mergePolicy(other.getPolicy());
                }

                if (other.getWeight() != 0.0F) {
                    this.setWeight(other.getWeight());
                }

                if (other.hasExtra()) {
                    this.mergeExtra(other.getExtra());
                }

                if (other.hasMeta()) {
                    this.mergeMeta(other.getMeta());
                }

                // Unknown fields merge last; the final onChanged() runs even when no field above
                // changed.
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        @Override
        public AdCreativeBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry) {
            AdCreative parsed = null;
            try {
                parsed = (AdCreative) AdCreative.parser.parsePartialFrom(input, registry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The unfinished message is kept so the finally block merges it; unwrapIOException
                // rethrows the underlying IOException when there is one.
                parsed = (AdCreative) e.getUnfinishedMessage();
                throw sneakyThrow(e.unwrapIOException());
            } catch (Throwable e) {
                // Any other failure is rethrown as is, without a merge, since parsed is still
                // null.
                throw sneakyThrow(e);
            } finally {
                // Whatever was read before a failure is still merged.
                if (parsed != null) {
                    this.mergeFrom(parsed);
                }
            }

            return this;
        }

        public AdCreativeBuilder setScore(float value) {
            // onChanged() after each setter lets a parent builder learn of the change.
            this.score = value;
            this.onChanged();
            return this;
        }

        public AdCreativeBuilder mergeSettings(Struct value) {
            // Without a nested builder, an existing value is combined with value into a new Struct
            // via buildPartial(); with none, value is stored as it is. With a nested builder, that
            // builder does the merge.
            if (this.settingsBuilder == null) {
                if (this.settings != null) {
                    this.settings = Struct.newBuilder(this.settings).mergeFrom(value).buildPartial();
                } else {
                    this.settings = value;
                }

                this.onChanged();
            } else {
                this.settingsBuilder.mergeFrom(value);
            }

            return this;
        }

        public AdCreativeBuilder setEnabled(boolean value) {
            this.enabled = value;
            this.onChanged();
            return this;
        }

        /**
         * The list is copied before the first in-place change. Without bit 1 it may be the shared
         * empty list, a list frozen by buildPartial(), or another message's list.
         */
        private void ensureItemsIsMutable() {
            if ((this.bitField0 & 1) == 0) {
                this.items = new ArrayList(this.items);
                this.bitField0 |= 1;
            }

        }

        /**
         * Once created, the field builder holds the list and items is set to null. Code that reads
         * items must first check that itemsBuilder is null, as mergeFrom and buildPartial() do.
         */
        private RepeatedFieldBuilderV3 getItemsFieldBuilder() {
            if (this.itemsBuilder == null) {
                // The second argument tells the field builder whether it owns the list and may
                // change it in place, following bit 1.
                this.itemsBuilder = new RepeatedFieldBuilderV3(this.items, (this.bitField0 & 1) != 0, this.getParentForChildren(), this.isClean());
                this.items = null;
            }

            return this.itemsBuilder;
        }

        public AdCreativeBuilder mergeLimits(Struct value) {
            // Same three cases as mergeSettings(), for field 9.
            if (this.limitsBuilder == null) {
                if (this.limits != null) {
                    this.limits = Struct.newBuilder(this.limits).mergeFrom(value).buildPartial();
                } else {
                    this.limits = value;
                }

                this.onChanged();
            } else {
                this.limitsBuilder.mergeFrom(value);
            }

            return this;
        }

        /**
         * Entries counterpart of ensureItemsIsMutable(), using bit 2.
         */
        private void ensureEntriesIsMutable() {
            if ((this.bitField0 & 2) == 0) {
                this.entries = new ArrayList(this.entries);
                this.bitField0 |= 2;
            }

        }

        /**
         * Like getItemsFieldBuilder(): the field builder takes over entries, and bit 2 tells it
         * whether it may edit that list in place.
         */
        private RepeatedFieldBuilderV3 getEntriesFieldBuilder() {
            if (this.entriesBuilder == null) {
                this.entriesBuilder = new RepeatedFieldBuilderV3(this.entries, (this.bitField0 & 2) != 0, this.getParentForChildren(), this.isClean());
                this.entries = null;
            }

            return this.entriesBuilder;
        }

        public AdCreativeBuilder mergePolicy(Policy value) {
            // Same three cases as mergeSettings(), with Policy's builder for the combined value.
            if (this.policyBuilder == null) {
                if (this.policy != null) {
                    this.policy = Policy.newBuilder(this.policy).mergeFrom(value).buildPartial();
                } else {
                    this.policy = value;
                }

                this.onChanged();
            } else {
                this.policyBuilder.mergeFrom(value);
            }

            return this;
        }

        public AdCreativeBuilder setWeight(float value) {
            this.weight = value;
            this.onChanged();
            return this;
        }

        public AdCreativeBuilder mergeExtra(Struct value) {
            // Same three cases as mergeSettings(), for field 14.
            if (this.extraBuilder == null) {
                if (this.extra != null) {
                    this.extra = Struct.newBuilder(this.extra).mergeFrom(value).buildPartial();
                } else {
                    this.extra = value;
                }

                this.onChanged();
            } else {
                this.extraBuilder.mergeFrom(value);
            }

            return this;
        }

        public AdCreativeBuilder mergeMeta(Placement value) {
            // Same three cases as mergeSettings(), with Placement's builder for the combined
            // value.
            if (this.metaBuilder == null) {
                if (this.meta != null) {
                    this.meta = Placement.newBuilder(this.meta).mergeFrom(value).buildPartial();
                } else {
                    this.meta = value;
                }

                this.onChanged();
            } else {
                this.metaBuilder.mergeFrom(value);
            }

            return this;
        }

        @Override
        public final AdCreativeBuilder setUnknownFields(UnknownFieldSet unknownFields) {
            return (AdCreativeBuilder) super.setUnknownFields(unknownFields);
        }

        @Override
        public final AdCreativeBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (AdCreativeBuilder) super.mergeUnknownFields(unknownFields);
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at each call site, so a checked exception passes
            // the compiler; the cast is unchecked and does nothing at run time. The declared
            // return type lets callers write throw sneakyThrow(e).
            throw (T) thrown;
        }

        /**
         * Bit 1 means the builder owns a mutable items ArrayList, bit 2 the same for entries; a
         * cleared bit means the list may be shared and must be copied before any change.
         */
        private int bitField0;
        private Object label;
        private Object type;
        private float score;
        private Object url;
        private Struct settings;
        /**
         * Non-null when a nested builder holds the settings value; buildPartial() and
         * mergeSettings() then ignore settings.
         */
        private SingleFieldBuilderV3 settingsBuilder;
        private boolean enabled;
        private Object title;
        private List items;
        /**
         * Non-null once the items list lives in the field builder; items is then null.
         */
        private RepeatedFieldBuilderV3 itemsBuilder;
        private Object tag;
        private Struct limits;
        private SingleFieldBuilderV3 limitsBuilder;
        private List entries;
        private RepeatedFieldBuilderV3 entriesBuilder;
        private Policy policy;
        private SingleFieldBuilderV3 policyBuilder;
        private float weight;
        private Struct extra;
        private SingleFieldBuilderV3 extraBuilder;
        private Placement meta;
        private SingleFieldBuilderV3 metaBuilder;
    }
}
