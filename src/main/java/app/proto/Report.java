package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.D_2;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.c0_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.k0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message with metadata (1), quantity (2), limit (3), total (6), offset (7) and repeated items
 * (8), going by the tags used in n() and the parser. Only the constructors and ReportBuilder.c()
 * fill the fields. i() and hashCode() cache their results, so fields must not change afterwards.
 */
public final class Report extends D_2 implements MessageOrBuilder {

   private static final Report DEFAULT_INSTANCE = new Report();
   private static final Parser PARSER = new AbstractParser() {
      @Override
      public Report d(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new Report(input, extensionRegistry);
      }
   };

   private byte memoizedIsInitialized = -1;
   private k0_2 metadata;
   private long quantity;
   private long limit;
   private long offset;
   private long total;
   private List items;

   public static Report.ReportBuilder newBuilderFrom(Report prototype) {
      // On the default instance d() returns an empty builder, so the copy comes only from
      // mergeFrom(prototype).
      return DEFAULT_INSTANCE.d().mergeFrom(prototype);
   }

   public static Parser parser() {
      return Report.PARSER;
   }

   public static Report getDefaultInstance() {
      return Report.DEFAULT_INSTANCE;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors.reportDescriptor;
   }

   public static Report.ReportBuilder newBuilder() {
      return Report.DEFAULT_INSTANCE.d();
   }

   @Override
   public Report.ReportBuilder l() {
      return newBuilder();
   }

   @Override
   protected Report.ReportBuilder V(D_2.c_2 parent) {
      return new Report.ReportBuilder(parent);
   }

   @Override
   public Report.ReportBuilder d() {
      // The default instance holds nothing to copy, so the merge is skipped for it.
      return this == Report.DEFAULT_INSTANCE ? new Report.ReportBuilder() : (new Report.ReportBuilder()).mergeFrom(this);
   }

   @Override
   protected D_2.f_2 Q() {
      return ProtoDescriptors.reportFieldAccessorTable.d(Report.class, Report.ReportBuilder.class);
   }

   public final boolean s() {
      // -1 means not yet computed. Only 1 is ever stored, so after the first call this returns
      // true.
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

   /**
    * Fields are written in ascending field number, which is why total (6) comes before offset (7).
    * Zero scalars and a null metadata are not written, so a field set to 0 reads back as unset.
    * Any condition changed here must change the same way in i(), or the cached size will not match
    * the bytes written.
    */
   public void n(CodedOutputStream output) throws IOException {
      if(this.metadata != null) {
         output.A0(1, this.getMetadata());
      }

      if(this.quantity != 0L) {
         output.y0(2, this.quantity);
      }

      if(this.limit != 0L) {
         output.y0(3, this.limit);
      }

      if(this.total != 0L) {
         output.y0(6, this.total);
      }

      if(this.offset != 0L) {
         output.y0(7, this.offset);
      }

      // Each element becomes its own field-8 record, in list order.
      for(int i = 0; i < this.items.size(); ++i) {
         output.A0(8, (MessageLite)this.items.get(i));
      }

      this.r.n(output);
   }

   public int i() {
      // -1 marks a size not yet computed; once stored it is never recomputed.
      int size = this.q;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(this.metadata != null) {
            size += CodedOutputStream.D(1, this.getMetadata());
         }

         if(this.quantity != 0L) {
            size += CodedOutputStream.w(2, this.quantity);
         }

         if(this.limit != 0L) {
            size += CodedOutputStream.w(3, this.limit);
         }

         if(this.total != 0L) {
            size += CodedOutputStream.w(6, this.total);
         }

         if(this.offset != 0L) {
            size += CodedOutputStream.w(7, this.offset);
         }

         for(int i = 0; i < this.items.size(); ++i) {
            size += CodedOutputStream.D(8, (MessageLite)this.items.get(i));
         }

         size += this.r.i();
         this.q = size;
         return size;
      }
   }

