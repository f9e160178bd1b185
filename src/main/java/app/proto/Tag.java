package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.D_2;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Message with a label (field 1) and a weight (field 2). The label is held in one field as either
 * a String or a ByteString and converted on demand.
 */
public final class Tag extends D_2 implements MessageOrBuilder {

   private static final Tag DEFAULT_INSTANCE = new Tag();
   private static final Parser PARSER = new AbstractParser() {
      @Override
      public Tag d(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new Tag(input, extensionRegistry);
      }
   };

   private byte memoizedIsInitialized = -1;
   /**
    * volatile so a form cached by one getter is seen by other threads. Both forms stand for the
    * same label, so a race only repeats a conversion.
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
      return DEFAULT_INSTANCE.d();
   }

   public static Parser parser() {
      return Tag.PARSER;
   }

   @Override
   protected D_2.f_2 Q() {
      return ProtoDescriptors.tagFieldAccessorTable.d(Tag.class, Tag.TagBuilder.class);
   }

   public final boolean s() {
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

   public void n(CodedOutputStream output) throws IOException {
      // Only a label with bytes is written, so it reads back as the constructor default. Must stay
      // in step with i(), whose size is cached.
      if(!this.getLabelBytes().isEmpty()) {
         D_2.a0(output, 1, this.label);
      }

      if(this.weight != 0L) {
         output.y0(2, this.weight);
      }

      this.r.n(output);
   }

   public int i() {
      int size = this.q;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(!this.getLabelBytes().isEmpty()) {
            size += D_2.I(1, this.label);
         }

         if(this.weight != 0L) {
            size += CodedOutputStream.w(2, this.weight);
         }

         size += this.r.i();
         this.q = size;
         return size;
      }
   }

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
         result = result && this.r.equals(other.r);
         return result;
      }
   }

   public int hashCode() {
      if(this.b_5 != 0) {
         return this.b_5;
      } else {
         int hash = 779;
         // Same scheme as Report.hashCode(): field number times 37, value times 53. Both fields
         // always count, matching equals, which compares them unconditionally.
         hash = hash + getDescriptor().hashCode();
         hash = hash * 37 + 1;
         hash = hash * 53 + this.getLabel().hashCode();
         hash = hash * 37 + 2;
         hash = hash * 53 + Internal.h(this.getWeight());
         hash = hash * 29 + this.r.hashCode();
         this.b_5 = hash;
         return hash;
      }
   }

   public String getLabel() {
      Object ref = this.label;
      // A ByteString is converted once and the String cached in its place; a later getLabelBytes()
      // call converts back.
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.O();
         this.label = s;
         return s;
      }
   }

   public ByteString getLabelBytes() {
      Object ref = this.label;
      // Mirror of getLabel(): the ByteString replaces the String, so repeated writes reuse it.
      if(ref instanceof String) {
         ByteString b = ByteString.u((String)ref);
         this.label = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public long getWeight() {
      return this.weight;
   }

   public final UnknownFieldSet o() {
      return this.r;
   }

   @Override
   public TagBuilder l() {
      return newBuilder();
   }

   public Parser r() {
      return PARSER;
   }

   @Override
   protected TagBuilder V(D_2.c_2 parent) {
      return new TagBuilder(parent);
   }

   @Override
   public TagBuilder d() {
      return this == DEFAULT_INSTANCE ? new TagBuilder() : (new TagBuilder()).mergeFrom(this);
   }

   public Tag a() {
      return DEFAULT_INSTANCE;
   }

   private Tag(D_2.b_2 builder) {
      super(builder);
   }

   private Tag() {
      this.label = "";
   }

   private Tag(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // Throws NullPointerException on a null registry before any input is read.
      extensionRegistry.getClass();
      UnknownFieldSet.Builder  unknownFields = UnknownFieldSet.z();
      boolean done = false;

      try {
         while(!done) {
            int tag = input.E();
            // Tag 10 is field 1 (1 << 3 | 2, length-delimited), read as a String. Tag 16 is field
            // 2 (2 << 3 | 0, varint). A later record for either field overwrites the earlier one.
            switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
               String value = input.D();
               this.label = value;
                  break;
               case 16:
               this.weight = input.u();
                  break;
               default:
                  if(!this.X(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         throw e.i(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e)).i(this);
      } finally {
         // This also runs when reading fails, so a partly read Tag still gets its unknown fields
         // set.
         this.r = unknownFields.b();
         this.T();
      }

   }

   public static final class TagBuilder extends D_2.b_2 implements MessageOrBuilder {

      /**
       * Holds a String or a ByteString, like Tag.label.
       */
      private Object label = "";
      private long weight;

