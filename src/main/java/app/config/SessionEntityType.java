package app.config;

import com.google.protobuf.S_2;
import com.google.protobuf.V_2;
import com.google.protobuf.Z_2;
import com.google.protobuf.a0_2;
import com.google.protobuf.c0_2;
import com.google.protobuf.p0_2;

import java.util.ArrayList;
import java.util.Collections;

import lombok.SneakyThrows;

public final class SessionEntityType extends com.google.protobuf.D_2 implements V_2 {

    // Use SessionEntityType.newBuilder() to construct.
    private SessionEntityType(com.google.protobuf.D_2.b_2 builder) {
        super(builder);
    }

    private SessionEntityType() {
        name_ = "";
        entityOverrideMode_ = 0;
        entities_ = Collections.emptyList();
    }

    @Override
    public final p0_2 o() {
        return this.r;
    }

    private SessionEntityType(
            com.google.protobuf.j_2 input, com.google.protobuf.w_2 extensionRegistry)
            throws com.google.protobuf.G_2 {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        int mutable_bitField0_ = 0;
        p0_2.b_2 unknownFields = p0_2.z();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.E();
                switch (tag) {
                    // Tag 0 marks the end of the input.
                    case 0:
                        done = true;
                        break;
                    default:
                        {
                            if (!X(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    case 10:
                        {
                            java.lang.String s = input.D();

                            name_ = s;
                            break;
                        }
                    case 16:
                        {
                            int rawValue = input.o();

                            entityOverrideMode_ = rawValue;
                            break;
                        }
                    case 26:
                        {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                entities_ = new ArrayList<StringList>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            entities_.add(input.v(StringList.parser(), extensionRegistry));
                            break;
                        }
                }
            }
        } catch (com.google.protobuf.G_2 e) {
            throw e.i(this);
        } catch (java.io.IOException e) {
            throw new com.google.protobuf.G_2(e).i(this);
        } finally {
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                entities_ = java.util.Collections.unmodifiableList(entities_);
            }
            this.r = unknownFields.b();
            T();
        }
    }

    public static final com.google.protobuf.n_2.b_2
    getDescriptor() {
        return SessionEntityProto.sessionEntityTypeDescriptor;
    }

    @Override
    protected com.google.protobuf.D_2.f_2 Q() {
        return SessionEntityProto.sessionEntityTypeFieldAccessorTable.d(SessionEntityType.class, SessionEntityType.Builder.class);
    }

    public enum EntityOverrideMode
            implements a0_2 {
        ENTITY_OVERRIDE_MODE_UNSPECIFIED(0),
        ENTITY_OVERRIDE_MODE_OVERRIDE(1),
        ENTITY_OVERRIDE_MODE_SUPPLEMENT(2),
        UNRECOGNIZED(-1);

        private static final com.google.protobuf.F_2.b_2 internalValueMap =
                new com.google.protobuf.F_2.b_2() {
                };
        private static final EntityOverrideMode[] VALUES = values();
        private final int value;

        private EntityOverrideMode(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    private volatile java.lang.Object name_;

    public java.lang.String getName() {
        java.lang.Object ref = name_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            com.google.protobuf.i_2 bs =
                    (com.google.protobuf.i_2) ref;
            java.lang.String s = bs.O();
            name_ = s;
            return s;
        }
    }

    public com.google.protobuf.i_2 getNameBytes() {
        java.lang.Object ref = name_;
        if (ref instanceof java.lang.String) {
            com.google.protobuf.i_2 b = com.google.protobuf.i_2.u((java.lang.String) ref);
            name_ = b;
            return b;
        } else {
            return (com.google.protobuf.i_2) ref;
        }
    }

    private int entityOverrideMode_;

    public int getEntityOverrideModeValue() {
        return entityOverrideMode_;
    }

    private java.util.List<StringList> entities_;

    public java.util.List<StringList> getEntitiesList
  () {
        return this.entities_;
    }

    public int getEntitiesCount() {
        return entities_.size();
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
        if (!getNameBytes().isEmpty()) {
            com.google.protobuf.D_2.a0(output, 1, name_);
        }
        if (entityOverrideMode_ != EntityOverrideMode.ENTITY_OVERRIDE_MODE_UNSPECIFIED.getNumber()) {
            output.m0(2, entityOverrideMode_);
        }
        for (int i = 0; i < entities_.size(); i++) {
            output.A0(3, entities_.get(i));
        }
        r.n(output);
    }

    @Override
    public int i() {
        int size = q;
        if (size != -1) return size;

        size = 0;
        if (!getNameBytes().isEmpty()) {
            size += com.google.protobuf.D_2.I(1, name_);
        }
        if (entityOverrideMode_ != EntityOverrideMode.ENTITY_OVERRIDE_MODE_UNSPECIFIED.getNumber()) {
            size += com.google.protobuf.k_2
                    .k(2, entityOverrideMode_);
        }
        for (int i = 0; i < entities_.size(); i++) {
            size += com.google.protobuf.k_2
                    .D(3, entities_.get(i));
        }
        size += r.i();
        q = size;
        return size;
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionEntityType)) {
            return super.equals(obj);
        }
        SessionEntityType other = (SessionEntityType) obj;