   public boolean equals(final Object obj) {
      if(obj == this) {
         return true;
      } else if(!(obj instanceof Report)) {
         return super.equals(obj);
      } else {
         Report other = (Report)obj;
         boolean result = true;
         // Presence is compared before the value, so an empty metadata that is present differs
         // from an absent one.
         result = result && this.hasMetadata() == other.hasMetadata();
         if(this.hasMetadata()) {
            result = result && this.getMetadata().equals(other.getMetadata());
         }

         result = result && this.getQuantity() == other.getQuantity();
         result = result && this.getLimit() == other.getLimit();
         result = result && this.getTotal() == other.getTotal();
         result = result && this.getOffset() == other.getOffset();
         result = result && this.getItemsList().equals(other.getItemsList());
         result = result && this.r.equals(other.r);
         return result;
      }
   }

   public int hashCode() {
      if(this.b_5 != 0) {
         return this.b_5;
      } else {
         // Each field mixes in its number times 37, then its value times 53. For example, quantity
         // 5 gives (hash*37+2)*53+Internal.h(5). Metadata and items count only when present,
         // matching equals. A result of exactly 0 looks uncomputed and is recomputed on every
         // call.
         int hash = 779;
         hash = hash + getDescriptor().hashCode();
         if(this.hasMetadata()) {
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getMetadata().hashCode();
         }

         hash = hash * 37 + 2;
         hash = hash * 53 + Internal.h(this.getQuantity());
         hash = hash * 37 + 3;
         hash = hash * 53 + Internal.h(this.getLimit());
         hash = hash * 37 + 6;
         hash = hash * 53 + Internal.h(this.getTotal());
         hash = hash * 37 + 7;
         hash = hash * 53 + Internal.h(this.getOffset());
         if(this.getItemsCount() > 0) {
            hash = hash * 37 + 8;
            hash = hash * 53 + this.getItemsList().hashCode();
         }

         hash = hash * 29 + this.r.hashCode();
         this.b_5 = hash;
         return hash;
      }
   }

   public boolean hasMetadata() {
      return this.metadata != null;
   }

   public k0_2 getMetadata() {
      // Never returns null; an unset field yields k0_2.e0(), so use hasMetadata() to test
      // presence.
      return this.metadata == null?k0_2.e0():this.metadata;
   }

   public long getQuantity() {
      return this.quantity;
   }

   public long getLimit() {
      return this.limit;
   }

   public long getOffset() {
      return this.offset;
   }

   public long getTotal() {
      return this.total;
   }

   public List getItemsList() {
      return this.items;
   }

   public int getItemsCount() {
      return this.items.size();
   }

   public final UnknownFieldSet o() {
      return this.r;
   }

   public Parser r() {
      return PARSER;
   }

   public Report a() {
      return DEFAULT_INSTANCE;
   }

   private Report(D_2.b_2 builder) {
      super(builder);
   }

   private Report() {
      // items starts as the shared immutable empty list and is replaced only when a field-8 record
      // is read or a builder supplies a list.
      this.items = Collections.emptyList();
   }

