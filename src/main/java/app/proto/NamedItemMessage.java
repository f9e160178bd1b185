/*
 * Immutable protobuf message with a string name (field 1), an optional embedded
 * com.google.protobuf.Value item (field 2), and unknown fields. name uses the same lazily
 * converted String or ByteString storage, while item uses null to mean unset. hasItem, equals,
 * hashCode, writeTo and getSerializedSize all test that null directly. Repeated field 2
 * occurrences on the wire, and repeated mergeItem calls, combine with the existing item through
 * Value's builder instead of replacing it. buildPartial passes name and item to a new message,
 * taking item from itemBuilder when one is present.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Value;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * A message that contains a name and another embedded message.
 */
public final class NamedItemMessage extends GeneratedMessageV3
        implements
        MessageOrBuilder {

    // Use NamedItemMessage.newBuilder() to construct.
    private NamedItemMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    private NamedItemMessage() {
        // item is left null, so the default instance has no item and an empty name.
        name = "";
    }

    private NamedItemMessage(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            // A null registry fails before any input is read.
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1, length-delimited: (1 << 3) | 2.
                    case 10: {
                        name = input.readStringRequireUtf8();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18.
                    case 18: {
                        // merge into an item that was already read
                        Value.Builder subBuilder = null;
                        if (item != null) {
                            subBuilder = item.toBuilder();
                        }
                        // readMessage parses one length-prefixed Value. If an item was read
                        // earlier, its builder then merges the new one in, so the result follows
                        // Value's own merge rules, as if both occurrences had been one message.
                        item = (Value) input.readMessage(Value.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(item);
                            // buildPartial skips the initialization check, just as the outer parse
                            // does.
                            item = subBuilder.buildPartial();
                        }
                        break;
                    }
                    default: {
                        // Unrecognized tags are kept in unknownFields for a later round trip.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partial message, with any name and item read so far, travels with the exception.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure, so unknownFields is always assigned.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return MessageDescriptors.namedItemMessageDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return MessageDescriptors.namedItemMessageFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        NamedItemMessage.class, NamedItemMessage.Builder.class);
    }

    /**
     * This holds either a String or an ByteString. Each getter stores the form it converted to, and
     * volatile makes that store visible to other threads.
     */
    @SuppressWarnings("serial")
    private volatile Object name;

    /**
     * <code>string name = 1;</code>
     *
     * @return The name.
     */
    public String getName() {
        // A single read into ref keeps the type test and the cast on the same object.
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            // The decoded String replaces the ByteString for later calls.
            String s = bs.toStringUtf8();
            name = s;
            return s;
        }
    }

    /**
     * <code>string name = 1;</code>
     *
     * @return The bytes for name.
     */
    public com.google.protobuf.ByteString
    getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            // The encoded bytes replace the String for later writes and size computations.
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
     * null means unset; only the stream constructor and Builder.buildPartial assign it.
     */
    private Value item;

    /**
     * @return Whether the item field is set.
     */
    public boolean hasItem() {
        // Returns true even for an empty Value, so presence is tracked apart from content.
        return item != null;
    }

    /**
     * @return The item.
     */
    public Value getItem() {
        // When item is unset, this returns Value.getDefaultInstance() instead of the null that marks it unset.
        return item == null ? Value.getDefaultInstance() : item;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // No required fields exist, so the first call stores 1 and returns true.
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // An empty name is the default and is skipped.
        if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, name);
        }
        // A set item is written even when it equals Value's default. In that case the field takes
        // 2 bytes: tag 18 and length 0.
        if (item != null) {
            output.writeMessage(2, getItem());
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize caches the size. -1 means it has not been computed yet.
        int size = memoizedSize;
        if (size != -1)
            return size;

        size = 0;
        if (!getNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, name);
        }
        // For a set but empty Value, computeMessageSize(2, ...) adds 1 tag byte + 1 length byte +
        // 0 = 2.
        if (item != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, getItem());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NamedItemMessage)) {
            return super.equals(obj);
        }
        NamedItemMessage other = (NamedItemMessage) obj;

        // Names are compared as Strings, whatever form each side stores.
        if (!getName()
                .equals(other.getName()))
            return false;
        // Presence is compared before content, so a message with no item differs from one holding
        // Value.getDefaultInstance(), even though getItem returns equal values for both.
        if (hasItem() != other.hasItem())
            return false;
        if (hasItem()) {
            if (!getItem()
                    .equals(other.getItem()))
                return false;
        }
        if (!unknownFields.equals(other.unknownFields))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode != 0)
            return memoizedHashCode;
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // field number of name
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
        // item is mixed in only when set, so adding field number 2 also marks presence in the
        // hash.
        if (hasItem()) {
            // field number of item
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getItem().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder toBuilder() {
        // The default instance gets a bare builder. Others are merged into a fresh one, with their
        // item going through mergeItem.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(NamedItemMessage prototype) {
        // The prototype's nonempty name, set item and unknown fields are merged into an empty
        // builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
            MessageOrBuilder {

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MessageDescriptors.namedItemMessageFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NamedItemMessage.class, NamedItemMessage.Builder.class);
        }

        // Construct using NamedItemMessage.newBuilder()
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
                // nothing is created eagerly
            }
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return MessageDescriptors.namedItemMessageDescriptor;
        }

        @Override
        public NamedItemMessage getDefaultInstanceForType() {
            return NamedItemMessage.getDefaultInstance();
        }

        @Override
        public NamedItemMessage build() {
            // isInitialized always returns true here, so this check does not throw.
            NamedItemMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public NamedItemMessage buildPartial() {
            NamedItemMessage result = new NamedItemMessage(
                    this);
            // name is passed in whichever form the builder holds.
            result.name = name;
            if (itemBuilder == null) {
                // With no field builder, the Value reference is shared with the message, which
                // holds because Value messages do not change once built.
                result.item = item;
            } else {
                // A field builder, when present, takes precedence over item, and the Value it
                // builds becomes the result's item.
                result.item = (Value) itemBuilder.build();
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
            if (other instanceof NamedItemMessage) {
                return mergeFrom((NamedItemMessage) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(NamedItemMessage other) {
            // Merging the shared default would change nothing, so it is skipped by identity.
            if (other == NamedItemMessage.getDefaultInstance())
                return this;
            // Only a nonempty name overwrites the builder's name.
            if (!other.getName().isEmpty()) {
                name = other.name;
                onChanged();
            }
            // A set item is merged, not replaced, through mergeItem. An unset item in other leaves
            // the builder's item as it is.
            if (other.hasItem()) {
                mergeItem(other.getItem());
            }
            mergeUnknownFields(other.unknownFields);
            // onChanged runs even when only unknown fields changed.
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            try {
                NamedItemMessage parsedMessage = null;
                try {
                    // On failure, the finally block merges any partial message before the error
                    // leaves.
                    parsedMessage = (NamedItemMessage) PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NamedItemMessage) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        // Fields read before a failure still reach the builder.
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable thrown) {
                // InvalidProtocolBufferException and IOException pass through sneakyThrow unchanged, because mergeFrom declares no
                // checked exceptions.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Holds a String or a ByteString and starts as "", the default name.
         */
        private Object name = "";

        /**
         * null until an item is merged in.
         */
        private Value item;
        /**
         * When non-null, this builder takes over the item: buildPartial and mergeItem use it
         * instead of the item field.
         */
        private SingleFieldBuilderV3 itemBuilder;

        public Builder mergeItem(
                Value value) {
            // Merging into a builder with no item stores value itself. Merging again builds a new
            // Value from the stored one merged with the new one, following Value's merge rules.
            if (itemBuilder == null) {
                // An existing item is combined with value into a new Value rather than replaced.
                if (item != null) {
                    item =
                            Value
                                    .newBuilder(item)
                                    .mergeFrom(value)
                                    .buildPartial();
                } else {
                    item = value;
                }
                onChanged();
            } else {
                // With a field builder, the merge goes to it, and the item field is left
                // untouched.
                itemBuilder.mergeFrom(value);
            }
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final Builder setUnknownFields(
                UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The erased cast rethrows the original throwable unchanged.
            throw (T) thrown;
        }
    }

    private static final NamedItemMessage DEFAULT_INSTANCE;

    static {
        // The no-argument constructor leaves name "" and item null, so the default instance has
        // neither a name nor an item.
        DEFAULT_INSTANCE = new NamedItemMessage();
    }

    public static NamedItemMessage
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser
            PARSER = new com.google.protobuf.AbstractParser() {
        @Override
        public NamedItemMessage
        parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Any parse error surfaces as InvalidProtocolBufferException carrying the partial
            // message.
            return new NamedItemMessage(input, extensionRegistry);
        }
    };

    public static Parser<NamedItemMessage> parser() {
        return PARSER;
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    @Override
    public NamedItemMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