      @Override
      protected D_2.f_2 S() {
         return ProtoDescriptors.tagFieldAccessorTable.d(Tag.class, TagBuilder.class);
      }

      private TagBuilder() {
         this.maybeForceBuilderInitialization();
      }

      private TagBuilder(D_2.c_2 parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if(Tag.s) {
         }

      }

      public TagBuilder setLabel(String value) {
         // null is rejected here, but mergeFrom may still store a ByteString taken from another
         // Tag.
         if(value == null) {
            throw new NullPointerException();
         } else {
            this.label = value;
            this.Y();
            return this;
         }
      }

      public TagBuilder setWeight(long value) {
         this.weight = value;
         this.Y();
         return this;
      }

      @Override
      public final TagBuilder I0(UnknownFieldSet unknownFields) {
         return (TagBuilder) super.a0(unknownFields);
      }

      @Override
      public TagBuilder k(Descriptors.FieldDescriptor field, Object value) {
         return (TagBuilder) super.L(field, value);
      }

      @Override
      public TagBuilder e(Descriptors.FieldDescriptor field, Object value) {
         return (TagBuilder) super.Z(field, value);
      }

      public Descriptors.Descriptor h() {
         return ProtoDescriptors.tagDescriptor;
      }

      @Override
      public D_2.b_2 a0(UnknownFieldSet unknownFields) {
         return this.I0(unknownFields);
      }

      @Override
      public final TagBuilder I(UnknownFieldSet unknownFields) {
         return (TagBuilder) super.W(unknownFields);
      }

      @Override
      public TagBuilder l0(Message other) {
         if(other instanceof Tag) {
            return this.mergeFrom((Tag)other);
         }
         super.l0(other);
         return this;
      }

      public TagBuilder mergeFrom(Tag other) {
         if(other == Tag.getDefaultInstance()) {
            return this;
         } else {
            // The other Tag's label object is copied in whichever form it holds; a label that
            // reads as empty never overwrites.
            if(!other.getLabel().isEmpty()) {
               this.label = other.label;
               this.Y();
            }

            // A weight of 0 never overwrites, so merging cannot reset it.
            if(other.getWeight() != 0L) {
               this.setWeight(other.getWeight());
            }

            this.I(other.r);
            this.Y();
            return this;
         }
      }

      @Override
      public TagBuilder k0(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         try {
            Tag partial = null;

            Tag parsedMessage;
            try {
               parsedMessage = (Tag)Tag.PARSER.d(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               // When the parse throws, a non-null partial is merged before the exception leaves,
               // so the builder is changed even though the call fails.
               partial = (Tag)e.a();
               throw e.l();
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

      public Tag b() {
         Tag result = this.c();
         if(!result.s()) {
            throw com.google.protobuf.a_2.a_3.J(result);
         } else {
            return result;
         }
      }

      public Tag c() {
         Tag result = new Tag(this);
         // The label object is passed through unconverted, so the new Tag may start with either
         // form.
         result.label = this.label;
         result.weight = this.weight;
         this.X();
         return result;
      }

      @Override
      public TagBuilder clone() {
         return (TagBuilder) super.M();
      }

      public Tag a() {
         return Tag.getDefaultInstance();
      }

      @Override
      public com.google.protobuf.b_2.a_2 y(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         return this.k0(input, extensionRegistry);
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
         throw (T)t;
      }
   }
}
