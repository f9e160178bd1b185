/*
 * Models a protobuf message with no declared fields, so its only content is the unknown-field set
 * collected while parsing or merging. PARSER runs the stream constructor to read bytes,
 * Builder.mergeFrom folds other instances or streams into a builder, and writeTo writes the
 * collected unknown fields back out as read. The descriptor and accessor table are taken from
 * EnvelopeProto. equals, hashCode and getSerializedSize depend only on the unknown fields, and the
 * hash and size are cached once computed.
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
 * A message with no fields of its own, held by Profile as field 3.
 */
public final class Setting extends GeneratedMessageV3
        implements MessageOrBuilder {

    /**
     * Receives the builder's collected unknown fields; buildPartial is the caller.
     */
    private Setting(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Builds an empty Setting, used for DEFAULT_INSTANCE and chained from the parsing constructor.
     */
    private Setting() {
    }

    private Setting(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry throws before the stream is touched.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag yields 0 at end of input, ending the loop; parseUnknownField yields
                // false on an end-group tag, ending it too.
                int tag = input.readTag();
                // No field is declared, so every nonzero tag is kept as an unknown field.
                if (tag == 0 || !parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The message read so far is attached to the exception so a caller can recover it.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so callers handle one exception type.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs whether or not parsing failed, so the partial message attached above carries
            // the fields read before the error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static Descriptors.Descriptor getDescriptor() {
        return EnvelopeProto.settingDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The table is bound to Setting and Builder on the first call and reused after.
        return EnvelopeProto.settingFieldAccessorTable.ensureFieldAccessorsInitialized(Setting.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No required fields exist, so build's initialization check always passes.
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Emits the collected unknown fields unchanged; a stream holding field 3 as varint 7 is
        // written back as 0x18 0x07.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; immutability keeps the cached value correct.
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
        if (!(obj instanceof Setting)) {
            // Objects of another type are compared by the base class.
            return super.equals(obj);
        }
        // Two Setting instances are equal exactly when their unknown-field sets are equal.
        return unknownFields.equals(((Setting) obj).unknownFields);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that is zero is computed afresh each time.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Gives 29 * (19 * 41 + d) + u = 22591 + 29d + u with int wraparound, d being the
        // descriptor hash and u the unknown-field hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Setting prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets an unmerged builder.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Creates a builder under a parent builder, which onChanged notifies.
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
            return EnvelopeProto.settingFieldAccessorTable.ensureFieldAccessorsInitialized(Setting.class, Builder.class);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return EnvelopeProto.settingDescriptor;
        }

        @Override
        public Setting getDefaultInstanceForType() {
            return Setting.getDefaultInstance();
        }

        @Override
        public Setting build() {
            Setting result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Setting buildPartial() {
            Setting result = new Setting(this);
            // onBuilt marks the builder clean so the next change reaches its parent.
            onBuilt();
            return result;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Setting) {
                return mergeFrom((Setting) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(Setting other) {
            // Only the shared default instance is skipped, by identity; other empty instances
            // still merge and call onChanged.
            if (other == Setting.getDefaultInstance()) {
                return this;
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Setting parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The unfinished message is merged in the finally block before the error is
                // rethrown, so the builder keeps what was parsed.
                parsedMessage = (Setting) e.getUnfinishedMessage();
                // unwrapIOException returns the underlying IOException when one caused the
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
     * Shared empty Setting, compared by identity in toBuilder and Builder.mergeFrom.
     */
    private static final Setting DEFAULT_INSTANCE = new Setting();

    public static Setting getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Setting getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parse creates a new Setting through the stream constructor.
     */
    private static final Parser<Setting> PARSER = new AbstractParser<Setting>() {
        @Override
        public Setting parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Setting(input, extensionRegistry);
        }
    };

    public static Parser<Setting> parser() {
        return PARSER;
    }

    @Override
    public Parser<Setting> getParserForType() {
        return PARSER;
    }
}
