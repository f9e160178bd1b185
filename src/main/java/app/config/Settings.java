/*
 * Holds one settings record as an immutable protocol buffer message with a name, a flag, a byte
 * payload and four optional nested messages, plus a mutable Builder that assembles it. Bytes come
 * in through PARSER, which runs the stream constructor tag by tag, and go out through
 * getSerializedSize and writeTo, which skip fields at their default value. The Builder merges
 * whole messages or streams and copies its state into a fresh instance in buildPartial, where its
 * nameBytes field becomes the result's payload. Size and hash results are memoized on the
 * instance, and the name is cached as a String or as UTF-8 bytes, whichever form a getter last
 * produced.
 */
package app.config;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Settings extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Shared empty message built in the static block; newBuilder, toBuilder and the Builder's
     * mergeFrom compare against or start from this exact instance.
     */
    private static final Settings DEFAULT_INSTANCE;
    private static final Parser PARSER;
    /**
     * Tri-state cache for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds either a String or a UTF-8 ByteString; the getters swap in the other form on demand,
     * and volatile makes that swap visible to other threads reading the same instance.
     */
    private volatile Object name;
    /**
     * Null means the nested message is absent; the matching has-method tests this, and the getter
     * then returns the type's default instance instead.
     */
    private ProfileConfig detailOne;
    private DetailTwo detailTwo;
    private boolean flag;
    private Annotation detailThree;
    private com.google.protobuf.Struct detailFour;
    private ByteString payload;

    /**
     * Used by buildPartial, which assigns every field right after this returns; the super call
     * takes the builder's unknown fields.
     */
    private Settings(GeneratedMessageV3.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Starts every field at its proto3 default, so DEFAULT_INSTANCE and the stream constructor,
     * which calls this first, both begin from an empty record.
     */
    private Settings() {
        this.memoizedIsInitialized = -1;
        this.name = "";
        this.payload = ByteString.EMPTY;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    private Settings(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Throws NullPointerException at once if no registry is given, before any bytes are read.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag packs field number and wire type as number * 8 + type, so 10 is field 1
                // with length-delimited type 2, and 32 is field 4 with varint type 0.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        this.name = input.readStringRequireUtf8();
                        break;
                    }
                    // When field 2 appears more than once in the stream, the later copy is merged
                    // onto the earlier one through a builder rather than replacing it.
                    case 18: {
                        ProfileConfig.Builder subBuilder = null;
                        if (this.detailOne != null) {
                            subBuilder = this.detailOne.toBuilder();
                        }
                        this.detailOne = (ProfileConfig) input.readMessage(ProfileConfig.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.detailOne);
                            this.detailOne = subBuilder.buildPartial();
                        }
                        break;
                    }
                    case 26: {
                        DetailTwo.Builder subBuilder = null;
                        if (this.detailTwo != null) {
                            subBuilder = this.detailTwo.toBuilder();
                        }
                        this.detailTwo = (DetailTwo) input.readMessage(DetailTwo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.detailTwo);
                            this.detailTwo = subBuilder.buildPartial();
                        }
                        break;
                    }
                    // Field 4 is a varint, so the tag is 4 * 8 + 0 = 32.
                    case 32: {
                        this.flag = input.readBool();
                        break;
                    }
                    case 42: {
                        Annotation.Builder subBuilder = null;
                        if (this.detailThree != null) {
                            subBuilder = this.detailThree.toBuilder();
                        }
                        this.detailThree = (Annotation) input.readMessage(Annotation.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.detailThree);
                            this.detailThree = subBuilder.buildPartial();
                        }
                        break;
                    }
                    // Tag 58 is field 7 (7 * 8 + 2); it is handled before tag 50, field 6, but
                    // case order in a switch has no effect on matching.
                    case 58: {
                        com.google.protobuf.Struct.Builder subBuilder = null;
                        if (this.detailFour != null) {
                            subBuilder = this.detailFour.toBuilder();
                        }
                        this.detailFour = (com.google.protobuf.Struct) input.readMessage(com.google.protobuf.Struct.parser(),
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.detailFour);
                            this.detailFour = subBuilder.buildPartial();
                        }
                        break;
                    }
                    case 50: {
                        this.payload = input.readBytes();
                        break;
                    }
                    // Unrecognized tags are kept in unknownFields so they survive a re-serialize;
                    // parseUnknownField returns false for an end-group tag, which stops the loop.
                    default: {
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers can recover whatever fields were read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so callers see a single exception type, also carrying
            // the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even a partial message handed out through the
            // exception has its unknown fields and extensions frozen.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return EnvelopeProto.settingsDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Returns the reflection accessor table for this type, prepared for Settings and its
        // Builder on first use.
        return EnvelopeProto.settingsFieldAccessorTable.ensureFieldAccessorsInitialized(Settings.class, Builder.class);
    }

    public boolean hasDetailFour() {
        return detailFour != null;
    }

    public boolean hasDetailTwo() {
        return detailTwo != null;
    }

    public boolean hasDetailOne() {
        return detailOne != null;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a fresh builder is returned without a
        // merge.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Settings getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    public ByteString getPayload() {
        return payload;
    }

    @Override
    public final boolean isInitialized() {
        // Checks no required fields, so the first call stores 1 and every later call returns true
        // from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    public Annotation getDetailThree() {
        return detailThree == null ? Annotation.getDefaultInstance() : detailThree;
    }

    public com.google.protobuf.Struct getDetailFour() {
        return detailFour == null ? com.google.protobuf.Struct.getDefaultInstance() : detailFour;
    }

    public DetailTwo getDetailTwo() {
        return detailTwo == null ? DetailTwo.getDefaultInstance() : detailTwo;
    }

    public ProfileConfig getDetailOne() {
        return detailOne == null ? ProfileConfig.getDefaultInstance() : detailOne;
    }

    /**
     * When the field holds bytes, they are decoded once and the String replaces them, so repeated
     * calls do not decode again.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            String s = ((ByteString) ref).toStringUtf8();
            name = s;
            return s;
        }
    }

    /**
     * Encodes a String name once and caches the bytes, so getSerializedSize and writeTo can test
     * emptiness without re-encoding each time.
     */
    public ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean getFlag() {
        return flag;
    }

    public boolean hasDetailThree() {
        return detailThree != null;
    }

    /**
     * Nested messages are compared only after their presence matches, while name, flag and payload
     * are always compared by value because proto3 scalars carry no presence; unknown fields must
     * match too.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Settings)) {
            return super.equals(obj);
        }
        Settings other = (Settings) obj;

        if (!getName()
                .equals(other.getName())) return false;
        if (hasDetailOne() != other.hasDetailOne()) return false;
        if (hasDetailOne()) {
            if (!getDetailOne()
                    .equals(other
                            .getDetailOne())) return false;
        }
        if (hasDetailTwo() != other.hasDetailTwo()) return false;
        if (hasDetailTwo()) {
            if (!getDetailTwo()
                    .equals(other
                            .getDetailTwo())) return false;
        }
        if (getFlag() != other.getFlag()) return false;
        if (hasDetailThree() != other.hasDetailThree()) return false;
        if (hasDetailThree()) {
            if (!getDetailThree()
                    .equals(other
                            .getDetailThree())) return false;
        }
        if (hasDetailFour() != other.hasDetailFour()) return false;
        if (hasDetailFour()) {
            if (!getDetailFour()
                    .equals(other
                            .getDetailFour())) return false;
        }
        if (!getPayload()
                .equals(other.getPayload())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks an unset cache, so a hash that happens to come out as 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in 37 * hash plus its field number, then 53 * hash plus its value hash;
        // nested messages count only when present, keeping the result consistent with equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor()
                .hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName()
                .hashCode();
        if (hasDetailOne()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getDetailOne()
                    .hashCode();
        }
        if (hasDetailTwo()) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getDetailTwo()
                    .hashCode();
        }
        hash = (37 * hash) + 4;
        hash = (53 * hash) + Internal.hashBoolean(getFlag());
        if (hasDetailThree()) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getDetailThree()
                    .hashCode();
        }
        if (hasDetailFour()) {
            // Field 7 is mixed in before field 6 here, so moving these blocks would change every
            // hash value produced.
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getDetailFour()
                    .hashCode();
        }
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getPayload()
                .hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize of -1 means not yet computed; the total is cached because writeTo and outer
        // messages ask for it repeatedly.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Default values are not written at all; for example a name of "ab" costs 4 bytes: one tag
        // byte, one length byte and two data bytes.
        if (!getNameBytes()
                .isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, this.name);
        }
        if (detailOne != null) {
            size += CodedOutputStream.computeMessageSize(2, getDetailOne());
        }
        if (detailTwo != null) {
            size += CodedOutputStream.computeMessageSize(3, getDetailTwo());
        }
        boolean flagValue = flag;
        // A true flag costs 2 bytes, one for tag 32 and one for the varint value.
        if (flagValue != false) {
            size += CodedOutputStream.computeBoolSize(4, flagValue);
        }
        if (detailThree != null) {
            size += CodedOutputStream.computeMessageSize(5, getDetailThree());
        }
        if (!payload.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(6, payload);
        }
        if (detailFour != null) {
            size += CodedOutputStream.computeMessageSize(7, getDetailFour());
        }
        // Unknown fields from parsing are counted so the size matches what writeTo emits.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        if (!getNameBytes()
                .isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.name);
        }
        if (detailOne != null) {
            output.writeMessage(2, getDetailOne());
        }
        if (detailTwo != null) {
            output.writeMessage(3, getDetailTwo());
        }
        boolean flagValue = flag;
        if (flagValue != false) {
            output.writeBool(4, flagValue);
        }
        if (detailThree != null) {
            output.writeMessage(5, getDetailThree());
        }
        if (!payload.isEmpty()) {
            output.writeBytes(6, payload);
        }
        if (detailFour != null) {
            output.writeMessage(7, getDetailFour());
        }
        // Re-emits unknown fields after the known ones so data from other schema versions is not
        // lost.
        unknownFields.writeTo(output);
    }

    public static Builder newBuilder() {
        // Goes through toBuilder, which returns an empty Builder for the default instance.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The private no-argument constructor gives the empty record that getDefaultInstance and
        // newBuilder hand out.
        DEFAULT_INSTANCE = new Settings();
        PARSER = new AbstractParser<Settings>() {
            @Override
            public Settings parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Each parse creates a new instance through the stream constructor; partial
                // results are reported through InvalidProtocolBufferException.
                return new Settings(input, extensionRegistry);
            }
        };
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {

        private Object name;
        private ProfileConfig detailOne;
        /**
         * When a field builder is set, merges go to it and buildPartial builds from it instead of
         * the plain field beside it.
         */
        private SingleFieldBuilderV3 detailOneBuilder;
        private DetailTwo detailTwo;
        private SingleFieldBuilderV3 detailTwoBuilder;
        private boolean flag;
        private Annotation detailThree;
        private SingleFieldBuilderV3 detailThreeBuilder;
        private com.google.protobuf.Struct detailFour;
        private SingleFieldBuilderV3 detailFourBuilder;
        /**
         * Despite its name, buildPartial copies this value into the result's payload, and
         * mergeFrom fills it from the other message's payload.
         */
        private ByteString nameBytes;

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.name = "";
            this.nameBytes = ByteString.EMPTY;
            this.initialize();
        }

        private void initialize() {
            boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return EnvelopeProto.settingsFieldAccessorTable.ensureFieldAccessorsInitialized(Settings.class, Builder.class);
        }

        private Builder() {
            this.name = "";
            this.nameBytes = ByteString.EMPTY;
            this.initialize();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return EnvelopeProto.settingsDescriptor;
        }

        @Override
        public Settings.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                Settings m = null;
                try {
                    // A failed parse still yields the partial message from the exception, which
                    // the finally block merges in before the underlying IOException is rethrown.
                    m = (Settings) Settings.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    m = (Settings) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (m != null)
                        this.mergeFrom(m);
                }
            } catch (Throwable e) {
                // rethrowUnchecked lets a checked IOException leave this method even though it
                // declares no throws clause.
                throw rethrowUnchecked(e);
            }
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A Settings argument takes the typed merge; any other message type falls back to the
            // reflection-based merge of the superclass.
            if (other instanceof Settings) {
                return this.mergeFrom((Settings) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Settings other) {
            // The default instance has no set fields, so merging it would change nothing.
            if (other == Settings.getDefaultInstance()) return this;

            // Only non-default scalars overwrite this builder, matching proto3 merge rules, so an
            // empty name or false flag leaves current values untouched.
            if (!other.getName()
                    .isEmpty()) {
                this.name = other.name;
                this.onChanged();
            }
            if (other.hasDetailOne()) {
                mergeDetailOne(other.getDetailOne());
            }
            if (other.hasDetailTwo()) {
                mergeDetailTwo(other.getDetailTwo());
            }
            if (other.getFlag()) {
                setFlag(other.getFlag());
            }
            if (other.hasDetailThree()) {
                mergeDetailThree(other.getDetailThree());
            }
            if (other.hasDetailFour()) {
                mergeDetailFour(other.getDetailFour());
            }
            // Compares by identity with the shared empty ByteString, and routes the payload
            // through setNameBytes into nameBytes.
            if (other.getPayload() != ByteString.EMPTY) {
                setNameBytes(other.getPayload());
            }

            // Unknown fields are merged rather than replaced, so both sides' extra data is kept.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
        }

        /**
         * With no field builder, an existing value is combined with the new one through a builder
         * and partially built; otherwise the incoming value is adopted as is.
         */
        public Builder mergeDetailThree(final Annotation value) {
            if (detailThreeBuilder == null) {
                if (detailThree != null) {
                    detailThree = Annotation.newBuilderFrom(detailThree).mergeFrom(value).buildPartial();
                } else {
                    detailThree = value;
                }
                onChanged();
            } else {
                detailThreeBuilder.mergeFrom(value);
            }

            return this;
        }

        public Builder mergeDetailFour(final com.google.protobuf.Struct value) {
            if (detailFourBuilder == null) {
                if (detailFour != null) {
                    detailFour = com.google.protobuf.Struct.newBuilder(detailFour)
                            .mergeFrom(value).buildPartial();
                } else {
                    detailFour = value;
                }
                onChanged();
            } else {
                detailFourBuilder.mergeFrom(value);
            }

            return this;
        }

        public Builder mergeDetailTwo(final DetailTwo value) {
            if (detailTwoBuilder == null) {
                if (detailTwo != null) {
                    detailTwo = DetailTwo.newBuilderFrom(detailTwo).mergeFrom(value).buildPartial();
                } else {
                    detailTwo = value;
                }
                onChanged();
            } else {
                detailTwoBuilder.mergeFrom(value);
            }

            return this;
        }

        public Builder mergeDetailOne(final ProfileConfig value) {
            if (detailOneBuilder == null) {
                if (detailOne != null) {
                    detailOne = ProfileConfig.newBuilderFrom(detailOne).mergeFrom(value).buildPartial();
                } else {
                    detailOne = value;
                }
                onChanged();
            } else {
                detailOneBuilder.mergeFrom(value);
            }

            return this;
        }

        public Builder setNameBytes(final ByteString value) {
            // Rejects null explicitly, since buildPartial would otherwise store null into the
            // result's payload.
            if (value == null) {
                throw new NullPointerException();
            }

            nameBytes = value;
            this.onChanged();
            return this;
        }

        public Builder setFlag(boolean value) {

            flag = value;
            // onChanged tells a parent builder, if any, that this nested builder's content
            // changed.
            this.onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        /**
         * The cast to T is unchecked and erased at runtime, so the original Throwable is thrown
         * unchanged while the compiler sees only a RuntimeException return.
         */
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
            throw (T) t;
        }

        @Override
        public Settings getDefaultInstanceForType() {
            return Settings.getDefaultInstance();
        }

        @Override
        public Settings build() {
            // build adds the isInitialized check on top of buildPartial; with no required fields
            // here, that check always passes.
            Settings result = this.buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            return result;
        }

        @Override
        @SuppressWarnings("all")
        public Settings buildPartial() {
            Settings result = new Settings(this);

            // The name is handed over in whatever form the builder holds, String or bytes, and the
            // instance's getters convert it later.
            result.name = name;
            // A field builder, when present, wins over the plain field, so the result reflects
            // edits made through that builder.
            if (detailOneBuilder == null) {
                result.detailOne = detailOne;
            } else {
                result.detailOne = (ProfileConfig) detailOneBuilder.build();
            }
            if (detailTwoBuilder == null) {
                result.detailTwo = detailTwo;
            } else {
                result.detailTwo = (DetailTwo) detailTwoBuilder.build();
            }
            result.flag = flag;
            if (detailThreeBuilder == null) {
                result.detailThree = detailThree;
            } else {
                result.detailThree = (Annotation) detailThreeBuilder.build();
            }
            if (detailFourBuilder == null) {
                result.detailFour = detailFour;
            } else {
                result.detailFour = (com.google.protobuf.Struct) detailFourBuilder.build();
            }
            // The payload comes from nameBytes, the field that setNameBytes and mergeFrom fill.
            result.payload = nameBytes;
            // onBuilt marks the builder as built so later changes can notify a parent builder
            // again.
            this.onBuilt();
            return result;
        }

    }

}
