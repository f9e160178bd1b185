/*
 * Protobuf message with three fields: a string name (field 1), an override mode stored as its raw
 * enum number (field 2) and a repeated list of StringList messages (field 3). Instances come from
 * the Builder, from the parsing constructor behind PARSER, or as the shared DEFAULT_INSTANCE, and
 * all take their descriptor and reflection table from SessionEntityProto. The parsing constructor
 * and writeTo/getSerializedSize mirror each other. Fields at their defaults (empty name, mode 0,
 * empty list) are skipped on write and left at those defaults on read. Unrecognised tags are kept
 * in unknownFields so they survive a round trip.
 */
package app.config;

import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.util.ArrayList;
import java.util.Collections;

import lombok.SneakyThrows;

public final class SessionEntityType extends com.google.protobuf.GeneratedMessageV3 implements MessageOrBuilder {

    // Use SessionEntityType.newBuilder() to construct.
    private SessionEntityType(com.google.protobuf.GeneratedMessageV3.Builder builder) {
        // The base constructor takes the builder's unknown fields; buildPartial then copies the
        // field values in.
        super(builder);
    }

    /**
     * Sets the proto3 defaults; used for DEFAULT_INSTANCE and as the starting state of the parsing
     * constructor, so absent fields read back as an empty name, mode 0 and an empty list.
     */
    private SessionEntityType() {
        name_ = "";
        entityOverrideMode_ = 0;
        entities_ = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private SessionEntityType(
            com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that entities_ has been replaced by a fresh ArrayList, so the first
        // field-3 tag allocates the list and later ones append to it.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of the input.
                    case 0:
                        done = true;
                        break;
                    default:
                        {
                            // parseUnknownField stores the tag and its value in unknownFields and
                            // returns false for an end-group tag, which also ends the loop.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    // Tags combine field number and wire type as (number << 3) | type: 10 is field
                    // 1 length-delimited, 16 is field 2 as a varint, 26 is field 3
                    // length-delimited.
                    case 10:
                        {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // malformed UTF-8 instead of substituting characters.
                            java.lang.String s = input.readStringRequireUtf8();

                            name_ = s;
                            break;
                        }
                    case 16:
                        {
                            // The raw number is stored without checking it against
                            // EntityOverrideMode, so an unknown mode such as 7 is kept and written
                            // back unchanged by writeTo.
                            int rawValue = input.readEnum();

                            entityOverrideMode_ = rawValue;
                            break;
                        }
                    case 26:
                        {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                entities_ = new ArrayList<StringList>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            entities_.add(input.readMessage(StringList.parser(), extensionRegistry));
                            break;
                        }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // setUnfinishedMessage attaches the partly filled message, so Builder.mergeFrom can
            // still merge whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike: the list is frozen only if it was allocated,
            // otherwise it stays the empty list set by the no-argument constructor.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                entities_ = java.util.Collections.unmodifiableList(entities_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return SessionEntityProto.sessionEntityTypeDescriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SessionEntityProto.sessionEntityTypeFieldAccessorTable.ensureFieldAccessorsInitialized(SessionEntityType.class, SessionEntityType.Builder.class);
    }

    /**
     * Numbers 0 to 2 are wire values; UNRECOGNIZED carries -1 only as a marker and has no wire
     * number.
     */
    public enum EntityOverrideMode
            implements com.google.protobuf.Internal.EnumLite {
        ENTITY_OVERRIDE_MODE_UNSPECIFIED(0),
        ENTITY_OVERRIDE_MODE_OVERRIDE(1),
        ENTITY_OVERRIDE_MODE_SUPPLEMENT(2),
        UNRECOGNIZED(-1);

        private static final com.google.protobuf.Internal.EnumLiteMap internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap() {
                    @Override
                    public EntityOverrideMode findValueByNumber(int number) {
                        // Linear search that skips UNRECOGNIZED; a number with no constant, for
                        // example 5, yields null.
                        for (EntityOverrideMode mode : VALUES) {
                            if (mode != UNRECOGNIZED && mode.value == number) {
                                return mode;
                            }
                        }
                        return null;
                    }
                };
        /**
         * Cached once because values() returns a new array copy on every call.
         */
        private static final EntityOverrideMode[] VALUES = values();
        private final int value;

        private EntityOverrideMode(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            // Throws rather than exposing the -1 marker as if it were a real wire number.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Holds either a String or a UTF-8 ByteString; each getter converts on demand and stores the
     * converted form back, and volatile makes that stored reference visible to other threads.
     */
    private volatile java.lang.Object name_;

    public java.lang.String getName() {
        java.lang.Object ref = name_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            // Reached after getNameBytes has cached a ByteString; the decoded String then replaces
            // it for later calls.
            java.lang.String s = bs.toStringUtf8();
            name_ = s;
            return s;
        }
    }

    public com.google.protobuf.ByteString getNameBytes() {
        java.lang.Object ref = name_;
        if (ref instanceof java.lang.String) {
            // Encoding once and caching the ByteString spares writeTo and getSerializedSize, which
            // both call this, from encoding the name again.
            com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
            name_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    private int entityOverrideMode_;

    /**
     * Returns the raw stored number, which may match none of the enum's constants.
     */
    public int getEntityOverrideModeValue() {
        return entityOverrideMode_;
    }

    private java.util.List<StringList> entities_;

    /**
     * Returns the stored list itself rather than a copy, so callers share it with this message.
     */
    public java.util.List<StringList> getEntitiesList
  () {
        return this.entities_;
    }

    public int getEntitiesCount() {
        return entities_.size();
    }

    /**
     * -1 means not yet computed, 1 means true and 0 means false; nothing here assigns 0, so every
     * call returns true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fields at their default value produce no bytes, so a default instance serializes to its
        // unknown fields only.
        if (!getNameBytes().isEmpty()) {
            // writeString accepts the raw name_ object and writes it whether it holds a String or
            // a ByteString.
            com.google.protobuf.GeneratedMessageV3.writeString(output, 1, name_);
        }
        if (entityOverrideMode_ != EntityOverrideMode.ENTITY_OVERRIDE_MODE_UNSPECIFIED.getNumber()) {
            output.writeEnum(2, entityOverrideMode_);
        }
        for (int i = 0; i < entities_.size(); i++) {
            output.writeMessage(3, entities_.get(i));
        }
        // Unknown fields are written last, after the known fields in field-number order.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; caching is possible because the field values do not change
        // once construction returns.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getNameBytes().isEmpty()) {
            // Each size includes the tag and, for strings and messages, the length prefix: name
            // "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4.
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, name_);
        }
        if (entityOverrideMode_ != EntityOverrideMode.ENTITY_OVERRIDE_MODE_UNSPECIFIED.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(2, entityOverrideMode_);
        }
        for (int i = 0; i < entities_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, entities_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        // Another type is handed to the base-class comparison instead of being rejected here.
        if (!(obj instanceof SessionEntityType)) {
            return super.equals(obj);
        }
        SessionEntityType other = (SessionEntityType) obj;

        if (!getName()
                .equals(other.getName())) return false;
        // Modes are compared as raw numbers, so two unknown modes are equal only if their numbers
        // match.
        if (entityOverrideMode_ != other.entityOverrideMode_) return false;
        if (!getEntitiesList()
                .equals(other.getEntitiesList())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 doubles as "not computed", so a hash that happens to be 0 is recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        // Name and mode are always mixed in with their field numbers 1 and 2, while the list is
        // mixed in only when it is non-empty.
        hash = (53 * hash) + getName().hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + entityOverrideMode_;
        if (getEntitiesCount() > 0) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getEntitiesList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on DEFAULT_INSTANCE returns a fresh empty Builder and skips the merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        // A builder with a parent reports its changes to that parent, for use when this message is
        // edited inside an enclosing builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            MessageOrBuilder {

        /**
         * Bit 0x1 set means entities_ is a private ArrayList this builder may change; clear means
         * it may be shared (the empty list or another message's list) and must be copied before
         * any write.
         */
        private int bitField0_;

        @Override
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SessionEntityProto.sessionEntityTypeFieldAccessorTable
                    .ensureFieldAccessorsInitialized(SessionEntityType.class, SessionEntityType.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When alwaysUseFieldBuilders is set, the list is moved into a RepeatedFieldBuilderV3
         * straight away.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                getEntitiesFieldBuilder();
            }
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return SessionEntityProto.sessionEntityTypeDescriptor;
        }

        @Override
        public SessionEntityType getDefaultInstanceForType() {
            return SessionEntityType.getDefaultInstance();
        }

        @Override
        public SessionEntityType build() {
            SessionEntityType result = buildPartial();
            // A freshly built result reports true from isInitialized, so this check never throws
            // for this message.
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessage.Builder
                        .newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SessionEntityType buildPartial() {
            SessionEntityType result = new SessionEntityType(this);
            // name_ is copied as whichever String or ByteString the builder currently holds.
            result.name_ = name_;
            result.entityOverrideMode_ = entityOverrideMode_;
            if (entitiesBuilder_ == null) {
                // Freezing the list and clearing the bit hands it over to the message; a later
                // edit in this builder copies it first through ensureEntitiesIsMutable instead of
                // changing the built message.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    entities_ = java.util.Collections.unmodifiableList(entities_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.entities_ = entities_;
            } else {
                result.entities_ = entitiesBuilder_.build();
            }
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof app.config.SessionEntityType) {
                return mergeFrom((app.config.SessionEntityType) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(app.config.SessionEntityType other) {
            // Merging the default instance changes nothing, and this identity check avoids
            // visiting its fields.
            if (other == SessionEntityType.getDefaultInstance()) return this;
            // Proto3 merge rule: a non-default scalar in other overwrites this builder's value, a
            // default one leaves it as is, and repeated entries are appended.
            if (!other.getName().isEmpty()) {
                name_ = other.name_;
                onChanged();
            }
            if (other.entityOverrideMode_ != 0) {
                setEntityOverrideModeValue(other.getEntityOverrideModeValue());
            }
            if (entitiesBuilder_ == null) {
                if (!other.entities_.isEmpty()) {
                    // When this builder's list is empty, other's list is shared rather than copied
                    // and the bit is cleared, so the first later edit makes a copy.
                    if (entities_.isEmpty()) {
                        entities_ = other.entities_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureEntitiesIsMutable();
                        entities_.addAll(other.entities_);
                    }
                    onChanged();
                }
            } else {
                if (!other.entities_.isEmpty()) {
                    // An empty field builder is discarded in favour of sharing other's list; it is
                    // recreated only when alwaysUseFieldBuilders is on.
                    if (entitiesBuilder_.isEmpty()) {
                        entitiesBuilder_.dispose();
                        entitiesBuilder_ = null;
                        entities_ = other.entities_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        entitiesBuilder_ = com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                getEntitiesFieldBuilder() : null;
                    } else {
                        entitiesBuilder_.addAllMessages(other.entities_);
                    }
                }
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        @SneakyThrows
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
            app.config.SessionEntityType parsedMessage = null;
            try {
                // The finally block merges whatever was parsed, including the partial message
                // taken from the exception, before the error propagates.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (app.config.SessionEntityType) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the failure wrapped
                // one; @SneakyThrows lets that checked exception leave a method that declares
                // none.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private java.lang.Object name_ = "";

        private int entityOverrideMode_ = 0;

        /**
         * Stores the number without validation, in the same way the parser keeps unknown modes.
         */
        public Builder setEntityOverrideModeValue(int value) {
            entityOverrideMode_ = value;

            onChanged();
            return this;
        }


        private java.util.List<StringList> entities_ =
                java.util.Collections.emptyList();

        /**
         * Copy-on-write: the first change after sharing copies the list into a new ArrayList and
         * sets bit 0x1.
         */
        private void ensureEntitiesIsMutable() {
            if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                entities_ =
                        new java.util.ArrayList<StringList>(entities_);
                bitField0_ |= 0x00000001;
            }
        }

        private RepeatedFieldBuilderV3 entitiesBuilder_;

        private RepeatedFieldBuilderV3
        getEntitiesFieldBuilder() {
            if (entitiesBuilder_ == null) {
                // Ownership of the list moves to the field builder, which is told whether the list
                // is already mutable; entities_ is nulled so the code that follows uses
                // entitiesBuilder_ instead.
                entitiesBuilder_ = new RepeatedFieldBuilderV3(
                        entities_,
                        ((bitField0_ & 0x00000001) == 0x00000001),
                        getParentForChildren(),
                        isClean());
                entities_ = null;
            }
            return entitiesBuilder_;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }


        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }


    }

    /**
     * Created once with the no-argument constructor's defaults; newBuilder, toBuilder and
     * mergeFrom compare against it by identity.
     */
    private static final SessionEntityType DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SessionEntityType();
    }

    public static SessionEntityType getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse goes through the stream constructor; AbstractParser supplies the byte-array and
     * stream overloads and the check that the result is initialized.
     */
    private static final Parser<SessionEntityType>
            PARSER = new com.google.protobuf.AbstractParser<SessionEntityType>() {
        @Override
        public SessionEntityType parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return new SessionEntityType(input, extensionRegistry);
        }
    };

    public static Parser<SessionEntityType> parser() {
        return PARSER;
    }

    @Override
    public Parser<SessionEntityType> getParserForType() {
        return PARSER;
    }

    @Override
    public SessionEntityType getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
