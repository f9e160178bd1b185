/*
 * Holds an immutable protobuf message of two UTF-8 strings, key (field 1) and value (field 2), and
 * reads, writes, compares and hashes it. Bytes enter through the static parser, whose stream
 * constructor fills the fields and keeps unrecognised tags as unknown fields.
 * Builder.mergeFrom(stream) runs that parser and then folds the result into the builder with
 * mergeFromLabel. Each string is held as a String or a ByteString, and the getters switch the
 * cached form. Empty strings count as unset, so they are neither written nor merged over existing
 * builder values.
 */
package app.config;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class Label extends com.google.protobuf.GeneratedMessageV3
    implements MessageOrBuilder {
  /**
   * Shared instance with both strings empty; toBuilder and mergeFromLabel compare against it by
   * identity to skip copying.
   */
  private static final Label defaultInstance = new Label();
  /**
   * Backs parser(), getParserForType and Builder.mergeFrom; each call builds a fresh Label
   * directly from the stream.
   */
  private static final Parser
      parser =
          new com.google.protobuf.AbstractParser() {
            @Override
            public Label parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
              return new Label(input, extensionRegistry);
            }
          };

  public static Parser<Label> parser() {
    return parser;
  }

  public static Label getDefaultInstance() {
    return defaultInstance;
  }

  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
    return EnvelopeProto.descriptor;
  }

  /**
   * Used by buildPartial, which assigns key_ and value_ after this returns.
   */
  private Label(com.google.protobuf.GeneratedMessageV3.Builder builder) {
    super(builder);
  }

  /**
   * Empty strings make a freshly parsed message with no fields present equal to the default
   * instance.
   */
  private Label() {
    key_ = "";
    value_ = "";
  }

  private Label(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Built in the finally block, so even a message abandoned mid-parse carries the unknown fields
    // read so far.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      // Tag 0 ends the input; unrecognised tags go to the unknown fields.
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default:
            {
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string; bytes that
          // are not valid UTF-8 raise InvalidProtocolBufferException.
          case 10:
            {
              String s = input.readStringRequireUtf8();

              key_ = s;
              break;
            }
          // Tag 18 is 2 << 3 | 2. If the field occurs twice, the later value overwrites the
          // earlier one.
          case 18:
            {
              String s = input.readStringRequireUtf8();

              value_ = s;
              break;
            }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly filled message lets Builder.mergeFrom still merge whatever was read
      // before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Wraps other I/O failures so the constructor only ever throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so the unfinished message attached to an exception also
      // has its unknown fields set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Reflection accessors are resolved lazily against EnvelopeProto's tables for this class and
    // its Builder.
    return EnvelopeProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Label.class, Builder.class);
  }

  public static final int KEY_FIELD_NUMBER = 1;
  /**
   * Holds either a String or an ByteString. Each getter stores back the form it returns, so repeated
   * calls of the same getter skip the conversion. The field is volatile so the swapped reference
   * is seen by other threads.
   */
  private volatile Object key_;
  /**
   * Returns the cached String, or decodes the ByteString once and stores the result in key_.
   */
  public String getKey() {
    Object ref = key_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      key_ = s;
      return s;
    }
  }
  /**
   * Encodes to UTF-8 and stores the bytes. writeTo and getSerializedSize call this, so after
   * serialization key_ holds a ByteString until getKey is called again.
   */
  public com.google.protobuf.ByteString
      getKeyBytes() {
    Object ref = key_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      key_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int VALUE_FIELD_NUMBER = 2;
  /**
   * Holds a String or a ByteString in the same way as key_.
   */
  private volatile Object value_;
  public String getValue() {
    Object ref = value_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      value_ = s;
      return s;
    }
  }
  public com.google.protobuf.ByteString
      getValueBytes() {
    Object ref = value_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      value_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * -1 means not yet checked, 1 true, 0 false; nothing here ever stores 0, so isInitialized always
   * returns true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Empty strings are skipped, so a Label with both fields empty and no unknown fields
    // serializes to zero bytes.
    if (!getKeyBytes().isEmpty()) {
      writeString(output, 1, key_);
    }
    if (!getValueBytes().isEmpty()) {
      writeString(output, 2, value_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // The cache stays valid because the getters only switch between two forms of the same text.
    // For example, key "ab" adds 1 tag byte, 1 length byte and 2 data bytes, giving 4.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!getKeyBytes().isEmpty()) {
      size += computeStringSize(1, key_);
    }
    if (!getValueBytes().isEmpty()) {
      size += computeStringSize(2, value_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Label)) {
      // A non-Label argument is handed to the superclass comparison.
      return super.equals(obj);
    }
    Label other = (Label) obj;

    boolean result = true;
    // Comparing the decoded strings makes the result independent of whether each side currently
    // caches a String or a ByteString.
    result = result && getKey()
        .equals(other.getKey());
    result = result && getValue()
        .equals(other.getValue());
    result = result && unknownFields.equals(
        other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    // 0 marks "not computed", so a hash that really works out to 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes the descriptor, each field number and each field's string hash with fixed multipliers;
    // Labels equal under equals get equal hashes.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + KEY_FIELD_NUMBER;
    hash = (53 * hash) + getKey().hashCode();
    hash = (37 * hash) + VALUE_FIELD_NUMBER;
    hash = (53 * hash) + getValue().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  public Label getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return unknownFields;
  }

  @Override
  public Parser getParserForType() {
    return parser;
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return defaultInstance.toBuilder();
  }
  public static Builder newBuilder(Label prototype) {
    // Starts empty and copies only the prototype's non-empty fields and its unknown fields.
    return defaultInstance.toBuilder().mergeFromLabel(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a plain empty builder.
    return this == defaultInstance
        ? new Builder() : new Builder().mergeFromLabel(this);
  }

  @Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart: setters replace key_ and value_, and build or buildPartial copies the
   * current references into a new Label.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder>
      implements MessageOrBuilder {
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EnvelopeProto.fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Label.class, Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
      }
    }

    @Override
    public Builder clone() {
      return (Builder) super.clone();
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return EnvelopeProto.descriptor;
    }

    @Override
    public Label getDefaultInstanceForType() {
      return getDefaultInstance();
    }

    @Override
    public Label build() {
      // Label.isInitialized always returns true, so this check never throws.
      Label result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessage.Builder
            .newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Label buildPartial() {
      // Copies references only; a later setKey on this builder replaces its own field and leaves
      // the built Label unchanged.
      Label result = new Label(this);
      result.key_ = key_;
      result.value_ = value_;
      onBuilt();
      return result;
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
      if (other instanceof Label) {
        return mergeFromLabel((Label)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFromLabel(Label other) {
      // Identity check: merging the default instance changes nothing.
      if (other == getDefaultInstance()) return this;
      // An empty incoming string does not overwrite. For example, a builder key "a" merged with
      // other key "" stays "a". The raw key_ is copied, so a cached ByteString form carries over.
      if (!other.getKey().isEmpty()) {
        key_ = other.key_;
        onChanged();
      }
      if (!other.getValue().isEmpty()) {
        value_ = other.value_;
        onChanged();
      }
      // Unknown fields are merged into the builder's set, not replaced.
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return (Builder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return (Builder) super.setUnknownFields(unknownFields);
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Label parsedMessage = null;
      try {
        // Parses the whole input into a new Label first, then merges it in the finally block.
        parsedMessage = (Label) parser.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error, the partial message is still merged before the underlying I/O
        // exception is rethrown.
        parsedMessage = (Label) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFromLabel(parsedMessage);
        }
      }
      return this;
    }

    private Object key_ = "";
    /**
     * Null is rejected; an empty string is accepted and is treated as unset when writing.
     */
    public Builder setKey(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      key_ = value;
      onChanged();
      return this;
    }

    private Object value_ = "";
    public Builder setValue(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      value_ = value;
      onChanged();
      return this;
    }

  }

}
