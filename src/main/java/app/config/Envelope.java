/*
 * Holds one Protocol Buffers message with six fields: a name string, three nested messages
 * (Header2, AdCreative, Timestamp), a byte payload and a nested Annotation. Instances do not
 * change once built. They come either from a Builder, whose buildPartial copies its fields into a
 * new Envelope, or from the parsing constructor, which PARSER calls and which
 * Builder.mergeFrom(CodedInputStream) also reaches. writeTo and getSerializedSize must agree field
 * for field, because the size is memoized and used for length prefixes. The descriptor and
 * reflection table come from EnvelopeProto.
 */
package app.config;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Timestamp;

import java.io.IOException;

/**
 * Message with no required fields. Nested messages use null to mean absent, while name and payload
 * use empty values as their unset state, so an empty name or payload cannot be told apart from a
 * missing one.
 */
public final class Envelope extends
        GeneratedMessageV3 implements
        MessageOrBuilder {
    /**
     * Shared empty message; toBuilder and mergeFromMessage compare against it by identity to skip
     * work.
     */
    private static final Envelope DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Envelope();
    }

    public static Envelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * One stateless parser is shared by all callers; parsePartialFrom returns whatever the parsing
     * constructor read, without an isInitialized check.
     */
    private static final Parser<Envelope>
            PARSER = new AbstractParser<Envelope>() {
        @Override
        public Envelope parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Envelope(input, extensionRegistry);
        }
    };

    @Override
    public Parser<Envelope> getParserForType() {
        return PARSER;
    }

    /**
     * Goes through the default instance, and toBuilder gives a fresh empty Builder for it, so no
     * fields are copied.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Mutable staging area for Envelope. Each nested message has a plain field plus a
     * SingleFieldBuilderV3 slot. Nothing here assigns the slots, so the plain field holds the
     * value and each merge replaces it with a new merged instance.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            MessageOrBuilder {

        private Annotation extra;
        private SingleFieldBuilderV3
                extraBuilder;
        private AdCreative metadata;
        private SingleFieldBuilderV3
                metadataBuilder;
        private Header2 header;
        private SingleFieldBuilderV3
                headerBuilder;
        private Timestamp timestamp;
        private SingleFieldBuilderV3
                timestampBuilder;
        /**
         * Holds either a String or a ByteString, like Envelope.name, and is copied into built
         * messages in whichever form it has.
         */
        private Object name = "";
        private ByteString payload = ByteString.EMPTY;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return EnvelopeProto.envelopeDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return EnvelopeProto.envelopeFieldAccessorTable.ensureFieldAccessorsInitialized(
                    Envelope.class, Builder.class);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        /**
         * Envelope's isInitialized always returns true, so this check never throws for this type
         * and build gives the same result as buildPartial.
         */
        @Override
        public Envelope build() {
            Envelope result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies every field into a new Envelope without validation; when a field's builder slot
         * is set, its built result is used instead of the plain field. onBuilt runs only after all
         * fields are copied.
         */
        @Override
        public Envelope buildPartial() {
            Envelope result = new Envelope(this);
            result.name = name;
            if (headerBuilder == null) {
                result.header = header;
            } else {
                result.header = (Header2) headerBuilder.build();
            }
            if (metadataBuilder == null) {
                result.metadata = metadata;
            } else {
                result.metadata = (AdCreative) metadataBuilder.build();
            }
            if (timestampBuilder == null) {
                result.timestamp = timestamp;
            } else {
                result.timestamp = (Timestamp) timestampBuilder.build();
            }
            result.payload = payload;
            if (extraBuilder == null) {
                result.extra = extra;
            } else {
                result.extra = (Annotation) extraBuilder.build();
            }
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Envelope getDefaultInstanceForType() {
            return Envelope.getDefaultInstance();
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        /**
         * Same-type messages take the typed path; any other Message goes to the superclass merge,
         * which matches fields by descriptor.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Envelope) {
                return mergeFromMessage((Envelope) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * A non-empty name replaces the current one, present nested messages are merged into
         * existing ones rather than replacing them, and unknown fields are appended. Example:
         * merging an Envelope with name "b" and no header into a builder with name "a" and a
         * header leaves name "b" and the header untouched. Merging the default instance returns at
         * once, without calling onChanged.
         */
        public Builder mergeFromMessage(Envelope other) {
            if (other == Envelope.getDefaultInstance()) return this;
            if (!other.getName().isEmpty()) {
                name = other.name;
                onChanged();
            }
            if (other.hasHeader()) {
                mergeHeader(other.getHeader());
            }
            if (other.hasMetadata()) {
                mergeMetadata(other.getMetadata());
            }
            if (other.hasTimestamp()) {
                mergeTimestamp(other.getTimestamp());
            }
            if (other.getPayload() != ByteString.EMPTY) {
                setPayload(other.getPayload());
            }
            if (other.hasExtra()) {
                mergeExtra(other.getExtra());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Parses a whole Envelope from the stream, then merges it into this builder. On a parse
         * error the finally block still merges whatever was decoded before the failure, taken from
         * the exception, and then the error is rethrown; unwrapIOException turns a wrapped I/O
         * failure back into its IOException.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Envelope parsedMessage = null;
            try {
                parsedMessage = Envelope.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Envelope) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * With no current header, value is adopted as is. Otherwise the two are combined through
         * Header2's builder, so value is applied on top of the existing header. buildPartial is
         * used, so the merged header is not validated here.
         */
        public Builder mergeHeader(Header2 value) {
            if (headerBuilder == null) {
                if (header != null) {
                    header =
                            Header2.newBuilder(header).mergeFrom(value).buildPartial();
                } else {
                    header = value;
                }
                onChanged();
            } else {
                headerBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Same merge rule as mergeHeader, applied to metadata.
         */
        public Builder mergeMetadata(AdCreative value) {
            if (metadataBuilder == null) {
                if (metadata != null) {
                    metadata =
                            AdCreative.newBuilder(metadata).mergeFrom(value).buildPartial();
                } else {
                    metadata = value;
                }
                onChanged();
            } else {
                metadataBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Same merge rule again. For Timestamp, non-zero seconds and nanos in value override, so
         * merging {seconds=5} into {seconds=1, nanos=7} gives {seconds=5, nanos=7}.
         */
        public Builder mergeTimestamp(Timestamp value) {
            if (timestampBuilder == null) {
                if (timestamp != null) {
                    timestamp =
                            Timestamp.newBuilder(timestamp).mergeFrom(value).buildPartial();
                } else {
                    timestamp = value;
                }
                onChanged();
            } else {
                timestampBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Same merge rule as mergeHeader, applied to extra.
         */
        public Builder mergeExtra(Annotation value) {
            if (extraBuilder == null) {
                if (extra != null) {
                    extra =
                            Annotation.newBuilder(extra).mergeFrom(value).buildPartial();
                } else {
                    extra = value;
                }
                onChanged();
            } else {
                extraBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Rejects null with NullPointerException. An empty ByteString is accepted and means
         * writeTo leaves the payload out.
         */
        public Builder setPayload(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            payload = value;
            onChanged();
            return this;
        }

    }

    /**
     * The default instance has nothing to copy, so it gets a plain new Builder; any other message
     * is merged into a new Builder, which skips empty name and payload.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFromMessage(this);
    }

    /**
     * Null until set. getExtra substitutes Annotation's default instance, so callers must use
     * hasExtra to tell absent from empty; header and metadata below follow the same pattern.
     */
    private Annotation extra;

    public boolean hasExtra() {
        return extra != null;
    }

    public Annotation getExtra() {
        return extra == null ? Annotation.getDefaultInstance() : extra;
    }

    private Header2 header;

    public boolean hasHeader() {
        return header != null;
    }

    public Header2 getHeader() {
        return header == null ? Header2.getDefaultInstance() : header;
    }

    private AdCreative metadata;

    public boolean hasMetadata() {
        return metadata != null;
    }

    public AdCreative getMetadata() {
        return metadata == null ? AdCreative.getDefaultInstance() : metadata;
    }

    /**
     * Holds either a String or its UTF-8 ByteString; getName and getNameBytes store the other form
     * on first use. volatile makes the stored value visible to other threads, and a race only
     * means the conversion runs twice with equal results.
     */
    private volatile Object name;

    /**
     * Never null: the no-arg constructor sets it empty, and buildPartial copies the builder's
     * value, which setPayload keeps non-null.
     */
    private ByteString payload;

    public ByteString getPayload() {
        return payload;
    }

    private Timestamp timestamp;

    public boolean hasTimestamp() {
        return timestamp != null;
    }

    public Timestamp getTimestamp() {
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    /**
     * On first call, decodes the stored bytes as UTF-8 and caches the String. For example, the
     * UTF-8 bytes of "hi" become "hi", and later calls return that String directly.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            name = s;
            return s;
        }
    }

    /**
     * Reverse of getName: encodes the String once and caches the bytes. writeTo and
     * getSerializedSize call this to test for an empty name.
     */
    public ByteString
            getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet checked, 1 means initialized, 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;


    /**
     * With no required fields to check, the first call records 1, and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Fields are written in ascending field number, and a field at its unset value is skipped.
     * Unknown fields go last, so data this type does not define survives a parse-and-write round
     * trip.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty name is omitted. Passing the raw name object lets writeString accept either its
        // String or its ByteString form.
        if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output,
                    1,
                    name);
        }

        if (header != null) {
            output.writeMessage(2, getHeader());
        }

        if (metadata != null) {
            output.writeMessage(3, getMetadata());
        }

        if (timestamp != null) {
            output.writeMessage(4, getTimestamp());
        }

        if (!payload.isEmpty()) {
            output.writeBytes(5, payload);
        }

        if (extra != null) {
            output.writeMessage(6, getExtra());
        }
        unknownFields.writeTo(output);
    }

    /**
     * Each condition here must match writeTo exactly, or the memoized size will differ from the
     * bytes written and enclosing length prefixes will be wrong. -1 in memoizedSize means not yet
     * computed; caching works only because the message does not change after construction.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getNameBytes().isEmpty()) {
            size += GeneratedMessageV3
                    .computeStringSize(1, name);
        }

        if (header != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getHeader());
        }

        if (metadata != null) {
            size += CodedOutputStream
                    .computeMessageSize(3, getMetadata());
        }

        if (timestamp != null) {
            size += CodedOutputStream
                    .computeMessageSize(4, getTimestamp());
        }

        if (!payload.isEmpty()) {
            size += CodedOutputStream
                    .computeBytesSize(5, payload);
        }

        if (extra != null) {
            size += CodedOutputStream
                    .computeMessageSize(6, getExtra());
        }

        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Nested messages are compared for presence before content, so an absent header differs from a
     * present but empty one. Name and payload compare by value, since empty equals unset. Objects
     * that are not an Envelope fall back to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Envelope)) {
            return super.equals(obj);
        }
        Envelope other = (Envelope) obj;

        if (!getName()
                .equals(other.getName())) return false;
        if (hasHeader() != other.hasHeader()) return false;
        if (hasHeader()) {
            if (!getHeader()
                    .equals(other.getHeader())) return false;
        }
        if (hasMetadata() != other.hasMetadata()) return false;
        if (hasMetadata()) {
            if (!getMetadata()
                    .equals(other.getMetadata())) return false;
        }
        if (hasTimestamp() != other.hasTimestamp()) return false;
        if (hasTimestamp()) {
            if (!getTimestamp()
                    .equals(other.getTimestamp())) return false;
        }
        if (!getPayload()
                .equals(other.getPayload())) return false;
        if (hasExtra() != other.hasExtra()) return false;
        if (hasExtra()) {
            if (!getExtra()
                    .equals(other.getExtra())) return false;
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * Mixes in each field's number and hash only where equals would look at that field: nested
     * messages only when present, name and payload always. The result is cached in
     * memoizedHashCode, with 0 meaning not computed, so a hash that comes out as 0 is recomputed
     * on each call.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) return memoizedHashCode;
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
        if (hasHeader()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getHeader().hashCode();
        }
        if (hasMetadata()) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getMetadata().hashCode();
        }
        if (hasTimestamp()) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getTimestamp().hashCode();
        }
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getPayload().hashCode();
        if (hasExtra()) {
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getExtra().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Leaves name and payload null until buildPartial assigns them, so it is only valid as the
     * first step of buildPartial.
     */
    private Envelope(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Sets the unset values for name and payload; used for DEFAULT_INSTANCE and as the first step
     * of parsing.
     */
    private Envelope() {
        name = "";
        payload = ByteString.EMPTY;
    }

    /**
     * Reads tags until end of input or an end-group tag, storing each known field and keeping
     * anything else in unknownFields. A repeated nested-message field is merged into the earlier
     * one, while a repeated name or payload simply overwrites. On failure the partly filled
     * message is attached to the exception.
     */
    private Envelope(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag combines the field number and the wire type; 0 marks the end of input.
                int tag = input.readTag();
                // Case order does not matter in a Java switch: default only receives tags not
                // listed below, such as field numbers this type does not define.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                    // Invalid UTF-8 is rejected here, at parse time, instead of later in getName.
                    case 10: {
                        java.lang.String s = input.readStringRequireUtf8();

                        name = s;
                        break;
                    }
                    // Tag 18 = (2 << 3) | 2. If a header was already read, the new occurrence is
                    // merged into it instead of replacing it.
                    case 18: {
                        Header2.Builder subBuilder = null;
                        if (header != null) {
                            subBuilder = header.toBuilder();
                        }
                        header = input.readMessage(
                                Header2.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(header);
                            header = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 26 is field 3; same merge rule as header.
                    case 26: {
                        AdCreative.AdCreativeBuilder subBuilder = null;
                        if (metadata != null) {
                            subBuilder = metadata.toBuilder();
                        }
                        metadata = input.readMessage(
                                AdCreative.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(metadata);
                            metadata = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 34 is field 4; same merge rule as header.
                    case 34: {
                        Timestamp.Builder subBuilder = null;
                        if (timestamp != null) {
                            subBuilder = timestamp.toBuilder();
                        }
                        timestamp = input.readMessage(
                                Timestamp.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(timestamp);
                            timestamp = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 42 is field 5; the last occurrence wins.
                    case 42: {

                        payload = input.readBytes();
                        break;
                    }
                    // Tag 50 is field 6; same merge rule as header.
                    case 50: {
                        Annotation.Builder subBuilder = null;
                        if (extra != null) {
                            subBuilder = extra.toBuilder();
                        }
                        extra = input.readMessage(
                                Annotation.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(extra);
                            extra = subBuilder.buildPartial();
                        }

                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partial message so callers such as Builder.mergeFrom can recover what
            // was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped, so callers see only InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so the partial message attached to an exception
            // still has its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Static accessor; hashCode also uses it to seed the hash with the message type.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return EnvelopeProto.envelopeDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return EnvelopeProto.envelopeFieldAccessorTable
                .ensureFieldAccessorsInitialized(Envelope.class, Builder.class);
    }

    @Override
    public Envelope getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Creates a Builder tied to a parent builder, for editing this message as a nested field of
     * another message.
     */
    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

}
