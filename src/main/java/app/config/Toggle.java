package app.config;

import com.google.protobuf.S_2;
import com.google.protobuf.V_2;
import com.google.protobuf.Z_2;
import com.google.protobuf.p0_2;

import java.io.IOException;

/**
 * Message with one boolean field, enabled, as field 1, encoded as a varint.
 */
public final class Toggle extends
    com.google.protobuf.D_2 implements
    V_2 {
  // Use Toggle.newBuilder() to construct.
  private Toggle(com.google.protobuf.D_2.b_2 builder) {
    super(builder);
  }
  private Toggle() {
  }

  private Toggle(
      com.google.protobuf.j_2 input,
      com.google.protobuf.w_2 extensionRegistry)
      throws com.google.protobuf.G_2 {
    this();
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    p0_2.b_2 unknownFields = p0_2.z();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.E();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 8 is field 1 with wire type 0 (1 << 3 | 0 = 8), a varint. If the field appears
          // more than once, the last occurrence wins.
          case 8: {
            enabled = input.l();
            break;
          }
          // Any other tag goes to X with the unknown-field set. A false result ends the loop.
          default: {
            if (!X(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.G_2 e) {
      throw e.i(this);
    } catch (IOException e) {
      throw new com.google.protobuf.G_2(e).i(this);
    } finally {
      // This runs on failure too, so r is filled even when parsing throws.
      r = unknownFields.b();
      T();
    }
  }

  public static final com.google.protobuf.n_2.b_2
      getDescriptor() {
    return EnvelopeProto.toggleDescriptor;
  }

  @Override
  protected com.google.protobuf.D_2.f_2
      Q() {
    return EnvelopeProto.toggleFieldAccessorTable
        .d(
            Toggle.class, ToggleBuilder.class);
  }

  private boolean enabled;
  /**
   * @return The enabled.
   */
  public boolean getEnabled() {
    return enabled;
  }

  /**
   * -1 means not yet computed. Only 1 is ever stored here, so s() always returns true.
   */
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
                      throws java.io.IOException {
    // False is not written, so an explicit false and an unset field encode the same way.
    if (enabled != false) {
      output.e0(1, enabled);
    }
    r.n(output);
  }

  @Override
  public int i() {
    // -1 means not yet computed. This must stay in step with n(), using the same field and the
    // same skip-on-false rule.
    int size = q;
    if (size != -1) return size;

    size = 0;
    if (enabled != false) {
      size += com.google.protobuf.k_2
        .d(1, enabled);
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
    if (!(obj instanceof Toggle)) {
      return super.equals(obj);
    }
    Toggle other = (Toggle) obj;

    if (getEnabled()
        != other.getEnabled()) return false;
    if (!r.equals(other.r)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed, so a hash of exactly 0 is recomputed on each call.
    if (b_5 != 0) return b_5;
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + 1;
    hash = (53 * hash) + com.google.protobuf.F_2
        .c(
            getEnabled());
    hash = (29 * hash) + r.hashCode();
    b_5 = hash;
    return hash;
  }

  @Override
  public ToggleBuilder d() {
    // The default instance carries nothing to merge, so a fresh builder is equivalent.
    return this == DEFAULT_INSTANCE
        ? new ToggleBuilder() : new ToggleBuilder().mergeToggle(this);
  }

  public static ToggleBuilder newBuilder() {
    return DEFAULT_INSTANCE.d();
  }
  public static ToggleBuilder newBuilder(Toggle prototype) {
    return DEFAULT_INSTANCE.d().mergeToggle(prototype);
  }

  @Override
  public ToggleBuilder l() {
    return newBuilder();
  }
  @Override
  protected ToggleBuilder V(
      com.google.protobuf.D_2.c_2 parent) {
    ToggleBuilder builder = new ToggleBuilder(parent);
    return builder;
  }
  @Override
  public final p0_2 o() {
    return r;
  }

  public static Z_2 parser() {
    return PARSER;
  }

  @Override
  public Z_2 r() {
    return PARSER;
  }

  @Override
  public Toggle a() {
    return DEFAULT_INSTANCE;
  }

  private static final Z_2
      PARSER = new com.google.protobuf.c_2() {
    @Override
    public Toggle d(
        com.google.protobuf.j_2 input,
        com.google.protobuf.w_2 extensionRegistry)
        throws com.google.protobuf.G_2 {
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

  public static final class ToggleBuilder extends
      com.google.protobuf.D_2.b_2 implements
      V_2 {
    @Override
    protected com.google.protobuf.D_2.f_2
        S() {
      return EnvelopeProto.toggleFieldAccessorTable
          .d(
              Toggle.class, ToggleBuilder.class);
    }

    private ToggleBuilder() {
      maybeForceBuilderInitialization();
    }

    private ToggleBuilder(
        com.google.protobuf.D_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.D_2
              .s) {
      }
    }

    @Override
    public ToggleBuilder clone() {
      return (ToggleBuilder) super.M();
    }

    @Override
    public com.google.protobuf.n_2.b_2
        h() {
      return EnvelopeProto.toggleDescriptor;
    }

    @Override
    public Toggle a() {
      return Toggle.getDefaultInstance();
    }

    @Override
    public Toggle b() {
      Toggle result = c();
      if (!result.s()) {
        throw com.google.protobuf.a_2.a_3
            .J(result);
      }
      return result;
    }

    @Override
    public Toggle c() {
      Toggle result = new Toggle(this);
      result.enabled = enabled;
      X();
      return result;
    }

    @Override
    public final ToggleBuilder I(
        final p0_2 unknownFields) {
      return (ToggleBuilder) super.W(unknownFields);
    }

    @Override
    public final ToggleBuilder I0(
        final p0_2 unknownFields) {
      return (ToggleBuilder) super.a0(unknownFields);
    }

    // Untyped variant delegating to I0.
    @Override
    public com.google.protobuf.D_2.b_2 a0(
        final p0_2 unknownFields) {
      return I0(unknownFields);
    }

    @Override
    public ToggleBuilder e(
        com.google.protobuf.n_2.g field,
        Object value) {
      return (ToggleBuilder) super.Z(field, value);
    }

    @Override
    public ToggleBuilder k(
        com.google.protobuf.n_2.g field,
        Object value) {
      return (ToggleBuilder) super.L(field, value);
    }

    @Override
    public ToggleBuilder l0(S_2 other) {
      if (other instanceof Toggle) {
        return mergeToggle((Toggle)other);
      } else {
        super.l0(other);
        return this;
      }
    }

    public ToggleBuilder mergeToggle(Toggle other) {
      if (other == Toggle.getDefaultInstance()) return this;
      // Only true is copied, so merging can turn enabled on but never off. Only setEnabled(false)
      // clears it.
      if (other.getEnabled() != false) {
        setEnabled(other.getEnabled());
      }
      I(other.r);
      Y();
      return this;
    }

    @Override
    public ToggleBuilder k0(
        com.google.protobuf.j_2 input,
        com.google.protobuf.w_2 extensionRegistry) {
      try {
        Toggle parsedMessage = null;
        try {
          parsedMessage = (Toggle) PARSER.d(input, extensionRegistry);
        } catch (com.google.protobuf.G_2 e) {
          // Whatever e.a() returns is merged in the finally block before the exception propagates,
          // so values read before the failure stay.
          parsedMessage = (Toggle) e.a();
          throw e.l();
        } finally {
          if (parsedMessage != null) {
            mergeToggle(parsedMessage);
          }
        }
      } catch (Throwable e) {
        // k0 declares no checked exception, so the original throwable is rethrown unwrapped.
        throw sneakyThrow(e);
      }
      return this;
    }

    // Untyped variant delegating to k0.
    @Override
    public com.google.protobuf.b_2.a_2 y(
        com.google.protobuf.j_2 input,
        com.google.protobuf.w_2 extensionRegistry) {
      return k0(input, extensionRegistry);
    }

    private boolean enabled ;
    /**
     * @param value The enabled to set.
     * @return This builder for chaining.
     */
    public ToggleBuilder setEnabled(boolean value) {
      
      enabled = value;
      Y();
      return this;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

}
