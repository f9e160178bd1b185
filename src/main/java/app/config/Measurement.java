/*
 * Holds an immutable protobuf message of three doubles (fields 1–3), an optional nested
 * VoiceSelection (field 4) and a repeated string list of tags (field 5), and reads, writes,
 * compares and hashes it. The stream constructor fills the fields tag by tag, merging repeated
 * occurrences of field 4 and appending tags in wire order. The Builder gathers values through
 * setters and merges, and buildPartial hands its tag list to the new message. Bit 0x1 of the
 * parse-time mutable_bitField0_ and of the builder's bitField0_ records whether tags_ is a list
 * owned and still editable by that object; it is cleared or frozen before the list is shared.
 */
package app.config;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class Measurement extends com.google.protobuf.GeneratedMessageV3
    implements MessageOrBuilder {
  /**
   * Shared instance with all doubles 0, no detail and the shared empty tag list.
   */
  private static final Measurement defaultInstance = new Measurement();
  /**
   * Backs parser(), getParserForType and Builder.mergeFrom; each call builds a fresh Measurement
   * from the stream.
   */
  private static final Parser
      parser =
          new com.google.protobuf.AbstractParser() {
            @Override
            public Measurement parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
              return new Measurement(input, extensionRegistry);
            }
          };

  public static Parser<Measurement> parser() {
    return parser;
  }

  public static Measurement getDefaultInstance() {
    return defaultInstance;
  }

  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
    return SpeechOuterClass.descriptor;
  }

  private Measurement(com.google.protobuf.GeneratedMessageV3.Builder builder) {
    super(builder);
  }

  private Measurement() {
    // Starts on the shared empty list; the parser replaces it with a fresh list before the first
    // add.
    tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
  }

  private Measurement(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 is set once this constructor has allocated its own tags_ list.
    int mutable_bitField0_ = 0;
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
          // Tag 9 is field 1 with wire type 1 (1 << 3 | 1), a fixed 8-byte double. Tags 17 and 25
          // are fields 2 and 3 with the same wire type.
          case 9:
            {
              first_ = input.readDouble();
              break;
            }
          case 17:
            {
              second_ = input.readDouble();
              break;
            }
          case 25:
            {
              third_ = input.readDouble();
              break;
            }
          // Tag 34 is 4 << 3 | 2. When field 4 occurs more than once, the new message is merged
          // field by field into the earlier one instead of replacing it.
          case 34:
            {
              VoiceSelection.Builder subBuilder = null;
              if (detail_ != null) {
                subBuilder = detail_.toBuilder();
              }
              detail_ = (VoiceSelection) input.readMessage(VoiceSelection.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(detail_);
                detail_ = subBuilder.buildPartial();
              }

              break;
            }
          case 42:
            {
              String s = input.readStringRequireUtf8();
              // The first tag allocates a private list and later ones append to it, keeping wire
              // order.
              if (((mutable_bitField0_ & 0x00000001) == 0)) {
                tags_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000001;
              }
              tags_.add(s);
              break;
            }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Freezes the list the parser built, also for a partial message attached to an exception, so
      // the message exposes a read-only view.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        tags_ = tags_.getUnmodifiableView();
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SpeechOuterClass.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Measurement.class, Builder.class);
  }

  public static final int FIRST_FIELD_NUMBER = 1;
  private double first_;
  public double getFirst() {
    return first_;
  }

  public static final int SECOND_FIELD_NUMBER = 2;
  private double second_;
  public double getSecond() {
    return second_;
  }

  public static final int THIRD_FIELD_NUMBER = 3;
  private double third_;
  public double getThird() {
    return third_;
  }

  /**
   * Field number 5 although declared before detail; writeTo emits fields in number order 1, 2, 3,
   * 4, 5.
   */
  public static final int TAGS_FIELD_NUMBER = 5;
  private com.google.protobuf.LazyStringList tags_;
  public ProtocolStringList
      getTagsList() {
    // Returns the stored list itself without copying.
    return tags_;
  }
  public int getTagsCount() {
    return tags_.size();
  }

  public static final int DETAIL_FIELD_NUMBER = 4;
  private VoiceSelection detail_;
  public boolean hasDetail() {
    return detail_ != null;
  }
  /**
   * Never returns null; when unset it returns the empty default, so use hasDetail to test
   * presence.
   */
  public VoiceSelection getDetail() {
    return detail_ == null ? VoiceSelection.getDefaultInstance() : detail_;
  }

  /**
   * Nothing stores 0 here, so isInitialized always returns true.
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
    // Zero is skipped; -0.0 also counts as zero because -0.0 != 0D is false, while NaN is written
    // because NaN != 0D is true.
    if (first_ != 0D) {
      output.writeDouble(1, first_);
    }
    if (second_ != 0D) {
      output.writeDouble(2, second_);
    }
    if (third_ != 0D) {
      output.writeDouble(3, third_);
    }
    // Unlike the doubles, detail is written whenever it is present, even if it is itself empty.
    if (detail_ != null) {
      output.writeMessage(4, getDetail());
    }
    for (int i = 0; i < tags_.size(); i++) {
      // getRaw yields the stored String or ByteString without converting it.
      writeString(output, 5, tags_.getRaw(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each present double costs 9 bytes: 1 tag byte plus 8 data bytes.
    if (first_ != 0D) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(1, first_);
    }
    if (second_ != 0D) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(2, second_);
    }
    if (third_ != 0D) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(3, third_);
    }
    if (detail_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, getDetail());
    }
    {
      // Sums each tag's length prefix and bytes, then adds 1 tag byte per element. For example,
      // tags ["a","bc"] give dataSize (1+1)+(1+2)=5, plus 2 tag bytes, for 7.
      int dataSize = 0;
      for (int i = 0; i < tags_.size(); i++) {
        dataSize += GeneratedMessageV3
            .computeStringSizeNoTag(tags_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getTagsList().size();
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
    if (!(obj instanceof Measurement)) {
      return super.equals(obj);
    }
    Measurement other = (Measurement) obj;

    boolean result = true;
    // Compares raw bit patterns, so NaN equals NaN but 0.0 and -0.0 differ, even though writeTo
    // writes neither zero.
    result = result && (
        Double.doubleToLongBits(getFirst())
        == Double.doubleToLongBits(
            other.getFirst()));
    result = result && (
        Double.doubleToLongBits(getSecond())
        == Double.doubleToLongBits(
            other.getSecond()));
    result = result && (
        Double.doubleToLongBits(getThird())
        == Double.doubleToLongBits(
            other.getThird()));
    // List equality is order-sensitive.
    result = result && getTagsList()
        .equals(other.getTagsList());
    // Presence must match, so an unset detail differs from one set to an empty VoiceSelection.
    result = result && (hasDetail() == other.hasDetail());
    if (hasDetail()) {
      result = result && getDetail()
          .equals(other.getDetail());
    }
    result = result && unknownFields.equals(
        other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + FIRST_FIELD_NUMBER;
    // Hashing the same bit patterns keeps hashCode consistent with equals.
    hash = (53 * hash) + com.google.protobuf.Internal
        .hashLong(Double.doubleToLongBits(getFirst()));
    hash = (37 * hash) + SECOND_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal
        .hashLong(Double.doubleToLongBits(getSecond()));
    hash = (37 * hash) + THIRD_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal
        .hashLong(Double.doubleToLongBits(getThird()));
    // Tags and detail are mixed in only when present, matching how equals treats them.
    if (getTagsCount() > 0) {
      hash = (37 * hash) + TAGS_FIELD_NUMBER;
      hash = (53 * hash) + getTagsList().hashCode();
    }
    if (hasDetail()) {
      hash = (37 * hash) + DETAIL_FIELD_NUMBER;
      hash = (53 * hash) + getDetail().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  public Measurement getDefaultInstanceForType() {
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
  public static Builder newBuilder(Measurement prototype) {
    return defaultInstance.toBuilder().mergeFromMeasurement(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a plain empty builder.
    return this == defaultInstance
        ? new Builder() : new Builder().mergeFromMeasurement(this);
  }

  @Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart: its tags_ list is copied on write, and bitField0_ bit 0x1 tells whether
   * the builder may edit it in place.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder>
      implements MessageOrBuilder {
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SpeechOuterClass.fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Measurement.class, Builder.class);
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
      return SpeechOuterClass.descriptor;
    }

    @Override
    public Measurement getDefaultInstanceForType() {
      return getDefaultInstance();
    }

    @Override
    public Measurement build() {
      Measurement result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessage.Builder
            .newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Measurement buildPartial() {
      // Copies the doubles and the detail reference into a new message.
      Measurement result = new Measurement(this);
      result.first_ = first_;
      result.second_ = second_;
      result.third_ = third_;
      // A list this builder owns is frozen and the ownership bit cleared, so any later edit
      // through ensureTagsIsMutable copies first and the built message keeps its tags unchanged.
      if (((bitField0_ & 0x00000001) != 0)) {
        tags_ = tags_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.tags_ = tags_;
      if (detailBuilder_ == null) {
        result.detail_ = detail_;
      } else {
        result.detail_ = (VoiceSelection) detailBuilder_.build();
      }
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
      if (other instanceof Measurement) {
        return mergeFromMeasurement((Measurement)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFromMeasurement(Measurement other) {
      if (other == getDefaultInstance()) return this;
      // Zero doubles in other are skipped, so merging cannot reset a builder value to 0.
      if (other.getFirst() != 0D) {
        setFirst(other.getFirst());
      }
      if (other.getSecond() != 0D) {
        setSecond(other.getSecond());
      }
      if (other.getThird() != 0D) {
        setThird(other.getThird());
      }
      // Appends other's tags. When the builder's list is empty, it shares other's list and clears
      // the ownership bit, so a later edit copies it before changing anything.
      if (!other.tags_.isEmpty()) {
        if (tags_.isEmpty()) {
          tags_ = other.tags_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureTagsIsMutable();
          tags_.addAll(other.tags_);
        }
        onChanged();
      }
      // An incoming detail is merged field by field into any existing one rather than replacing
      // it.
      if (other.hasDetail()) {
        mergeDetail(other.getDetail());
      }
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
      Measurement parsedMessage = null;
      try {
        parsedMessage = (Measurement) parser.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error, the partial message is merged before the underlying I/O exception is
        // rethrown.
        parsedMessage = (Measurement) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFromMeasurement(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Bit 0x1 set means tags_ is this builder's own editable list.
     */
    private int bitField0_;

    private double first_ ;
    /**
     * Any double is stored, including 0, which writeTo then omits.
     */
    public Builder setFirst(double value) {
      
      first_ = value;
      onChanged();
      return this;
    }

    private double second_ ;
    public Builder setSecond(double value) {
      
      second_ = value;
      onChanged();
      return this;
    }

    private double third_ ;
    public Builder setThird(double value) {
      
      third_ = value;
      onChanged();
      return this;
    }

    private com.google.protobuf.LazyStringList tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    /**
     * Copy-on-write: copies the current tags into a new list and sets the bit; later calls do
     * nothing until buildPartial clears it again.
     */
    private void ensureTagsIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        tags_ = new com.google.protobuf.LazyStringArrayList(tags_);
        bitField0_ |= 0x00000001;
       }
    }

    private VoiceSelection detail_ = null;
    private SingleFieldBuilderV3 detailBuilder_;

    /**
     * With an existing detail, builds a new VoiceSelection with value merged over it; with none,
     * stores value as is.
     */
    public Builder mergeDetail(VoiceSelection value) {
      if (detailBuilder_ == null) {
        if (detail_ != null) {
          detail_ =
            VoiceSelection.newBuilder(detail_).mergeFrom(value).buildPartial();
        } else {
          detail_ = value;
        }
        onChanged();
      } else {
        detailBuilder_.mergeFrom(value);
      }

      return this;
    }

  }

}
