/*
 * A protobuf message type built by hand with no fields: its descriptor is made from a
 * FileDescriptorProto when the class loads, and everything it reads is kept as unknown fields.
 * PARSER calls the stream constructor, and Builder either merges a message or a stream or creates
 * an instance through the builder constructor. Serialization, size, equality and hash depend only
 * on the unknown field set, so what a parse keeps is what gets written out again. DEFAULT_INSTANCE
 * is the empty message that newBuilder and toBuilder start from.
 */
package common;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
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
 * A message with no fields of its own, held by app.config.ProfileConfig as field 2.
 */
public final class Header extends GeneratedMessageV3
        implements MessageOrBuilder {

    private static final Descriptors.Descriptor descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    // The file common/header.proto, built in code: one message without fields.
    static {
        // Static initializers run in textual order, so the descriptor exists before
        // DEFAULT_INSTANCE and PARSER further down are created.
        FileDescriptorProto proto = FileDescriptorProto.newBuilder()
                .setName("common/header.proto")
                .setPackage("common")
                .setSyntax("proto3")
                .addMessageType(DescriptorProto.newBuilder().setName("Header"))
                .build();
        try {
            // No dependencies are passed because the file imports nothing; the lookup returns its
            // one message.
            descriptor = Descriptors.FileDescriptor.buildFrom(proto, new Descriptors.FileDescriptor[0])
                    .findMessageTypeByName("Header");
        } catch (Descriptors.DescriptorValidationException e) {
            // A validation failure is rethrown unchecked, so class loading fails rather than
            // leaving a null descriptor.
            throw new IllegalStateException(e);
        }
        // The empty array is the list of field names, matching the zero fields; the accessors are
        // bound later, on first use.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{});
    }

    private Header(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private Header() {
    }

    /**
     * Reads tags until the end of input (tag 0) or a tag that parseUnknownField refuses, such as
     * an end-group tag.
     */
    private Header(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // No field is declared, so every nonzero tag is kept as an unknown field.
                if (tag == 0 || !parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly read message goes with the error, so Builder.mergeFrom can still merge
            // what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O error is wrapped, so callers only ever see
            // InvalidProtocolBufferException here.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on success and on failure, so even an unfinished message has
            // a built unknown field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static Descriptors.Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The table is tied to the message and builder classes the first time it is asked for.
        return fieldAccessorTable.ensureFieldAccessorsInitialized(Header.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // With no required fields every Header is initialized, so build never throws for it.
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 for "not yet computed"; an instance cannot change, so the size
        // is worked out once and cached.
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
        if (!(obj instanceof Header)) {
            // Objects of any other class fall back to the superclass comparison.
            return super.equals(obj);
        }
        return unknownFields.equals(((Header) obj).unknownFields);
    }

    @Override
    public int hashCode() {
        // Zero means "not yet computed"; a hash that came out as 0 would simply be recomputed each
        // time, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor keeps a Header from hashing like another message type that
        // holds the same unknown fields.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Header prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance holds nothing, so the merge is skipped for it.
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
            return fieldAccessorTable.ensureFieldAccessorsInitialized(Header.class, Builder.class);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return descriptor;
        }

        @Override
        public Header getDefaultInstanceForType() {
            return Header.getDefaultInstance();
        }

        @Override
        public Header build() {
            Header result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Header buildPartial() {
            // The base constructor takes the unknown fields gathered in this builder.
            Header result = new Header(this);
            onBuilt();
            return result;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A Header takes the typed path; anything else goes through the reflective merge of
            // the superclass.
            if (other instanceof Header) {
                return mergeFrom((Header) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(Header other) {
            // Merging the empty default changes nothing, so it returns before onChanged is
            // signalled.
            if (other == Header.getDefaultInstance()) {
                return this;
            }
            mergeUnknownFields(other.unknownFields);
            // Lets a parent builder, if there is one, know that this builder changed.
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Header parsedMessage = null;
            try {
                // Parsing into a new message first means this builder only changes once the
                // message has been merged in.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Whatever was read before the error is still merged in the finally block;
                // unwrapIOException then rethrows the underlying IOException if there was one.
                parsedMessage = (Header) e.getUnfinishedMessage();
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
     * Made with the no-argument constructor, so its unknown field set is the empty default.
     */
    private static final Header DEFAULT_INSTANCE = new Header();

    public static Header getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Header getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parsePartialFrom makes a new Header from the stream; the parseFrom methods of
     * AbstractParser add the initialization check on top.
     */
    private static final Parser<Header> PARSER = new AbstractParser<Header>() {
        @Override
        public Header parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Header(input, extensionRegistry);
        }
    };

    public static Parser<Header> parser() {
        return PARSER;
    }

    @Override
    public Parser<Header> getParserForType() {
        return PARSER;
    }
}
