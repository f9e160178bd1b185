/*
 * Toggle is a protocol buffer message with one boolean, enabled, as field 1. Its stream
 * constructor, reached through PARSER, reads varint tag 8 into enabled and keeps every other field
 * in the unknown-field set. writeTo and getSerializedSize leave enabled out when it is false.
 * ToggleBuilder holds a mutable enabled that setEnabled, clearEnabled, clear or merges change, and
 * buildPartial copies it into a new Toggle. Because false is never written and never merged, false
 * and unset cannot be told apart.
 */
package app.config;

import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Toggle extends
    com.google.protobuf.GeneratedMessageV3 implements
    MessageOrBuilder {
  // Use Toggle.newBuilder() to construct.
  private Toggle(com.google.protobuf.GeneratedMessageV3.Builder builder) {
    super(builder);
  }
  private Toggle() {
  }

  /**
   * A null extensionRegistry is rejected before reading. The loop ends at tag 0, meaning end of
   * input, or when parseUnknownField returns false.
   */
  private Toggle(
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
          // Tag 8 is field 1 with wire type 0, a varint ((1 << 3) | 0). A later occurrence
          // overwrites an earlier one, so input carrying true and then false leaves enabled false.
          case 8: {
            enabled = input.readBool();
            break;
          }
          // Any other tag goes to parseUnknownField with the unknown-field set. A false result ends the loop.
          default: {
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The partial Toggle travels with the exception, so ToggleBuilder.mergeFrom can still merge
      // what was read.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // This runs on failure too, so unknownFields is filled even when parsing throws.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return EnvelopeProto.toggleDescriptor;
  }

  @Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return EnvelopeProto.toggleFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Toggle.class, ToggleBuilder.class);
  }

  /**
   * False is both the unset value and the value of the default instance.
   */
  private boolean enabled;
  /**
   * @return The enabled.
   */
  public boolean getEnabled() {
    return enabled;
  }

  /**
   * -1 means not yet computed. Only 1 is ever stored here, so isInitialized() always returns true.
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
    // Skipping false keeps the default instance at zero bytes. A true Toggle with no unknown
    // fields takes 2 bytes: tag 8, then the value 1.
    if (enabled != false) {
      output.writeBool(1, enabled);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. This must stay in step with writeTo(), using the same field and the
    // same skip-on-false rule.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (enabled != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(1, enabled);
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
    if (!(obj instanceof Toggle)) {
      return super.equals(obj);
    }
    Toggle other = (Toggle) obj;

    // Booleans compare directly, so an unset Toggle and an explicitly false one are equal.
    if (getEnabled()
        != other.getEnabled()) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks the hash as not yet computed. Unlike Placement, field number 1 and enabled are
    // always folded in, even when enabled is false.
    if (memoizedHashCode != 0) return memoizedHashCode;
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + 1;
    hash = (53 * hash) + com.google.protobuf.Internal
        .hashBoolean(
            getEnabled());
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  public ToggleBuilder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new ToggleBuilder() : new ToggleBuilder().mergeToggle(this);
  }

  public static ToggleBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static ToggleBuilder newBuilder(Toggle prototype) {
    // Copies a true enabled and the unknown fields of prototype into a fresh builder; a false
    // enabled is skipped, which matches the builder's own default.
    return DEFAULT_INSTANCE.toBuilder().mergeToggle(prototype);
  }

  @Override
  public ToggleBuilder newBuilderForType() {
    return newBuilder();
  }
  @Override
  protected ToggleBuilder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    ToggleBuilder builder = new ToggleBuilder(parent);
    return builder;
  }
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return unknownFields;
  }

  public static Parser<Toggle> parser() {
    return PARSER;
  }

  @Override
  public Parser getParserForType() {
    return PARSER;
  }

  @Override
  public Toggle getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser
      PARSER = new com.google.protobuf.AbstractParser() {
    @Override
    public Toggle parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // No isInitialized check happens here; ToggleBuilder.build runs it.
      return new Toggle(input, extensionRegistry);
    }
  };

  private static final Toggle DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Toggle();
  }

  public static Toggle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Mutable counterpart of Toggle, holding its own enabled field until buildPartial copies it out.
   */
  public static final class ToggleBuilder extends
      com.google.protobuf.GeneratedMessageV3.Builder<ToggleBuilder> implements
      MessageOrBuilder {
    @Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EnvelopeProto.toggleFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Toggle.class, ToggleBuilder.class);
    }

    private ToggleBuilder() {
      maybeForceBuilderInitialization();
    }

    private ToggleBuilder(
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
    public ToggleBuilder clear() {
      // After the superclass reset, enabled goes back to the default-instance value.
      super.clear();
      enabled = false;
      return this;
    }

    @Override
    public ToggleBuilder clone() {
      return (ToggleBuilder) super.clone();
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return EnvelopeProto.toggleDescriptor;
    }

    @Override
    public Toggle getDefaultInstanceForType() {
      return Toggle.getDefaultInstance();
    }

    /**
     * Toggle.isInitialized returns true in every case, so build returns whatever buildPartial
     * returns.
     */
    @Override
    public Toggle build() {
      Toggle result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessage.Builder
            .newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Toggle buildPartial() {
      Toggle result = new Toggle(this);
      // A primitive copy, so later builder changes never reach the built message.
      result.enabled = enabled;
      onBuilt();
      return result;
    }

    @Override
    public final ToggleBuilder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return (ToggleBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final ToggleBuilder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return (ToggleBuilder) super.setUnknownFields(unknownFields);
    }

    // Untyped variant delegating to super.addRepeatedField.
    @Override
    public ToggleBuilder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return (ToggleBuilder) super.addRepeatedField(field, value);
    }

    @Override
    public ToggleBuilder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return (ToggleBuilder) super.setField(field, value);
    }

    @Override
    public ToggleBuilder mergeFrom(Message other) {
      if (other instanceof Toggle) {
        return mergeToggle((Toggle)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public ToggleBuilder mergeToggle(Toggle other) {
      // Only identity with the default instance short-circuits.
      if (other == Toggle.getDefaultInstance()) return this;
      // A false in other is skipped, so merging a false Toggle into a builder holding true leaves
      // it true. Resetting the value needs clearEnabled or setEnabled(false).
      if (other.getEnabled() != false) {
        setEnabled(other.getEnabled());
      }
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public ToggleBuilder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      try {
        // The input is parsed into a standalone message first, so the builder's enabled is
        // overwritten only when the input carried true.
        Toggle parsedMessage = null;
        try {
          parsedMessage = (Toggle) PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Whatever e.getUnfinishedMessage() returns is merged in the finally block before the exception propagates,
          // so values read before the failure stay.
          parsedMessage = (Toggle) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeToggle(parsedMessage);
          }
        }
      } catch (Throwable e) {
        // mergeFrom declares no checked exception, so the original throwable is rethrown unwrapped.
        throw sneakyThrow(e);
      }
      return this;
    }

    // Untyped variant delegating to k0.
    private boolean enabled ;
    /**
     * @return The enabled.
     */
    public boolean getEnabled() {
      return enabled;
    }
    /**
     * @param value The enabled to set.
     * @return This builder for chaining.
     */
    public ToggleBuilder setEnabled(boolean value) {
      
      // onChanged follows every mutation so that a parent builder, if there is one, learns of the
      // change.
      enabled = value;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public ToggleBuilder clearEnabled() {
      
      // Same effect as setEnabled(false).
      enabled = false;
      onChanged();
      return this;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so thrown is rethrown as is. The RuntimeException return type
      // exists only so callers can write throw sneakyThrow(e).
      throw (T) thrown;
    }
  }

}
