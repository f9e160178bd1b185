package app.config;

import com.google.protobuf.D_2;
import com.google.protobuf.G_2;
import com.google.protobuf.S_2;
import com.google.protobuf.V_2;
import com.google.protobuf.Z_2;
import com.google.protobuf.b0_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.p0_2;
import com.google.protobuf.w_2;

import java.io.IOException;

/**
 * Message with three double fields (1 to 3), a nested VoiceSelection (4) and a repeated string
 * list (5). Instances are not modified after construction; changes go through Builder.
 */
public final class Measurement extends com.google.protobuf.D_2
    implements V_2 {
  private static final Measurement defaultInstance = new Measurement();
  private static final Z_2
      parser =
          new com.google.protobuf.c_2() {
            @Override
            public Measurement d(
                com.google.protobuf.j_2 input,
                w_2 extensionRegistry)
                throws G_2 {
              return new Measurement(input, extensionRegistry);
            }
          };

  public static Z_2 parser() {
    return parser;
  }

  public static Measurement getDefaultInstance() {
    return defaultInstance;
  }

  public static final com.google.protobuf.n_2.b_2 getDescriptor() {
    return SpeechOuterClass.descriptor;
  }

  private Measurement(com.google.protobuf.D_2.b_2 builder) {
    super(builder);
  }

  /**
   * The shared empty list stands in until parsing or a builder supplies a real one, so tags_ is
   * never null.
   */
  private Measurement() {
    tags_ = com.google.protobuf.J_2.s;
  }

  private Measurement(
      com.google.protobuf.j_2 input,
      w_2 extensionRegistry)
      throws G_2 {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 is set once this constructor has replaced the shared empty tags_ with its own list.
    // The finally block relies on it to touch only a list created here.
    int mutable_bitField0_ = 0;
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
          // Tag = field number << 3 | wire type. Here 9 = 1 << 3 | 1, 17 = 2 << 3 | 1 and 25 = 3
          // << 3 | 1, all 64-bit fixed for doubles. A repeated scalar tag simply overwrites the
          // earlier value.
          case 9:
            {
              first_ = input.n();
              break;
            }
          case 17:
            {
              second_ = input.n();
              break;
            }
          case 25:
            {
              third_ = input.n();
              break;
            }
          // 34 = 4 << 3 | 2 (length-delimited). If field 4 occurs more than once, the later
          // message is merged into the earlier one rather than replacing it.
          case 34:
            {
              VoiceSelection.Builder subBuilder = null;
              if (detail_ != null) {
                subBuilder = detail_.d();
              }
              detail_ = (VoiceSelection) input.v(VoiceSelection.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(detail_);
                detail_ = subBuilder.c();
              }

              break;
            }
          // 42 = 5 << 3 | 2. Each occurrence appends one string. The first one swaps the shared
          // empty list for a fresh list.
          case 42:
            {
              String s = input.D();
              if (((mutable_bitField0_ & 0x00000001) == 0)) {
                tags_ = new com.google.protobuf.J_2();
                mutable_bitField0_ |= 0x00000001;
              }
              tags_.add(s);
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
      // Runs on success and on failure alike, so a partly parsed message thrown with the exception
      // still has its list and unknown fields in place.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        tags_ = tags_.j();
      }
      this.r = unknownFields.b();
      T();
    }
  }

  @Override
  protected D_2.f_2
      Q() {
    return SpeechOuterClass.fieldAccessorTable
        .d(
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

  public static final int TAGS_FIELD_NUMBER = 5;
  private com.google.protobuf.K_2 tags_;
  public b0_2
      getTagsList() {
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
  public VoiceSelection getDetail() {
    return detail_ == null ? VoiceSelection.getDefaultInstance() : detail_;
  }

  /**
   * -1 means not yet computed. There are no required fields, so the check always ends as 1.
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
                      throws IOException {
    // Zero-valued doubles are not written. -0.0 compares equal to 0D and is skipped as well, while
    // NaN is written.
    if (first_ != 0D) {
      output.k0(1, first_);
    }
    if (second_ != 0D) {
      output.k0(2, second_);
    }
    if (third_ != 0D) {
      output.k0(3, third_);
    }
    if (detail_ != null) {
      output.A0(4, getDetail());
    }
    for (int i = 0; i < tags_.size(); i++) {
      a0(output, 5, tags_.l(i));
    }
    r.n(output);
  }

  @Override
  public int i() {
    // A stored size other than -1 is reused; the first call computes and stores it.
    int size = q;
    if (size != -1) return size;

    size = 0;
    if (first_ != 0D) {
      size += com.google.protobuf.k_2
        .i(1, first_);
    }
    if (second_ != 0D) {
      size += com.google.protobuf.k_2
        .i(2, second_);
    }
    if (third_ != 0D) {
      size += com.google.protobuf.k_2
        .i(3, third_);
    }
    if (detail_ != null) {
      size += com.google.protobuf.k_2
        .D(4, getDetail());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < tags_.size(); i++) {
        dataSize += D_2
            .J(tags_.l(i));
      }
      size += dataSize;
      // One tag byte per element, because tag 42 is below 128 and fits in a single varint byte.
      size += 1 * getTagsList().size();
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
    if (!(obj instanceof Measurement)) {
      return super.equals(obj);
    }
    Measurement other = (Measurement) obj;

    // Doubles compare by bit pattern, so NaN equals NaN but 0.0 and -0.0 differ.
    boolean result = true;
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
    result = result && getTagsList()
        .equals(other.getTagsList());
    result = result && (hasDetail() == other.hasDetail());
    if (hasDetail()) {
      result = result && getDetail()
          .equals(other.getDetail());
    }
    result = result && r.equals(
        other.r);
    return result;
  }

  @Override
  public int hashCode() {
    // 0 means not yet hashed. A hash that really comes out as 0 is recomputed on every call.
    if (b_5 != 0) {
      return b_5;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + FIRST_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.F_2
        .h(Double.doubleToLongBits(getFirst()));
    hash = (37 * hash) + SECOND_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.F_2
        .h(Double.doubleToLongBits(getSecond()));
    hash = (37 * hash) + THIRD_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.F_2
        .h(Double.doubleToLongBits(getThird()));
    // Tags and detail are mixed in only when present, matching equals, which treats an empty list
    // and an absent detail as equal defaults.
    if (getTagsCount() > 0) {
      hash = (37 * hash) + TAGS_FIELD_NUMBER;
      hash = (53 * hash) + getTagsList().hashCode();
    }
    if (hasDetail()) {
      hash = (37 * hash) + DETAIL_FIELD_NUMBER;
      hash = (53 * hash) + getDetail().hashCode();
    }
    hash = (29 * hash) + r.hashCode();
    b_5 = hash;
    return hash;
  }

  @Override
  public Measurement a() {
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
  public static Builder newBuilder(Measurement prototype) {
    return defaultInstance.d().mergeFromMeasurement(prototype);
  }
  @Override
  public Builder d() {
    // The default instance has nothing to copy, so it gets an empty builder; any other instance is
    // merged in.
    return this == defaultInstance
        ? new Builder() : new Builder().mergeFromMeasurement(this);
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
      return SpeechOuterClass.fieldAccessorTable
          .d(
              Measurement.class, Builder.class);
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
      return SpeechOuterClass.descriptor;
    }

    @Override
    public Measurement a() {
      return getDefaultInstance();
    }

    @Override
    public Measurement b() {
      Measurement result = c();
      if (!result.s()) {
        throw com.google.protobuf.a_2.a_3
            .J(result);
      }
      return result;
    }

    @Override
    public Measurement c() {
      // If the builder owns a mutable tags list, it is converted and bit 0x1 cleared before
      // sharing it with the result. The next edit in the builder then copies the list instead of
      // changing the built message.
      Measurement result = new Measurement(this);
      result.first_ = first_;
      result.second_ = second_;
      result.third_ = third_;
      if (((bitField0_ & 0x00000001) != 0)) {
        tags_ = tags_.j();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.tags_ = tags_;
      if (detailBuilder_ == null) {
        result.detail_ = detail_;
      } else {
        result.detail_ = (VoiceSelection) detailBuilder_.b();
      }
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
      if (other instanceof Measurement) {
        return mergeFromMeasurement((Measurement)other);
      } else {
        super.l0(other);
        return this;
      }
    }

    public Builder mergeFromMeasurement(Measurement other) {
      // Merging the default instance changes nothing, so it returns early.
      if (other == getDefaultInstance()) return this;
      // Only non-zero scalars overwrite, so a zero in other never clears a value already set here.
      if (other.getFirst() != 0D) {
        setFirst(other.getFirst());
      }
      if (other.getSecond() != 0D) {
        setSecond(other.getSecond());
      }
      if (other.getThird() != 0D) {
        setThird(other.getThird());
      }
      // An empty builder list just shares other's list and clears bit 0x1, so a later append
      // copies first. Otherwise the strings are appended after the existing ones.
      if (!other.tags_.isEmpty()) {
        if (tags_.isEmpty()) {
          tags_ = other.tags_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureTagsIsMutable();
          tags_.addAll(other.tags_);
        }
        Y();
      }
      if (other.hasDetail()) {
        mergeDetail(other.getDetail());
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
      Measurement parsedMessage = null;
      try {
        // If parsing fails, parsedMessage may still be set in the catch. The finally block merges
        // it before the exception leaves, so fields read before the error are kept.
        parsedMessage = (Measurement) parser.d(input, extensionRegistry);
      } catch (G_2 e) {
        parsedMessage = (Measurement) e.a();
        throw e.l();
      } finally {
        if (parsedMessage != null) {
          mergeFromMeasurement(parsedMessage);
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
    private int bitField0_;

    private double first_ ;
    public Builder setFirst(double value) {
      
      first_ = value;
      Y();
      return this;
    }

    private double second_ ;
    public Builder setSecond(double value) {
      
      second_ = value;
      Y();
      return this;
    }

    private double third_ ;
    public Builder setThird(double value) {
      
      third_ = value;
      Y();
      return this;
    }

    private com.google.protobuf.K_2 tags_ = com.google.protobuf.J_2.s;
    /**
     * Copies the current list on first write and sets bit 0x1, so a list shared with a built
     * message or with another message's list is never changed in place.
     */
    private void ensureTagsIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        tags_ = new com.google.protobuf.J_2(tags_);
        bitField0_ |= 0x00000001;
       }
    }

    private VoiceSelection detail_ = null;
    private d0_2 detailBuilder_;

    /**
     * With a detail already set, value is merged into it field by field; without one, value is
     * taken as is.
     */
    public Builder mergeDetail(VoiceSelection value) {
      if (detailBuilder_ == null) {
        if (detail_ != null) {
          detail_ =
            VoiceSelection.newBuilder(detail_).mergeFrom(value).c();
        } else {
          detail_ = value;
        }
        Y();
      } else {
        detailBuilder_.e(value);
      }

      return this;
    }

  }

}
