/*
 * Represents a protobuf message type that declares no fields, so every byte it reads is kept as
 * unknown fields and written back unchanged. Parsing goes through PARSER, which calls the stream
 * constructor. Building goes through Builder, whose buildPartial hands the builder to the private
 * builder constructor. The descriptor and accessor table come from EnvelopeProto, and equality,
 * hashing and size depend only on the unknown fields.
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
 * A message with no fields of its own. Envelope (field 6), Profile (field 4) and Settings (field 5)
 * hold one; fields it does not know are kept as unknown fields.
 */
public final class Annotation extends GeneratedMessageV3
        implements MessageOrBuilder {

    private Annotation(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private Annotation() {
    }

    private Annotation(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is handed to parseUnknownField for each tag, so null is rejected before any
        // byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, and parseUnknownField returns false
                // on an end-group tag; either one ends the loop.
                int tag = input.readTag();
                // No field is declared, so every nonzero tag is kept as an unknown field.
                if (tag == 0 || !parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure alike, so an unfinished message attached to an
            // exception still carries the fields read before the error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static Descriptors.Descriptor getDescriptor() {
        return EnvelopeProto.annotationDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return EnvelopeProto.annotationFieldAccessorTable.ensureFieldAccessorsInitialized(Annotation.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1, meaning not yet computed. The first call stores the
        // unknown-field size so that later calls return it directly.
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
        if (!(obj instanceof Annotation)) {
            // Any other type is left to the base class comparison.
            return super.equals(obj);
        }
        return unknownFields.equals(((Annotation) obj).unknownFields);
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed; a computed value of zero would simply be
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The hash starts at 41 and folds in the descriptor, then the unknown fields: 19 × 41 =
        // 779 plus the descriptor hash, and that result times 29 plus the unknown-field hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Annotation prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Builder newBuilderFrom(Annotation prototype) {
        return newBuilder(prototype);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a bare builder and skips the merge.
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
            return EnvelopeProto.annotationFieldAccessorTable.ensureFieldAccessorsInitialized(Annotation.class, Builder.class);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return EnvelopeProto.annotationDescriptor;
        }

        @Override
        public Annotation getDefaultInstanceForType() {
            return Annotation.getDefaultInstance();
        }

        @Override
        public Annotation build() {
            Annotation result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Annotation buildPartial() {
            Annotation result = new Annotation(this);
            onBuilt();
            return result;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Annotation) {
                return mergeFrom((Annotation) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(Annotation other) {
            // This compares by identity, so merging the shared empty instance does nothing and
            // does not mark the builder as changed.
            if (other == Annotation.getDefaultInstance()) {
                return this;
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Annotation parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partly read message is kept, so the finally block merges
                // it. The error is then rethrown, unwrapped to its I/O cause when it has one.
                parsedMessage = (Annotation) e.getUnfinishedMessage();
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
     * The shared empty message. newBuilder and toBuilder start from this object, and the mergeFrom
     * check compares against it.
     */
    private static final Annotation DEFAULT_INSTANCE = new Annotation();

    public static Annotation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Annotation getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parse builds a fresh Annotation through the stream constructor. Partial parsing skips
     * the isInitialized check, which returns true here in any case.
     */
    private static final Parser<Annotation> PARSER = new AbstractParser<Annotation>() {
        @Override
        public Annotation parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Annotation(input, extensionRegistry);
        }
    };

    public static Parser<Annotation> parser() {
        return PARSER;
    }

    @Override
    public Parser<Annotation> getParserForType() {
        return PARSER;
    }
}
