package app.config;

import com.google.protobuf.S_2;
import com.google.protobuf.T_2;
import com.google.protobuf.V_2;
import com.google.protobuf.Z_2;
import com.google.protobuf.c0_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.f0_2;
import com.google.protobuf.p0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdCreative extends com.google.protobuf.D_2 implements V_2 {
    private AdCreative(com.google.protobuf.D_2.b_2 builder) {
        super(builder);
    }

    private AdCreative() {
        this.label = "";
        this.type = "";
        this.url = "";
        this.title = "";
        // Lists start as the shared immutable empty list, and parsing and the builder replace it
        // rather than add to it.
        this.items = Collections.emptyList();
        this.tag = "";
        this.entries = Collections.emptyList();
    }

    // Parses the message field by field; unknown tags go to the unknown field set.
    private AdCreative(com.google.protobuf.j_2 input, com.google.protobuf.w_2 registry) throws com.google.protobuf.G_2 {
        // Parsing starts from the default values, so fields absent from the input keep them.
        this();
        // A null registry fails with NullPointerException before any input is read.
        registry.getClass();
        p0_2.b_2 unknownFieldsBuilder = p0_2.z();
        boolean done = false;
        // Bit 1 marks that items has been replaced by a private ArrayList, and bit 2 does the same
        // for entries. Each list is replaced on its first element, so a message with no elements
        // keeps the shared empty list.
        int mutableBits = 0;

        try {
            while (!done) {
                // A tag is the field number times 8 plus the wire type. For example, 10 is field 1
                // length-delimited (1*8+2), 21 is field 2 as a 32-bit float (2*8+5), 40 is field 5
                // as a varint (5*8+0), and 138 is field 17 (17*8+2). A tag of 0 ends the loop.
                int tag = input.E();
                Placement.PlacementBuilder metaBuilder;
                Policy.PolicyBuilder policyBuilder;
                f0_2.b_2 subBuilder;
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        this.label = input.D();
                        break;
                    case 21:
                        this.score = input.r();
                        break;
                    case 26:
                        this.url = input.D();
                        break;
                    case 34:
                        subBuilder = null;
                        // A message field that appears more than once is merged into the earlier
                        // value instead of replacing it. A scalar or string seen twice keeps its
                        // last value.
                        if (this.settings != null) {
                            subBuilder = this.settings.d();
                        }

                        this.settings = (f0_2) input.v(f0_2.p0(), registry);
                        if (subBuilder != null) {
                            subBuilder.o0(this.settings);
                            this.settings = subBuilder.c();
                        }
                        break;
                    case 40:
                        this.enabled = input.l();
                        break;
                    case 50:
                        this.title = input.D();
                        break;
                    case 58:
                        if ((mutableBits & 1) == 0) {
                            this.items = new ArrayList();
                            mutableBits |= 1;
                        }

                        this.items.add(input.v(Policy.Item.parser(), registry));
                        break;
                    case 66:
                        this.tag = input.D();
                        break;
                    case 74:
                        subBuilder = null;
                        if (this.limits != null) {
                            subBuilder = this.limits.d();
                        }

                        this.limits = (f0_2) input.v(f0_2.p0(), registry);
                        if (subBuilder != null) {
                            subBuilder.o0(this.limits);
                            this.limits = subBuilder.c();
                        }
                        break;
                    case 82:
                        if ((mutableBits & 2) == 0) {
                            this.entries = new ArrayList();
                            mutableBits |= 2;
                        }

                        this.entries.add(input.v(SynthesisConfig.parser(), registry));
                        break;
                    case 90:
                        policyBuilder = null;
                        if (this.policy != null) {
                            policyBuilder = this.policy.d();
                        }

                        this.policy = (Policy) input.v(Policy.parser(), registry);
                        if (policyBuilder != null) {
                            policyBuilder.mergeFrom(this.policy);
                            this.policy = policyBuilder.c();
                        }
                        break;
                    case 101:
                        this.weight = input.r();
                        break;
                    case 114:
                        subBuilder = null;
                        if (this.extra != null) {
                            subBuilder = this.extra.d();
                        }

                        this.extra = (f0_2) input.v(f0_2.p0(), registry);
                        if (subBuilder != null) {
                            subBuilder.o0(this.extra);
                            this.extra = subBuilder.c();
                        }
                        break;
                    case 122:
                        this.type = input.D();
                        break;
                    case 138:
                        metaBuilder = null;
                        if (this.meta != null) {
                            metaBuilder = this.meta.d();
                        }

                        this.meta = (Placement) input.v(Placement.parser(), registry);
                        if (metaBuilder != null) {
                            metaBuilder.mergeFrom(this.meta);
                            this.meta = metaBuilder.c();
                        }
                        break;
                    default:
                        // Tags not listed above go here, including a known field number arriving
                        // with a different wire type, such as tag 8 for field 1.
                        if (!this.X(input, unknownFieldsBuilder, registry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (com.google.protobuf.G_2 e) {
            // The partly built message is attached to the exception. The builder's parse method
            // takes it back out and merges it.
            throw e.i(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped the same way, so callers see a single exception type.
            throw (new com.google.protobuf.G_2(e)).i(this);
        } finally {
            // This runs on success and on failure, so even a partial message exposes only
            // read-only lists.
            if ((mutableBits & 1) != 0) {
                this.items = Collections.unmodifiableList(this.items);
            }

            if ((mutableBits & 2) != 0) {
                this.entries = Collections.unmodifiableList(this.entries);
            }

            this.r = unknownFieldsBuilder.b();
            this.T();
        }
    }

    public static final com.google.protobuf.n_2.b_2 getDescriptor() {
        return EnvelopeProto.adCreativeDescriptor;
    }

    public static AdCreative getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final p0_2 o() {
        return this.r;
    }

    @Override
    protected com.google.protobuf.D_2.f_2 Q() {
        return EnvelopeProto.adCreativeFieldAccessorTable.d(AdCreative.class, AdCreative.AdCreativeBuilder.class);
    }

    /**
     * String fields hold either a String or its encoded byte form. Each getter converts on first
     * use and stores the result, so later calls skip the conversion. The fields are volatile so a
     * stored conversion is visible to other threads; two threads converting at once store equal
     * values.
     */
    public String getLabel() {
        Object value = this.label;
        if (value instanceof String) {
            return (String) value;
        } else {
            com.google.protobuf.i_2 bytes = (com.google.protobuf.i_2) value;
            String text = bytes.O();
            this.label = text;
            return text;
        }
    }

    /**
     * Stores the encoded form in place of the String. Serialization calls this, so the first write
     * caches the bytes for every later write and size computation.
     */
    public com.google.protobuf.i_2 getLabelBytes() {
        Object value = this.label;
        if (value instanceof String) {
            com.google.protobuf.i_2 bytes = com.google.protobuf.i_2.u((String) value);
            this.label = bytes;
            return bytes;
        } else {
            return (com.google.protobuf.i_2) value;
        }
    }

    public String getType() {
        Object value = this.type;
        if (value instanceof String) {
            return (String) value;
        } else {
            com.google.protobuf.i_2 bytes = (com.google.protobuf.i_2) value;
            String text = bytes.O();
            this.type = text;
            return text;
        }
    }

    public com.google.protobuf.i_2 getTypeBytes() {
        Object value = this.type;
        if (value instanceof String) {
            com.google.protobuf.i_2 bytes = com.google.protobuf.i_2.u((String) value);
            this.type = bytes;
            return bytes;
        } else {
            return (com.google.protobuf.i_2) value;
        }
    }

    public float getScore() {
        return this.score;
    }

    public String getUrl() {
        Object value = this.url;
        if (value instanceof String) {
            return (String) value;
        } else {
            com.google.protobuf.i_2 bytes = (com.google.protobuf.i_2) value;
            String text = bytes.O();
            this.url = text;
            return text;
        }
    }

    public com.google.protobuf.i_2 getUrlBytes() {
        Object value = this.url;
        if (value instanceof String) {
            com.google.protobuf.i_2 bytes = com.google.protobuf.i_2.u((String) value);
            this.url = bytes;
            return bytes;
        } else {
            return (com.google.protobuf.i_2) value;
        }
    }

    /**
     * Tells an absent message apart from one set to its default; getSettings returns the default
     * instance in both cases.
     */
    public boolean hasSettings() {
        return this.settings != null;
    }

    public f0_2 getSettings() {
        return this.settings == null ? f0_2.f0() : this.settings;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getTitle() {
        Object value = this.title;
        if (value instanceof String) {
            return (String) value;
        } else {
            com.google.protobuf.i_2 bytes = (com.google.protobuf.i_2) value;
            String text = bytes.O();
            this.title = text;
            return text;
        }
    }

    public com.google.protobuf.i_2 getTitleBytes() {
        Object value = this.title;
        if (value instanceof String) {
            com.google.protobuf.i_2 bytes = com.google.protobuf.i_2.u((String) value);
            this.title = bytes;
            return bytes;
        } else {
            return (com.google.protobuf.i_2) value;
        }
    }

    public List getItemsList() {
        return this.items;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    public String getTag() {
        Object value = this.tag;
        if (value instanceof String) {
            return (String) value;
        } else {
            com.google.protobuf.i_2 bytes = (com.google.protobuf.i_2) value;
            String text = bytes.O();
            this.tag = text;
            return text;
        }
    }

    public com.google.protobuf.i_2 getTagBytes() {
        Object value = this.tag;
        if (value instanceof String) {
            com.google.protobuf.i_2 bytes = com.google.protobuf.i_2.u((String) value);
            this.tag = bytes;
            return bytes;
        } else {
            return (com.google.protobuf.i_2) value;
        }
    }

    public boolean hasLimits() {
        return this.limits != null;
    }

    public f0_2 getLimits() {
        return this.limits == null ? f0_2.f0() : this.limits;
    }

    public List getEntriesList() {
        return this.entries;
    }

    public int getEntriesCount() {
        return this.entries.size();
    }

    public boolean hasPolicy() {
        return this.policy != null;
    }

    public Policy getPolicy() {
        return this.policy == null ? Policy.getDefaultInstance() : this.policy;
    }

    public float getWeight() {
        return this.weight;
    }

    public boolean hasExtra() {
        return this.extra != null;
    }

    public f0_2 getExtra() {
        return this.extra == null ? f0_2.f0() : this.extra;
    }

    public boolean hasMeta() {
        return this.meta != null;
    }

    public Placement getMeta() {
        return this.meta == null ? Placement.getDefaultInstance() : this.meta;
    }

    /**
     * Cached three-state flag: -1 not yet checked, 0 false, 1 true. Nothing is checked here, so
     * the first call records 1 and every call returns true.
     */
    @Override
    public final boolean s() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    @Override
    public void n(com.google.protobuf.k_2 output) throws IOException {
        // Fields are written in ascending field number, with type (field 15) near the end although
        // it is declared second; unknown fields come last. A float is skipped when it compares
        // equal to 0.0F, so -0.0F is not written but NaN is. This method must stay in step with
        // i(), which sizes exactly these fields under the same conditions.
        if (!this.getLabelBytes().isEmpty()) {
            com.google.protobuf.D_2.a0(output, 1, this.label);
        }

        if (this.score != 0.0F) {
            output.s0(2, this.score);
        }

        if (!this.getUrlBytes().isEmpty()) {
            com.google.protobuf.D_2.a0(output, 3, this.url);
        }

        if (this.settings != null) {
            output.A0(4, this.getSettings());
        }

        if (this.enabled) {
            output.e0(5, this.enabled);
        }

        if (!this.getTitleBytes().isEmpty()) {
            com.google.protobuf.D_2.a0(output, 6, this.title);
        }

        int index;
        for (index = 0; index < this.items.size(); ++index) {
            output.A0(7, (T_2) this.items.get(index));
        }

        if (!this.getTagBytes().isEmpty()) {
            com.google.protobuf.D_2.a0(output, 8, this.tag);
        }

        if (this.limits != null) {
            output.A0(9, this.getLimits());
        }

        for (index = 0; index < this.entries.size(); ++index) {
            output.A0(10, (T_2) this.entries.get(index));
        }

        if (this.policy != null) {
            output.A0(11, this.getPolicy());
        }

        if (this.weight != 0.0F) {
            output.s0(12, this.weight);
        }

        if (this.extra != null) {
            output.A0(14, this.getExtra());
        }

        if (!this.getTypeBytes().isEmpty()) {
            com.google.protobuf.D_2.a0(output, 15, this.type);
        }

        if (this.meta != null) {
            output.A0(17, this.getMeta());
        }

        this.r.n(output);
    }

    @Override
    public int i() {
        // Cached serialized size, where -1 means not yet computed. The cache is never reset, which
        // relies on field values not changing after construction.
        int size = this.q;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!this.getLabelBytes().isEmpty()) {
                size += com.google.protobuf.D_2.I(1, this.label);
            }

            if (this.score != 0.0F) {
                size += com.google.protobuf.k_2.q(2, this.score);
            }

            if (!this.getUrlBytes().isEmpty()) {
                size += com.google.protobuf.D_2.I(3, this.url);
            }

            if (this.settings != null) {
                size += com.google.protobuf.k_2.D(4, this.getSettings());
            }

            if (this.enabled) {
                size += com.google.protobuf.k_2.d(5, this.enabled);
            }

            if (!this.getTitleBytes().isEmpty()) {
                size += com.google.protobuf.D_2.I(6, this.title);
            }

            int index;
            for (index = 0; index < this.items.size(); ++index) {
                size += com.google.protobuf.k_2.D(7, (T_2) this.items.get(index));
            }

            if (!this.getTagBytes().isEmpty()) {
                size += com.google.protobuf.D_2.I(8, this.tag);
            }

            if (this.limits != null) {
                size += com.google.protobuf.k_2.D(9, this.getLimits());
            }

            for (index = 0; index < this.entries.size(); ++index) {
                size += com.google.protobuf.k_2.D(10, (T_2) this.entries.get(index));
            }

            if (this.policy != null) {
                size += com.google.protobuf.k_2.D(11, this.getPolicy());
            }

            if (this.weight != 0.0F) {
                size += com.google.protobuf.k_2.q(12, this.weight);
            }

            if (this.extra != null) {
                size += com.google.protobuf.k_2.D(14, this.getExtra());
            }

            if (!this.getTypeBytes().isEmpty()) {
                size += com.google.protobuf.D_2.I(15, this.type);
            }

            if (this.meta != null) {
                size += com.google.protobuf.k_2.D(17, this.getMeta());
            }

            size += this.r.i();
            this.q = size;
            return size;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AdCreative)) {
            // An object of another type is compared by the superclass.
            return super.equals(obj);
        } else {
            AdCreative other = (AdCreative) obj;
            if (!this.getLabel().equals(other.getLabel())) {
                return false;
            } else if (!this.getType().equals(other.getType())) {
                return false;
            } else if (Float.floatToIntBits(this.getScore()) != Float.floatToIntBits(other.getScore())) {
                return false;
            } else if (!this.getUrl().equals(other.getUrl())) {
                return false;
            } else if (this.hasSettings() != other.hasSettings()) {
                return false;
            } else if (this.hasSettings() && !this.getSettings().equals(other.getSettings())) {
                return false;
            } else if (this.isEnabled() != other.isEnabled()) {
                return false;
            } else if (!this.getTitle().equals(other.getTitle())) {
                return false;
            } else if (!this.getItemsList().equals(other.getItemsList())) {
                return false;
            } else if (!this.getTag().equals(other.getTag())) {
                return false;
            } else if (this.hasLimits() != other.hasLimits()) {
                return false;
            } else if (this.hasLimits() && !this.getLimits().equals(other.getLimits())) {
                return false;
            } else if (!this.getEntriesList().equals(other.getEntriesList())) {
                return false;
            } else if (this.hasPolicy() != other.hasPolicy()) {
                return false;
            } else if (this.hasPolicy() && !this.getPolicy().equals(other.getPolicy())) {
                return false;
            } else if (Float.floatToIntBits(this.getWeight()) != Float.floatToIntBits(other.getWeight())) {
                return false;
            } else if (this.hasExtra() != other.hasExtra()) {
                return false;
            } else if (this.hasExtra() && !this.getExtra().equals(other.getExtra())) {
                return false;
            } else if (this.hasMeta() != other.hasMeta()) {
                return false;
            } else if (this.hasMeta() && !this.getMeta().equals(other.getMeta())) {
                return false;
            } else {
                return this.r.equals(other.r);
            }
        }
    }

    @Override
    public int hashCode() {
        // Cached hash, where 0 means not computed; a message whose hash really is 0 recomputes it
        // on every call.
        int hash = this.b_5;
        if (hash != 0) {
            return hash;
        } else {
            // Each field mixes in its field number and then its value, as hash = 53 * (37 * hash +
            // number) + valueHash. Absent message fields and empty lists are skipped, which keeps
            // the hash in step with equals.
            hash = 779 + getDescriptor().hashCode();
            hash = 53 * (37 * hash + 1) + this.getLabel().hashCode();
            hash = 53 * (37 * hash + 15) + this.getType().hashCode();
            hash = 53 * (37 * hash + 2) + Float.floatToIntBits(this.getScore());
            hash = 53 * (37 * hash + 3) + this.getUrl().hashCode();
            if (this.hasSettings()) {
                hash = 53 * (37 * hash + 4) + this.getSettings().hashCode();
            }

            hash = 53 * (37 * hash + 5) + com.google.protobuf.F_2.c(this.isEnabled());
            hash = 53 * (37 * hash + 6) + this.getTitle().hashCode();
            if (this.getItemsCount() > 0) {
                hash = 53 * (37 * hash + 7) + this.getItemsList().hashCode();
            }

            hash = 53 * (37 * hash + 8) + this.getTag().hashCode();
            if (this.hasLimits()) {
                hash = 53 * (37 * hash + 9) + this.getLimits().hashCode();
            }

            if (this.getEntriesCount() > 0) {
                hash = 53 * (37 * hash + 10) + this.getEntriesList().hashCode();
            }

            if (this.hasPolicy()) {
                hash = 53 * (37 * hash + 11) + this.getPolicy().hashCode();
            }

            hash = 53 * (37 * hash + 12) + Float.floatToIntBits(this.getWeight());
            if (this.hasExtra()) {
                hash = 53 * (37 * hash + 14) + this.getExtra().hashCode();
            }

            if (this.hasMeta()) {
                hash = 53 * (37 * hash + 17) + this.getMeta().hashCode();
            }

            // Unknown fields are folded in last, as they are compared last in equals.
            hash = 29 * hash + this.r.hashCode();
            this.b_5 = hash;
            return hash;
        }
    }

    public static AdCreativeBuilder newBuilder() {
        return defaultInstance.d();
    }

    public static AdCreativeBuilder newBuilder(AdCreative prototype) {
        return defaultInstance.d().mergeFrom(prototype);
    }

    @Override
    public AdCreativeBuilder l() {
        return newBuilder();
    }

    @Override
    public AdCreativeBuilder d() {
        // The default instance has nothing to copy, so its builder skips the merge.
        return this == defaultInstance ? new AdCreativeBuilder() : (new AdCreativeBuilder()).mergeFrom(this);
    }

    @Override
    protected AdCreativeBuilder V(com.google.protobuf.D_2.c_2 parent) {
        return new AdCreativeBuilder(parent);
    }

    @Override
    public AdCreative a() {
        return defaultInstance;
    }

    public static Z_2 parser() {
        return parser;
    }

    @Override
    public Z_2 r() {
        return parser;
    }

    private static final AdCreative defaultInstance = new AdCreative();
    /**
     * Every parse creates a new message through the parsing constructor.
     */
    private static final Z_2 parser = new com.google.protobuf.c_2() {
        @Override
        public AdCreative d(com.google.protobuf.j_2 input, com.google.protobuf.w_2 registry) throws com.google.protobuf.G_2 {
            return new AdCreative(input, registry);
        }
    };
    private byte memoizedIsInitialized = -1;
    private volatile Object label;
    private volatile Object type;
    private float score;
    private volatile Object url;
    private f0_2 settings;
    private boolean enabled;
    private volatile Object title;
    private List items;
    private volatile Object tag;
    private f0_2 limits;
    private List entries;
    private Policy policy;
    private float weight;
    private f0_2 extra;
    private Placement meta;

    /**
     * Mutable counterpart of the message. List fields are shared with built messages until they
     * are written, and bitField0 marks the lists this builder owns and may change in place.
     */
    public static final class AdCreativeBuilder extends com.google.protobuf.D_2.b_2 implements V_2 {
        @Override
        protected com.google.protobuf.D_2.f_2 S() {
            return EnvelopeProto.adCreativeFieldAccessorTable.d(AdCreative.class, AdCreative.AdCreativeBuilder.class);
        }

        private AdCreativeBuilder() {
            this.label = "";
            this.type = "";
            this.url = "";
            this.title = "";
            this.items = Collections.emptyList();
            this.tag = "";
            this.entries = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        private AdCreativeBuilder(com.google.protobuf.D_2.c_2 parent) {
            super(parent);
            this.label = "";
            this.type = "";
            this.url = "";
            this.title = "";
            this.items = Collections.emptyList();
            this.tag = "";
            this.entries = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        /**
         * When the flag is set, the list field builders are created up front, which moves the
         * lists out of items and entries.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.D_2.s) {
                this.getItemsFieldBuilder();
                this.getEntriesFieldBuilder();
            }

        }

        @Override
        public com.google.protobuf.n_2.b_2 h() {
            return EnvelopeProto.adCreativeDescriptor;
        }

        @Override
        public AdCreative a() {
            return AdCreative.getDefaultInstance();
        }

        @Override
        public AdCreative b() {
            AdCreative result = this.c();
            // With s() as written, this check always passes and the exception branch is not
            // reached.
            if (result.s()) {
                return result;
            } else {
                throw com.google.protobuf.a_2.a_3.J(result);
            }
        }

        @Override
        public AdCreative c() {
            AdCreative result = new AdCreative(this);
            result.label = this.label;
            result.type = this.type;
            result.score = this.score;
            result.url = this.url;
            if (this.settingsBuilder == null) {
                result.settings = this.settings;
            } else {
                result.settings = (f0_2) this.settingsBuilder.b();
            }

            result.enabled = this.enabled;
            result.title = this.title;
            if (this.itemsBuilder == null) {
                // The built message shares this list, so the list is frozen and bit 1 is cleared;
                // -2 has every bit set except bit 1, so 3 & -2 = 2. The next change then copies
                // the list instead of altering the built message.
                if ((this.bitField0 & 1) != 0) {
                    this.items = Collections.unmodifiableList(this.items);
                    this.bitField0 &= -2;
                }

                result.items = this.items;
            } else {
                result.items = this.itemsBuilder.d();
            }

            result.tag = this.tag;
            if (this.limitsBuilder == null) {
                result.limits = this.limits;
            } else {
                result.limits = (f0_2) this.limitsBuilder.b();
            }

            if (this.entriesBuilder == null) {
                // Same as for items: -3 clears bit 2 (3 & -3 = 1), so a later change to entries
                // copies it first.
                if ((this.bitField0 & 2) != 0) {
                    this.entries = Collections.unmodifiableList(this.entries);
                    this.bitField0 &= -3;
                }

                result.entries = this.entries;
            } else {
                result.entries = this.entriesBuilder.d();
            }

            if (this.policyBuilder == null) {
                result.policy = this.policy;
            } else {
                result.policy = (Policy) this.policyBuilder.b();
            }

            result.weight = this.weight;
            if (this.extraBuilder == null) {
                result.extra = this.extra;
            } else {
                result.extra = (f0_2) this.extraBuilder.b();
            }

            if (this.metaBuilder == null) {
                result.meta = this.meta;
            } else {
                result.meta = (Placement) this.metaBuilder.b();
            }

            this.X();
            return result;
        }

        @Override
        public AdCreativeBuilder clone() {
            return (AdCreativeBuilder) super.M();
        }

        @Override
        public AdCreativeBuilder e(com.google.protobuf.n_2.g field, Object value) {
            return (AdCreativeBuilder) super.Z(field, value);
        }

        @Override
        public AdCreativeBuilder k(com.google.protobuf.n_2.g field, Object value) {
            return (AdCreativeBuilder) super.L(field, value);
        }

        @Override
        public AdCreativeBuilder l0(S_2 other) {
            if (other instanceof AdCreative) {
                return this.mergeFrom((AdCreative) other);
            } else {
                super.l0(other);
                return this;
            }
        }

        public AdCreativeBuilder mergeFrom(AdCreative other) {
            // Merging the default instance changes nothing.
            if (other == AdCreative.getDefaultInstance()) {
                return this;
            } else {
                // Only non-default values are copied, so a merge can set a field but never reset
                // one to "", 0 or false. The stored object is taken in whichever form it holds.
                if (!other.getLabel().isEmpty()) {
                    this.label = other.label;
                    this.Y();
                }

                if (!other.getType().isEmpty()) {
                    this.type = other.type;
                    this.Y();
                }

                if (other.getScore() != 0.0F) {
                    this.setScore(other.getScore());
                }

                if (!other.getUrl().isEmpty()) {
                    this.url = other.url;
                    this.Y();
                }

                // Message fields merge into any existing value rather than replace it.
                if (other.hasSettings()) {
                    this.mergeSettings(other.getSettings());
                }

                if (other.isEnabled()) {
                    this.setEnabled(other.isEnabled());
                }

                if (!other.getTitle().isEmpty()) {
                    this.title = other.title;
                    this.Y();
                }

                if (this.itemsBuilder == null) {
                    if (!other.items.isEmpty()) {
                        // An empty list here takes the other list by reference and is marked as
                        // not owned, so the first later write copies it. Otherwise the elements
                        // are appended to an owned copy. Repeated fields concatenate on merge;
                        // they are not replaced.
                        if (this.items.isEmpty()) {
                            this.items = other.items;
                            this.bitField0 &= -2;
                        } else {
                            this.ensureItemsIsMutable();
                            this.items.addAll(other.items);
                        }

                        this.Y();
                    }
                } else if (!other.items.isEmpty()) {
                    if (this.itemsBuilder.i()) {
                        this.itemsBuilder.e();
                        this.itemsBuilder = null;
                        this.items = other.items;
                        this.bitField0 &= -2;
                        this.itemsBuilder = com.google.protobuf.D_2.s ? this.getItemsFieldBuilder() : null;
                    } else {
                        this.itemsBuilder.b(other.items);
                    }
                }

                if (!other.getTag().isEmpty()) {
                    this.tag = other.tag;
                    this.Y();
                }

                if (other.hasLimits()) {
                    this.mergeLimits(other.getLimits());
                }

                if (this.entriesBuilder == null) {
                    if (!other.entries.isEmpty()) {
                        if (this.entries.isEmpty()) {
                            this.entries = other.entries;
                            this.bitField0 &= -3;
                        } else {
                            this.ensureEntriesIsMutable();
                            this.entries.addAll(other.entries);
                        }

                        this.Y();
                    }
                } else if (!other.entries.isEmpty()) {
                    if (this.entriesBuilder.i()) {
                        this.entriesBuilder.e();
                        this.entriesBuilder = null;
                        this.entries = other.entries;
                        this.bitField0 &= -3;
                        this.entriesBuilder = com.google.protobuf.D_2.s ? this.getEntriesFieldBuilder() : null;
                    } else {
                        this.entriesBuilder.b(other.entries);
                    }
                }

                if (other.hasPolicy()) {
                    this.mergePolicy(other.getPolicy());
                }

                if (other.getWeight() != 0.0F) {
                    this.setWeight(other.getWeight());
                }

                if (other.hasExtra()) {
                    this.mergeExtra(other.getExtra());
                }

                if (other.hasMeta()) {
                    this.mergeMeta(other.getMeta());
                }

                // Unknown fields from the other message are merged as well.
                this.I(other.r);
                this.Y();
                return this;
            }
        }

        @Override
        public AdCreativeBuilder k0(com.google.protobuf.j_2 input, com.google.protobuf.w_2 registry) {
            AdCreative parsed = null;
            try {
                parsed = (AdCreative) AdCreative.parser.d(input, registry);
            } catch (com.google.protobuf.G_2 e) {
                parsed = (AdCreative) e.a();
                // The exception is rethrown even though the method declares no checked exceptions.
                // The finally block merges the partial result before the exception leaves the
                // method.
                throw sneakyThrow(e.l());
            } catch (Throwable e) {
                throw sneakyThrow(e);
            } finally {
                // Whatever was read before a failure is still merged.
                if (parsed != null) {
                    this.mergeFrom(parsed);
                }
            }

            return this;
        }

        @Override
        public com.google.protobuf.b_2.a_2 y(com.google.protobuf.j_2 input, com.google.protobuf.w_2 registry) {
            return this.k0(input, registry);
        }

        public AdCreativeBuilder setScore(float value) {
            this.score = value;
            this.Y();
            return this;
        }

        public AdCreativeBuilder mergeSettings(f0_2 value) {
            if (this.settingsBuilder == null) {
                if (this.settings != null) {
                    // An existing value is merged field by field into a new copy. When there is no
                    // existing value, the argument is stored as given.
                    this.settings = f0_2.m0(this.settings).o0(value).c();
                } else {
                    this.settings = value;
                }

                this.Y();
            } else {
                this.settingsBuilder.e(value);
            }

            return this;
        }

        public AdCreativeBuilder setEnabled(boolean value) {
            this.enabled = value;
            this.Y();
            return this;
        }

        /**
         * The list is copied before the first in-place change. Without bit 1 it may be the shared
         * empty list, a list frozen by c(), or another message's list.
         */
        private void ensureItemsIsMutable() {
            if ((this.bitField0 & 1) == 0) {
                this.items = new ArrayList(this.items);
                this.bitField0 |= 1;
            }

        }

        /**
         * Once created, the field builder holds the list and items is set to null. Code that reads
         * items must first check that itemsBuilder is null, as mergeFrom and c() do.
         */
        private c0_2 getItemsFieldBuilder() {
            if (this.itemsBuilder == null) {
                this.itemsBuilder = new c0_2(this.items, (this.bitField0 & 1) != 0, this.Q(), this.V());
                this.items = null;
            }

            return this.itemsBuilder;
        }

        public AdCreativeBuilder mergeLimits(f0_2 value) {
            if (this.limitsBuilder == null) {
                if (this.limits != null) {
                    this.limits = f0_2.m0(this.limits).o0(value).c();
                } else {
                    this.limits = value;
                }

                this.Y();
            } else {
                this.limitsBuilder.e(value);
            }

            return this;
        }

        private void ensureEntriesIsMutable() {
            if ((this.bitField0 & 2) == 0) {
                this.entries = new ArrayList(this.entries);
                this.bitField0 |= 2;
            }

        }

        private c0_2 getEntriesFieldBuilder() {
            if (this.entriesBuilder == null) {
                this.entriesBuilder = new c0_2(this.entries, (this.bitField0 & 2) != 0, this.Q(), this.V());
                this.entries = null;
            }

            return this.entriesBuilder;
        }

        public AdCreativeBuilder mergePolicy(Policy value) {
            if (this.policyBuilder == null) {
                if (this.policy != null) {
                    this.policy = Policy.newBuilder(this.policy).mergeFrom(value).c();
                } else {
                    this.policy = value;
                }

                this.Y();
            } else {
                this.policyBuilder.e(value);
            }

            return this;
        }

        public AdCreativeBuilder setWeight(float value) {
            this.weight = value;
            this.Y();
            return this;
        }

        public AdCreativeBuilder mergeExtra(f0_2 value) {
            if (this.extraBuilder == null) {
                if (this.extra != null) {
                    this.extra = f0_2.m0(this.extra).o0(value).c();
                } else {
                    this.extra = value;
                }

                this.Y();
            } else {
                this.extraBuilder.e(value);
            }

            return this;
        }

        public AdCreativeBuilder mergeMeta(Placement value) {
            if (this.metaBuilder == null) {
                if (this.meta != null) {
                    this.meta = Placement.newBuilder(this.meta).mergeFrom(value).c();
                } else {
                    this.meta = value;
                }

                this.Y();
            } else {
                this.metaBuilder.e(value);
            }

            return this;
        }

        @Override
        public final AdCreativeBuilder I0(p0_2 unknownFields) {
            return (AdCreativeBuilder) super.a0(unknownFields);
        }

        @Override
        public final AdCreativeBuilder I(p0_2 unknownFields) {
            return (AdCreativeBuilder) super.W(unknownFields);
        }

        @Override
        public com.google.protobuf.D_2.b_2 a0(p0_2 unknownFields) {
            return this.I0(unknownFields);
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is erased at run time, so the original exception object is thrown
            // unchanged. The RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }

        /**
         * Bit 1 means items is an owned ArrayList and bit 2 means entries is. No other bits are
         * used.
         */
        private int bitField0;
        private Object label;
        private Object type;
        private float score;
        private Object url;
        private f0_2 settings;
        private d0_2 settingsBuilder;
        private boolean enabled;
        private Object title;
        private List items;
        private c0_2 itemsBuilder;
        private Object tag;
        private f0_2 limits;
        private d0_2 limitsBuilder;
        private List entries;
        private c0_2 entriesBuilder;
        private Policy policy;
        private d0_2 policyBuilder;
        private float weight;
        private f0_2 extra;
        private d0_2 extraBuilder;
        private Placement meta;
        private d0_2 metaBuilder;
    }
}
