package app.proto;

import com.google.protobuf.D_2;
import com.google.protobuf.G_2;
import com.google.protobuf.S_2;
import com.google.protobuf.V_2;
import com.google.protobuf.Z_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.o_2;
import com.google.protobuf.p0_2;
import com.google.protobuf.w_2;

import java.io.IOException;

/**
 * A message that contains a name and another embedded message.
 */
public final class NamedItemMessage extends D_2
        implements
        V_2 {

    // Use NamedItemMessage.newBuilder() to construct.
    private NamedItemMessage(D_2.b_2 builder) {
        super(builder);
    }

    private NamedItemMessage() {
        // If field 1 is absent, name stays the empty string rather than null.
        name = "";
    }

    private NamedItemMessage(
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
                    // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10.
                    case 10: {
                        name = input.D();
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18.
                    case 18: {
                        // merge into an item that was already read
                        o_2.b_2 subBuilder = null;
                        if (item != null) {
                            subBuilder = item.d();
                        }
                        // The new occurrence is read on its own first, then combined with the
                        // earlier one. So field 2 arriving twice does not simply keep the last
                        // copy.
                        item = (o_2) input.v(o_2.p0(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.j0(item);
                            item = subBuilder.c();
                        }
                        break;
                    }
                    default: {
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
        return MessageDescriptors.namedItemMessageDescriptor;
    }

    @Override
    protected D_2.f_2
    Q() {
        return MessageDescriptors.namedItemMessageFieldAccessorTable
                .d(
                        NamedItemMessage.class, NamedItemMessage.Builder.class);
    }

    /**
     * This holds either a String or an i_2. Each getter stores the form it converted to, and
     * volatile makes that store visible to other threads.
     */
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
            // The byte form is kept, so the name write in n receives bytes.
            name = b;
            return b;
        } else {
            return (com.google.protobuf.i_2) ref;
        }
    }

    /**
     * Null means field 2 is unset. hasItem, n, i, equals and hashCode all rely on that.
     */
    private o_2 item;

    /**
     * @return Whether the item field is set.
     */
    public boolean hasItem() {
        return item != null;
    }

    /**
     * @return The item.
     */
    public o_2 getItem() {
        // When item is unset, this returns o_2.e0() instead of the null that marks it unset.
        return item == null ? o_2.e0() : item;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean s() {
        // No field is required, so the first call caches 1 and every call returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void n(com.google.protobuf.k_2 output)
            throws java.io.IOException {
        // Empty names are not written. getNameBytes also leaves name in byte form for the call
        // below.
        if (!getNameBytes().isEmpty()) {
            D_2.a0(output, 1, name);
        }
        // The item is written only when set. A set item is written even if it equals getItem()'s
        // fallback.
        if (item != null) {
            output.A0(2, getItem());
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
            size += D_2.I(1, name);
        }
        // These are the same presence tests as n, so the cached size matches the bytes written.
        if (item != null) {
            size += com.google.protobuf.k_2
                    .D(2, getItem());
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
        if (!(obj instanceof NamedItemMessage)) {
            return super.equals(obj);
        }
        NamedItemMessage other = (NamedItemMessage) obj;

        if (!getName()
                .equals(other.getName()))
            return false;
        // Presence is compared first, so an unset item never equals a set item, even one equal to
        // getItem()'s fallback.
        if (hasItem() != other.hasItem())
            return false;
        if (hasItem()) {
            if (!getItem()
                    .equals(other.getItem()))
                return false;
        }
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
        hash = (53 * hash) + getName().hashCode();
        // The item is mixed in only when present, which keeps the hash consistent with equals.
        if (hasItem()) {
            // field number of item
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getItem().hashCode();
        }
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

    public static Builder newBuilder(NamedItemMessage prototype) {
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
            return MessageDescriptors.namedItemMessageFieldAccessorTable
                    .d(
                            NamedItemMessage.class, NamedItemMessage.Builder.class);
        }

        // Construct using NamedItemMessage.newBuilder()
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
            return MessageDescriptors.namedItemMessageDescriptor;
        }

        @Override
        public NamedItemMessage a() {
            return NamedItemMessage.getDefaultInstance();
        }

        @Override
        public NamedItemMessage b() {
            NamedItemMessage result = c();
            if (!result.s()) {
                throw com.google.protobuf.a_2.a_3.J(result);
            }
            return result;
        }

        @Override
        public NamedItemMessage c() {
            NamedItemMessage result = new NamedItemMessage(
                    this);
            result.name = name;
            // Without itemBuilder, item is passed as is, and null stays unset on the result.
            if (itemBuilder == null) {
                result.item = item;
            } else {
                result.item = (o_2) itemBuilder.b();
            }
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
            if (other instanceof NamedItemMessage) {
                return mergeFrom((NamedItemMessage) other);
            } else {
                super.l0(other);
                return this;
            }
        }

        public Builder mergeFrom(NamedItemMessage other) {
            // This is an identity check against the shared default instance.
            if (other == NamedItemMessage.getDefaultInstance())
                return this;
            // An empty name in other never overwrites this builder's name.
            if (!other.getName().isEmpty()) {
                name = other.name;
                Y();
            }
            // An unset item in other leaves this builder's item untouched. A set item is merged,
            // not assigned.
            if (other.hasItem()) {
                mergeItem(other.getItem());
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
                NamedItemMessage parsedMessage = null;
                try {
                    parsedMessage = (NamedItemMessage) PARSER.d(input, extensionRegistry);
                } catch (G_2 e) {
                    // A partly read message carried by the exception is merged in the finally
                    // block before the exception is rethrown.
                    parsedMessage = (NamedItemMessage) e.a();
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

        private o_2 item;
        private d0_2 itemBuilder;

        public Builder mergeItem(
                o_2 value) {
            if (itemBuilder == null) {
                // An existing item is combined with value into a new o_2 rather than replaced.
                if (item != null) {
                    item =
                            o_2
                                    .m0(item)
                                    .j0(value)
                                    .c();
                } else {
                    // With no earlier item there is nothing to combine, so value is stored as
                    // given.
                    item = value;
                }
                Y();
            } else {
                // When itemBuilder exists, the merge goes into it and item is left as it was.
                itemBuilder.e(value);
            }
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

    private static final NamedItemMessage DEFAULT_INSTANCE;

    static {
        // This holds only defaults, with name empty and item unset. Builders and mergeFrom compare
        // against it by identity.
        DEFAULT_INSTANCE = new NamedItemMessage();
    }

    public static NamedItemMessage
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Z_2
            PARSER = new com.google.protobuf.c_2() {
        @Override
        public NamedItemMessage
        d(
                com.google.protobuf.j_2 input,
                w_2 extensionRegistry)
                throws G_2 {
            // Each parse builds a new instance through the stream constructor.
            return new NamedItemMessage(input, extensionRegistry);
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
    public NamedItemMessage a() {
        return DEFAULT_INSTANCE;
    }

}
