/*
 * Vec2 is a protocol buffer message carrying two floats, x as field 1 and y as field 2, and
 * Placement uses it for its position. Its stream constructor, reached through PARSER, reads
 * fixed32 tags 13 and 21 and keeps any other field in the unknown-field set. writeTo and
 * getSerializedSize omit a coordinate equal to 0F, and Vec2Builder.mergeVec2 likewise ignores zero
 * coordinates, so zero and unset behave the same. Vec2Builder collects x and y through setX, setY
 * or merges, and buildPartial copies them into a new Vec2.
 */
package app.config;

import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Vec2 extends
    com.google.protobuf.GeneratedMessageV3 implements
    MessageOrBuilder {
  // Use Vec2.newBuilder() to construct.
  private Vec2(com.google.protobuf.GeneratedMessageV3.Builder builder) {
    super(builder);
  }
  private Vec2() {
  }

  /**
   * A null extensionRegistry fails before reading. Each coordinate starts at 0 and is replaced
   * when its tag appears, and the last occurrence wins.
   */
  private Vec2(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    this();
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
          // Tag 13 is field 1 with wire type 5, a fixed 32-bit value ((1 << 3) | 5).
          case 13: {
            x = input.readFloat();
            break;
          }
          // Tag 21 is field 2 with wire type 5 ((2 << 3) | 5).
          case 21: {
            y = input.readFloat();
            break;
          }
          // Any other tag goes to parseUnknownField with the unknown-field set. A false result ends the loop as if
          // input were exhausted.
          default: {
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The partial Vec2 is attached so that Vec2Builder.mergeFrom can merge the coordinates read
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // This runs on failure too, so unknownFields is filled from what was collected even when an exception is
      // thrown.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EnvelopeProto.vec2Descriptor;
  }

  @Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EnvelopeProto.vec2FieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Vec2.class, Vec2Builder.class);
  }

  /**
   * 0 is both the unset value and the default, and neither coordinate has a has-method.
   */
  private float x;
  /**
   * @return The x.
   */
  public float getX() {
    return x;
  }

  private float y;
  /**
   * @return The y.
   */
  public float getY() {
    return y;
  }

  /**
   * -1 means not yet computed, 1 true and 0 false. Only 1 is ever stored here, so isInitialized() always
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
                      throws java.io.IOException {
    // Each nonzero coordinate costs 5 bytes, a 1-byte tag and 4 bytes of float, so (1.5, 0)
    // serializes to 5 bytes plus unknown fields. -0.0F compares equal to 0F and is skipped, so it
    // reads back as +0.0F.
    if (x != 0F) {
      output.writeFloat(1, x);
    }
    if (y != 0F) {
      output.writeFloat(2, y);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet; any other value is reused. This must follow the
    // same fields and skip-on-zero rule as writeTo().
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (x != 0F) {
      size += com.google.protobuf.CodedOutputStream
        .computeFloatSize(1, x);
    }
    if (y != 0F) {
      size += com.google.protobuf.CodedOutputStream
        .computeFloatSize(2, y);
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
    if (!(obj instanceof Vec2)) {
      return super.equals(obj);
    }
    Vec2 other = (Vec2) obj;

    // Compares with floatToIntBits rather than ==, so any NaN equals any NaN, while 0.0F and -0.0F
    // differ.
    if (Float
        .floatToIntBits(getX())
        != Float
        .floatToIntBits(
            other.getX())) return false;
    if (Float
        .floatToIntBits(getY())
        != Float
        .floatToIntBits(
            other.getY())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks the hash as not yet computed. Both coordinates are always mixed in by their bit
    // patterns, each preceded by its field number.
    if (memoizedHashCode != 0) return memoizedHashCode;
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + 1;
    hash = (53 * hash) + Float
        .floatToIntBits(
            getX());
    hash = (37 * hash) + 2;
    hash = (53 * hash) + Float
        .floatToIntBits(
            getY());
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  public Vec2Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Vec2Builder() : new Vec2Builder().mergeVec2(this);
  }

  public static Vec2Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Vec2Builder newBuilder(Vec2 prototype) {
    // Merging into a fresh builder copies the nonzero coordinates and the unknown fields of
    // prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeVec2(prototype);
  }

  @Override
  public Vec2Builder newBuilderForType() {
    return newBuilder();
  }
  @Override
  protected Vec2Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    Vec2Builder builder = new Vec2Builder(parent);
    return builder;
  }
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return unknownFields;
  }

  public static Parser<Vec2> parser() {
    return PARSER;
  }

  @Override
  public Parser getParserForType() {
    return PARSER;
  }

  @Override
  public Vec2 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser
      PARSER = new com.google.protobuf.AbstractParser() {
    @Override
    public Vec2 parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // No isInitialized check happens here; Vec2Builder.build runs it.
      return new Vec2(input, extensionRegistry);
    }
  };

  private static final Vec2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Vec2();
  }

  public static Vec2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Mutable counterpart of Vec2. Placement's parsing and PlacementBuilder.mergePosition use it to
   * combine two positions.
   */
  public static final class Vec2Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Vec2Builder> implements
      MessageOrBuilder {
    @Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EnvelopeProto.vec2FieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Vec2.class, Vec2Builder.class);
    }

    private Vec2Builder() {
      maybeForceBuilderInitialization();
    }

    private Vec2Builder(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }

    @Override
    public Vec2Builder clone() {
      return (Vec2Builder) super.clone();
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return EnvelopeProto.vec2Descriptor;
    }

    @Override
    public Vec2 getDefaultInstanceForType() {
      return Vec2.getDefaultInstance();
    }

    @Override
    public Vec2 build() {
      // Vec2.isInitialized returns true in every case, so build returns whatever buildPartial
      // returns.
      Vec2 result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessage.Builder
            .newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Vec2 buildPartial() {
      Vec2 result = new Vec2(this);
      // Plain float copies, so later builder changes do not affect the result.
      result.x = x;
      result.y = y;
      onBuilt();
      return result;
    }

    @Override
    public final Vec2Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return (Vec2Builder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final Vec2Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return (Vec2Builder) super.setUnknownFields(unknownFields);
    }

    // Untyped variant delegating to super.addRepeatedField.
    @Override
    public Vec2Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return (Vec2Builder) super.addRepeatedField(field, value);
    }

    @Override
    public Vec2Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return (Vec2Builder) super.setField(field, value);
    }

    @Override
    public Vec2Builder mergeFrom(Message other) {
      if (other instanceof Vec2) {
        return mergeVec2((Vec2)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Vec2Builder mergeVec2(Vec2 other) {
      // Only identity with the default instance short-circuits.
      if (other == Vec2.getDefaultInstance()) return this;
      // Zero coordinates in other are skipped, so merging (0, 7) into a builder at (2, 3) gives
      // (2, 7).
      if (other.getX() != 0F) {
        setX(other.getX());
      }
      if (other.getY() != 0F) {
        setY(other.getY());
      }
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public Vec2Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      try {
        Vec2 parsedMessage = null;
        try {
          // The input is parsed into a standalone Vec2 first, so only its nonzero coordinates
          // overwrite this builder's values.
          parsedMessage = (Vec2) PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The unfinished message is merged in the finally block before the exception propagates,
          // so coordinates read before the failure stay in the builder.
          parsedMessage = (Vec2) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeVec2(parsedMessage);
          }
        }
      } catch (Throwable e) {
        // mergeFrom declares no checked exception, so the original throwable is rethrown unwrapped.
        throw sneakyThrow(e);
      }
      return this;
    }

    // Untyped variant delegating to k0.
    private float x ;
    /**
     * @param value The x to set.
     * @return This builder for chaining.
     */
    public Vec2Builder setX(float value) {
      
      // Any float is accepted, including 0, NaN and infinities. A 0 is kept in the builder but
      // will not be written by writeTo.
      x = value;
      onChanged();
      return this;
    }

    private float y ;
    /**
     * @param value The y to set.
     * @return This builder for chaining.
     */
    public Vec2Builder setY(float value) {
      
      // Same rules as setX: there is no range check, and a value of 0 is not serialized.
      y = value;
      onChanged();
      return this;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so thrown is rethrown as is. The RuntimeException return type
      // only lets callers write throw sneakyThrow(e).
      throw (T) thrown;
    }
  }

}
