package app.proto;

import com.google.protobuf.D_2;
import com.google.protobuf.G_2;
import com.google.protobuf.S_2;
import com.google.protobuf.V_2;
import com.google.protobuf.Z_2;
import com.google.protobuf.p0_2;
import com.google.protobuf.w_2;

import java.io.IOException;

/**
 * A message with no fields.
 */
public final class EmptyMessage extends D_2
        implements
        V_2 {

    // Use EmptyMessage.newBuilder() to construct.
    private EmptyMessage(D_2.b_2 builder) {
        super(builder);
    }

    private EmptyMessage() {
    }

    private EmptyMessage(
            com.google.protobuf.j_2 input,
            w_2 extensionRegistry)
            throws G_2 {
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
                    // Protobuf has no field number 0, so a tag of 0 cannot be a real field and
                    // ends the loop.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // This message declares no fields, so every nonzero tag comes here. The
                        // loop stops as soon as X returns false.
                        if (!X(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (G_2 e) {
            throw e.i(this);
        } catch (IOException e) {
            throw new G_2(e).i(this);
        } finally {
            // This runs whether the loop finishes or throws, so r is always assigned.
            r = unknownFields.b();
            T();
        }
    }

    public static final com.google.protobuf.n_2.b_2
    getDescriptor() {
        return MessageDescriptors.emptyMessageDescriptor;
    }

    @Override
    protected D_2.f_2
    Q() {
        return MessageDescriptors.emptyMessageFieldAccessorTable
                .d(
                        EmptyMessage.class, EmptyMessage.Builder.class);
    }

    /**
     * Cache for s(): -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean s() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        // There is nothing to check here, so the first call caches 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void n(com.google.protobuf.k_2 output)
            throws java.io.IOException {
        r.n(output);
    }

    @Override
    public int i() {
        // q caches the serialized size. -1 means it has not been computed yet.
        int size = q;
        if (size != -1)
            return size;

        size = 0;
        // Only unknown fields count, so an instance with none has size 0 and writes zero bytes.
        size += r.i();
        q = size;
        return size;
    }

    @Override
    public final p0_2 o() {
        return r;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other type are left to super.equals.
        if (!(obj instanceof EmptyMessage)) {
            return super.equals(obj);
        }
        EmptyMessage other = (EmptyMessage) obj;

        if (!r.equals(other.r))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means not computed, so a hash that works out to 0 is recomputed on
        // every call.
        if (b_5 != 0)
            return b_5;
        int hash = 41;
        // Starting from 41, this gives 19 * 41 = 779 plus the descriptor's hash. Overflow wraps as
        // usual for int.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (29 * hash) + r.hashCode();
        b_5 = hash;
        return hash;
    }

    @Override
    public Builder d() {
        // Merging the default instance would change nothing, so it gets a plain new Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder l() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.d() takes the new Builder() branch, so this returns an empty builder.
        return DEFAULT_INSTANCE.d();
    }

    public static Builder newBuilder(EmptyMessage prototype) {
        return DEFAULT_INSTANCE.d().mergeFrom(prototype);
    }

    @Override
    protected Builder V(
            D_2.c_2 parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static final class Builder extends D_2.b_2 implements
            V_2 {

        @Override
        protected D_2.f_2
        S() {
            return MessageDescriptors.emptyMessageFieldAccessorTable
                    .d(
                            EmptyMessage.class, EmptyMessage.Builder.class);
        }

        // Construct using EmptyMessage.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                D_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (D_2.s) {
                // nothing is created eagerly
            }
        }

        @Override
        public com.google.protobuf.n_2.b_2
        h() {
            return MessageDescriptors.emptyMessageDescriptor;
        }

        @Override
        public EmptyMessage a() {
            return EmptyMessage.getDefaultInstance();
        }

        @Override
        public EmptyMessage b() {
            EmptyMessage result = c();
            if (!result.s()) {
                throw com.google.protobuf.a_2.a_3.J(result);
            }
            return result;
        }

        @Override
        public EmptyMessage c() {
            EmptyMessage result = new EmptyMessage(
                    this);
            X();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.M();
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
            // Input of the same type takes the typed merge. Any other S_2 goes through super.l0.
            if (other instanceof EmptyMessage) {
                return mergeFrom((EmptyMessage) other);
            } else {
                super.l0(other);
                return this;
            }
        }

        public Builder mergeFrom(EmptyMessage other) {
            // This is an identity check, so only the shared default instance is skipped. Equal
            // copies are still merged.
            if (other == EmptyMessage.getDefaultInstance())
                return this;
            I(other.r);
            Y();
            return this;
        }

        @Override
        public Builder k0(
                com.google.protobuf.j_2 input,
                w_2 extensionRegistry) {
            try {
                EmptyMessage parsedMessage = null;
                try {
                    parsedMessage = (EmptyMessage) PARSER.d(input, extensionRegistry);
                } catch (G_2 e) {
                    // A failed parse may still carry a message in the exception. The finally block
                    // merges it before the exception moves on, so fields read before the error
                    // reach this builder.
                    parsedMessage = (EmptyMessage) e.a();
                    throw e.l();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable thrown) {
                // k0 declares no checked exceptions, so G_2 and IOException leave unchanged
                // through sneakyThrow. The throw keyword is there only because sneakyThrow never
                // returns normally.
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public com.google.protobuf.b_2.a_2 y(
                com.google.protobuf.j_2 input,
                w_2 extensionRegistry) {
            return k0(input, extensionRegistry);
        }

        @Override
        public final Builder I(
                p0_2 unknownFields) {
            return (Builder) super.W(unknownFields);
        }

        @Override
        public D_2.b_2 a0(
                p0_2 unknownFields) {
            return I0(unknownFields);
        }

        @Override
        public final Builder I0(
                p0_2 unknownFields) {
            return (Builder) super.a0(unknownFields);
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private static final EmptyMessage DEFAULT_INSTANCE;

    static {
        // This uses the no-argument constructor, so the instance holds only default values. d()
        // and mergeFrom compare against it by identity.
        DEFAULT_INSTANCE = new EmptyMessage();
    }

    public static EmptyMessage
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Z_2
            PARSER = new com.google.protobuf.c_2() {
        @Override
        public EmptyMessage
        d(
                com.google.protobuf.j_2 input,
                w_2 extensionRegistry)
                throws G_2 {
            // Each parse builds a new instance through the stream constructor.
            return new EmptyMessage(input, extensionRegistry);
        }
    };

    public static Z_2 parser() {
        return PARSER;
    }

    @Override
    public Z_2 r() {
        return PARSER;
    }

    @Override
    public EmptyMessage a() {
        return DEFAULT_INSTANCE;
    }

}
