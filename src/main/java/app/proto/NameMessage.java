/*
 * Immutable protobuf message with one string field, name (field 1), plus any unknown fields. The
 * name is stored either as a String or as a UTF-8 ByteString. Each getter converts lazily and
 * caches the converted form in the same field, so the String form serves equals and hashCode and
 * the byte form serves writing and sizing. An empty name is the default and is never written, so
 * an instance with name "" and no unknown fields serializes to zero bytes. A nonempty incoming
 * name overwrites the builder's name on merge.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * A simple message with just a single string name field.
 */
public final class NameMessage extends GeneratedMessageV3
        implements
        MessageOrBuilder {

    // Use NameMessage.newBuilder() to construct.
    private NameMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    private NameMessage() {
        // "" is the default for a string field, so getName on the default instance returns "" and
        // never null.
        name = "";
    }

    private NameMessage(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails before any input is consumed.
        if (extensionRegistry == null) {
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
                    // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2. If name
                    // appears twice, the later value wins.
                    case 10: {
                        // readStringRequireUtf8 rejects invalid UTF-8 with
                        // InvalidProtocolBufferException, so a parsed name always decodes.
                        name = input.readStringRequireUtf8();
                        break;
                    }
                    default: {
                        // Any other tag is kept in unknownFields, so extra fields survive a round
                        // trip through this type.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partial message, holding any name read so far, goes with the exception so
            // Builder.mergeFrom can keep it.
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
        return MessageDescriptors.nameMessageDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return MessageDescriptors.nameMessageFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        NameMessage.class, NameMessage.Builder.class);
    }

    /**
     * Holds a String or a ByteString. A parsed name starts as a String and turns into a ByteString
     * once getNameBytes runs. volatile makes each swap of form visible to other threads.
     */
    @SuppressWarnings("serial")
    private volatile Object name;

    /**
     * <code>string name = 1;</code>
     *
     * @return The name.
     */
    public String getName() {
        // A single read into ref keeps the instanceof test and the cast on the same object, even
        // if another thread swaps the form in between.
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            // A ByteString holding the bytes of "ab" decodes to "ab". That String replaces the
            // bytes, so the next call returns at once.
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
            // The encoded bytes replace the String, so later writeTo and getSerializedSize calls
            // reuse them without encoding again.
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            name = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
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
        // An empty name is the default and is skipped. writeString takes the raw field, which may
        // hold either form.
        if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, name);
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
        // For name "ab", computeStringSize gives 1 tag byte + 1 length byte + 2 data bytes = 4.
        // With no unknown fields the cached total is 4.
        if (!getNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, name);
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
        if (!(obj instanceof NameMessage)) {
            return super.equals(obj);
        }
        NameMessage other = (NameMessage) obj;

        // Names are compared as Strings, so a message holding the ByteString form equals one
        // holding the same text as a String.
        if (!getName()
                .equals(other.getName()))
            return false;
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
        // getName converts any ByteString first, so equal names hash alike whatever form is
        // stored.
        hash = (53 * hash) + getName().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder toBuilder() {
        // The default instance gets a bare builder, whose name is already "". Other instances are
        // merged into a fresh builder.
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

    public static Builder newBuilder(NameMessage prototype) {
        // The prototype's name is copied only if it is nonempty; its unknown fields are always
        // copied.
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
            return MessageDescriptors.nameMessageFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NameMessage.class, NameMessage.Builder.class);
        }

        // Construct using NameMessage.newBuilder()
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
            return MessageDescriptors.nameMessageDescriptor;
        }

        @Override
        public NameMessage getDefaultInstanceForType() {
            return NameMessage.getDefaultInstance();
        }

        @Override
        public NameMessage build() {
            NameMessage result = buildPartial();
            // isInitialized() always returns true for this type, so this check does not throw.
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public NameMessage buildPartial() {
            // The base constructor takes the unknown fields, and the name is set on the next line.
            NameMessage result = new NameMessage(
                    this);
            // The name object goes to the result unchanged, whether it is a String or an ByteString.
            result.name = name;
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
            if (other instanceof NameMessage) {
                return mergeFrom((NameMessage) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(NameMessage other) {
            // The shared default has an empty name and no unknown fields, so merging it would
            // change nothing.
            if (other == NameMessage.getDefaultInstance())
                return this;
            // Only a nonempty name overwrites. Merging a message with name "" into a builder
            // holding "a" leaves "a", while a message with "b" replaces it with "b".
            if (!other.getName().isEmpty()) {
                // other.name is taken raw, in either form, so no conversion happens here.
                name = other.name;
                onChanged();
            }
            mergeUnknownFields(other.unknownFields);
            // onChanged runs even when only unknown fields were merged.
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            try {
                NameMessage parsedMessage = null;
                try {
                    // On failure, the finally block merges whatever the exception carries before
                    // the error leaves this method.
                    parsedMessage = (NameMessage) PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NameMessage) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        // Fields read before a failure still land in the builder.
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
         * Holds a String or a ByteString and starts as "", so building without setName yields the
         * default empty name.
         */
        private Object name = "";

        /**
         * <code>string name = 1;</code>
         *
         * @param value
         *         The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            // null is rejected before assignment. To send no name, pass "", which writeTo then
            // omits.
            if (value == null) {
                throw new NullPointerException();
            }
            name = value;
            onChanged();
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

    private static final NameMessage DEFAULT_INSTANCE;

    static {
        // The no-argument constructor sets name to "", so the default instance has an empty name
        // and no unknown fields.
        DEFAULT_INSTANCE = new NameMessage();
    }

    public static NameMessage
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser
            PARSER = new com.google.protobuf.AbstractParser() {
        @Override
        public NameMessage
        parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Any parse error surfaces as InvalidProtocolBufferException carrying the partial
            // message.
            return new NameMessage(input, extensionRegistry);
        }
    };

    public static Parser<NameMessage> parser() {
        return PARSER;
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    @Override
    public NameMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
