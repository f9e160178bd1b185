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
 * A simple message with just a single string name field.
 */
public final class NameMessage extends D_2
        implements
        V_2 {

    // Use NameMessage.newBuilder() to construct.
    private NameMessage(D_2.b_2 builder) {
        super(builder);
    }

    private NameMessage() {
        // If field 1 is absent, name stays the empty string rather than null.
        name = "";
    }

    private NameMessage(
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
                    // Protobuf has no field number 0, so a tag of 0 ends the loop.
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                    case 10: {
                        name = input.D();
                        break;
                    }
                    default: {
                        // Field 1 sent with any other wire type has a tag other than 10, so it
                        // lands here with the unknown tags.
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
            // This runs on success and on failure, so r is always assigned.
            r = unknownFields.b();
            T();
        }
    }

    public static final com.google.protobuf.n_2.b_2
    getDescriptor() {
        return MessageDescriptors.nameMessageDescriptor;
    }

    @Override
    protected D_2.f_2
    Q() {
        return MessageDescriptors.nameMessageFieldAccessorTable
                .d(
                        NameMessage.class, NameMessage.Builder.class);
    }

    @SuppressWarnings("serial")
    private volatile Object name;

    /**
     * <code>string name = 1;</code>
     *
     * @return The name.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.i_2 bs =
                    (com.google.protobuf.i_2) ref;
            String s = bs.O();
            // The String replaces the byte form, so later getName calls return at once.
            name = s;
            return s;
        }
    }

    /**
     * <code>string name = 1;</code>
     *
     * @return The bytes for name.
     */
    public com.google.protobuf.i_2
    getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            com.google.protobuf.i_2 b =
                    com.google.protobuf.i_2.u(
                            (String) ref);
            // The byte form is kept, so n and i, which call this first, find bytes in name.
            name = b;
            return b;
        } else {
            return (com.google.protobuf.i_2) ref;
        }
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean s() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        // No field is required, so the first call caches 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void n(com.google.protobuf.k_2 output)
            throws java.io.IOException {
        // Empty names are not written. Calling getNameBytes here also leaves name in byte form for
        // the write below.
        if (!getNameBytes().isEmpty()) {
            D_2.a0(output, 1, name);
        }
        r.n(output);
    }

    @Override
    public int i() {
        // q caches the size. -1 means it has not been computed yet.
        int size = q;
        if (size != -1)
            return size;

        size = 0;
        if (!getNameBytes().isEmpty()) {
            // This uses the same emptiness test as n, so the cached size matches the bytes
            // written.
            size += D_2.I(1, name);
        }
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
        if (!(obj instanceof NameMessage)) {
            return super.equals(obj);
        }
        NameMessage other = (NameMessage) obj;

        // Names are compared as Strings, so a name held as bytes is converted first.
        if (!getName()
                .equals(other.getName()))
            return false;
        if (!r.equals(other.r))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A hash of exactly 0 is never cached and is recomputed on each call.
        if (b_5 != 0)
            return b_5;
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // field number of name
        hash = (37 * hash) + 1;
        // Field 1 is always mixed in, even when empty. Since "".hashCode() is 0, an empty name
        // changes the hash only through the 37 * hash + 1 step.
        hash = (53 * hash) + getName().hashCode();
        hash = (29 * hash) + r.hashCode();
        b_5 = hash;
        return hash;
    }

    @Override
    public Builder d() {
        // The default instance gets a plain new Builder, because merging it would change nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder l() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.d();
    }

    public static Builder newBuilder(NameMessage prototype) {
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
            return MessageDescriptors.nameMessageFieldAccessorTable
                    .d(
                            NameMessage.class, NameMessage.Builder.class);
        }

        // Construct using NameMessage.newBuilder()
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
            return MessageDescriptors.nameMessageDescriptor;
        }

        @Override
        public NameMessage a() {
            return NameMessage.getDefaultInstance();
        }

        @Override
        public NameMessage b() {
            NameMessage result = c();
            // s() always returns true for this type, so this check does not throw.
            if (!result.s()) {
                throw com.google.protobuf.a_2.a_3.J(result);
            }
            return result;
        }

        @Override
        public NameMessage c() {
            NameMessage result = new NameMessage(
                    this);
            // The name object goes to the result unchanged, whether it is a String or an i_2.
            result.name = name;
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
            if (other instanceof NameMessage) {
                return mergeFrom((NameMessage) other);
            } else {
                super.l0(other);
                return this;
            }
        }

        public Builder mergeFrom(NameMessage other) {
            // This is an identity check against the shared default instance.
            if (other == NameMessage.getDefaultInstance())
                return this;
            // An empty name in other never overwrites this builder's name, which matches the rule
            // that empty names are not written.
            if (!other.getName().isEmpty()) {
                // The raw field is copied, so its String or byte form is kept.
                name = other.name;
                Y();
            }
            I(other.r);
            Y();
            return this;
        }

        @Override
        public Builder k0(
                com.google.protobuf.j_2 input,
                w_2 extensionRegistry) {
            try {
                NameMessage parsedMessage = null;
                try {
                    parsedMessage = (NameMessage) PARSER.d(input, extensionRegistry);
                } catch (G_2 e) {
                    // A partly read message carried by the exception is merged in the finally
                    // block before the exception is rethrown.
                    parsedMessage = (NameMessage) e.a();
                    throw e.l();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable thrown) {
                // G_2 and IOException pass through sneakyThrow unchanged, because k0 declares no
                // checked exceptions.
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public com.google.protobuf.b_2.a_2 y(
                com.google.protobuf.j_2 input,
                w_2 extensionRegistry) {
            return k0(input, extensionRegistry);
        }

        /**
         * This starts empty, like the message's no-argument constructor.
         */
        private Object name = "";

        /**
         * <code>string name = 1;</code>
         *
         * @param value
         *         The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            // Null is refused. The empty string is the value that leaves field 1 unwritten.
            if (value == null) {
                throw new NullPointerException();
            }
            name = value;
            Y();
            return this;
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

    private static final NameMessage DEFAULT_INSTANCE;

    static {
        // This holds only defaults. Builders and mergeFrom compare against it by identity.
        DEFAULT_INSTANCE = new NameMessage();
    }

    public static NameMessage
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Z_2
            PARSER = new com.google.protobuf.c_2() {
        @Override
        public NameMessage
        d(
                com.google.protobuf.j_2 input,
                w_2 extensionRegistry)
                throws G_2 {
            return new NameMessage(input, extensionRegistry);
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
    public NameMessage a() {
        return DEFAULT_INSTANCE;
    }

}
