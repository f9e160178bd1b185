package app.config;

import com.google.protobuf.S_2;
import com.google.protobuf.V_2;
import com.google.protobuf.Z_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.f0_2;
import com.google.protobuf.p0_2;

import java.io.IOException;

public final class Item extends
        com.google.protobuf.D_2 implements
        V_2 {
    private static final Item DEFAULT_INSTANCE;
    private static final Z_2
            PARSER = new com.google.protobuf.c_2() {
        @Override
        public Item d(
                com.google.protobuf.j_2 input,
                com.google.protobuf.w_2 extensionRegistry)
                throws com.google.protobuf.G_2 {
            return new Item(input, extensionRegistry);
        }
    };

    static {
        DEFAULT_INSTANCE = new Item();
    }

    private byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or the byte form; the getters below convert on demand and cache the
     * converted form in this field.
     */
    private volatile Object name;
    private f0_2 options;
    private volatile Object value;

    // Use Item.newBuilder() to construct.
    private Item(com.google.protobuf.D_2.b_2 builder) {
        super(builder);
    }

    private Item() {
        name = "";
        value = "";
    }

    private Item(
            com.google.protobuf.j_2 input,
            com.google.protobuf.w_2 extensionRegistry)
            throws com.google.protobuf.G_2 {
        this();
        // A null registry fails before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        p0_2.b_2 unknownFields =
                p0_2.z();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.E();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Any other tag goes to X; when X returns false, parsing stops as it does
                        // at tag 0.
                        if (!X(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag is (field number << 3) | wire type; 10 = (1 << 3) | 2, a
                    // length-delimited field 1. Likewise 18 is field 2 and 26 is field 3.
                    case 10: {
                        String s = input.D();

                        name = s;
                        break;
                    }
                    case 18: {
                        f0_2.b_2 subBuilder = null;
                        if (options != null) {
                            // If field 2 was already read, the new value is passed into a builder
                            // made from the earlier one, so a repeated field 2 yields the combined
                            // result rather than the last occurrence alone.
                            subBuilder = options.d();
                        }
                        options = (f0_2) input.v(
                                f0_2.p0(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.o0(options);
                            options = subBuilder.c();
                        }
                        break;
                    }
                    case 26: {
                        String s = input.D();

                        value = s;
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.G_2 e) {
            throw e.i(this);
        } catch (IOException e) {
            throw new com.google.protobuf.G_2(e).i(this);
        } finally {
            // Runs on failure too, so the unknown fields read so far are kept on the message
            // before the exception leaves the constructor.
            r = unknownFields.b();
            T();
        }
    }

    public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.protobuf.n_2.b_2
    getDescriptor() {
        return EnvelopeProto.itemDescriptor;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.d();
    }

    public static Builder newBuilder(Item prototype) {
        return DEFAULT_INSTANCE.d().mergeFrom(prototype);
    }

    public static Z_2 parser() {
        return PARSER;
    }

    @Override
    protected com.google.protobuf.D_2.f_2
    Q() {
        return EnvelopeProto.itemFieldAccessorTable
                .d(Item.class, Builder.class);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Item)) {
            return super.equals(obj);
        }
        Item other = (Item) obj;

        if (!getName()
                .equals(other.getName())) return false;
        // Absent and present options are unequal even when getOptions returns equal values for
        // both.
        if (hasOptions() != other.hasOptions()) return false;
        if (hasOptions()) {
            if (!getOptions()
                    .equals(other.getOptions())) return false;
        }
        if (!getValue()
                .equals(other.getValue())) return false;
        if (!r.equals(other.r)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that really is 0 is recomputed on every call.
        if (b_5 != 0) {
            return b_5;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Field numbers are mixed in so equal contents in different fields hash differently.
        // Options count only when present, matching equals.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
        if (hasOptions()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getOptions().hashCode();
        }
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getValue().hashCode();
        hash = (29 * hash) + r.hashCode();
        b_5 = hash;
        return hash;
    }

    public static final class Builder extends
            com.google.protobuf.D_2.b_2 implements
            V_2 {
        private Object name = "";
        private f0_2 options;
        private d0_2 optionsBuilder;
        private Object value = "";

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(com.google.protobuf.D_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // Only reads the library flag; this message needs no eagerly created field builders.
            if (com.google.protobuf.D_2.s) {
            }
        }

        @Override
        protected com.google.protobuf.D_2.f_2
        S() {
            return EnvelopeProto.itemFieldAccessorTable
                    .d(Item.class, Builder.class);
        }

        @Override
        public com.google.protobuf.D_2.b_2 a0(final p0_2 unknownFields) {
            return I0(unknownFields);
        }

        @Override
        public Builder k(final com.google.protobuf.n_2.g field,
                         final Object value) {
            return (Builder) super.L(field, value);
        }

        @Override
        public Item b() {
            Item result = c();
            if (!result.s()) {
                throw com.google.protobuf.a_2
                        .a_3.J(result);
            }
            return result;
        }

        @Override
        public Item c() {
            Item result = new Item(this);
            result.name = name;
            // When an options builder exists, its output wins over the options field.
            if (optionsBuilder == null) {
                result.options = options;
            } else {
                result.options = (f0_2) optionsBuilder.b();
            }
            result.value = value;
            X();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.M();
        }

        @Override
        public Item a() {
            return Item.getDefaultInstance();
        }

        @Override
        public com.google.protobuf.n_2.b_2
        h() {
            return EnvelopeProto.itemDescriptor;
        }

        @Override
        public Builder k0(
                com.google.protobuf.j_2 input,
                com.google.protobuf.w_2 extensionRegistry) throws IOException {
            Item parsedMessage = null;
            try {
                parsedMessage = (Item) PARSER.d(input, extensionRegistry);
            } catch (com.google.protobuf.G_2 e) {
                parsedMessage = (Item) e.a();
                throw e.l();
            } finally {
                // Merging in finally means whatever message the exception carries is merged into
                // this builder before the exception propagates, so fields read before the failure
                // are kept.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public Builder l0(S_2 other) {
            if (other instanceof Item) {
                return mergeFrom((Item) other);
            } else {
                super.l0(other);
                return this;
            }
        }

        public Builder mergeFrom(Item other) {
            // Merging the default instance changes nothing.
            if (other == Item.getDefaultInstance()) return this;
            // Empty strings in other never clear a value already set in this builder.
            if (!other.getName().isEmpty()) {
                name = other.name;
                Y();
            }
            if (other.hasOptions()) {
                // Options are combined through mergeOptions, not replaced.
                mergeOptions(other.getOptions());
            }
            if (!other.getValue().isEmpty()) {
                value = other.value;
                Y();
            }
            this.I(other.r);
            Y();
            return this;
        }

        public Builder mergeOptions(f0_2 value) {
            if (optionsBuilder == null) {
                // With options already set, the incoming value is passed into a builder made from
                // the current options; otherwise it is taken as is.
                if (options != null) {
                    options =
                            f0_2.m0(options).o0(value).c();
                } else {
                    options = value;
                }
                Y();
            } else {
                optionsBuilder.e(value);
            }

            return this;
        }

        @Override
        public final Builder I(
                final p0_2 unknownFields) {
            return (Builder) super.W(unknownFields);
        }

        @Override
        public Builder e(
                com.google.protobuf.n_2.g field, Object value) {
            return (Builder) super.Z(field, value);
        }

        @Override
        public final Builder I0(
                final p0_2 unknownFields) {
            return (Builder) super.a0(unknownFields);
        }

        @Override
        public com.google.protobuf.b_2.a_2 y(
                com.google.protobuf.j_2 input,
                com.google.protobuf.w_2 extensionRegistry) throws IOException {
            return k0(input, extensionRegistry);
        }
    }

    @Override
    protected Builder V(
            com.google.protobuf.D_2.c_2 parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public final p0_2 o() {
        return r;
    }

    @Override
    public Z_2 r() {
        return PARSER;
    }

    @Override
    public int i() {
        // Minus one means not yet computed; the result is memoized in q.
        int size = q;
        if (size != -1) return size;

        size = 0;
        // Empty strings and absent options add nothing, matching what n writes.
        if (!getNameBytes().isEmpty()) {
            size += com.google.protobuf.D_2.I(1, name);
        }
        if (options != null) {
            size += com.google.protobuf.k_2.D(2, getOptions());
        }
        if (!getValueBytes().isEmpty()) {
            size += com.google.protobuf.D_2.I(3, value);
        }
        size += r.i();
        q = size;
        return size;
    }

    @Override
    public final boolean s() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is checked, so once this runs the message always reports initialized.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder l() {
        return newBuilder();
    }

    @Override
    public Builder d() {
        // The default instance has nothing to copy, so it gets a plain builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Item a() {
        return DEFAULT_INSTANCE;
    }

    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.i_2 bs =
                    (com.google.protobuf.i_2) ref;
            String s = bs.O();
            // Caches the String so later calls skip the conversion; the volatile write publishes
            // it to other threads.
            name = s;
            return s;
        }
    }

    public com.google.protobuf.i_2
    getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            com.google.protobuf.i_2 b =
                    com.google.protobuf.i_2.u(
                            (String) ref);
            // Caches the byte form, which size and write calls use.
            name = b;
            return b;
        } else {
            return (com.google.protobuf.i_2) ref;
        }
    }

    public f0_2 getOptions() {
        return options == null ?
                f0_2.f0() : options;
    }

    public boolean hasOptions() {
        return options != null;
    }

    public String getValue() {
        Object ref = value;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.i_2 bs =
                    (com.google.protobuf.i_2) ref;
            String s = bs.O();
            value = s;
            return s;
        }
    }

    public com.google.protobuf.i_2
    getValueBytes() {
        Object ref = value;
        if (ref instanceof String) {
            com.google.protobuf.i_2 b =
                    com.google.protobuf.i_2.u(
                            (String) ref);
            value = b;
            return b;
        } else {
            return (com.google.protobuf.i_2) ref;
        }
    }

    @Override
    public void n(com.google.protobuf.k_2 output)
            throws IOException {
        // Written in field order 1, 2, 3, followed by unknown fields.
        if (!getNameBytes().isEmpty()) {
            a0(output, 1, name);
        }
        if (options != null) {
            output.A0(2, getOptions());
        }
        if (!getValueBytes().isEmpty()) {
            a0(output, 3, value);
        }
        r.n(output);
    }
}
