package app.config;

import com.google.protobuf.D_2;
import com.google.protobuf.F_2;
import com.google.protobuf.G_2;
import com.google.protobuf.S_2;
import com.google.protobuf.T_2;
import com.google.protobuf.V_2;
import com.google.protobuf.Z_2;
import com.google.protobuf.c0_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.f0_2;
import com.google.protobuf.i_2;
import com.google.protobuf.j_2;
import com.google.protobuf.k_2;
import com.google.protobuf.n_2;
import com.google.protobuf.p0_2;
import com.google.protobuf.w_2;

import common.Header;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProfileConfig extends
        D_2 implements
        V_2 {

    private ProfileConfig(
            D_2.b_2 builder) {
        super(builder);
    }

    /**
     * Empty defaults used by the default instance and as the first step of parsing. The lists
     * start as a shared read-only empty list.
     */
    private ProfileConfig() {
        name = "";
        rules = Collections.emptyList();
        tags = Collections.emptyList();
    }

    @Override
    public final p0_2
    o() {
        return
                this.r;
    }

    /**
     * Reads the message from the wire format; fields it does not know are kept as unknown fields.
     */
    private ProfileConfig(
            j_2 input,
            w_2 extensionRegistry)
            throws G_2 {
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        int mutable_bitField0_ = 0;
        p0_2.b_2 unknownFields =
                p0_2.z();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.E();
                // Each tag is the field number shifted left by three, ORed with the wire type. For
                // example, 10 is field 1 with type 2 (1 << 3 | 2), 32 is field 4 as a varint (4 <<
                // 3 | 0), and 82 is field 10 with type 2 (10 << 3 | 2).
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags go to X. When it returns false, the loop stops
                        // reading.
                        if (!X(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        String s = input.D();

                        name = s;
                        break;
                    }
                    case 18: {
                        Header.Builder subBuilder = null;
                        // If field 2 appears more than once, the later occurrence is merged into
                        // the earlier one rather than replacing it. Fields 6 and 10 below follow
                        // the same rule.
                        if (header != null) {
                            subBuilder = header.d();
                        }
                        header =
                                (Header) input.v(Header.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(header);
                            header = subBuilder.c();
                        }

                        break;
                    }
                    case 26: {
                        // The first rules element replaces the shared empty list with a fresh
                        // ArrayList, and bit 0x1 records that. Repeated elements then append to
                        // that list in wire order.
                        if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                            rules = new ArrayList<T_2>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        rules.add(
                                input.v(Toggle.parser(), extensionRegistry));
                        break;
                    }
                    case 32: {

                        enabled = input.l();
                        break;
                    }
                    case 42: {
                        if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
                            tags = new ArrayList<T_2>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        tags.add(
                                input.v(Tag.parser(), extensionRegistry));
                        break;
                    }
                    case 50: {
                        f0_2.b_2 subBuilder = null;
                        if (settings != null) {
                            subBuilder = settings.d();
                        }
                        settings =
                                (f0_2) input.v(f0_2.p0(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.o0(settings);
                            settings = subBuilder.c();
                        }

                        break;
                    }
                    case 82: {
                        SynthesisConfig.Builder subBuilder = null;
                        if (options != null) {
                            subBuilder = options.d();
                        }
                        options =
                                (SynthesisConfig) input.v(SynthesisConfig.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(options);
                            options = subBuilder.c();
                        }

                        break;
                    }
                }
            }
        } catch (G_2 e) {
            // The partly read message is passed along with the error, which lets k0 merge whatever
            // was read before the failure.
            throw e.i(this);
        } catch (IOException e) {
            throw new G_2(
                    e).i(this);
        } finally {
            // Only lists that were allocated during this parse are wrapped. Fields that never
            // appeared keep the shared empty list from the no-argument constructor.
            if ((mutable_bitField0_ & 0x00000001) != 0) {
                rules = Collections.unmodifiableList(rules);
            }
            if ((mutable_bitField0_ & 0x00000002) != 0) {
                tags = Collections.unmodifiableList(tags);
            }
            // This finally block runs on success and on a parse error alike, so even a partly read
            // message ends up with read-only lists and its unknown fields attached before it
            // leaves the constructor.
            this.r =
                    unknownFields.b();
            T();
        }
    }

    public static final n_2.b_2
    getDescriptor() {
        return EnvelopeProto.profileConfigDescriptor;
    }

    @Override
    protected D_2.f_2
    Q() {
        return EnvelopeProto.profileConfigFieldAccessorTable
                .d(
                        ProfileConfig.class,
                        Builder.class);
    }

    /**
     * This holds either a String or its i_2 byte form. Each getter converts on demand and caches
     * the converted form back into the field.
     */
    private volatile Object name;

    /**
     * @return The name.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            i_2 bs =
                    (i_2) ref;
            // The decoded String replaces the bytes, so later calls skip decoding.
            String s = bs.O();

            name = s;
            return s;
        }
    }

    /**
     * @return The bytes for name.
     */
    public i_2
    getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            i_2 b =
                    i_2.u((String) ref);
            name = b;
            return b;
        } else {
            return (i_2) ref;
        }
    }

    private Header header;

    /**
     * @return Whether the header field is set.
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * @return The header.
     */
    public Header getHeader() {
        // This never returns null. An unset header reads as the default instance, so use hasHeader
        // to tell the two apart.
        return header == null ?
                Header.getDefaultInstance() : header;
    }

    private List rules;

    public int getRulesCount() {
        return rules.size();
    }

    public List getRulesList() {
        return rules;
    }

    private boolean enabled;

    /**
     * @return The enabled.
     */
    public boolean getEnabled() {
        return enabled;
    }

    private List tags;

    public int getTagsCount() {
        return tags.size();
    }

    public List getTagsList() {
        return tags;
    }

    private f0_2 settings;

    /**
     * @return Whether the settings field is set.
     */
    public boolean hasSettings() {
        return settings != null;
    }

    /**
     * @return The settings.
     */
    public f0_2 getSettings() {
        return settings == null ?
                f0_2.f0() : settings;
    }

    private SynthesisConfig options;

    /**
     * @return Whether the options field is set.
     */
    public boolean hasOptions() {
        return options != null;
    }

    /**
     * @return The options.
     */
    public SynthesisConfig getOptions() {
        return options == null ? SynthesisConfig.getDefaultInstance() : options;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean s() {
        // The cache holds -1 when not yet checked, 1 for true, and 0 for false. This message has
        // no checks of its own, so the cache only ever becomes 1 and the result is always true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void n(k_2 output)
            throws IOException {
        // The check goes through getNameBytes, which leaves name in its byte form, so D_2.a0
        // receives the bytes. An empty name is not written at all.
        if (!getNameBytes().isEmpty()) {
            D_2.a0(output, 1, name);
        }
        if (header != null) {
            output.A0(2, getHeader());
        }
        for (int i = 0; i < rules.size(); i++) {
            output.A0(3, (T_2) rules.get(i));
        }
        // Fields at their default value are skipped: an empty name, false, empty lists, and unset
        // messages. Fields are written in field-number order, and i() must use the same conditions
        // so that the computed size matches the bytes written.
        if (enabled != false) {
            output.e0(4, enabled);
        }
        for (int i = 0; i < tags.size(); i++) {
            output.A0(5, (T_2) tags.get(i));
        }
        if (settings != null) {
            output.A0(6, getSettings());
        }
        if (options != null) {
            output.A0(10, getOptions());
        }
        r.n(output);
    }

    @Override
    public int i() {
        // q caches the computed size, and -1 means it has not been computed yet. The message does
        // not change after it is built, so the cache stays valid.
        int size = q;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!getNameBytes().isEmpty()) {
            size += D_2.I(1, name);
        }
        if (header != null) {
            size += k_2
                    .D(2, getHeader());
        }
        for (int i = 0; i < rules.size(); i++) {
            size += k_2
                    .D(3, (T_2) rules.get(i));
        }
        if (enabled != false) {
            size += k_2
                    .d(4, enabled);
        }
        for (int i = 0; i < tags.size(); i++) {
            size += k_2
                    .D(5, (T_2) tags.get(i));
        }
        if (settings != null) {
            size += k_2
                    .D(6, getSettings());
        }
        if (options != null) {
            size += k_2
                    .D(10, getOptions());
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
        if (!(obj instanceof ProfileConfig)) {
            // Any object that is not a ProfileConfig is left to the superclass comparison.
            return super.equals(obj);
        }
        ProfileConfig other = (ProfileConfig) obj;

        if (!getName()
                .equals(other.getName())) {
            return false;
        }
        // A header that is set but equal to the default instance still differs from an unset
        // header, because presence is compared first.
        if (hasHeader() != other.hasHeader()) {
            return false;
        }
        if (hasHeader()) {
            if (!getHeader()
                    .equals(other.getHeader())) {
                return false;
            }
        }
        if (!getRulesList()
                .equals(other.getRulesList())) {
            return false;
        }
        if (getEnabled() != other.getEnabled()) {
            return false;
        }
        if (!getTagsList()
                .equals(other.getTagsList())) {
            return false;
        }
        if (hasSettings() != other.hasSettings()) {
            return false;
        }
        if (hasSettings()) {
            if (!getSettings()
                    .equals(other.getSettings())) {
                return false;
            }
        }
        if (hasOptions() != other.hasOptions()) {
            return false;
        }
        if (hasOptions()) {
            if (!getOptions()
                    .equals(other.getOptions())) {
                return false;
            }
        }
        if (!r.equals(other.r)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A stored 0 means the hash has not been computed. A hash that really is 0 is therefore
        // recomputed on every call.
        if (b_5 != 0) {
            return b_5;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName()
                .hashCode();
        if (hasHeader()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getHeader()
                    .hashCode();
        }
        // Empty lists and unset messages add nothing to the hash, while enabled is always mixed
        // in, even when false. Each present field adds its number and then its value, so values
        // that land in different fields give different hashes.
        if (getRulesCount() > 0) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getRulesList()
                    .hashCode();
        }
        hash = (37 * hash) + 4;
        hash = (53 * hash) + F_2.c(
                getEnabled());
        if (getTagsCount() > 0) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getTagsList()
                    .hashCode();
        }
        if (hasSettings()) {
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getSettings()
                    .hashCode();
        }
        if (hasOptions()) {
            hash = (37 * hash) + 10;
            hash = (53 * hash) + getOptions()
                    .hashCode();
        }
        hash = (29 * hash) + r.hashCode();
        b_5 = hash;
        return hash;
    }

    public static Builder newBuilderFrom(ProfileConfig prototype) {
        return defaultInstance.d()
                .mergeFrom(prototype);
    }

    @Override
    public Builder d() {
        // The default instance gets a blank builder without the cost of merging itself.
        return this == defaultInstance
                ? new Builder() : new Builder()
                .mergeFrom(this);
    }

    public static Builder newBuilder() {
        return defaultInstance.d();
    }

    @Override
    protected Builder V(
            D_2.c_2 parent) {
        return new Builder(parent);
    }

    @Override
    public Builder l() {
        return newBuilder();
    }

    public static final class Builder extends D_2.b_2
            implements V_2 {
        private int bitField0;

        private Object name = "";

        private Header header;
        private d0_2 headerBuilder;

        private List rules = Collections.emptyList();

        /**
         * Bit 0x1 set means rules is a private ArrayList that may be changed in place. When the
         * bit is clear, the list may be shared or read-only, so it is copied once before any
         * write.
         */
        private void ensureRulesIsMutable() {
            if ((bitField0 & 0x00000001) != 0x00000001) {
                rules = new ArrayList(rules);
                bitField0 |= 0x00000001;
            }
        }

        private c0_2 rulesBuilder;

        private c0_2
        getRulesFieldBuilder() {
            if (rulesBuilder == null) {
                rulesBuilder =
                        new c0_2(
                                rules,
                                (bitField0 & 0x00000001) != 0,
                                Q(),
                                V());
                // From here on, the rules list is held by rulesBuilder and this field is null.
                // Every path that reads rules must first check whether rulesBuilder is set, as c()
                // and mergeFrom do.
                rules = null;
            }
            return rulesBuilder;
        }

        private boolean enabled;

        /**
         * @param value The enabled to set.
         * @return This builder for chaining.
         */
        public Builder setEnabled(boolean value) {

            enabled = value;
            Y();
            return this;
        }

        private List tags = Collections.emptyList();

        private void ensureTagsIsMutable() {
            if ((bitField0 & 0x00000002) != 0x00000002) {
                tags = new ArrayList(tags);
                bitField0 |= 0x00000002;
            }
        }

        private c0_2 tagsBuilder;

        private c0_2
        getTagsFieldBuilder() {
            if (tagsBuilder == null) {
                tagsBuilder =
                        new c0_2(
                                tags,
                                (bitField0 & 0x00000002) != 0,
                                Q(),
                                V());
                // From here on, the tags list is held by tagsBuilder and this field is null, in
                // the same way as rules.
                tags = null;
            }
            return tagsBuilder;
        }

        private f0_2 settings;
        private d0_2 settingsBuilder;

        private SynthesisConfig options;
        private d0_2 optionsBuilder;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                D_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When D_2.s is set, both list builders are created at once, so rules and tags are null
         * from the start.
         */
        private void maybeForceBuilderInitialization() {
            if (D_2.s) {
                getRulesFieldBuilder();
                getTagsFieldBuilder();
            }
        }

        @Override
        protected D_2.f_2
        S() {
            return EnvelopeProto.profileConfigFieldAccessorTable
                    .d(
                            ProfileConfig.class,
                            Builder.class);
        }

        @Override
        public Builder clone() {
            return (Builder) super.M();
        }

        @Override
        public n_2.b_2
        h() {
            return EnvelopeProto.profileConfigDescriptor;
        }

        @Override
        public ProfileConfig a() {
            return ProfileConfig.getDefaultInstance();
        }

        @Override
        public ProfileConfig b() {
            ProfileConfig result = c();
            // s() is always true for this type, so this check never throws here.
            if (!result.s()) {
                throw com.google.protobuf.a_2.a_3.J(result);
            }
            return result;
        }

        @Override
        public ProfileConfig c() {
            ProfileConfig result = new ProfileConfig(this);
            result.name = name;
            if (headerBuilder == null) {
                result.header = header;
            } else {
                result.header = (Header) headerBuilder.b();
            }
            if (rulesBuilder == null) {
                if ((bitField0 & 0x00000001) != 0) {
                    // The built message and this builder now share one read-only list. Clearing
                    // the bit makes ensureRulesIsMutable copy it before the next change, so later
                    // edits never reach the built message.
                    rules = Collections.unmodifiableList(rules);
                    bitField0 = (bitField0 & ~0x00000001);
                }
                result.rules = rules;
            } else {
                result.rules = rulesBuilder.d();
            }
            result.enabled = enabled;
            if (tagsBuilder == null) {
                if ((bitField0 & 0x00000002) != 0) {
                    tags = Collections.unmodifiableList(tags);
                    bitField0 = (bitField0 & ~0x00000002);
                }
                result.tags = tags;
            } else {
                result.tags = tagsBuilder.d();
            }
            if (settingsBuilder == null) {
                result.settings = settings;
            } else {
                result.settings = (f0_2) settingsBuilder.b();
            }
            if (optionsBuilder == null) {
                result.options = options;
            } else {
                result.options = (SynthesisConfig) optionsBuilder.b();
            }
            X();
            return result;
        }

        @Override
        public Builder k(
                n_2.g field,
                Object value) {
            return (Builder) super.L(field, value);
        }

        @Override
        public Builder e(
                n_2.g field,
                Object value) {
            return (Builder) super.Z(field, value);
        }

        @Override
        public Builder l0(S_2 other) {
            if (other instanceof ProfileConfig) {
                return mergeFrom((ProfileConfig) other);
            }
            super.l0(other);
            return this;
        }

        public Builder mergeFrom(ProfileConfig other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == ProfileConfig.getDefaultInstance()) {
                return this;
            }
            // Scalars are copied only when they hold a non-default value. Merging can therefore
            // never reset name to empty or enabled to false, while lists are appended and messages
            // are merged field by field.
            if (!other.getName().isEmpty()) {
                name = other.name;
                Y();
            }
            if (other.hasHeader()) {
                mergeHeader(other.getHeader());
            }
            if (rulesBuilder == null) {
                if (!other.rules.isEmpty()) {
                    if (rules.isEmpty()) {
                        // An empty list here is replaced by the other message's read-only list
                        // without copying. The cleared bit means the list is not owned, so a later
                        // add copies it first.
                        rules = other.rules;
                        bitField0 = (bitField0 & ~0x00000001);
                    } else {
                        ensureRulesIsMutable();
                        rules.addAll(other.rules);
                    }
                    Y();
                }
            } else if (!other.rules.isEmpty()) {
                // When rulesBuilder.i() holds, the builder is dropped and the other list is shared
                // directly, as in the plain-list branch. Otherwise the other elements are appended
                // through the builder.
                if (rulesBuilder.i()) {
                    rulesBuilder.e();
                    rulesBuilder = null;
                    rules = other.rules;
                    bitField0 = (bitField0 & ~0x00000001);
                    // The builder is recreated only when D_2.s is set, which keeps the same state
                    // that the constructor would produce.
                    rulesBuilder = D_2.s ? getRulesFieldBuilder() : null;
                } else {
                    rulesBuilder.b(other.rules);
                }
            }
            if (other.getEnabled()) {
                setEnabled(other.getEnabled());
            }
            if (tagsBuilder == null) {
                if (!other.tags.isEmpty()) {
                    if (tags.isEmpty()) {
                        tags = other.tags;
                        bitField0 = (bitField0 & ~0x00000002);
                    } else {
                        ensureTagsIsMutable();
                        tags.addAll(other.tags);
                    }
                    Y();
                }
            } else if (!other.tags.isEmpty()) {
                if (tagsBuilder.i()) {
                    tagsBuilder.e();
                    tagsBuilder = null;
                    tags = other.tags;
                    bitField0 = (bitField0 & ~0x00000002);
                    tagsBuilder = D_2.s ? getTagsFieldBuilder() : null;
                } else {
                    tagsBuilder.b(other.tags);
                }
            }
            if (other.hasSettings()) {
                mergeSettings(other.getSettings());
            }
            if (other.hasOptions()) {
                mergeOptions(other.getOptions());
            }
            I(other.r);
            Y();
            return this;
        }

        /**
         * Parses a message and merges it in; on a parse error the part read so far is still merged.
         */
        @Override
        public Builder k0(
                j_2 input,
                w_2 extensionRegistry) {
            ProfileConfig parsedMessage = null;
            try {
                parsedMessage = (ProfileConfig) parser.d(input, extensionRegistry);
            } catch (G_2 e) {
                // Even on failure, the partial message taken from the exception is merged by the
                // finally block before the error is rethrown.
                parsedMessage = (ProfileConfig) e.a();
                throw sneakyThrow(e.l());
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public com.google.protobuf.b_2.a_2 y(
                j_2 input,
                w_2 extensionRegistry) {
            return k0(input, extensionRegistry);
        }

        public Builder mergeHeader(
                Header value) {
            if (headerBuilder == null) {
                // With an existing header, the two are combined into a new message. With none,
                // value is used as it is.
                if (header != null) {
                    header =
                            Header.newBuilder(header)
                                    .mergeFrom(
                                            value)
                                    .c();
                } else {
                    header = value;
                }
                Y();
            } else {
                headerBuilder.e(value);
            }

            return this;
        }

        public Builder mergeSettings(
                f0_2 value) {
            if (settingsBuilder == null) {
                if (settings != null) {
                    settings =
                            f0_2.m0(settings)
                                    .o0(
                                            value)
                                    .c();
                } else {
                    settings = value;
                }
                Y();
            } else {
                settingsBuilder.e(value);
            }

            return this;
        }

        public Builder mergeOptions(
                SynthesisConfig value) {
            if (optionsBuilder == null) {
                if (options != null) {
                    options =
                            SynthesisConfig.newBuilder(options)
                                    .mergeFrom(
                                            value)
                                    .c();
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
        public final Builder I0(
                final p0_2 unknownFields) {
            return (Builder)
                    super
                            .a0(
                                    unknownFields);
        }

        @Override
        public D_2.b_2 a0(
                final p0_2 unknownFields) {
            return I0(unknownFields);
        }

        @Override
        public final Builder I(
                final p0_2 unknownFields) {
            return (Builder)
                    super
                            .W(
                                    unknownFields);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Override
    public ProfileConfig a() {
        return defaultInstance;
    }

    @Override
    public Z_2
    r() {
        return parser;
    }

    private static final ProfileConfig defaultInstance =
            new ProfileConfig();

    public static ProfileConfig getDefaultInstance() {
        return defaultInstance;
    }

    private static final Z_2
            parser =
            new com.google.protobuf.c_2() {
                @Override
                public ProfileConfig d(
                        j_2 input,
                        w_2 extensionRegistry)
                        throws G_2 {
                    return new ProfileConfig(input, extensionRegistry);
                }
            };

    public static Z_2 parser() {
        return parser;
    }
}
