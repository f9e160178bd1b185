/*
 * Holds a protobuf message made of a UTF-8 name, three nested messages (ProfileConfig, Setting,
 * Annotation), a Struct of metadata and a byte payload, and reads and writes it in the protobuf
 * wire format. Parsing goes through PARSER into the stream constructor, which fills fields tag by
 * tag and keeps unrecognized tags in unknownFields. writeTo and getSerializedSize emit the same
 * fields in the same order, skipping an empty name, empty bytes and unset nested messages. Builder
 * collects values and merges nested messages field by field, and buildPartial copies them into a
 * new instance. Size and hash code are memoized on the instance, so a built instance must not have
 * its fields changed afterwards.
 */
package app.config;

import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Objects;

public final class Profile extends com.google.protobuf.GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Caches the isInitialized answer: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized;
    private com.google.protobuf.ByteString data_;
    private Annotation detail_;
    private com.google.protobuf.Struct metadata_;
    /**
     * Holds either a String or a ByteString. getName and getNameBytes each convert to the form
     * they need and cache it here, and volatile makes the swapped reference visible to other
     * threads.
     */
    private volatile Object name_;
    private ProfileConfig info_;
    private Setting setting_;
    /**
     * Shared empty instance. toBuilder and Builder.mergeFrom compare against it by reference to
     * skip copying.
     */
    private static final Profile DEFAULT_INSTANCE = new Profile();
    /**
     * Delegates every parse to the stream constructor. getParserForType and Builder.mergeFrom
     * reach parsing only through this object.
     */
    private static final Parser PARSER = new com.google.protobuf.AbstractParser<Profile>() {
        @Override
        public Profile parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return new Profile(input, extensionRegistry);
        }
    };

    /**
     * Used by buildPartial. The superclass constructor takes the builder's unknown fields, and the
     * caller assigns every other field right after.
     */
    private Profile(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Sets the proto3 defaults of an empty name and empty bytes. Nested messages stay null, which
     * the has* methods read as unset.
     */
    private Profile() {
        this.memoizedIsInitialized = (byte) -1;
        this.name_ = "";
        this.data_ = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Reads tags until the end of input or an end-group tag, storing each known field and
     * collecting the rest as unknown fields.
     */
    private Profile(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        this();
        // The registry is passed to every nested readMessage, so it is required up front.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                try {
                    // readTag returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). readStringRequireUtf8
                        // rejects invalid UTF-8 with an InvalidProtocolBufferException.
                        this.name_ = input.readStringRequireUtf8();
                    } else if (tag == 18) {
                        // Tag 18 is field 2. If the field already appeared earlier in the same
                        // stream, the earlier value is turned into a builder so the new occurrence
                        // merges into it instead of replacing it.
                        ProfileConfig.Builder infoBuilder = this.info_ != null ? this.info_.toBuilder() : null;
                        ProfileConfig profileConfig = (ProfileConfig) input.readMessage(ProfileConfig.parser(), extensionRegistry);
                        this.info_ = profileConfig;
                        if (infoBuilder != null) {
                            infoBuilder.mergeFrom(profileConfig);
                            this.info_ = infoBuilder.buildPartial();
                        }
                    } else if (tag == 26) {
                        // Tag 26 is field 3 and follows the same merge-on-repeat rule as info_.
                        Setting.Builder settingBuilder = this.setting_ != null ? this.setting_.toBuilder() : null;
                        Setting setting = (Setting) input.readMessage(Setting.parser(), extensionRegistry);
                        this.setting_ = setting;
                        if (settingBuilder != null) {
                            settingBuilder.mergeFrom(setting);
                            this.setting_ = settingBuilder.buildPartial();
                        }
                    } else if (tag == 34) {
                        // Tag 34 is field 4 and follows the same merge-on-repeat rule.
                        Annotation.Builder detailBuilder = this.detail_ != null ? this.detail_.toBuilder() : null;
                        Annotation annotation = (Annotation) input.readMessage(Annotation.parser(), extensionRegistry);
                        this.detail_ = annotation;
                        if (detailBuilder != null) {
                            detailBuilder.mergeFrom(annotation);
                            this.detail_ = detailBuilder.buildPartial();
                        }
                    } else if (tag == 42) {
                        // Tag 42 is field 5. A later occurrence replaces an earlier one, unlike
                        // the message fields.
                        this.data_ = input.readBytes();
                    } else if (tag == 58) {
                        // Tag 58 is 7 << 3 | 2, so field 7. Field 6 has no case here, so its tags
                        // fall through to parseUnknownField.
                        com.google.protobuf.Struct.Builder metadataBuilder = this.metadata_ != null ? this.metadata_.toBuilder() : null;
                        com.google.protobuf.Struct metadata = (com.google.protobuf.Struct) input.readMessage(com.google.protobuf.Struct.parser(), extensionRegistry);
                        this.metadata_ = metadata;
                        if (metadataBuilder != null) {
                            metadataBuilder.mergeFrom(metadata);
                            this.metadata_ = metadataBuilder.buildPartial();
                        }
                    } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        // parseUnknownField stores any other tag in unknownFieldsBuilder. It
                        // returns false only for an end-group tag, which stops the loop.
                        done = true;
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Attaches the partly filled instance so callers such as Builder.mergeFrom can
                    // keep what was read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Other I/O failures are wrapped the same way, so only
                    // InvalidProtocolBufferException leaves this constructor.
                    throw new com.google.protobuf.InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs on success and on failure, so even an unfinished instance carries the unknown
            // fields read so far.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static Profile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return EnvelopeProto.profileDescriptor;
    }

    /**
     * Starts from the default instance, which toBuilder turns into a fresh empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A non-Profile argument falls back to the superclass comparison.
        if (!(obj instanceof Profile)) {
            return super.equals(obj);
        }
        Profile profile = (Profile) obj;
        // Each message field is compared for presence before value. An unset field is therefore
        // unequal to one set to its default instance, even though both getters return equal
        // values.
        if (!getName().equals(profile.getName()) || hasInfo() != profile.hasInfo()) {
            return false;
        }
        if ((hasInfo() && !getInfo().equals(profile.getInfo())) || hasSetting() != profile.hasSetting()) {
            return false;
        }
        if ((hasSetting() && !getSetting().equals(profile.getSetting())) || hasDetail() != profile.hasDetail()) {
            return false;
        }
        if ((hasDetail() && !getDetail().equals(profile.getDetail())) || hasMetadata() != profile.hasMetadata()) {
            return false;
        }
        // Data is compared by content, and unknown fields must match too. Two messages that differ
        // only in unrecognized fields are unequal.
        return (!hasMetadata() || getMetadata().equals(profile.getMetadata())) && getData().equals(profile.getData()) && this.unknownFields.equals(profile.unknownFields);
    }

    @Override
    public Profile getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public com.google.protobuf.ByteString getData() {
        return this.data_;
    }

    public Annotation getDetail() {
        Annotation detail = this.detail_;
        // Never returns null: an unset field reads as the default instance. Use hasDetail to tell
        // the two cases apart.
        return detail == null ? Annotation.getDefaultInstance() : detail;
    }

    public com.google.protobuf.Struct getMetadata() {
        com.google.protobuf.Struct metadata = this.metadata_;
        return metadata == null ? com.google.protobuf.Struct.getDefaultInstance() : metadata;
    }

    public String getName() {
        Object obj = this.name_;
        if (obj instanceof String) {
            return (String) obj;
        }
        // The first call after parsing decodes the bytes and stores the String in place of them,
        // so later calls skip decoding.
        String name = ((com.google.protobuf.ByteString) obj).toStringUtf8();
        this.name_ = name;
        return name;
    }

    public com.google.protobuf.ByteString getNameBytes() {
        Object obj = this.name_;
        if (!(obj instanceof String)) {
            return (com.google.protobuf.ByteString) obj;
        }
        // Inverse of getName: it encodes once and caches the bytes, which writeTo and
        // getSerializedSize reach through this method.
        com.google.protobuf.ByteString nameBytes = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
        this.name_ = nameBytes;
        return nameBytes;
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. The first call computes and stores the size, and later calls
        // return the stored value unchanged.
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        // An empty name is omitted. Example: name "ab" costs 1 tag byte, 1 length byte and 2 data
        // bytes, so 4 bytes.
        int size = !getNameBytes().isEmpty() ? com.google.protobuf.GeneratedMessageV3.computeStringSize(1, this.name_) : 0;
        // A message field counts whenever it is set, even if the nested message is empty, so
        // presence survives a round trip.
        if (this.info_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getInfo());
        }
        if (this.setting_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getSetting());
        }
        if (this.detail_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getDetail());
        }
        if (!this.data_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, this.data_);
        }
        if (this.metadata_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, getMetadata());
        }
        // Unknown fields are written back by writeTo, so their size is included here.
        int totalSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = totalSize;
        return totalSize;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Writes in the same order and under the same conditions as getSerializedSize, so the
        // written length matches the computed size.
        if (!getNameBytes().isEmpty()) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 1, this.name_);
        }
        if (this.info_ != null) {
            output.writeMessage(2, getInfo());
        }
        if (this.setting_ != null) {
            output.writeMessage(3, getSetting());
        }
        if (this.detail_ != null) {
            output.writeMessage(4, getDetail());
        }
        if (!this.data_.isEmpty()) {
            output.writeBytes(5, this.data_);
        }
        if (this.metadata_ != null) {
            output.writeMessage(7, getMetadata());
        }
        // Re-emits tags not recognized during parsing so they survive a round trip.
        this.unknownFields.writeTo(output);
    }

    public ProfileConfig getInfo() {
        ProfileConfig profileConfig = this.info_;
        // An unset field reads as the default instance, and hasInfo tells the cases apart.
        return profileConfig == null ? ProfileConfig.getDefaultInstance() : profileConfig;
    }

    public Setting getSetting() {
        Setting setting = this.setting_;
        // An unset field reads as the default instance, and hasSetting tells the cases apart.
        return setting == null ? Setting.getDefaultInstance() : setting;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public boolean hasDetail() {
        // Presence is simply non-null. The stream constructor and buildPartial are the only places
        // shown that set these fields on an instance.
        return this.detail_ != null;
    }

    public boolean hasInfo() {
        return this.info_ != null;
    }

    public boolean hasMetadata() {
        return this.metadata_ != null;
    }

    public boolean hasSetting() {
        return this.setting_ != null;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed. A hash that really is 0 is recomputed on every call.
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        // Each included field mixes in its field number and then its value: hash * 37 + number,
        // then * 53 + value hash. The name is always included, even when empty, and message fields
        // only when present, matching what equals compares.
        int hash = ((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getName().hashCode();
        if (hasInfo()) {
            hash = (((hash * 37) + 2) * 53) + getInfo().hashCode();
        }
        if (hasSetting()) {
            hash = (((hash * 37) + 3) * 53) + getSetting().hashCode();
        }
        if (hasDetail()) {
            hash = (((hash * 37) + 4) * 53) + getDetail().hashCode();
        }
        if (hasMetadata()) {
            hash = (((hash * 37) + 7) * 53) + getMetadata().hashCode();
        }
        // Data (field 5) is mixed in last, after field 7. Unknown fields follow with multiplier
        // 29.
        int result = (((((hash * 37) + 5) * 53) + getData().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    @Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors for this class and Builder to the descriptor's fields the
        // first time they are needed.
        return EnvelopeProto.profileFieldAccessorTable.ensureFieldAccessorsInitialized(Profile.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a bare Builder is returned. Any other
        // instance is merged into a new Builder.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Each nested message field is held either as a plain value or, once a field builder exists,
     * through its SingleFieldBuilderV3. The merge, set and build methods check which form is
     * active and use only that one.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
        private com.google.protobuf.Struct metadata_;
        private SingleFieldBuilderV3<com.google.protobuf.Struct, com.google.protobuf.Struct.Builder, MessageOrBuilder> metadataBuilder_;
        private com.google.protobuf.ByteString data_;
        /**
         * Holds a String or a ByteString and is copied into the built message as it is.
         */
        private Object name_;
        private ProfileConfig info_;
        private SingleFieldBuilderV3<ProfileConfig, ProfileConfig.Builder, MessageOrBuilder> infoBuilder_;
        private Setting setting_;
        private SingleFieldBuilderV3<Setting, Setting.Builder, MessageOrBuilder> settingBuilder_;
        private Annotation detail_;
        private SingleFieldBuilderV3<Annotation, Annotation.Builder, MessageOrBuilder> detailBuilder_;

        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return EnvelopeProto.profileFieldAccessorTable.ensureFieldAccessorsInitialized(Profile.class, Builder.class);
        }

        @Override
        public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public Profile build() {
            // isInitialized always returns true for Profile, so this returns the buildPartial
            // result without throwing.
            Profile result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public Profile buildPartial() {
            // The superclass constructor copies unknown fields. Each nested field is taken from
            // its field builder when one is active, otherwise from the plain field.
            Profile profile = new Profile(this);
            profile.name_ = this.name_;
            SingleFieldBuilderV3<ProfileConfig, ProfileConfig.Builder, MessageOrBuilder> infoFieldBuilder = this.infoBuilder_;
            if (infoFieldBuilder == null) {
                profile.info_ = this.info_;
            } else {
                profile.info_ = infoFieldBuilder.build();
            }
            SingleFieldBuilderV3<Setting, Setting.Builder, MessageOrBuilder> settingFieldBuilder = this.settingBuilder_;
            if (settingFieldBuilder == null) {
                profile.setting_ = this.setting_;
            } else {
                profile.setting_ = settingFieldBuilder.build();
            }
            SingleFieldBuilderV3<Annotation, Annotation.Builder, MessageOrBuilder> detailFieldBuilder = this.detailBuilder_;
            if (detailFieldBuilder == null) {
                profile.detail_ = this.detail_;
            } else {
                profile.detail_ = detailFieldBuilder.build();
            }
            SingleFieldBuilderV3<com.google.protobuf.Struct, com.google.protobuf.Struct.Builder, MessageOrBuilder> metadataFieldBuilder = this.metadataBuilder_;
            if (metadataFieldBuilder == null) {
                profile.metadata_ = this.metadata_;
            } else {
                profile.metadata_ = metadataFieldBuilder.build();
            }
            profile.data_ = this.data_;
            // Marks the builder clean, so the next change reports to a parent builder, if there is
            // one, through onChanged.
            onBuilt();
            return profile;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return EnvelopeProto.profileDescriptor;
        }

        @Override
        public Profile getDefaultInstanceForType() {
            return Profile.getDefaultInstance();
        }

        /**
         * Merges field by field into an existing value, so fields set in annotation override and
         * unset ones keep their current value. When nothing is held yet, annotation is stored as
         * it is.
         */
        public Builder mergeDetail(Annotation annotation) {
            SingleFieldBuilderV3<Annotation, Annotation.Builder, MessageOrBuilder> fieldBuilder = this.detailBuilder_;
            if (fieldBuilder == null) {
                Annotation current = this.detail_;
                if (current != null) {
                    this.detail_ = Annotation.newBuilder(current).mergeFrom(annotation).buildPartial();
                } else {
                    this.detail_ = annotation;
                }
                onChanged();
            } else {
                fieldBuilder.mergeFrom(annotation);
            }
            return this;
        }

        /**
         * Parses a complete Profile and merges it in. On a parse error, the partly read message is
         * still merged before the exception is rethrown, so the builder keeps the fields that were
         * read.
         */
        @Override
        public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            Profile profile = null;
            try {
                try {
                    Profile parsed = (Profile) Profile.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    profile = (Profile) e.getUnfinishedMessage();
                    // unwrapIOException throws the underlying IOException when the parse failure
                    // wrapped one, and otherwise throws the exception itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                if (profile != null) {
                    mergeFrom(profile);
                }
                throw th;
            }
        }

        /**
         * Uses the same merge-or-store rule as mergeDetail, applied to info_ or its field builder.
         */
        public Builder mergeInfo(ProfileConfig profileConfig) {
            SingleFieldBuilderV3<ProfileConfig, ProfileConfig.Builder, MessageOrBuilder> fieldBuilder = this.infoBuilder_;
            if (fieldBuilder == null) {
                ProfileConfig current = this.info_;
                if (current != null) {
                    this.info_ = ProfileConfig.newBuilderFrom(current).mergeFrom(profileConfig).buildPartial();
                } else {
                    this.info_ = profileConfig;
                }
                onChanged();
            } else {
                fieldBuilder.mergeFrom(profileConfig);
            }
            return this;
        }

        /**
         * Uses the same merge-or-store rule for the metadata Struct, so when both sides hold a
         * Struct their entries are merged.
         */
        public Builder mergeMetadata(com.google.protobuf.Struct metadata) {
            SingleFieldBuilderV3<com.google.protobuf.Struct, com.google.protobuf.Struct.Builder, MessageOrBuilder> fieldBuilder = this.metadataBuilder_;
            if (fieldBuilder == null) {
                com.google.protobuf.Struct current = this.metadata_;
                if (current != null) {
                    this.metadata_ = com.google.protobuf.Struct.newBuilder(current).mergeFrom(metadata).buildPartial();
                } else {
                    this.metadata_ = metadata;
                }
                onChanged();
            } else {
                fieldBuilder.mergeFrom(metadata);
            }
            return this;
        }

        /**
         * Uses the same merge-or-store rule as mergeDetail, applied to setting_.
         */
        public Builder mergeSetting(Setting setting) {
            SingleFieldBuilderV3<Setting, Setting.Builder, MessageOrBuilder> fieldBuilder = this.settingBuilder_;
            if (fieldBuilder == null) {
                Setting current = this.setting_;
                if (current != null) {
                    this.setting_ = Setting.newBuilder(current).mergeFrom(setting).buildPartial();
                } else {
                    this.setting_ = setting;
                }
                onChanged();
            } else {
                fieldBuilder.mergeFrom(setting);
            }
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A Profile goes through the typed merge below. Other message types take the
            // reflective path in the superclass.
            if (other instanceof Profile) {
                return mergeFrom((Profile) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder setData(com.google.protobuf.ByteString byteString) {
            // null is rejected. An empty ByteString is allowed and is simply not written.
            Objects.requireNonNull(byteString);
            this.data_ = byteString;
            onChanged();
            return this;
        }

        @Override
        public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        public Builder setSetting(Setting setting) {
            // Replaces rather than merges. When a field builder is active, the value goes to it
            // instead of setting_.
            SingleFieldBuilderV3<Setting, Setting.Builder, MessageOrBuilder> fieldBuilder = this.settingBuilder_;
            if (fieldBuilder == null) {
                Objects.requireNonNull(setting);
                this.setting_ = setting;
                onChanged();
            } else {
                fieldBuilder.setMessage(setting);
            }
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        /**
         * Starts with the same defaults as a fresh Profile.
         */
        private Builder() {
            this.name_ = "";
            this.data_ = com.google.protobuf.ByteString.EMPTY;
            maybeForceBuilderInitialization();
        }

        /**
         * Scalars overwrite only when the source holds a non-empty value, nested messages merge
         * recursively, and unknown fields are combined. Example: merging name "b" into a builder
         * holding "a" gives "b", while merging an empty name leaves "a".
         */
        public Builder mergeFrom(Profile profile) {
            if (profile == Profile.getDefaultInstance()) {
                return this;
            }
            if (!profile.getName().isEmpty()) {
                // The getName call just above has already cached the String form on the source, so
                // a String is copied here.
                this.name_ = profile.name_;
                onChanged();
            }
            if (profile.hasInfo()) {
                mergeInfo(profile.getInfo());
            }
            if (profile.hasSetting()) {
                mergeSetting(profile.getSetting());
            }
            if (profile.hasDetail()) {
                mergeDetail(profile.getDetail());
            }
            if (profile.hasMetadata()) {
                mergeMetadata(profile.getMetadata());
            }
            if (profile.getData() != com.google.protobuf.ByteString.EMPTY) {
                setData(profile.getData());
            }
            // Unknown fields from the source are merged with those already held rather than
            // replacing them.
            mergeUnknownFields(profile.unknownFields);
            onChanged();
            return this;
        }

        public Builder setName(String str) {
            // null is rejected. An empty string is allowed and leaves the field out when written.
            Objects.requireNonNull(str);
            this.name_ = str;
            onChanged();
            return this;
        }

        /**
         * Used for builders nested under a parent builder. Later onChanged calls report changes to
         * that parent.
         */
        private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.name_ = "";
            this.data_ = com.google.protobuf.ByteString.EMPTY;
            maybeForceBuilderInitialization();
        }
    }
}
