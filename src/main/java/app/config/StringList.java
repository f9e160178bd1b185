/*
 * Holds a message that declares no fields, so everything it reads is stored as unknown fields and
 * everything it writes comes from them. Bytes come in through PARSER, which runs the parsing
 * constructor, or through Builder.mergeFrom, which merges whatever PARSER returns, even after a
 * failure partway through. Builder.buildPartial turns builder state into a message.
 * DEFAULT_INSTANCE is the empty message, and toBuilder and the typed mergeFrom skip copying it.
 * Size and hash are computed on first use and then reused.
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
 * A message with no fields of its own, repeated in SessionEntityType as field 3.
 */
public final class StringList extends GeneratedMessageV3
        implements MessageOrBuilder {

    private StringList(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private StringList() {
    }

    private StringList(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected with NullPointerException before any byte is read.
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
                    // Tag 0 marks the end of input, and a false return marks an end-group tag
                    // closing this message, so either one ends the loop.
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly read message travels on the exception, so a caller can still merge what
            // was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so the unfinished message attached above holds every
            // field parsed before the error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static Descriptors.Descriptor getDescriptor() {
        return EntityTypeProto.stringListDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return EntityTypeProto.stringListFieldAccessorTable.ensureFieldAccessorsInitialized(StringList.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the check in Builder.build never fails for this type.
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        // -1 means the size is not computed yet; after the first call, the size of the unknown
        // fields is reused.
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
        if (!(obj instanceof StringList)) {
            return super.equals(obj);
        }
        // Two instances are equal exactly when their unknown fields are equal, since those are all
        // they hold.
        return unknownFields.equals(((StringList) obj).unknownFields);
    }

    @Override
    public int hashCode() {
        // 0 means the hash is not computed yet, so a hash that comes out as 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The mix starts at 41, then 19*41 = 779 plus the descriptor's hash, then 29 times that
        // plus the unknown fields' hash, wrapping on int overflow.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance returns a plain new Builder, so the result starts
        // empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(StringList prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it.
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
            return EntityTypeProto.stringListFieldAccessorTable.ensureFieldAccessorsInitialized(StringList.class, Builder.class);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return EntityTypeProto.stringListDescriptor;
        }

        @Override
        public StringList getDefaultInstanceForType() {
            return StringList.getDefaultInstance();
        }

        @Override
        public StringList build() {
            StringList result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public StringList buildPartial() {
            // The new message takes the builder's unknown fields through the base constructor.
            StringList result = new StringList(this);
            onBuilt();
            return result;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A StringList goes through the typed merge, and any other message is handed to the
            // base merge.
            if (other instanceof StringList) {
                return mergeFrom((StringList) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(StringList other) {
            // Merging the empty default changes nothing, so this returns without calling
            // onChanged.
            if (other == StringList.getDefaultInstance()) {
                return this;
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            StringList parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the part read so far is kept; the finally block merges it into
                // this builder before the exception, unwrapped to its IOException cause when it
                // has one, is rethrown.
                parsedMessage = (StringList) e.getUnfinishedMessage();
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
     * One shared empty object; toBuilder and mergeFrom compare against it by identity.
     */
    private static final StringList DEFAULT_INSTANCE = new StringList();

    public static StringList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public StringList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<StringList> PARSER = new AbstractParser<StringList>() {
        @Override
        public StringList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse builds a new message through the parsing constructor; AbstractParser's
            // parseFrom methods call this one.
            return new StringList(input, extensionRegistry);
        }
    };

    public static Parser<StringList> parser() {
        return PARSER;
    }

    @Override
    public Parser<StringList> getParserForType() {
        return PARSER;
    }
}
