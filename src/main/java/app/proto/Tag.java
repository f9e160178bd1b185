/*
 * Defines a small protobuf message with a string label (field 1) and an int64 weight (field 2),
 * together with its builder. Parsing goes through PARSER into the stream constructor, and writeTo
 * and getSerializedSize emit only a non-empty label and a non-zero weight, caching the size. The
 * label is held as either a String or a UTF-8 ByteString. getLabel and getLabelBytes convert it on
 * demand and store the converted form back. TagBuilder collects the two values and copies them
 * into a new Tag in buildPartial.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Tag extends GeneratedMessageV3 implements MessageOrBuilder {

   /**
    * Empty Tag with label "" and weight 0. toBuilder and mergeFrom compare against it by identity
    * to skip work.
    */
   private static final Tag DEFAULT_INSTANCE = new Tag();
   private static final Parser PARSER = new AbstractParser() {
      @Override
      public Tag parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new Tag(input, extensionRegistry);
      }
   };

   private byte memoizedIsInitialized = -1;
   /**
    * Holds either a String or a ByteString. It is volatile, so a conversion stored by one getter
    * is visible to other threads.
    */
   private volatile Object label;
   private long weight;

   public static Tag getDefaultInstance() {
      return Tag.DEFAULT_INSTANCE;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors.tagDescriptor;
   }

   public static Tag.TagBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Parser<Tag> parser() {
      return Tag.PARSER;
   }

   @Override
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.tagFieldAccessorTable.ensureFieldAccessorsInitialized(Tag.class, Tag.TagBuilder.class);
   }

   /**
    * The shown code only ever stores 1 here, so every call returns true and TagBuilder.build never
    * throws for this message.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized == 1) {
         return true;
      } else if(isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Only a label with bytes is written, so it reads back as the constructor default. Must stay
      // in step with getSerializedSize(), whose size is cached.
      if(!this.getLabelBytes().isEmpty()) {
         // The getLabelBytes call above has already stored the ByteString in label, so writeString
         // writes those bytes without encoding again.
         GeneratedMessageV3.writeString(output, 1, this.label);
      }

      if(this.weight != 0L) {
         output.writeInt64(2, this.weight);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * Returns the cached size unless it is -1. Example: label "ab" and weight 3 take 4 bytes for
    * the label (tag, length, two bytes) plus 2 for the weight, 6 in all before unknown fields.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(!this.getLabelBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, this.label);
         }

         if(this.weight != 0L) {
            size += CodedOutputStream.computeInt64Size(2, this.weight);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Labels compare as decoded Strings, so a ByteString label and a String label match when their
    * text does. An unset label is "" on both sides.
    */
   public boolean equals(final Object obj) {
      if(obj == this) {
         return true;
      } else if(!(obj instanceof Tag)) {
         return super.equals(obj);
      } else {
         Tag other = (Tag)obj;
         boolean result = true;
         result = result && this.getLabel().equals(other.getLabel());
         result = result && this.getWeight() == other.getWeight();
         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   public int hashCode() {
      if(this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // Unlike in Report, both fields are always mixed in, even when empty or zero. This agrees
         // with equals, since an unset label is "".
         int hash = 779;
         hash = hash + getDescriptor().hashCode();
         hash = hash * 37 + 1;
         hash = hash * 53 + this.getLabel().hashCode();
         hash = hash * 37 + 2;
         hash = hash * 53 + Internal.hashLong(this.getWeight());
         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Decodes a ByteString label as UTF-8 and stores the String, so later calls return it directly.
    */
   public String getLabel() {
      Object ref = this.label;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.label = s;
         return s;
      }
   }

   /**
    * Encodes a String label as UTF-8 and stores the bytes in its place. A later getLabel decodes
    * them again and swaps the String back.
    */
   public ByteString getLabelBytes() {
      Object ref = this.label;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.label = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public long getWeight() {
      return this.weight;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   @Override
   public TagBuilder newBuilderForType() {
      return newBuilder();
   }

   public Parser getParserForType() {
      return PARSER;
   }

   @Override
   protected TagBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new TagBuilder(parent);
   }

   @Override
   public TagBuilder toBuilder() {
      return this == DEFAULT_INSTANCE ? new TagBuilder() : (new TagBuilder()).mergeFrom(this);
   }

   public Tag getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   private Tag(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   /**
    * The empty string gives label a non-null starting value, so the casts in the getters always
    * find a String or ByteString.
    */
   private Tag() {
      this.label = "";
   }

   /**
    * Tag 10 is field 1 length-delimited and tag 16 is field 2 varint. Any other tag is kept as an
    * unknown field, or ends reading when parseUnknownField returns false. When a field repeats,
    * its last value wins.
    */
   private Tag(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      extensionRegistry.getClass();
      UnknownFieldSet.Builder  unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;

      try {
         while(!done) {
            int tag = input.readTag();
            switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
               // Bytes that are not valid UTF-8 throw InvalidProtocolBufferException, which ends
               // the parse with the partial Tag attached.
               String value = input.readStringRequireUtf8();
               this.label = value;
                  break;
               case 16:
               this.weight = input.readInt64();
                  break;
               default:
                  if(!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly read Tag so that TagBuilder.mergeFrom can keep it.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         // Runs on every path, so even a partial message has its unknown fields built.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   /**
    * Keeps label and weight as plain fields and uses no nested field builders.
    */
   public static final class TagBuilder extends GeneratedMessageV3.Builder<TagBuilder> implements MessageOrBuilder {

      private Object label = "";
      private long weight;

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ProtoDescriptors.tagFieldAccessorTable.ensureFieldAccessorsInitialized(Tag.class, TagBuilder.class);
      }

      private TagBuilder() {
         this.maybeForceBuilderInitialization();
      }

      private TagBuilder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if(Tag.alwaysUseFieldBuilders) {
         }

      }

      /**
       * An empty string is accepted, and writeTo then omits the label, so it reads back as unset.
       */
      public TagBuilder setLabel(String value) {
         if(value == null) {
            throw new NullPointerException();
         } else {
            this.label = value;
            this.onChanged();
            return this;
         }
      }

      public TagBuilder setWeight(long value) {
         this.weight = value;
         this.onChanged();
         return this;
      }

      @Override
      public final TagBuilder setUnknownFields(UnknownFieldSet unknownFields) {
         return (TagBuilder) super.setUnknownFields(unknownFields);
      }

      @Override
      public TagBuilder setField(Descriptors.FieldDescriptor field, Object value) {
         return (TagBuilder) super.setField(field, value);
      }

      @Override
      public TagBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (TagBuilder) super.addRepeatedField(field, value);
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return ProtoDescriptors.tagDescriptor;
      }

      @Override
      public final TagBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (TagBuilder) super.mergeUnknownFields(unknownFields);
      }

      @Override
      public TagBuilder mergeFrom(Message other) {
         if(other instanceof Tag) {
            return this.mergeFrom((Tag)other);
         }
         super.mergeFrom(other);
         return this;
      }

      /**
       * Copies the label only when it is non-empty and the weight only when it is non-zero, so
       * empty or zero values in other never clear this builder. The label object is taken as it
       * is, String or ByteString, without conversion.
       */
      public TagBuilder mergeFrom(Tag other) {
         if(other == Tag.getDefaultInstance()) {
            return this;
         } else {
            if(!other.getLabel().isEmpty()) {
               this.label = other.label;
               this.onChanged();
            }

            if(other.getWeight() != 0L) {
               this.setWeight(other.getWeight());
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      /**
       * When the parse fails, the finally block still merges the partial Tag from the exception,
       * and the original exception is rethrown unchecked.
       */
      @Override
      public TagBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         try {
            Tag partial = null;

            Tag parsedMessage;
            try {
               parsedMessage = (Tag)Tag.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               partial = (Tag)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if(partial != null) {
                  this.mergeFrom(partial);
               }

            }

            if(parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

            return this;
         } catch (Throwable t) {
            throw rethrow(t);
         }
      }

      public Tag build() {
         Tag result = this.buildPartial();
         if(!result.isInitialized()) {
            throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Both fields are copied by reference. String and ByteString values cannot change, so later
       * builder edits do not reach the built Tag.
       */
      public Tag buildPartial() {
         Tag result = new Tag(this);
         result.label = this.label;
         result.weight = this.weight;
         this.onBuilt();
         return result;
      }

      @Override
      public TagBuilder clone() {
         return (TagBuilder) super.clone();
      }

      public Tag getDefaultInstanceForType() {
         return Tag.getDefaultInstance();
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
         throw (T)t;
      }
   }
}
