/*
 * Holds a configuration message in protobuf form: a name string, a header message, a list of rule
 * messages, a boolean flag, a list of tag messages, a Struct of settings and a nested options
 * message. Bytes come in through the static parser, which calls the private stream constructor;
 * that constructor fills the fields and then freezes both lists. Builder collects values, merges
 * other instances into them and copies its state into a new instance in buildPartial. writeTo and
 * getSerializedSize walk the fields in the same order with the same skip tests, and equals and
 * hashCode compare field by field.
 */
package app.config;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.ExtensionRegistryLite;

import common.Header;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * After construction, the only field that changes is name, whose getters may swap it between
 * String and ByteString form; the cached size and hash depend on this.
 */
public final class ProfileConfig extends
        GeneratedMessageV3 implements
        MessageOrBuilder {

    /**
     * The super constructor leaves every field at its Java default, with null lists, so
     * buildPartial must assign each field right after calling it.
     */
    private ProfileConfig(
            GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Sets the defaults that fields missing from input keep: an empty name and shared immutable
     * empty lists. header, settings and options stay null, which means unset, and enabled stays
     * false.
     */
    private ProfileConfig() {
        name = "";
        rules = Collections.emptyList();
        tags = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return
                this.unknownFields;
    }

    /**
     * Reads the message from the wire format; fields it does not know are kept as unknown fields.
     */
    private ProfileConfig(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the default constructor first, so any field the stream does not contain still holds
        // its default.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that rules has been replaced by a fresh ArrayList, and bit 0x2 does the
        // same for tags. The finally block wraps only lists whose bit is set.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input. Any other tag is field number times 8
                // plus wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags go to parseUnknownField. When it returns false, the loop stops
                        // reading.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1*8+2). readStringRequireUtf8 throws on
                    // bytes that are not valid UTF-8.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        name = s;
                        break;
                    }
                    // Tag 18 is field 2 (2*8+2). If the field occurs twice, the earlier header is
                    // turned into a builder and the newly read one is merged on top, so the two
                    // are combined rather than the second replacing the first.
                    case 18: {
                        Header.Builder subBuilder = null;
                        if (header != null) {
                            subBuilder = header.toBuilder();
                        }
                        header =
                                (Header) input.readMessage(Header.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(header);
                            header = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 26 is field 3. The first element replaces the shared immutable empty
                    // list with a private ArrayList and sets bit 0x1, so later elements are added
                    // to that same list in input order.
                    case 26: {
                        if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                            rules = new ArrayList<MessageLite>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        rules.add(
                                input.readMessage(Toggle.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 32 is field 4 with wire type 0, a varint. If it repeats, the last value
                    // read wins.
                    case 32: {

                        enabled = input.readBool();
                        break;
                    }
                    // Tag 42 is field 5 (5*8+2). The list is replaced on the first element, as is
                    // done for rules.
                    case 42: {
                        if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
                            tags = new ArrayList<MessageLite>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        tags.add(
                                input.readMessage(Tag.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 50 is field 6. A repeated occurrence is merged into the earlier Struct,
                    // as is done for header.
                    case 50: {
                        Struct.Builder subBuilder = null;
                        if (settings != null) {
                            subBuilder = settings.toBuilder();
                        }
                        settings =
                                (Struct) input.readMessage(Struct.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(settings);
                            settings = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 82 is field 10 (10*8+2). A repeated occurrence is merged into the
                    // earlier options.
                    case 82: {
                        SynthesisConfig.Builder subBuilder = null;
                        if (options != null) {
                            subBuilder = options.toBuilder();
                        }
                        options =
                                (SynthesisConfig) input.readMessage(SynthesisConfig.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(options);
                            options = subBuilder.buildPartial();
                        }

                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so Builder.mergeFrom can still
            // merge whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O error is wrapped in the protobuf exception type, with the partial
            // message attached as well.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // This finally block runs on success and on failure, so even the partial message
            // attached to an exception has read-only lists and its unknown fields set.
            if ((mutable_bitField0_ & 0x00000001) != 0) {
                rules = Collections.unmodifiableList(rules);
            }
            if ((mutable_bitField0_ & 0x00000002) != 0) {
                tags = Collections.unmodifiableList(tags);
            }
            this.unknownFields =
                    unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The same descriptor feeds hashCode, so instances of different message types with equal
        // field values still hash differently.
        return EnvelopeProto.profileConfigDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder, which setField and
        // the generic mergeFrom in the superclass use.
        return EnvelopeProto.profileConfigFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ProfileConfig.class,
                        Builder.class);
    }

    /**
     * This holds either a String or its ByteString byte form. Each getter converts on demand and caches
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
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();

            name = s;
            return s;
        }
    }

    /**
     * @return The bytes for name.
     */
    public ByteString
    getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Null means unset. getHeader returns the default Header in that case, so only hasHeader can
     * tell an unset header from one set to its default.
     */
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
        return header == null ?
                Header.getDefaultInstance() : header;
    }

    /**
     * In a built instance this list is read-only. It is the shared empty list, a list wrapped by
     * the parser or buildPartial, or the list from rulesBuilder.build().
     */
    private List rules;

    public int getRulesCount() {
        return rules.size();
    }

    public List getRulesList() {
        // Returns the stored list itself, not a copy. A builder may share the same list object
        // with this message.
        return rules;
    }

    /**
     * A false value is the default, so it is neither written nor able to overwrite true in
     * Builder.mergeFrom.
     */
    private boolean enabled;

    /**
     * @return The enabled.
     */
    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Tags follow the same read-only list rules as rules.
     */
    private List tags;

    public int getTagsCount() {
        return tags.size();
    }

    public List getTagsList() {
        return tags;
    }

    /**
     * Null means unset. getSettings then returns the default Struct.
     */
    private Struct settings;

    /**
     * @return Whether the settings field is set.
     */
    public boolean hasSettings() {
        return settings != null;
    }

    /**
     * @return The settings.
     */
    public Struct getSettings() {
        return settings == null ?
                Struct.getDefaultInstance() : settings;
    }

    /**
     * Null means unset. getOptions then returns the default SynthesisConfig.
     */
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

    /**
     * A value of -1 means the check has not run yet. isInitialized tests no fields, so its first
     * call stores 1.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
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
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The check goes through getNameBytes, which leaves name in its byte form, so GeneratedMessageV3.a0
        // receives the bytes. An empty name is not written at all.
        if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, name);
        }
        if (header != null) {
            // Since header is non-null here, getHeader returns it directly. Field 2 is written as
            // a length-delimited nested message.
            output.writeMessage(2, getHeader());
        }
        for (int i = 0; i < rules.size(); i++) {
            // Each element is written as its own field-3 entry in list order, so the parser
            // rebuilds the list in the same order.
            output.writeMessage(3, (MessageLite) rules.get(i));
        }
        // Fields at their default value are skipped: an empty name, false, empty lists, and unset
        // messages. Fields are written in field-number order, and getSerializedSize() must use the same conditions
        // so that the computed size matches the bytes written.
        if (enabled != false) {
            output.writeBool(4, enabled);
        }
        for (int i = 0; i < tags.size(); i++) {
            output.writeMessage(5, (MessageLite) tags.get(i));
        }
        if (settings != null) {
            output.writeMessage(6, getSettings());
        }
        if (options != null) {
            output.writeMessage(10, getOptions());
        }
        // Unknown fields kept from parsing are written last, so data from fields this type does
        // not know survives a parse-and-write round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize caches the computed size, and -1 means it has not been computed yet. The message does
        // not change after it is built, so the cache stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Calling getNameBytes here can cache the byte form of name, which is the same effect
        // writeTo has.
        if (!getNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, name);
        }
        if (header != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getHeader());
        }
        for (int i = 0; i < rules.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(3, (MessageLite) rules.get(i));
        }
        if (enabled != false) {
            size += CodedOutputStream
                    .computeBoolSize(4, enabled);
        }
        for (int i = 0; i < tags.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(5, (MessageLite) tags.get(i));
        }
        if (settings != null) {
            size += CodedOutputStream
                    .computeMessageSize(6, getSettings());
        }
        if (options != null) {
            size += CodedOutputStream
                    .computeMessageSize(10, getOptions());
        }
        // Adds the unknown fields' size last, matching where writeTo writes them.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfileConfig)) {
            // An object of another type goes to the superclass comparison rather than simply
            // returning false.
            return super.equals(obj);
        }
        ProfileConfig other = (ProfileConfig) obj;

        // Names are compared as Strings through getName, so an instance holding bytes and one
        // holding a String with the same text are equal.
        if (!getName()
                .equals(other.getName())) {
            return false;
        }
        // Presence is compared before value. For example, an unset header and a header set to
        // Header's default instance make the two messages unequal.
        if (hasHeader() != other.hasHeader()) {
            return false;
        }
        if (hasHeader()) {
            if (!getHeader()
                    .equals(other.getHeader())) {
                return false;
            }
        }
        // List.equals compares element by element in order, so the same rules in a different order
        // are not equal.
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
        // Unknown fields count too, so two messages parsed from inputs that differ only in
        // unrecognised fields are unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A stored 0 means the hash has not been computed. A message whose hash really is 0
        // recomputes it on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each included field adds 37 times the hash plus its field number, then 53 times the hash
        // plus its value's hash. name and enabled are always included, while the other fields are
        // included only when set or non-empty, which matches equals.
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
        if (getRulesCount() > 0) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getRulesList()
                    .hashCode();
        }
        hash = (37 * hash) + 4;
        hash = (53 * hash) + Internal.hashBoolean(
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
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Builder newBuilderFrom(ProfileConfig prototype) {
        // Starts from a blank builder, since the default instance's toBuilder returns a new
        // Builder, and then copies every non-default field of prototype into it.
        return defaultInstance.toBuilder()
                .mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a blank builder is enough. Any other
        // instance is merged in field by field.
        return this == defaultInstance
                ? new Builder() : new Builder()
                .mergeFrom(this);
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // The parent builder is passed on so that edits to this nested builder are reported to it
        // through onChanged.
        return new Builder(parent);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * For each message field, a non-null companion builder (headerBuilder, settingsBuilder,
     * optionsBuilder) holds the current value and the plain field is ignored. For each list, a
     * non-null rulesBuilder or tagsBuilder holds the list and the plain field is null. Bits 0x1
     * and 0x2 of bitField0 mean rules or tags is a private ArrayList that this builder may change.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements MessageOrBuilder {
        private int bitField0;

        private Object name = "";

        private Header header;
        private SingleFieldBuilderV3 headerBuilder;

        private List rules = Collections.emptyList();

        private void ensureRulesIsMutable() {
            // Copies the list before the first change unless this builder already owns it. A list
            // shared from another message or a built instance is therefore never changed in place.
            if ((bitField0 & 0x00000001) != 0x00000001) {
                rules = new ArrayList(rules);
                bitField0 |= 0x00000001;
            }
        }

        private RepeatedFieldBuilderV3 rulesBuilder;

        private RepeatedFieldBuilderV3
        getRulesFieldBuilder() {
            if (rulesBuilder == null) {
                // The ownership bit tells the field builder whether the list may be edited
                // directly or has to be copied first. The parent and isClean arguments connect it
                // to change notification.
                rulesBuilder =
                        new RepeatedFieldBuilderV3(
                                rules,
                                (bitField0 & 0x00000001) != 0,
                                getParentForChildren(),
                                isClean());
                // From here on, the rules list is held by rulesBuilder and this field is null.
                // Every path that reads rules must first check whether rulesBuilder is set, as buildPartial()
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
            // onChanged tells any parent builder that this builder's content has changed.
            onChanged();
            return this;
        }

        private List tags = Collections.emptyList();

        private void ensureTagsIsMutable() {
            // Does the same copy-on-write for tags using bit 0x2, for the same reason.
            if ((bitField0 & 0x00000002) != 0x00000002) {
                tags = new ArrayList(tags);
                bitField0 |= 0x00000002;
            }
        }

        private RepeatedFieldBuilderV3 tagsBuilder;

        private RepeatedFieldBuilderV3
        getTagsFieldBuilder() {
            if (tagsBuilder == null) {
                tagsBuilder =
                        new RepeatedFieldBuilderV3(
                                tags,
                                (bitField0 & 0x00000002) != 0,
                                getParentForChildren(),
                                isClean());
                tags = null;
            }
            return tagsBuilder;
        }

        private Struct settings;
        private SingleFieldBuilderV3 settingsBuilder;

        private SynthesisConfig options;
        private SingleFieldBuilderV3 optionsBuilder;

        private Builder() {
            // In the usual case this does nothing, and both lists stay plain and empty until they
            // are first used.
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When GeneratedMessageV3.alwaysUseFieldBuilders is set, both list builders are created at once, so rules and tags are null
         * from the start.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getRulesFieldBuilder();
                getTagsFieldBuilder();
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EnvelopeProto.profileConfigFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ProfileConfig.class,
                            Builder.class);
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return EnvelopeProto.profileConfigDescriptor;
        }

        @Override
        public ProfileConfig getDefaultInstanceForType() {
            return ProfileConfig.getDefaultInstance();
        }

        @Override
        public ProfileConfig build() {
            ProfileConfig result = buildPartial();
            // isInitialized() is always true for this type, so this check never throws here.
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ProfileConfig buildPartial() {
            // name is copied in whatever form it holds, String or ByteString, and the getters
            // convert it later.
            ProfileConfig result = new ProfileConfig(this);
            result.name = name;
            if (headerBuilder == null) {
                result.header = header;
            } else {
                result.header = (Header) headerBuilder.build();
            }
            if (rulesBuilder == null) {
                // When the builder owns a mutable list, the list is wrapped read-only and the bit
                // is cleared, so the built message and the builder share it. The next edit goes
                // through ensureRulesIsMutable, which copies the list first and leaves the built
                // message unchanged.
                if ((bitField0 & 0x00000001) != 0) {
                    rules = Collections.unmodifiableList(rules);
                    bitField0 = (bitField0 & ~0x00000001);
                }
                result.rules = rules;
            } else {
                result.rules = rulesBuilder.build();
            }
            result.enabled = enabled;
            if (tagsBuilder == null) {
                // Does the same sharing and handover for tags using bit 0x2.
                if ((bitField0 & 0x00000002) != 0) {
                    tags = Collections.unmodifiableList(tags);
                    bitField0 = (bitField0 & ~0x00000002);
                }
                result.tags = tags;
            } else {
                result.tags = tagsBuilder.build();
            }
            if (settingsBuilder == null) {
                result.settings = settings;
            } else {
                result.settings = (Struct) settingsBuilder.build();
            }
            if (optionsBuilder == null) {
                result.options = options;
            } else {
                result.options = (SynthesisConfig) optionsBuilder.build();
            }
            // onBuilt marks the builder clean, so later edits report a change to the parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this exact type goes to the typed merge below. Any other Message goes
            // through the reflective merge in the superclass.
            if (other instanceof ProfileConfig) {
                return mergeFrom((ProfileConfig) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(ProfileConfig other) {
            // The identity check skips the merge entirely, since the default instance contains
            // only default values.
            if (other == ProfileConfig.getDefaultInstance()) {
                return this;
            }
            // An empty name never overwrites. For example, if this builder has name "a" and the
            // other has "", the name stays "a"; if the other has "b", it becomes "b".
            if (!other.getName().isEmpty()) {
                name = other.name;
                onChanged();
            }
            if (other.hasHeader()) {
                // The header is merged field by field through mergeHeader rather than replaced.
                mergeHeader(other.getHeader());
            }
            if (rulesBuilder == null) {
                if (!other.rules.isEmpty()) {
                    // An empty list here takes the other list as it is, with no copy, and clears
                    // the bit because it is shared. A non-empty list is copied if needed and then
                    // appended to. For example, [r1] merged with [r2, r3] gives [r1, r2, r3].
                    if (rules.isEmpty()) {
                        rules = other.rules;
                        bitField0 = (bitField0 & ~0x00000001);
                    } else {
                        ensureRulesIsMutable();
                        rules.addAll(other.rules);
                    }
                    onChanged();
                }
            } else if (!other.rules.isEmpty()) {
                // When rulesBuilder.isEmpty() holds, the builder is dropped and the other list is shared
                // directly, as in the plain-list branch. Otherwise the other elements are appended
                // through the builder.
                if (rulesBuilder.isEmpty()) {
                    rulesBuilder.dispose();
                    rulesBuilder = null;
                    rules = other.rules;
                    bitField0 = (bitField0 & ~0x00000001);
                    // The builder is recreated only when GeneratedMessageV3.alwaysUseFieldBuilders is set, which keeps the same state
                    // that the constructor would produce.
                    rulesBuilder = GeneratedMessageV3.alwaysUseFieldBuilders ? getRulesFieldBuilder() : null;
                } else {
                    rulesBuilder.addAllMessages(other.rules);
                }
            }
            // Only a true value is carried over, so merging never resets enabled to false.
            if (other.getEnabled()) {
                setEnabled(other.getEnabled());
            }
            if (tagsBuilder == null) {
                // Merges tags the same way as rules: an empty list shares the other list, and a
                // non-empty one is appended to.
                if (!other.tags.isEmpty()) {
                    if (tags.isEmpty()) {
                        tags = other.tags;
                        bitField0 = (bitField0 & ~0x00000002);
                    } else {
                        ensureTagsIsMutable();
                        tags.addAll(other.tags);
                    }
                    onChanged();
                }
            } else if (!other.tags.isEmpty()) {
                if (tagsBuilder.isEmpty()) {
                    tagsBuilder.dispose();
                    tagsBuilder = null;
                    tags = other.tags;
                    bitField0 = (bitField0 & ~0x00000002);
                    tagsBuilder = GeneratedMessageV3.alwaysUseFieldBuilders ? getTagsFieldBuilder() : null;
                } else {
                    tagsBuilder.addAllMessages(other.tags);
                }
            }
            if (other.hasSettings()) {
                mergeSettings(other.getSettings());
            }
            if (other.hasOptions()) {
                mergeOptions(other.getOptions());
            }
            // Merges unknown fields from the other instance into this builder's set rather than
            // replacing it.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Parses a message and merges it in; on a parse error the part read so far is still merged.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            ProfileConfig parsedMessage = null;
            try {
                // Goes through the static parser to the stream constructor without checking
                // whether the result is initialized.
                parsedMessage = (ProfileConfig) parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partial message is taken from the exception. The finally block below merges
                // it before the original I/O error, unwrapped, is rethrown.
                parsedMessage = (ProfileConfig) e.getUnfinishedMessage();
                throw sneakyThrow(e.unwrapIOException());
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public Builder mergeHeader(
                Header value) {
            // With no header builder, an existing header is combined with value through a Header
            // builder. An absent header simply takes value as it is.
            if (headerBuilder == null) {
                if (header != null) {
                    header =
                            Header.newBuilder(header)
                                    .mergeFrom(
                                            value)
                                    .buildPartial();
                } else {
                    header = value;
                }
                onChanged();
            } else {
                headerBuilder.mergeFrom(value);
            }

            return this;
        }

        public Builder mergeSettings(
                Struct value) {
            // Works the same way as mergeHeader, but for the settings Struct.
            if (settingsBuilder == null) {
                if (settings != null) {
                    settings =
                            Struct.newBuilder(settings)
                                    .mergeFrom(
                                            value)
                                    .buildPartial();
                } else {
                    settings = value;
                }
                onChanged();
            } else {
                settingsBuilder.mergeFrom(value);
            }

            return this;
        }

        public Builder mergeOptions(
                SynthesisConfig value) {
            // Works the same way as mergeHeader, but for options.
            if (optionsBuilder == null) {
                if (options != null) {
                    options =
                            SynthesisConfig.newBuilder(options)
                                    .mergeFrom(
                                            value)
                                    .buildPartial();
                } else {
                    options = value;
                }
                onChanged();
            } else {
                optionsBuilder.mergeFrom(value);
            }

            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return (Builder)
                    super
                            .setUnknownFields(
                                    unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return (Builder)
                    super
                            .mergeUnknownFields(
                                    unknownFields);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so a checked exception passes through methods that do not
            // declare it. The RuntimeException return type lets a caller write throw
            // sneakyThrow(e).
            throw (T) thrown;
        }
    }

    @Override
    public ProfileConfig getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public Parser
    getParserForType() {
        return parser;
    }

    /**
     * Created with the private default constructor, so it holds only default values. toBuilder and
     * mergeFrom compare against it by identity.
     */
    private static final ProfileConfig defaultInstance =
            new ProfileConfig();

    public static ProfileConfig getDefaultInstance() {
        return defaultInstance;
    }

    private static final Parser
            parser =
            new com.google.protobuf.AbstractParser() {
                @Override
                public ProfileConfig parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Builds a fresh instance for each parse. A parse error carries the partial
                    // instance with it, as set in the constructor's catch blocks.
                    return new ProfileConfig(input, extensionRegistry);
                }
            };

    public static Parser<ProfileConfig> parser() {
        return parser;
    }
}
