package app.config;

import com.google.protobuf.S_2;
import com.google.protobuf.V_2;
import com.google.protobuf.Z_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.p0_2;

import java.io.IOException;

/**
 * Message with one embedded Vec2, position, as field 1. Unlike the scalar fields, presence is
 * tracked: a null position means unset.
 */
public final class Placement extends
    com.google.protobuf.D_2 implements
    V_2 {
  // Use Placement.newBuilder() to construct.
  private Placement(com.google.protobuf.D_2.b_2 builder) {
    super(builder);
  }
  private Placement() {
  }

  private Placement(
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
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), length-delimited. If position
          // already appeared earlier in the input, the new occurrence is merged onto it field by
          // field instead of replacing it.
          case 10: {
            Vec2.Vec2Builder subBuilder = null;
            if (position != null) {
              subBuilder = position.d();
            }
            position = (Vec2) input.v(Vec2.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeVec2(position);
              position = subBuilder.c();
            }
            break;
          }
          default: {
            // Any other tag goes to X with the unknown-field set. A false result ends the loop.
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
    return EnvelopeProto.placementDescriptor;
  }

  @Override
  protected com.google.protobuf.D_2.f_2
      Q() {
    return EnvelopeProto.placementFieldAccessorTable
        .d(
            Placement.class, PlacementBuilder.class);
  }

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
    // Never returns null; an unset field reads as the Vec2 default. hasPosition() tells unset
    // apart from an explicit all-zero Vec2.
    return position == null ? Vec2.getDefaultInstance() : position;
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
                      throws java.io.IOException {
    // Presence decides, not value. A set position whose x and y are both 0 is still written, as an
    // empty embedded message.
    if (position != null) {
      output.A0(1, getPosition());
    }
    r.n(output);
  }

  @Override
  public int i() {
    // -1 means not yet computed. This must stay in step with n(), writing position only when it is
    // non-null.
    int size = q;
    if (size != -1) return size;

    size = 0;
    if (position != null) {
      size += com.google.protobuf.k_2
        .D(1, getPosition());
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
    if (!(obj instanceof Placement)) {
      return super.equals(obj);
    }
    Placement other = (Placement) obj;

    // Presence is checked first, so an unset position and one set to the default compare unequal.
    if (hasPosition() != other.hasPosition()) return false;
    if (hasPosition()) {
      if (!getPosition()
          .equals(other.getPosition())) return false;
    }
    if (!r.equals(other.r)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    if (b_5 != 0) return b_5;
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // The field number and value enter the hash only when position is present.
    if (hasPosition()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getPosition().hashCode();
    }
    hash = (29 * hash) + r.hashCode();
    b_5 = hash;
    return hash;
  }

  @Override
  public PlacementBuilder d() {
    return this == DEFAULT_INSTANCE
        ? new PlacementBuilder() : new PlacementBuilder().mergePlacement(this);
  }

  public static PlacementBuilder newBuilder() {
    return DEFAULT_INSTANCE.d();
  }
  public static PlacementBuilder newBuilder(Placement prototype) {
    return DEFAULT_INSTANCE.d().mergePlacement(prototype);
  }

  @Override
  public PlacementBuilder l() {
    return newBuilder();
  }
  @Override
  protected PlacementBuilder V(
      com.google.protobuf.D_2.c_2 parent) {
    PlacementBuilder builder = new PlacementBuilder(parent);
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
  public Placement a() {
    return DEFAULT_INSTANCE;
  }

  private static final Z_2
      PARSER = new com.google.protobuf.c_2() {
    @Override
    public Placement d(
        com.google.protobuf.j_2 input,
        com.google.protobuf.w_2 extensionRegistry)
        throws com.google.protobuf.G_2 {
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

  public static final class PlacementBuilder extends
      com.google.protobuf.D_2.b_2 implements
      V_2 {
    @Override
    protected com.google.protobuf.D_2.f_2
        S() {
      return EnvelopeProto.placementFieldAccessorTable
          .d(
              Placement.class, PlacementBuilder.class);
    }

    private PlacementBuilder() {
      maybeForceBuilderInitialization();
    }

    private PlacementBuilder(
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
    public PlacementBuilder clone() {
      return (PlacementBuilder) super.M();
    }

    @Override
    public com.google.protobuf.n_2.b_2
        h() {
      return EnvelopeProto.placementDescriptor;
    }

    @Override
    public Placement a() {
      return Placement.getDefaultInstance();
    }

    @Override
    public Placement b() {
      Placement result = c();
      if (!result.s()) {
        throw com.google.protobuf.a_2.a_3
            .J(result);
      }
      return result;
    }

    @Override
    public Placement c() {
      Placement result = new Placement(this);
      if (positionBuilder == null) {
        result.position = position;
      } else {
        result.position = (Vec2) positionBuilder.b();
      }
      X();
      return result;
    }

    @Override
    public final PlacementBuilder I(
        final p0_2 unknownFields) {
      return (PlacementBuilder) super.W(unknownFields);
    }

    @Override
    public final PlacementBuilder I0(
        final p0_2 unknownFields) {
      return (PlacementBuilder) super.a0(unknownFields);
    }

    // Untyped variant delegating to I0.
    @Override
    public com.google.protobuf.D_2.b_2 a0(
        final p0_2 unknownFields) {
      return I0(unknownFields);
    }

    @Override
    public PlacementBuilder e(
        com.google.protobuf.n_2.g field,
        Object value) {
      return (PlacementBuilder) super.Z(field, value);
    }

    @Override
    public PlacementBuilder k(
        com.google.protobuf.n_2.g field,
        Object value) {
      return (PlacementBuilder) super.L(field, value);
    }

    @Override
    public PlacementBuilder l0(S_2 other) {
      if (other instanceof Placement) {
        return mergePlacement((Placement)other);
      } else {
        super.l0(other);
        return this;
      }
    }

    public PlacementBuilder mergePlacement(Placement other) {
      if (other == Placement.getDefaultInstance()) return this;
      // Position is merged, not replaced. Nonzero x or y in other overwrite, while zeros leave the
      // existing values.
      if (other.hasPosition()) {
        mergePosition(other.getPosition());
      }
      I(other.r);
      Y();
      return this;
    }

    @Override
    public PlacementBuilder k0(
        com.google.protobuf.j_2 input,
        com.google.protobuf.w_2 extensionRegistry) {
      try {
        Placement parsedMessage = null;
        try {
          parsedMessage = (Placement) PARSER.d(input, extensionRegistry);
        } catch (com.google.protobuf.G_2 e) {
          // Whatever e.a() returns is merged in the finally block before the exception propagates,
          // so fields read before the failure stay.
          parsedMessage = (Placement) e.a();
          throw e.l();
        } finally {
          if (parsedMessage != null) {
            mergePlacement(parsedMessage);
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

    private Vec2 position;
    private d0_2 positionBuilder;
    public PlacementBuilder mergePosition(Vec2 value) {
      if (positionBuilder == null) {
        // When unset, value becomes the field directly. When set, a new Vec2 is built from the old
        // one with value merged on top. For example, old (1, 2) merged with (0, 5) gives (1, 5).
        if (position != null) {
          position =
            Vec2.newBuilder(position).mergeVec2(value).c();
        } else {
          position = value;
        }
        Y();
      } else {
        positionBuilder.e(value);
      }

      return this;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

}
