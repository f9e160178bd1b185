/*
 * Holds two protobuf messages, Policy and its nested Item, neither of which declares a field, so
 * each instance carries only the unknown fields read from the wire or merged in. Both follow one
 * pattern: a parser runs the private stream constructor, a builder merges instances or streams and
 * builds immutable copies through the builder constructor, and writeTo writes the kept unknown
 * fields back. Descriptors and accessor tables for both come from EnvelopeProto. Each class keeps
 * its own DEFAULT_INSTANCE and PARSER, and inside Item those names refer to Item's fields, which
 * hide Policy's. equals, hashCode and the serialized size depend only on the unknown fields.
 */
package app.config;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * A message with no fields of its own, held by AdCreative as field 11. Its nested Item fills
 * AdCreative's items list.
 */
public final class Policy extends GeneratedMessageV3
        implements MessageOrBuilder {

    /**
     * Copies the builder's gathered unknown fields into the new message; buildPartial calls it.
     */
    private Policy(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Empty message, used for DEFAULT_INSTANCE and at the start of the parsing constructor.
     */
    private Policy() {
    }

    private Policy(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails at once, before anything is read from the stream.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag of 0 marks the end of input and stops the loop; parseUnknownField returns
                // false for an end-group tag, which stops it too.
                int tag = input.readTag();
                // No field is declared, so every nonzero tag is kept as an unknown field.
                if (tag == 0 || !parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly built message rides along on the exception, so whatever was read before
            // the bad bytes is not lost.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped into the same exception type, also carrying the
            // partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // The finally block fills unknownFields on both paths, so the partial message attached
            // on failure already holds the fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static Descriptors.Descriptor getDescriptor() {
        return EnvelopeProto.policyDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The table is bound to Policy and PolicyBuilder on its first use; later calls return the
        // bound table.
        return EnvelopeProto.policyFieldAccessorTable.ensureFieldAccessorsInitialized(Policy.class, PolicyBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // Policy has no required fields, so PolicyBuilder.build cannot fail its initialization
        // check.
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // The kept unknown fields are written back as they were read: a stream holding field 2 as
        // varint 1 is written out again as 0x10 0x01.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 to mean not computed; since the message is immutable, the
        // first computed size is reused.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Policy)) {
            // Objects of other types go to the base class comparison.
            return super.equals(obj);
        }
        // Equality between two Policy instances rests only on their unknown-field sets.
        return unknownFields.equals(((Policy) obj).unknownFields);
    }

    @Override
    public int hashCode() {
        // Zero stands for not yet computed, so a hash that evaluates to zero is recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Works out to 29 * (19 * 41 + d) + u = 22591 + 29d + u with int wraparound, with d the
        // descriptor hash and u the unknown-field hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static PolicyBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static PolicyBuilder newBuilder(Policy prototype) {
        // Starts from an empty builder and merges the prototype, so the result holds the
        // prototype's unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public PolicyBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public PolicyBuilder toBuilder() {
        // Nothing needs copying from the empty default instance, so it gets a plain new builder.
        return this == DEFAULT_INSTANCE ? new PolicyBuilder() : new PolicyBuilder().mergeFrom(this);
    }

    @Override
    protected PolicyBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Builder attached to a parent builder; onChanged reports merges to that parent.
        return new PolicyBuilder(parent);
    }

    public static final class PolicyBuilder extends GeneratedMessageV3.Builder<PolicyBuilder>
            implements MessageOrBuilder {

        private PolicyBuilder() {
        }

        private PolicyBuilder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return EnvelopeProto.policyFieldAccessorTable.ensureFieldAccessorsInitialized(Policy.class, PolicyBuilder.class);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return EnvelopeProto.policyDescriptor;
        }

        @Override
        public Policy getDefaultInstanceForType() {
            return Policy.getDefaultInstance();
        }

        @Override
        public Policy build() {
            Policy result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Policy buildPartial() {
            Policy result = new Policy(this);
            // onBuilt marks the builder clean so its parent hears about the next change.
            onBuilt();
            return result;
        }

        @Override
        public PolicyBuilder mergeFrom(Message other) {
            if (other instanceof Policy) {
                return mergeFrom((Policy) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public PolicyBuilder mergeFrom(Policy other) {
            // Skipping is by identity with the shared default; an equal but distinct empty Policy
            // still merges and calls onChanged.
            if (other == Policy.getDefaultInstance()) {
                return this;
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public PolicyBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Policy parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure the unfinished message is pulled from the exception and merged in the
                // finally block before rethrowing, so the builder keeps the fields read so far.
                parsedMessage = (Policy) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException if that caused the
                // failure.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
    }

    /**
     * Shared empty Policy, which toBuilder and PolicyBuilder.mergeFrom compare by identity.
     */
    private static final Policy DEFAULT_INSTANCE = new Policy();

    public static Policy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Policy getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse makes a fresh Policy through the stream constructor; AbstractParser's other
     * parse methods build on this one.
     */
    private static final Parser<Policy> PARSER = new AbstractParser<Policy>() {
        @Override
        public Policy parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Policy(input, extensionRegistry);
        }
    };

    public static Parser<Policy> parser() {
        return PARSER;
    }

    @Override
    public Parser<Policy> getParserForType() {
        return PARSER;
    }

    /**
     * A message with no fields of its own, repeated in AdCreative as field 7.
     */
    public static final class Item extends GeneratedMessageV3
            implements MessageOrBuilder {

        /**
         * Takes the unknown fields gathered by Item.Builder; buildPartial calls it.
         */
        private Item(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Empty Item, used for Item's DEFAULT_INSTANCE and at the start of its parsing
         * constructor.
         */
        private Item() {
        }

        private Item(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Rejects a null registry before reading the stream.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Ends on tag 0 at end of input, or when parseUnknownField returns false for
                    // an end-group tag.
                    int tag = input.readTag();
                    // No field is declared, so every nonzero tag is kept as an unknown field.
                    if (tag == 0 || !parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial Item is attached to the exception so callers can still see what was
                // read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Set in the finally block, so a failed parse still leaves the partial Item
                // holding the fields read before the error.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor getDescriptor() {
            return EnvelopeProto.policyItemDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the Item table to Item and Item.Builder on first use.
            return EnvelopeProto.policyItemFieldAccessorTable.ensureFieldAccessorsInitialized(Item.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes the kept unknown fields back unchanged, so a parse and write round trip keeps
            // them.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size is not cached yet.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Item)) {
                return super.equals(obj);
            }
            // Two Item instances are equal when their unknown-field sets are equal.
            return unknownFields.equals(((Item) obj).unknownFields);
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Same mixing as Policy.hashCode, but d comes from Item's own descriptor, so an Item
            // and a Policy with equal unknown fields differ in hash unless their descriptor hashes
            // collide.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Item prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            // The empty default instance gets a new builder with nothing merged.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements MessageOrBuilder {

            private Builder() {
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return EnvelopeProto.policyItemFieldAccessorTable.ensureFieldAccessorsInitialized(Item.class, Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return EnvelopeProto.policyItemDescriptor;
            }

            @Override
            public Item getDefaultInstanceForType() {
                return Item.getDefaultInstance();
            }

            @Override
            public Item build() {
                Item result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Item buildPartial() {
                Item result = new Item(this);
                // onBuilt marks the builder clean so its parent is notified again on the next
                // change.
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Item) {
                    return mergeFrom((Item) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Item other) {
                // The shared empty Item is skipped by identity; any other Item is merged and calls
                // onChanged.
                if (other == Item.getDefaultInstance()) {
                    return this;
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Item parsedMessage = null;
                try {
                    // PARSER here is Item's own parser, not Policy's, because the nested field
                    // hides the outer one.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial Item from the exception is merged in the finally block before
                    // the error is rethrown.
                    parsedMessage = (Item) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }

        /**
         * Shared empty Item, separate from Policy's DEFAULT_INSTANCE.
         */
        private static final Item DEFAULT_INSTANCE = new Item();

        public static Item getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Item getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parse makes a new Item through the stream constructor.
         */
        private static final Parser<Item> PARSER = new AbstractParser<Item>() {
            @Override
            public Item parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Item(input, extensionRegistry);
            }
        };

        public static Parser<Item> parser() {
            return PARSER;
        }

        @Override
        public Parser<Item> getParserForType() {
            return PARSER;
        }
    }
}
