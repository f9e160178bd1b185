/*
 * Placement is a protocol buffer message holding one optional Vec2 position as field 1. Its stream
 * constructor, reached through PARSER, reads tags until end of input. It merges repeated copies of
 * field 1 into one position and keeps other fields in the unknown-field set. writeTo and
 * getSerializedSize emit the same fields in the same order. PlacementBuilder gathers a position
 * through mergePosition or whole-message merges, and buildPartial copies that state into a new
 * Placement. DEFAULT_INSTANCE is the empty message that toBuilder and newBuilder start from, and
 * getPosition falls back to Vec2's default instance when no position is set.
 */
package app.config;

import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Placement extends
    com.google.protobuf.GeneratedMessageV3 implements
    MessageOrBuilder {
  // Use Placement.newBuilder() to construct.
  private Placement(com.google.protobuf.GeneratedMessageV3.Builder builder) {
    super(builder);
  }
  private Placement() {
  }

  /**
   * A null extensionRegistry is rejected before any byte is read. The loop stops when readTag
   * returns 0, meaning end of input, or when parseUnknownField returns false.
   */
  private Placement(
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
          // Tag 10 is field 1 with wire type 2, length-delimited ((1 << 3) | 2). A second
          // occurrence is merged into the first rather than replacing it, so (1, 0) followed by
          // (0, 2) gives a position of (1, 2).
          case 10: {
            Vec2.Vec2Builder subBuilder = null;
            if (position != null) {
              subBuilder = position.toBuilder();
            }
            position = (Vec2) input.readMessage(Vec2.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeVec2(position);
              position = subBuilder.buildPartial();
            }
            break;
          }
          default: {
            // Any other tag goes to parseUnknownField with the unknown-field set. A false result ends the loop.
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaching this partially read message lets PlacementBuilder.mergeFrom keep the fields read
      // before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped, so callers only see InvalidProtocolBufferException, and it
      // still carries the partial message.
      throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // This runs on failure too, so unknownFields is filled even when parsing throws.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EnvelopeProto.placementDescriptor;
  }

  @Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EnvelopeProto.placementFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Placement.class, PlacementBuilder.class);
  }

  /**
   * Null means unset. hasPosition, writeTo, getSerializedSize, equals and hashCode all test this
   * null rather than comparing against the default Vec2.
   */
  private Vec2 position;
  /**
   * @return Whether the position field is set.
   */
  public boolean hasPosition() {
    return position != null;
  }
  /**
   * @return The position.
   */
  public Vec2 getPosition() {
    // Never returns null, so callers can read the coordinates of an unset position; both are 0,
    // taken from Vec2's default instance.
    return position == null ? Vec2.getDefaultInstance() : position;
  }

  /**
   * -1 means not yet computed. isInitialized only ever stores 1, because it checks no field.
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
    if (position != null) {
      // Writes field 1 as a length-prefixed nested message even when that Vec2 is empty. A
      // position that is set but empty therefore reads back as set.
      output.writeMessage(1, getPosition());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. This must stay in step with writeTo(), writing position only when it is
    // non-null.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (position != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getPosition());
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
    if (!(obj instanceof Placement)) {
      return super.equals(obj);
    }
    Placement other = (Placement) obj;

    if (hasPosition() != other.hasPosition()) return false;
    if (hasPosition()) {
      if (!getPosition()
          .equals(other.getPosition())) return false;
    }
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 is treated as not yet computed, so a hash that works out to exactly 0 is recomputed on
    // every call. Field number 1 and the position are folded in only when a position is set.
    if (memoizedHashCode != 0) return memoizedHashCode;
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasPosition()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getPosition().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  public PlacementBuilder toBuilder() {
    // The default instance skips the merge, since mergePlacement would return at once for it
    // anyway.
    return this == DEFAULT_INSTANCE
        ? new PlacementBuilder() : new PlacementBuilder().mergePlacement(this);
  }

  public static PlacementBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static PlacementBuilder newBuilder(Placement prototype) {
    // Merging into a fresh builder gives a copy that can be changed without touching prototype.
    return DEFAULT_INSTANCE.toBuilder().mergePlacement(prototype);
  }

  @Override
  public PlacementBuilder newBuilderForType() {
    return newBuilder();
  }
  @Override
  protected PlacementBuilder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    PlacementBuilder builder = new PlacementBuilder(parent);
    return builder;
  }
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return unknownFields;
  }

  public static Parser<Placement> parser() {
    return PARSER;
  }

  @Override
  public Parser getParserForType() {
    return PARSER;
  }

  @Override
  public Placement getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser
      PARSER = new com.google.protobuf.AbstractParser() {
    @Override
    public Placement parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // parsePartialFrom does not check isInitialized; PlacementBuilder.build is where that check
      // runs.
      return new Placement(input, extensionRegistry);
    }
  };

  private static final Placement DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Placement();
  }

  public static Placement getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Mutable counterpart of Placement. buildPartial reads its position field, or positionBuilder
   * when that is non-null.
   */
  public static final class PlacementBuilder extends
      com.google.protobuf.GeneratedMessageV3.Builder<PlacementBuilder> implements
      MessageOrBuilder {
    @Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EnvelopeProto.placementFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Placement.class, PlacementBuilder.class);
    }

    private PlacementBuilder() {
      maybeForceBuilderInitialization();
    }

    private PlacementBuilder(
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
    public PlacementBuilder clone() {
      return (PlacementBuilder) super.clone();
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return EnvelopeProto.placementDescriptor;
    }

    @Override
    public Placement getDefaultInstanceForType() {
      return Placement.getDefaultInstance();
    }

    /**
     * Placement.isInitialized returns true in every case, so build returns whatever buildPartial
     * returns.
     */
    @Override
    public Placement build() {
      Placement result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessage.Builder
            .newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Placement buildPartial() {
      // The result takes the builder's current Vec2 reference. mergePosition assigns a new Vec2
      // rather than altering the old one, so later builder calls leave the built message
      // unchanged.
      Placement result = new Placement(this);
      if (positionBuilder == null) {
        result.position = position;
      } else {
        result.position = (Vec2) positionBuilder.build();
      }
      onBuilt();
      return result;
    }

    @Override
    public final PlacementBuilder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return (PlacementBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final PlacementBuilder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return (PlacementBuilder) super.setUnknownFields(unknownFields);
    }

    // Untyped variant delegating to super.addRepeatedField.
    @Override
    public PlacementBuilder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return (PlacementBuilder) super.addRepeatedField(field, value);
    }

    @Override
    public PlacementBuilder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return (PlacementBuilder) super.setField(field, value);
    }

    @Override
    public PlacementBuilder mergeFrom(Message other) {
      if (other instanceof Placement) {
        return mergePlacement((Placement)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public PlacementBuilder mergePlacement(Placement other) {
      // Only identity with the default instance short-circuits. An equal but distinct empty
      // Placement still goes through and calls onChanged.
      if (other == Placement.getDefaultInstance()) return this;
      if (other.hasPosition()) {
        // A set position is merged field by field into any existing one instead of replacing it.
        mergePosition(other.getPosition());
      }
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public PlacementBuilder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      try {
        // The input is parsed into a separate message first, and mergePlacement then folds that
        // message into this builder.
        Placement parsedMessage = null;
        try {
          parsedMessage = (Placement) PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Whatever e.getUnfinishedMessage() returns is merged in the finally block before the exception propagates,
          // so fields read before the failure stay.
          parsedMessage = (Placement) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergePlacement(parsedMessage);
          }
        }
      } catch (Throwable e) {
        // mergeFrom declares no checked exception, so the original throwable is rethrown unwrapped.
        throw sneakyThrow(e);
      }
      return this;
    }

    // Untyped variant delegating to k0.
    private Vec2 position;
    private SingleFieldBuilderV3 positionBuilder;
    /**
     * With no prior position, value is stored as is. Otherwise the nonzero coordinates of value
     * override the old ones, so merging (0, 5) into (3, 4) yields (3, 5).
     */
    public PlacementBuilder mergePosition(Vec2 value) {
      if (positionBuilder == null) {
        if (position != null) {
          position =
            Vec2.newBuilder(position).mergeVec2(value).buildPartial();
        } else {
          position = value;
        }
        onChanged();
      } else {
        positionBuilder.mergeFrom(value);
      }

      return this;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so thrown itself is thrown whatever its type. The
      // RuntimeException return type lets callers write throw sneakyThrow(e) to satisfy the
      // compiler's flow checks.
      throw (T) thrown;
    }
  }

}