   private Report(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // Throws NullPointerException on a null registry before any input is read.
      extensionRegistry.getClass();
      UnknownFieldSet.Builder  unknownFields = UnknownFieldSet.z();
      boolean done = false;
      boolean mutable_bitField0_ = false;

      try {
         while(!done) {
            // A tag is field number << 3 | wire type. So 10 is field 1 length-delimited,
            // 16/24/48/56 are fields 2, 3, 6, 7 as varints, and 66 is field 8 length-delimited. 0
            // ends the loop, since no field has number 0.
            int tag = input.E();
            switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  k0_2.b_2  subBuilder = null;
                  // If field 1 appears more than once, the earlier value is kept in subBuilder and
                  // the newly read one is applied on top of it.
                  if(this.metadata != null) {
                     subBuilder = this.metadata.d();
                  }

               this.metadata = (k0_2)input.v(k0_2.p0(), extensionRegistry);
                  if(subBuilder != null) {
                     subBuilder.m0(this.metadata);
                  this.metadata = subBuilder.c();
                  }
                  break;
               case 16:
               this.quantity = input.u();
                  break;
               case 24:
               this.limit = input.u();
                  break;
               case 48:
               this.total = input.u();
                  break;
               case 56:
               this.offset = input.u();
                  break;
               case 66:
                  // The list is allocated only on the first field-8 record, so a message without
                  // items keeps the shared empty list.
                  if(!mutable_bitField0_) {
                  this.items = new ArrayList<>();
                     mutable_bitField0_ = true;
                  }

               this.items.add(input.v(Tag.parser(), extensionRegistry));
                  break;
               default:
                  // Unlisted tags go to X; a false result ends reading the same way tag 0 does.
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
         // This also runs when reading fails, so a partly read message still ends with a read-only
         // items list and its unknown fields set.
         if(mutable_bitField0_) {
         this.items = Collections.unmodifiableList(this.items);
         }

      this.r = unknownFields.b();
         this.T();
      }

   }

   /**
    * Mutable counterpart of Report. The items list lives either in items or, once
    * getItemsFieldBuilder() has run, in itemsBuilder, never both. That is why every items method
    * checks itemsBuilder first.
    */
   public static final class ReportBuilder extends D_2.b_2 implements MessageOrBuilder {

      private k0_2 metadata;
      private long quantity;
      private long limit;
      private long offset;
      private long total;
      private List items = Collections.emptyList();

      /**
       * Bit 0 set means items is this builder's own ArrayList. Clear means it may be shared with a
       * built Report or be the immutable empty list, and must be copied before any add.
       */
      private int bitField0;
      private d0_2 metadataBuilder;
      private c0_2 itemsBuilder;

      @Override
      protected D_2.f_2 S() {
         return ProtoDescriptors.reportFieldAccessorTable.d(Report.class, Report.ReportBuilder.class);
      }

      private ReportBuilder() {
         this.maybeForceBuilderInitialization();
      }

      private ReportBuilder(D_2.c_2 parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if(Report.s) {
            this.getItemsFieldBuilder();
         }
      }

      public Report.ReportBuilder setMetadata(k0_2 value) {
         // null is rejected only on this path; with a metadataBuilder the value goes to
         // metadataBuilder.g without a check here.
         if(this.metadataBuilder == null) {
            if(value == null) {
               throw new NullPointerException();
            }

            this.metadata = value;
            this.Y();
         } else {
            this.metadataBuilder.g(value);
         }

         return this;
      }

      public Report.ReportBuilder setQuantity(long value) {
         this.quantity = value;
         this.Y();
         return this;
      }

      public Report.ReportBuilder setLimit(long value) {
         this.limit = value;
         this.Y();
         return this;
      }

      public Report.ReportBuilder setOffset(long value) {
         this.offset = value;
         this.Y();
         return this;
      }

      public Report.ReportBuilder setTotal(long value) {
         this.total = value;
         this.Y();
         return this;
      }

      private void ensureItemsIsMutable() {
         if((this.bitField0 & 1) == 0) {
            // Copy on write: the shared list is copied before the first change, so Reports already
            // built from it stay unchanged.
            this.items = new ArrayList<>(this.items);
            this.bitField0 |= 1;
         }

      }

      private c0_2 getItemsFieldBuilder() {
         if(this.itemsBuilder == null) {
            // Hands over the current list and its ownership bit; items is null afterwards and must
            // not be used directly.
            this.itemsBuilder = new c0_2(this.items, (this.bitField0 & 1) != 0, this.Q(), this.V());
            this.items = null;
         }

         return this.itemsBuilder;
      }

      public Report.ReportBuilder addItems(Tag value) {
         if(this.itemsBuilder == null) {
            if(value == null) {
               throw new NullPointerException();
            }

            this.ensureItemsIsMutable();
            this.items.add(value);
            this.Y();
         } else {
            this.itemsBuilder.c(value);
         }

         return this;
      }

      @Override
      public final Report.ReportBuilder I0(UnknownFieldSet unknownFields) {
         return (Report.ReportBuilder) super.a0(unknownFields);
      }

      @Override
      public D_2.b_2 a0(UnknownFieldSet unknownFields) {
         return this.I0(unknownFields);
      }

      public Report.ReportBuilder mergeMetadata(k0_2 value) {
         if(this.metadataBuilder == null) {
            if(this.metadata != null) {
               // Existing metadata is combined with value rather than replaced; value is stored as
               // is only when nothing is set.
               this.metadata = k0_2.m0(this.metadata).m0(value).c();
            } else {
               this.metadata = value;
            }

            this.Y();
         } else {
            this.metadataBuilder.e(value);
         }

         return this;
      }

      @Override
      public Report.ReportBuilder k(Descriptors.FieldDescriptor field, Object value) {
         return (Report.ReportBuilder) super.L(field, value);
      }

      @Override
      public Report.ReportBuilder e(Descriptors.FieldDescriptor field, Object value) {
         return (Report.ReportBuilder) super.Z(field, value);
      }

      public Descriptors.Descriptor h() {
         return ProtoDescriptors.reportDescriptor;
      }

      @Override
      public final Report.ReportBuilder I(UnknownFieldSet unknownFields) {
         return (Report.ReportBuilder) super.W(unknownFields);
      }

      @Override
      public Report.ReportBuilder l0(Message other) {
         if(other instanceof Report) {
            return this.mergeFrom((Report)other);
         }
         super.l0(other);
         return this;
      }

      public Report.ReportBuilder mergeFrom(Report other) {
         if(other == Report.getDefaultInstance()) {
            return this;
         } else {
            if(other.hasMetadata()) {
               this.mergeMetadata(other.getMetadata());
            }

            // Zero scalars in other never overwrite, so merging cannot reset a field to 0.
            if(other.getQuantity() != 0L) {
               this.setQuantity(other.getQuantity());
            }

            if(other.getLimit() != 0L) {
               this.setLimit(other.getLimit());
            }

            if(other.getTotal() != 0L) {
               this.setTotal(other.getTotal());
            }

            if(other.getOffset() != 0L) {
               this.setOffset(other.getOffset());
            }

            if(this.itemsBuilder == null) {
               if(!other.items.isEmpty()) {
                  // With no local items, other's list is shared instead of copied and the
                  // ownership bit is cleared (& -2 clears bit 0, e.g. 3 & -2 = 2); a later add
                  // copies it.
                  if(this.items.isEmpty()) {
                     this.items = other.items;
                     this.bitField0 &= -2;
                  } else {
                     this.ensureItemsIsMutable();
                     this.items.addAll(other.items);
                  }

                  this.Y();
               }
            } else if(!other.items.isEmpty()) {
               // When itemsBuilder.i() is true, itemsBuilder is dropped and other's list is shared
               // as in the branch above.
               if(this.itemsBuilder.i()) {
                  this.itemsBuilder.e();
                  this.itemsBuilder = null;
                  this.items = other.items;
                  this.bitField0 &= -2;
                  this.itemsBuilder = Report.s?this.getItemsFieldBuilder():null;
               } else {
                  this.itemsBuilder.b(other.items);
               }
            }

            this.I(other.r);
            this.Y();
            return this;
         }
      }

      @Override
      public Report.ReportBuilder k0(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         try {
            Report partial = null;

            Report parsedMessage;
            try {
               parsedMessage = (Report)Report.PARSER.d(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               // When the parse throws, a non-null partial is merged in the finally block before
               // the exception leaves. The builder therefore keeps what came from e.a() even
               // though the call fails.
               partial = (Report)e.a();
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
            // The original exception, checked ones included, reaches the caller unwrapped although
            // k0 declares no throws clause.
            throw rethrow(t);
         }
      }

      public Report b() {
         Report result = this.c();
         if(!result.s()) {
            throw com.google.protobuf.a_2.a_3.J(result);
         } else {
            return result;
         }
      }

      public Report c() {
         Report result = new Report(this);
         if(this.metadataBuilder == null) {
            result.metadata = this.metadata;
         } else {
            result.metadata = (k0_2)this.metadataBuilder.b();
         }

         result.quantity = this.quantity;
         result.limit = this.limit;
         result.total = this.total;
         result.offset = this.offset;
         if(this.itemsBuilder == null) {
            if((this.bitField0 & 1) != 0) {
               // Freezes the list and clears the ownership bit, so the new Report and this builder
               // share one read-only list. A later add in the builder copies it first.
               this.items = Collections.unmodifiableList(this.items);
               this.bitField0 &= -2;
            }

            result.items = this.items;
         } else {
            result.items = this.itemsBuilder.d();
         }

         this.X();
         return result;
      }

      @Override
      public Report.ReportBuilder clone() {
         return (Report.ReportBuilder) super.M();
      }

      public Report a() {
         return Report.getDefaultInstance();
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
