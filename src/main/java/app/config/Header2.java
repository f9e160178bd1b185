/*
 * Models a protobuf message that declares no fields, so everything it carries is the unknown-field
 * set kept while parsing or merging. Bytes come in through PARSER, which runs the stream
 * constructor, or through Builder.mergeFrom, and go out through writeTo, which writes the kept
 * unknown fields back as they were read. The descriptor and accessor table come from
 * EnvelopeProto, and Builder makes immutable instances through the builder constructor. equals,
 * hashCode and getSerializedSize look only at the unknown fields, and the last two cache their
 * result in fields of the base class.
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
 * A message with no fields of its own, held by Envelope as field 2.
 */
public final class Header2 extends GeneratedMessageV3
        implements MessageOrBuilder {

    /**
     * Takes over the unknown fields the builder has gathered; buildPartial is its caller here.
     */
    private Header2(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Makes an empty message, used for DEFAULT_INSTANCE and as the first step of the parsing
     * constructor.
     */
    private Header2() {
    }

    private Header2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, which ends the loop; parseUnknownField
                // returns false on an end-group tag, which ends it as well.
                int tag = input.readTag();
                // No field is declared, so every nonzero tag is kept as an unknown field.
                if (tag == 0 || !parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // On a malformed stream the partly read message is attached to the exception, so a
            // caller can still reach what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped the same way, so callers see a single exception type.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even the unfinished message attached above holds
            // the fields read before the error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static Descriptors.Descriptor getDescriptor() {
        return EnvelopeProto.header2Descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the table to this class and Builder on the first
        // call; later calls reuse that binding.
        return EnvelopeProto.header2FieldAccessorTable.ensureFieldAccessorsInitialized(Header2.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // With no required fields there is nothing to check, so Builder.build never throws for a
        // missing field.
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes the unknown fields back, so parsing then writing reproduces them: field 1 holding
        // varint 5 is kept and written again as the two bytes 0x08 0x05.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until computed; the message is immutable, so the cached size stays
        // valid.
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
        if (!(obj instanceof Header2)) {
            // Any other type falls back to the base class comparison.
            return super.equals(obj);
        }
        // Two Header2 instances are equal exactly when their unknown-field sets are equal.
        return unknownFields.equals(((Header2) obj).unknownFields);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that comes out as zero is worked out again on
        // each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The result is 29 * (19 * 41 + d) + u = 22591 + 29d + u with int wraparound, where d is
        // the descriptor hash and u the unknown-field hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Header2 prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance holds nothing, so it gets a fresh builder without a merge.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Makes a builder nested under a parent builder, which onChanged notifies after each
        // merge.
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
            return EnvelopeProto.header2FieldAccessorTable.ensureFieldAccessorsInitialized(Header2.class, Builder.class);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return EnvelopeProto.header2Descriptor;
        }

        @Override
        public Header2 getDefaultInstanceForType() {
            return Header2.getDefaultInstance();
        }

        @Override
        public Header2 build() {
            Header2 result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Header2 buildPartial() {
            Header2 result = new Header2(this);
            // onBuilt marks the builder clean, so a later change notifies its parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Header2) {
                return mergeFrom((Header2) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(Header2 other) {
            // The shared empty instance is skipped by identity; any other instance, even an empty
            // one, is merged and triggers onChanged.
            if (other == Header2.getDefaultInstance()) {
                return this;
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Header2 parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message is taken from the exception and merged in the finally
                // block before the error is rethrown, so the builder keeps what was read.
                parsedMessage = (Header2) e.getUnfinishedMessage();
                // unwrapIOException hands back the underlying IOException when one caused the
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
     * Shared empty instance, compared by identity in toBuilder and Builder.mergeFrom.
     */
    private static final Header2 DEFAULT_INSTANCE = new Header2();

    public static Header2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Header2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parse builds a new message through the stream constructor; AbstractParser builds its
     * other parse methods on this one.
     */
    private static final Parser<Header2> PARSER = new AbstractParser<Header2>() {
        @Override
        public Header2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Header2(input, extensionRegistry);
        }
    };

    public static Parser<Header2> parser() {
        return PARSER;
    }

    @Override
    public Parser<Header2> getParserForType() {
        return PARSER;
    }
}
