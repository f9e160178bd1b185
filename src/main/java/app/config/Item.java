/*
 * Item is a protocol buffer message with three fields: a UTF-8 string name (field 1), a Struct of
 * options (field 2) and a UTF-8 string value (field 3), plus any unknown fields it keeps. Parsing
 * goes from PARSER into the private stream constructor, which reads tags until the input ends.
 * Building goes from Builder, which collects values and copies them into a new Item in
 * buildPartial. The two string fields each hold either a String or a ByteString, and the getters
 * swap in the converted form and cache it. getSerializedSize and writeTo both skip empty strings
 * and absent options.
 */
package app.config;

import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Item extends
        com.google.protobuf.GeneratedMessageV3 implements
        MessageOrBuilder {
    /**
     * Empty instance made in the static block; newBuilder starts from it, and toBuilder and
     * Builder.mergeFrom check for it by identity to skip copying.
     */
    private static final Item DEFAULT_INSTANCE;
    /**
     * Every parse builds an Item through the stream constructor, so a message is returned even if
     * required data is missing; isInitialized is always true here, so no parse result is rejected
     * for that.
     */
    private static final Parser
            PARSER = new com.google.protobuf.AbstractParser() {
        @Override
        public Item parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return new Item(input, extensionRegistry);
        }
    };

    static {
        DEFAULT_INSTANCE = new Item();
    }

    /**
     * Minus one means unknown, 1 true and 0 false; isInitialized only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds a String or a ByteString; getName and getNameBytes replace it with the converted form
     * so later calls skip the conversion.
     */
    private volatile Object name;
    /**
     * Null means the field is absent; hasOptions tests this, while getOptions returns the Struct
     * default instance instead.
     */
    private Struct options;
    private volatile Object value;

    // Use Item.newBuilder() to construct.
    private Item(com.google.protobuf.GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Empty strings here mean the getters never meet null; DEFAULT_INSTANCE and the stream
     * constructor, through this(), both start from this state.
     */
    private Item() {
        name = "";
        value = "";
    }

    private Item(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Any other tag goes to parseUnknownField; when it returns false, parsing stops as it does
                        // at tag 0.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 10 is (1 << 3) | 2, field 1 with the length-delimited wire type;
                    // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that
                    // are not valid UTF-8.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        // If the field appears more than once, the last one read wins.
                        name = s;
                        break;
                    }
                    // 18 is (2 << 3) | 2, field 2 as an embedded message.
                    case 18: {
                        Struct.Builder subBuilder = null;
                        // A second occurrence of options is merged into the first rather than
                        // replacing it, so the keys of both Structs are combined.
                        if (options != null) {
                            subBuilder = options.toBuilder();
                        }
                        options = (Struct) input.readMessage(
                                Struct.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(options);
                            options = subBuilder.buildPartial();
                        }
                        break;
                    }
                    // 26 is (3 << 3) | 2, field 3; as with name, the last one read wins.
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        value = s;
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets Builder.mergeFrom keep the fields read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped so callers see only InvalidProtocolBufferException,
            // still carrying the partial message.
            throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so a partial message also gets its unknown fields
            // and is made immutable.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return EnvelopeProto.itemDescriptor;
    }

    public static Builder newBuilder() {
        // On the default instance, toBuilder returns a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Item prototype) {
        // Only non-empty strings and present options of the prototype are copied, following
        // Builder.mergeFrom(Item).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Parser<Item> parser() {
        return PARSER;
    }

    @Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return EnvelopeProto.itemFieldAccessorTable
                .ensureFieldAccessorsInitialized(Item.class, Builder.class);
    }

    /**
     * Options are compared first by presence and then by content, so an Item with an empty Struct
     * set is not equal to one with options absent, even though getOptions returns equal values for
     * both.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Item)) {
            return super.equals(obj);
        }
        Item other = (Item) obj;

        if (!getName()
                .equals(other.getName())) return false;
        if (hasOptions() != other.hasOptions()) return false;
        if (hasOptions()) {
            if (!getOptions()
                    .equals(other.getOptions())) return false;
        }
        if (!getValue()
                .equals(other.getValue())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that happens to be 0 is worked out again on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each field mixes in its number (1, 2, 3) and then its value; options count only when
        // present, which matches equals.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
        if (hasOptions()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getOptions().hashCode();
        }
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getValue().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            MessageOrBuilder {
        private Object name = "";
        private Struct options;
        /**
         * When set, this builder owns the options content, and buildPartial and mergeOptions use
         * it instead of the options field.
         */
        private SingleFieldBuilderV3 optionsBuilder;
        private Object value = "";

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // Only reads the library flag; this message needs no eagerly created field builders.
            if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EnvelopeProto.itemFieldAccessorTable
                    .ensureFieldAccessorsInitialized(Item.class, Builder.class);
        }

        @Override
        public Builder setField(final com.google.protobuf.Descriptors.FieldDescriptor field,
                         final Object value) {
            return (Builder) super.setField(field, value);
        }

        /**
         * isInitialized always returns true, so this returns the same result as buildPartial and
         * does not throw.
         */
        @Override
        public Item build() {
            Item result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessage
                        .Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Item buildPartial() {
            // Field references are copied as they stand: name and value may be a String or a
            // ByteString, and they are shared, not converted.
            Item result = new Item(this);
            result.name = name;
            if (optionsBuilder == null) {
                result.options = options;
            } else {
                result.options = (Struct) optionsBuilder.build();
            }
            result.value = value;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Item getDefaultInstanceForType() {
            return Item.getDefaultInstance();
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return EnvelopeProto.itemDescriptor;
        }

        /**
         * If parsing fails, the fields read before the error are still merged in the finally
         * block, and then the error is rethrown, unwrapped to its IOException cause when it has
         * one.
         */
        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            Item parsedMessage = null;
            try {
                parsedMessage = (Item) PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (Item) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Item) {
                return mergeFrom((Item) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Empty strings are not copied, so a merge cannot clear a field: with this builder's name
         * "a" and other's name "", the name stays "a". Unknown fields are appended.
         */
        public Builder mergeFrom(Item other) {
            if (other == Item.getDefaultInstance()) return this;
            if (!other.getName().isEmpty()) {
                name = other.name;
                onChanged();
            }
            if (other.hasOptions()) {
                mergeOptions(other.getOptions());
            }
            if (!other.getValue().isEmpty()) {
                value = other.value;
                onChanged();
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * With no options yet, the given Struct is taken as it stands; otherwise the two are
         * merged, and entries in value replace those with the same key.
         */
        public Builder mergeOptions(Struct value) {
            if (optionsBuilder == null) {
                if (options != null) {
                    options =
                            Struct.newBuilder(options).mergeFrom(value).buildPartial();
                } else {
                    options = value;
                }
                onChanged();
            } else {
                optionsBuilder.mergeFrom(value);
            }

            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

    }

    @Override
    protected Builder newBuilderForType(
            com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        // A builder made with a parent reports its changes to that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    /**
     * Example: a name of "ab" adds computeStringSize(1, name) = 1 tag byte + 1 length byte + 2
     * data bytes = 4.
     */
    @Override
    public int getSerializedSize() {
        // Minus one means not yet computed; the result is memoized in memoizedSize.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // getNameBytes also stores the ByteString back into name, so computeStringSize and writeTo
        // reuse the encoding.
        if (!getNameBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, name);
        }
        // Presence is tested by null, so an empty Struct that is set still costs 2 bytes: one for
        // the tag and one for the zero length.
        if (options != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getOptions());
        }
        if (!getValueBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, value);
        }
        // Unknown fields are counted and later written, so data with unrecognised fields survives
        // a round trip.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance holds nothing to copy, so an empty Builder is enough.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Item getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A ByteString is decoded once, and the resulting String replaces it for later calls.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            name = s;
            return s;
        }
    }

    /**
     * The reverse of getName: a String is encoded to UTF-8 once and the ByteString is cached in
     * its place.
     */
    public com.google.protobuf.ByteString
    getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            name = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Never returns null; check hasOptions to tell an absent field from an empty one.
     */
    public Struct getOptions() {
        return options == null ?
                Struct.getDefaultInstance() : options;
    }

    public boolean hasOptions() {
        return options != null;
    }

    public String getValue() {
        Object ref = value;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            value = s;
            return s;
        }
    }

    public com.google.protobuf.ByteString
    getValueBytes() {
        Object ref = value;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            value = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * The conditions and field order (1, 2, 3, then unknown fields) match getSerializedSize; a
     * parent message uses that size as the length prefix for these bytes, so the two methods must
     * stay in step.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        if (!getNameBytes().isEmpty()) {
            writeString(output, 1, name);
        }
        if (options != null) {
            output.writeMessage(2, getOptions());
        }
        if (!getValueBytes().isEmpty()) {
            writeString(output, 3, value);
        }
        unknownFields.writeTo(output);
    }
}
