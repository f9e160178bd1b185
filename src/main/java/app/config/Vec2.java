package app.config;

import com.google.protobuf.S_2;
import com.google.protobuf.V_2;
import com.google.protobuf.Z_2;
import com.google.protobuf.p0_2;

import java.io.IOException;

/**
 * Message with two float fields, x as field 1 and y as field 2, each carried on the wire as a
 * fixed 32-bit value.
 */
public final class Vec2 extends
    com.google.protobuf.D_2 implements
    V_2 {
  // Use Vec2.newBuilder() to construct.
  private Vec2(com.google.protobuf.D_2.b_2 builder) {
    super(builder);
  }
  private Vec2() {
  }

  private Vec2(
      com.google.protobuf.j_2 input,
      com.google.protobuf.w_2 extensionRegistry)
      throws com.google.protobuf.G_2 {
    this();
    // A null registry is rejected before any input is read, so it never produces a partly filled
    // message.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    p0_2.b_2 unknownFields = p0_2.z();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.E();
        switch (tag) {
          // Tag 0 is returned at the end of input and ends the loop.
          case 0:
            done = true;
            break;
          // Tag 13 is field 1 with wire type 5 (1 << 3 | 5 = 13), a fixed32 float. Tag 21 is field
          // 2 likewise (2 << 3 | 5 = 21). A field seen twice keeps the last value read.
          case 13: {
            x = input.r();
            break;
          }
          case 21: {
            y = input.r();
            break;
          }
          // Any other tag goes to X with the unknown-field set. A false result ends the loop as if
          // input were exhausted.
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
      // This runs on failure too, so r is filled from what was collected even when an exception is
      // thrown.
      r = unknownFields.b();
      T();
    }
  }

  public static final com.google.protobuf.n_2.b_2
      getDescriptor() {
    return EnvelopeProto.vec2Descriptor;
  }

  @Override
  protected com.google.protobuf.D_2.f_2
      Q() {
    return EnvelopeProto.vec2FieldAccessorTable
        .d(
            Vec2.class, Vec2Builder.class);
  }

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
   * -1 means not yet computed, 1 true and 0 false. Only 1 is ever stored here, so s() always
   * returns true.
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
    // Zero is skipped. Since -0.0F == 0F in Java, negative zero is not written either and reads
    // back as 0. NaN compares unequal to 0 and is written.
    if (x != 0F) {
      output.s0(1, x);
    }
    if (y != 0F) {
      output.s0(2, y);
    }
    r.n(output);
  }

  @Override
  public int i() {
    // -1 means the size has not been computed yet; any other value is reused. This must follow the
    // same fields and skip-on-zero rule as n().
    int size = q;
    if (size != -1) return size;

    size = 0;
    if (x != 0F) {
      size += com.google.protobuf.k_2
        .q(1, x);
    }
    if (y != 0F) {
      size += com.google.protobuf.k_2
        .q(2, y);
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
    if (!(obj instanceof Vec2)) {
      return super.equals(obj);
    }
    Vec2 other = (Vec2) obj;

    // Compared by bit pattern rather than ==, so NaN equals NaN here while 0.0F and -0.0F differ,
    // consistent with hashCode.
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
    if (!r.equals(other.r)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on every
    // call.
    if (b_5 != 0) return b_5;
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
    hash = (29 * hash) + r.hashCode();
    b_5 = hash;
    return hash;
  }

  @Override
  public Vec2Builder d() {
    // The default instance has no fields set, so a fresh builder is equivalent and the merge is
    // skipped.
    return this == DEFAULT_INSTANCE
        ? new Vec2Builder() : new Vec2Builder().mergeVec2(this);
  }

  public static Vec2Builder newBuilder() {
    return DEFAULT_INSTANCE.d();
  }
  public static Vec2Builder newBuilder(Vec2 prototype) {
    return DEFAULT_INSTANCE.d().mergeVec2(prototype);
  }

  @Override
  public Vec2Builder l() {
    return newBuilder();
  }
  @Override
  protected Vec2Builder V(
      com.google.protobuf.D_2.c_2 parent) {
    Vec2Builder builder = new Vec2Builder(parent);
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
  public Vec2 a() {
    return DEFAULT_INSTANCE;
  }

  private static final Z_2
      PARSER = new com.google.protobuf.c_2() {
    @Override
    public Vec2 d(
        com.google.protobuf.j_2 input,
        com.google.protobuf.w_2 extensionRegistry)
        throws com.google.protobuf.G_2 {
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

  public static final class Vec2Builder extends
      com.google.protobuf.D_2.b_2 implements
      V_2 {
    @Override
    protected com.google.protobuf.D_2.f_2
        S() {
      return EnvelopeProto.vec2FieldAccessorTable
          .d(
              Vec2.class, Vec2Builder.class);
    }

    private Vec2Builder() {
      maybeForceBuilderInitialization();
    }

    private Vec2Builder(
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
    public Vec2Builder clone() {
      return (Vec2Builder) super.M();
    }

    @Override
    public com.google.protobuf.n_2.b_2
        h() {
      return EnvelopeProto.vec2Descriptor;
    }

    @Override
    public Vec2 a() {
      return Vec2.getDefaultInstance();
    }

    @Override
    public Vec2 b() {
      Vec2 result = c();
      if (!result.s()) {
        throw com.google.protobuf.a_2.a_3
            .J(result);
      }
      return result;
    }

    @Override
    public Vec2 c() {
      Vec2 result = new Vec2(this);
      result.x = x;
      result.y = y;
      X();
      return result;
    }

    @Override
    public final Vec2Builder I(
        final p0_2 unknownFields) {
      return (Vec2Builder) super.W(unknownFields);
    }

    @Override
    public final Vec2Builder I0(
        final p0_2 unknownFields) {
      return (Vec2Builder) super.a0(unknownFields);
    }

    // Untyped variant delegating to I0.
    @Override
    public com.google.protobuf.D_2.b_2 a0(
        final p0_2 unknownFields) {
      return I0(unknownFields);
    }

    @Override
    public Vec2Builder e(
        com.google.protobuf.n_2.g field,
        Object value) {
      return (Vec2Builder) super.Z(field, value);
    }

    @Override
    public Vec2Builder k(
        com.google.protobuf.n_2.g field,
        Object value) {
      return (Vec2Builder) super.L(field, value);
    }

    @Override
    public Vec2Builder l0(S_2 other) {
      if (other instanceof Vec2) {
        return mergeVec2((Vec2)other);
      } else {
        super.l0(other);
        return this;
      }
    }

    public Vec2Builder mergeVec2(Vec2 other) {
      // Merging the shared default would change nothing, so an identity check short-cuts it.
      if (other == Vec2.getDefaultInstance()) return this;
      // Only nonzero values are copied, so a merge can never set x or y back to 0. Only setX(0) or
      // setY(0) clears them.
      if (other.getX() != 0F) {
        setX(other.getX());
      }
      if (other.getY() != 0F) {
        setY(other.getY());
      }
      I(other.r);
      Y();
      return this;
    }

    @Override
    public Vec2Builder k0(
        com.google.protobuf.j_2 input,
        com.google.protobuf.w_2 extensionRegistry) {
      try {
        Vec2 parsedMessage = null;
        try {
          parsedMessage = (Vec2) PARSER.d(input, extensionRegistry);
        } catch (com.google.protobuf.G_2 e) {
          parsedMessage = (Vec2) e.a();
          throw e.l();
        } finally {
          if (parsedMessage != null) {
            mergeVec2(parsedMessage);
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

    private float x ;
    /**
     * @param value The x to set.
     * @return This builder for chaining.
     */
    public Vec2Builder setX(float value) {
      
      x = value;
      Y();
      return this;
    }

    private float y ;
    /**
     * @param value The y to set.
     * @return This builder for chaining.
     */
    public Vec2Builder setY(float value) {
      
      y = value;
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
