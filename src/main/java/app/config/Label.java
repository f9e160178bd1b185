package app.config;

import com.google.protobuf.D_2;
import com.google.protobuf.G_2;
import com.google.protobuf.S_2;
import com.google.protobuf.V_2;
import com.google.protobuf.Z_2;
import com.google.protobuf.p0_2;
import com.google.protobuf.w_2;

import java.io.IOException;

/**
 * Message with two string fields, key (1) and value (2). An empty string is the unset state.
 */
public final class Label extends com.google.protobuf.D_2
    implements V_2 {
  private static final Label defaultInstance = new Label();
  private static final Z_2
      parser =
          new com.google.protobuf.c_2() {
            @Override
            public Label d(
                com.google.protobuf.j_2 input,
                w_2 extensionRegistry)
                throws G_2 {
              return new Label(input, extensionRegistry);
            }
          };

  public static Z_2 parser() {
    return parser;
  }

  public static Label getDefaultInstance() {
    return defaultInstance;
  }

  public static final com.google.protobuf.n_2.b_2 getDescriptor() {
    return EnvelopeProto.descriptor;
  }

  private Label(com.google.protobuf.D_2.b_2 builder) {
    super(builder);
  }

  /**
   * Both fields start as empty strings, so neither getter ever sees null.
   */
  private Label() {
    key_ = "";
    value_ = "";
  }

  private Label(
      com.google.protobuf.j_2 input,
      w_2 extensionRegistry)
      throws G_2 {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    p0_2.b_2 unknownFields =
        p0_2.z();
    try {
      boolean done = false;
      // Tag 0 ends the input; unrecognised tags go to the unknown fields.
      while (!done) {
        int tag = input.E();
        switch (tag) {
          case 0:
            done = true;
            break;
          default:
            {
              if (!X(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          // 10 = 1 << 3 | 2 and 18 = 2 << 3 | 2, both length-delimited. A repeated field keeps the
          // last value read.
          case 10:
            {
              String s = input.D();

              key_ = s;
              break;
            }
          case 18:
            {
              String s = input.D();

              value_ = s;
              break;
            }
        }
      }
    } catch (G_2 e) {
      throw e.i(this);
    } catch (IOException e) {
      throw new G_2(
          e).i(this);
    } finally {
      this.r = unknownFields.b();
      T();
    }
  }

  @Override
  protected D_2.f_2
      Q() {
    return EnvelopeProto.fieldAccessorTable
        .d(
            Label.class, Builder.class);
  }

  public static final int KEY_FIELD_NUMBER = 1;
  /**
   * Holds either a String or an i_2. Each getter stores back the form it returns, so repeated
   * calls of the same getter skip the conversion. The field is volatile so the swapped reference
   * is seen by other threads.
   */
  private volatile Object key_;
  public String getKey() {
    Object ref = key_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.i_2 bs =
          (com.google.protobuf.i_2) ref;
      String s = bs.O();
      key_ = s;
      return s;
    }
  }
  public com.google.protobuf.i_2
      getKeyBytes() {
    Object ref = key_;
    if (ref instanceof String) {
      com.google.protobuf.i_2 b =
          com.google.protobuf.i_2.u((String) ref);
      key_ = b;
      return b;
    } else {
      return (com.google.protobuf.i_2) ref;
    }
  }

  public static final int VALUE_FIELD_NUMBER = 2;
  private volatile Object value_;
  public String getValue() {
    Object ref = value_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.i_2 bs =
          (com.google.protobuf.i_2) ref;
      String s = bs.O();
      value_ = s;
      return s;
    }
  }
  public com.google.protobuf.i_2
      getValueBytes() {
    Object ref = value_;
    if (ref instanceof String) {
      com.google.protobuf.i_2 b =
          com.google.protobuf.i_2.u((String) ref);
      value_ = b;
      return b;
    } else {
      return (com.google.protobuf.i_2) ref;
    }
  }

  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean s() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void n(com.google.protobuf.k_2 output)
                      throws IOException {
    // getKeyBytes also leaves key_ in its byte form, which is what gets written. Empty strings are
    // skipped on output.
    if (!getKeyBytes().isEmpty()) {
      a0(output, 1, key_);
    }
    if (!getValueBytes().isEmpty()) {
      a0(output, 2, value_);
    }
    r.n(output);
  }

  @Override
  public int i() {
    int size = q;
    if (size != -1) return size;

    size = 0;
    // Same emptiness test as serialization, so the computed size always matches what is written.
    if (!getKeyBytes().isEmpty()) {
      size += I(1, key_);
    }
    if (!getValueBytes().isEmpty()) {
      size += I(2, value_);
    }
    size += r.i();
    q = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Label)) {
      return super.equals(obj);
    }
    Label other = (Label) obj;

    boolean result = true;
    result = result && getKey()
        .equals(other.getKey());
    result = result && getValue()
        .equals(other.getValue());
    result = result && r.equals(
        other.r);
    return result;
  }

  @Override
  public int hashCode() {
    if (b_5 != 0) {
      return b_5;
    }
    // Both fields are always mixed in; an empty string contributes its own hash rather than being
    // skipped.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + KEY_FIELD_NUMBER;
    hash = (53 * hash) + getKey().hashCode();
    hash = (37 * hash) + VALUE_FIELD_NUMBER;
    hash = (53 * hash) + getValue().hashCode();
    hash = (29 * hash) + r.hashCode();
    b_5 = hash;
    return hash;
  }

  @Override
  public Label a() {
    return defaultInstance;
  }

  @Override
  public final p0_2 o() {
    return r;
  }

  @Override
  public Z_2 r() {
    return parser;
  }

  @Override
  public Builder l() { return newBuilder(); }
  public static Builder newBuilder() {
    return defaultInstance.d();
  }
  public static Builder newBuilder(Label prototype) {
    return defaultInstance.d().mergeFromLabel(prototype);
  }
  @Override
  public Builder d() {
    // As in Measurement, only a non-default instance needs its fields copied into the new builder.
    return this == defaultInstance
        ? new Builder() : new Builder().mergeFromLabel(this);
  }

  @Override
  protected Builder V(
      com.google.protobuf.D_2.c_2 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  public static final class Builder extends
      com.google.protobuf.D_2.b_2
      implements V_2 {
    @Override
    protected D_2.f_2
        S() {
      return EnvelopeProto.fieldAccessorTable
          .d(
              Label.class, Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.D_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.D_2.s) {
      }
    }

    @Override
    public com.google.protobuf.D_2.b_2 a0(p0_2 unknownFields) {
      return I0(unknownFields);
    }

    @Override
    public Builder clone() {
      return (Builder) super.M();
    }

    @Override
    public com.google.protobuf.n_2.b_2
        h() {
      return EnvelopeProto.descriptor;
    }

    @Override
    public Label a() {
      return getDefaultInstance();
    }

    @Override
    public Label b() {
      Label result = c();
      if (!result.s()) {
        throw com.google.protobuf.a_2.a_3
            .J(result);
      }
      return result;
    }

    @Override
    public Label c() {
      Label result = new Label(this);
      result.key_ = key_;
      result.value_ = value_;
      X();
      return result;
    }

    @Override
    public Builder k(
        com.google.protobuf.n_2.g field,
        Object value) {
      return (Builder) super.L(field, value);
    }
    @Override
    public Builder e(
        com.google.protobuf.n_2.g field,
        Object value) {
      return (Builder) super.Z(field, value);
    }
    @Override
    public Builder l0(S_2 other) {
      if (other instanceof Label) {
        return mergeFromLabel((Label)other);
      } else {
        super.l0(other);
        return this;
      }
    }

    public Builder mergeFromLabel(Label other) {
      // Non-empty fields replace the builder's values; empty ones leave them as they are. The raw
      // field object is copied, in whichever of its two forms it holds.
      if (other == getDefaultInstance()) return this;
      if (!other.getKey().isEmpty()) {
        key_ = other.key_;
        Y();
      }
      if (!other.getValue().isEmpty()) {
        value_ = other.value_;
        Y();
      }
      I(other.r);
      Y();
      return this;
    }

    @Override
    public final Builder I(
        final p0_2 unknownFields) {
      return (Builder) super.W(unknownFields);
    }

    @Override
    public final Builder I0(
        final p0_2 unknownFields) {
      return (Builder) super.a0(unknownFields);
    }

    @Override
    public Builder k0(
        com.google.protobuf.j_2 input,
        w_2 extensionRegistry)
        throws IOException {
      // A partial message found after a parse error is still merged in the finally block before
      // the exception propagates.
      Label parsedMessage = null;
      try {
        parsedMessage = (Label) parser.d(input, extensionRegistry);
      } catch (G_2 e) {
        parsedMessage = (Label) e.a();
        throw e.l();
      } finally {
        if (parsedMessage != null) {
          mergeFromLabel(parsedMessage);
        }
      }
      return this;
    }

    @Override
    public com.google.protobuf.b_2.a_2 y(
        com.google.protobuf.j_2 input,
        w_2 extensionRegistry)
        throws IOException {
      return k0(input, extensionRegistry);
    }

    private Object key_ = "";
    public Builder setKey(
        String value) {
      // Null is rejected here; the empty string is the way to clear a field.
      if (value == null) {
    throw new NullPointerException();
  }
  
      key_ = value;
      Y();
      return this;
    }

    private Object value_ = "";
    public Builder setValue(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      value_ = value;
      Y();
      return this;
    }

  }

}
