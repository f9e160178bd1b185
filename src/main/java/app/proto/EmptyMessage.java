/*
 * Immutable protobuf message type that declares no fields, so its only content is the set of
 * unknown fields kept from parsing or merging. Instances come from three places: the shared
 * DEFAULT_INSTANCE, Builder.buildPartial through the builder constructor, and PARSER, which runs
 * the stream constructor. Serialization, size, equality and hashing all reduce to that unknown
 * field set, so bytes read in are written back out as they were. Size and hash are cached in
 * inherited fields after the first call, which holds because nothing changes an instance after
 * construction.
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
 * A message with no fields.
 */
public final class EmptyMessage extends GeneratedMessageV3
        implements
        MessageOrBuilder {

    // Use EmptyMessage.newBuilder() to construct.
    private EmptyMessage(GeneratedMessageV3.Builder builder) {
        // The base constructor takes the builder's unknown fields, which is how merged unknown
        // data reaches the built message.
        super(builder);
    }

    /**
     * Leaves the inherited unknown field set at its default; used for DEFAULT_INSTANCE and as the
     * first step of the stream constructor.
     */
    private EmptyMessage() {
    }

    private EmptyMessage(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is checked before any byte is read, so a null registry fails with
        // NullPointerException and consumes nothing from input.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input or of the enclosing length-limited region,
                // and case 0 treats that as a normal finish.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // This message declares no fields, so every nonzero tag comes here. The
                        // loop stops as soon as parseUnknownField returns false.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partially built message rides on the exception, so a caller such as
            // Builder.mergeFrom can still keep the unknown fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // A plain IOException from the stream is wrapped, so this constructor only throws
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // This runs whether the loop finishes or throws, so unknownFields is always assigned.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // Returns the descriptor held by MessageDescriptors; the builder's getDescriptorForType
        // returns the same object.
        return MessageDescriptors.emptyMessageDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the table to this class and its Builder for
        // reflective field access, and it runs on every lookup.
        return MessageDescriptors.emptyMessageFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        EmptyMessage.class, EmptyMessage.Builder.class);
    }

    /**
     * Cache for isInitialized(): -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // The field is read once into a local. With no required fields there is nothing to check,
        // so the first call stores 1 and returns true.
        byte isInitialized = memoizedIsInitialized;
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
        // Only unknown fields are written: an instance parsed from bytes holding, say, a varint
        // field 5 writes that same field back, and DEFAULT_INSTANCE writes nothing.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize caches the serialized size. -1 means it has not been computed yet.
        int size = memoizedSize;
        if (size != -1)
            return size;

        // The total is just the unknown field size. For DEFAULT_INSTANCE it is 0, which is cached
        // so later calls return at once.
        size = 0;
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
        if (!(obj instanceof EmptyMessage)) {
            // Another type falls through to the base comparison instead of returning false
            // directly.
            return super.equals(obj);
        }
        EmptyMessage other = (EmptyMessage) obj;

        // Two instances are equal exactly when their unknown field sets are equal, so two parses
        // of the same bytes compare equal.
        if (!unknownFields.equals(other.unknownFields))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks a hash not yet computed. A hash that really comes out as 0 is recomputed on each
        // call and still gives the same value.
        if (memoizedHashCode != 0)
            return memoizedHashCode;
        // Mixing in the descriptor hash separates this type from others that hold the same unknown
        // fields. The unknown set is folded in last with multiplier 29.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a bare builder. Any other instance
        // is merged into a fresh builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the new Builder() branch, so this returns an empty builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(EmptyMessage prototype) {
        // Copies the prototype's unknown fields into an empty builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // The parent goes to the base builder, which uses it to report changes to an enclosing
        // builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
            MessageOrBuilder {

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MessageDescriptors.emptyMessageFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EmptyMessage.class, EmptyMessage.Builder.class);
        }

        // Construct using EmptyMessage.newBuilder()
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
            return MessageDescriptors.emptyMessageDescriptor;
        }

        @Override
        public EmptyMessage getDefaultInstanceForType() {
            return EmptyMessage.getDefaultInstance();
        }

        @Override
        public EmptyMessage build() {
            // isInitialized always returns true for this type, so build gives the same result as
            // buildPartial.
            EmptyMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public EmptyMessage buildPartial() {
            EmptyMessage result = new EmptyMessage(
                    this);
            // onBuilt tells the base builder that a message was produced from its current state.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // The cast narrows the base return type so chained calls keep this Builder type;
            // setField and addRepeatedField below do the same.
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
            // Input of the same type takes the typed merge. Any other Message goes through super.l0.
            if (other instanceof EmptyMessage) {
                return mergeFrom((EmptyMessage) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(EmptyMessage other) {
            // Merging the shared default would change nothing, so it is skipped by identity. An
            // equal but distinct empty instance still goes through the merge.
            if (other == EmptyMessage.getDefaultInstance())
                return this;
            // The other message's unknown fields are added to this builder's set, and onChanged
            // then reports the change to any parent builder.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            try {
                // parsedMessage starts as null, so the finally block merges only a message that
                // was returned or recovered from the exception.
                EmptyMessage parsedMessage = null;
                try {
                    parsedMessage = (EmptyMessage) PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial message is taken from the exception. unwrapIOException rethrows
                    // the underlying IOException when the failure came from the stream, and
                    // otherwise the exception itself.
                    parsedMessage = (EmptyMessage) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        // Because the merge runs in finally, data read before a failure still
                        // reaches the builder. A stream cut off midway leaves the fields parsed up
                        // to the cut, and the exception is thrown afterward.
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable thrown) {
                // mergeFrom declares no checked exceptions, so InvalidProtocolBufferException and IOException leave unchanged
                // through sneakyThrow. The throw keyword is there only because sneakyThrow never
                // returns normally.
                throw sneakyThrow(thrown);
            }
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
            // The cast to T is erased at run time, so the original throwable is thrown as it is.
            throw (T) thrown;
        }
    }

    private static final EmptyMessage DEFAULT_INSTANCE;

    static {
        // This uses the no-argument constructor, so the instance holds only default values. toBuilder()
        // and mergeFrom compare against it by identity.
        DEFAULT_INSTANCE = new EmptyMessage();
    }

    public static EmptyMessage
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * One shared parser builds every message through the stream constructor and serves parser(),
     * getParserForType() and Builder.mergeFrom.
     */
    private static final Parser
            PARSER = new com.google.protobuf.AbstractParser() {
        @Override
        public EmptyMessage
        parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Any parse error surfaces as InvalidProtocolBufferException carrying the unfinished
            // message.
            return new EmptyMessage(input, extensionRegistry);
        }
    };

    public static Parser<EmptyMessage> parser() {
        return PARSER;
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    @Override
    public EmptyMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