        if (!getName()
                .equals(other.getName())) return false;
        if (entityOverrideMode_ != other.entityOverrideMode_) return false;
        if (!getEntitiesList()
                .equals(other.getEntitiesList())) return false;
        if (!r.equals(other.r)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (b_5 != 0) {
            return b_5;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + entityOverrideMode_;
        if (getEntitiesCount() > 0) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getEntitiesList().hashCode();
        }
        hash = (29 * hash) + r.hashCode();
        b_5 = hash;
        return hash;
    }

    @Override
    public Builder l() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.d();
    }

    @Override
    public Builder d() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder V(
            com.google.protobuf.D_2.c_2 parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static final class Builder extends
            com.google.protobuf.D_2.b_2 implements
            V_2 {

        private int bitField0_;

        @Override
        protected com.google.protobuf.D_2.f_2 S() {
            return SessionEntityProto.sessionEntityTypeFieldAccessorTable
                    .d(SessionEntityType.class, SessionEntityType.Builder.class);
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
                getEntitiesFieldBuilder();
            }
        }

        @Override
        public com.google.protobuf.D_2.b_2 a0(p0_2 unknownFields) {
            return I0(unknownFields);
        }

        @Override
        public com.google.protobuf.n_2.b_2
        h() {
            return SessionEntityProto.sessionEntityTypeDescriptor;
        }

        @Override
        public SessionEntityType a() {
            return SessionEntityType.getDefaultInstance();
        }

        @Override
        public SessionEntityType b() {
            SessionEntityType result = c();
            if (!result.s()) {
                throw com.google.protobuf.a_2.a_3
                        .J(result);
            }
            return result;
        }

        @Override
        public SessionEntityType c() {
            SessionEntityType result = new SessionEntityType(this);
            result.name_ = name_;
            result.entityOverrideMode_ = entityOverrideMode_;
            if (entitiesBuilder_ == null) {
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    entities_ = java.util.Collections.unmodifiableList(entities_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.entities_ = entities_;
            } else {
                result.entities_ = entitiesBuilder_.d();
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
            if (other instanceof app.config.SessionEntityType) {
                return mergeFrom((app.config.SessionEntityType) other);
            } else {
                super.l0(other);
                return this;
            }
        }

        public Builder mergeFrom(app.config.SessionEntityType other) {
            if (other == SessionEntityType.getDefaultInstance()) return this;
            if (!other.getName().isEmpty()) {
                name_ = other.name_;
                Y();
            }
            if (other.entityOverrideMode_ != 0) {
                setEntityOverrideModeValue(other.getEntityOverrideModeValue());
            }
            if (entitiesBuilder_ == null) {
                if (!other.entities_.isEmpty()) {
                    if (entities_.isEmpty()) {
                        entities_ = other.entities_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureEntitiesIsMutable();
                        entities_.addAll(other.entities_);
                    }
                    Y();
                }
            } else {
                if (!other.entities_.isEmpty()) {
                    if (entitiesBuilder_.i()) {
                        entitiesBuilder_.e();
                        entitiesBuilder_ = null;
                        entities_ = other.entities_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        entitiesBuilder_ = com.google.protobuf.D_2.s ?
                                getEntitiesFieldBuilder() : null;
                    } else {
                        entitiesBuilder_.b(other.entities_);
                    }
                }
            }
            I(other.r);
            Y();
            return this;
        }

        @Override
        @SneakyThrows
        public Builder k0(
                com.google.protobuf.j_2 input,
                com.google.protobuf.w_2 extensionRegistry) {
            app.config.SessionEntityType parsedMessage = null;
            try {
                parsedMessage = PARSER.d(input, extensionRegistry);
            } catch (com.google.protobuf.G_2 e) {
                parsedMessage = (app.config.SessionEntityType) e.a();
                throw e.l();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private java.lang.Object name_ = "";

        private int entityOverrideMode_ = 0;

        public Builder setEntityOverrideModeValue(int value) {
            entityOverrideMode_ = value;

            Y();
            return this;
        }


        private java.util.List<StringList> entities_ =
                java.util.Collections.emptyList();

        private void ensureEntitiesIsMutable() {
            if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                entities_ =
                        new java.util.ArrayList<StringList>(entities_);
                bitField0_ |= 0x00000001;
            }
        }

        private c0_2 entitiesBuilder_;

        private c0_2
        getEntitiesFieldBuilder() {
            if (entitiesBuilder_ == null) {
                entitiesBuilder_ = new c0_2(
                        entities_,
                        ((bitField0_ & 0x00000001) == 0x00000001),
                        Q(),
                        V());
                entities_ = null;
            }
            return entitiesBuilder_;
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
        public com.google.protobuf.b_2.a_2 y(
                com.google.protobuf.j_2 input,
                com.google.protobuf.w_2 extensionRegistry) {
            return k0(input, extensionRegistry);
        }


    }

    private static final SessionEntityType DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SessionEntityType();
    }

    public static SessionEntityType getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Z_2<SessionEntityType>
            PARSER = new com.google.protobuf.c_2<SessionEntityType>() {
        @Override
        public SessionEntityType d(
                com.google.protobuf.j_2 input,
                com.google.protobuf.w_2 extensionRegistry)
                throws com.google.protobuf.G_2 {
            return new SessionEntityType(input, extensionRegistry);
        }
    };

    public static Z_2<SessionEntityType> parser() {
        return PARSER;
    }

    @Override
    public Z_2<SessionEntityType> r() {
        return PARSER;
    }

    @Override
    public SessionEntityType a() {
        return DEFAULT_INSTANCE;
    }

}
