/*
 * Defines a protobuf message with an optional Any metadata, four int64 counters and a repeated
 * list of Tag messages, together with its builder. Bytes come in through PARSER, which runs the
 * stream constructor tag by tag. Bytes go out through writeTo and getSerializedSize, which must
 * test the same conditions. A ReportBuilder gathers values through setters and merges, then copies
 * them into a new Report in buildPartial. The builder and the message may share one items list,
 * and bit 0 of bitField0 records whether the builder holds its own mutable copy.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Any;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message with metadata (1), quantity (2), limit (3), total (6), offset (7) and repeated items
 * (8), going by the tags used in writeTo() and the parser. Only the constructors and ReportBuilder.buildPartial()
 * fill the fields. getSerializedSize() and hashCode() cache their results, so fields must not change afterwards.
 */
public final class Report extends GeneratedMessageV3 implements MessageOrBuilder {

   /**
    * Shared empty message made by the no-arg constructor, so its items is the empty list.
    * toBuilder and mergeFrom compare against it by identity to skip copying.
    */
   private static final Report DEFAULT_INSTANCE = new Report();
   /**
    * Every parse path, ReportBuilder.mergeFrom(CodedInputStream, ...) included, goes through this
    * parser. It hands all decoding to the stream constructor.
    */
   private static final Parser PARSER = new AbstractParser() {
      @Override
      public Report parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new Report(input, extensionRegistry);
      }
   };

   /**
    * -1 means not yet computed; isInitialized stores 1 on its first call.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Null means unset. hasMetadata, equals, hashCode, writeTo and getSerializedSize all treat null
    * as absent.
    */
   private Any metadata;
   private long quantity;
   private long limit;
   private long offset;
   private long total;
   /**
    * The constructors set either the empty list or an unmodifiable one, and buildPartial assigns a
    * list it has wrapped as unmodifiable or one built by the field builder.
    */
   private List items;

   public static Report.ReportBuilder newBuilderFrom(Report prototype) {
      // On the default instance toBuilder() returns an empty builder, so the copy comes only from
      // mergeFrom(prototype).
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public static Parser<Report> parser() {
      return Report.PARSER;
   }

   public static Report getDefaultInstance() {
      return Report.DEFAULT_INSTANCE;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors.reportDescriptor;
   }

   public static Report.ReportBuilder newBuilder() {
      return Report.DEFAULT_INSTANCE.toBuilder();
   }

   @Override
   public Report.ReportBuilder newBuilderForType() {
      return newBuilder();
   }

   @Override
   protected Report.ReportBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Report.ReportBuilder(parent);
   }

   @Override
   public Report.ReportBuilder toBuilder() {
      return this == Report.DEFAULT_INSTANCE ? new Report.ReportBuilder() : (new Report.ReportBuilder()).mergeFrom(this);
   }

   @Override
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.reportFieldAccessorTable.ensureFieldAccessorsInitialized(Report.class, Report.ReportBuilder.class);
   }

   /**
    * The shown code only ever stores 1 here, so every call returns true and build() never throws
    * for this message.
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

   /**
    * Fields are written in ascending field number, which is why total (6) comes before offset (7).
    * Zero scalars and a null metadata are not written, so a field set to 0 reads back as unset.
    * Any condition changed here must change the same way in getSerializedSize(), or the cached size will not match
    * the bytes written.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if(this.metadata != null) {
         output.writeMessage(1, this.getMetadata());
      }

      if(this.quantity != 0L) {
         output.writeInt64(2, this.quantity);
      }

      if(this.limit != 0L) {
         output.writeInt64(3, this.limit);
      }

      if(this.total != 0L) {
         output.writeInt64(6, this.total);
      }

      if(this.offset != 0L) {
         output.writeInt64(7, this.offset);
      }

      for(int i = 0; i < this.items.size(); ++i) {
         output.writeMessage(8, (MessageLite)this.items.get(i));
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * Returns the cached count when memoizedSize is not -1. Otherwise it sums every field writeTo
    * would emit, tag bytes included. For example, quantity 5 costs 2 bytes (tag 16 plus one varint
    * byte), a negative quantity costs 11 (tag plus a ten-byte varint), and quantity 0 costs
    * nothing.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(this.metadata != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getMetadata());
         }

         if(this.quantity != 0L) {
            size += CodedOutputStream.computeInt64Size(2, this.quantity);
         }

         if(this.limit != 0L) {
            size += CodedOutputStream.computeInt64Size(3, this.limit);
         }

         if(this.total != 0L) {
            size += CodedOutputStream.computeInt64Size(6, this.total);
         }

         if(this.offset != 0L) {
            size += CodedOutputStream.computeInt64Size(7, this.offset);
         }

         for(int i = 0; i < this.items.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(8, (MessageLite)this.items.get(i));
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Metadata presence must match before contents are compared, so an unset metadata differs from
    * one set to an empty Any. Scalars compare by value, so 0 and unset are equal. Items compare as
    * ordered lists. An object that is not a Report goes to the superclass.
    */
   public boolean equals(final Object obj) {
      if(obj == this) {
         return true;
      } else if(!(obj instanceof Report)) {
         return super.equals(obj);
      } else {
         Report other = (Report)obj;
         boolean result = true;
         result = result && this.hasMetadata() == other.hasMetadata();
         if(this.hasMetadata()) {
            result = result && this.getMetadata().equals(other.getMetadata());
         }

         result = result && this.getQuantity() == other.getQuantity();
         result = result && this.getLimit() == other.getLimit();
         result = result && this.getTotal() == other.getTotal();
         result = result && this.getOffset() == other.getOffset();
         result = result && this.getItemsList().equals(other.getItemsList());
         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   public int hashCode() {
      if(this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // Each field mixes in its number times 37, then its value times 53. For example, quantity
         // 5 gives (hash*37+2)*53+Internal.hashLong(5). Metadata and items count only when present,
         // matching equals. A result of exactly 0 looks uncomputed and is recomputed on every
         // call.
         int hash = 779;
         hash = hash + getDescriptor().hashCode();
         if(this.hasMetadata()) {
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getMetadata().hashCode();
         }

         hash = hash * 37 + 2;
         hash = hash * 53 + Internal.hashLong(this.getQuantity());
         hash = hash * 37 + 3;
         hash = hash * 53 + Internal.hashLong(this.getLimit());
         hash = hash * 37 + 6;
         hash = hash * 53 + Internal.hashLong(this.getTotal());
         hash = hash * 37 + 7;
         hash = hash * 53 + Internal.hashLong(this.getOffset());
         if(this.getItemsCount() > 0) {
            hash = hash * 37 + 8;
            hash = hash * 53 + this.getItemsList().hashCode();
         }

         // Unknown fields use multiplier 29, so fields kept from parsing still change the hash.
         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public boolean hasMetadata() {
      return this.metadata != null;
   }

   public Any getMetadata() {
      // Never returns null; an unset field yields Any.getDefaultInstance(), so use hasMetadata() to test
      // presence.
      return this.metadata == null?Any.getDefaultInstance():this.metadata;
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

   /**
    * Returns the stored list without copying it; change items through the builder.
    */
   public List getItemsList() {
      return this.items;
   }

   public int getItemsCount() {
      return this.items.size();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   public Parser getParserForType() {
      return PARSER;
   }

   public Report getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Used by buildPartial, which copies the field values in afterwards; unknown fields come from
    * the builder through super.
    */
   private Report(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   /**
    * Used for DEFAULT_INSTANCE and as the first step of parsing; scalars start at 0 and metadata
    * at null.
    */
   private Report() {
      this.items = Collections.emptyList();
   }

   /**
    * Each tag is (field number << 3) | wire type. So 10 is field 1 length-delimited, 16 is field 2
    * varint, 24 field 3, 48 field 6, 56 field 7, and 66 is field 8 length-delimited. When a scalar
    * tag repeats, only its last value is kept.
    */
   private Report(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry throws NullPointerException before any byte is read.
      extensionRegistry.getClass();
      UnknownFieldSet.Builder  unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      // Records whether items was replaced by a fresh ArrayList, so the finally block knows to
      // wrap it.
      boolean mutable_bitField0_ = false;

      try {
         while(!done) {
            int tag = input.readTag();
            switch(tag) {
               case 0:
                  done = true;
                  break;
               // A second metadata occurrence merges into the first instead of replacing it. The
               // earlier value becomes a builder, and the newly read Any is merged on top.
               case 10:
                  Any.Builder  subBuilder = null;
                  if(this.metadata != null) {
                     subBuilder = this.metadata.toBuilder();
                  }

               this.metadata = (Any)input.readMessage(Any.parser(), extensionRegistry);
                  if(subBuilder != null) {
                     subBuilder.mergeFrom(this.metadata);
                  this.metadata = subBuilder.buildPartial();
                  }
                  break;
               case 16:
               this.quantity = input.readInt64();
                  break;
               case 24:
               this.limit = input.readInt64();
                  break;
               case 48:
               this.total = input.readInt64();
                  break;
               case 56:
               this.offset = input.readInt64();
                  break;
               case 66:
                  if(!mutable_bitField0_) {
                  // The default empty list cannot be added to, so the first item swaps in a
                  // growable list. Later items reuse it.
                  this.items = new ArrayList<>();
                     mutable_bitField0_ = true;
                  }

               this.items.add(input.readMessage(Tag.parser(), extensionRegistry));
                  break;
               default:
                  // Unlisted tags go to parseUnknownField; a false result ends reading the same way tag 0 does.
                  if(!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partly filled message travels on the exception, so callers such as
         // ReportBuilder.mergeFrom can keep what was read.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         if(mutable_bitField0_) {
         this.items = Collections.unmodifiableList(this.items);
         }

      this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   /**
    * Keeps each field in plain form until an items field builder is created. From then on that
    * builder owns the list and items is null. Setters call onChanged so that a parent builder
    * learns of edits.
    */
   public static final class ReportBuilder extends GeneratedMessageV3.Builder<ReportBuilder> implements MessageOrBuilder {

      private Any metadata;
      private long quantity;
      private long limit;
      private long offset;
      private long total;
      private List items = Collections.emptyList();

      /**
       * Bit 0 set means items is a private ArrayList this builder may change. Clear means the list
       * may be shared with a built or merged Report and must be copied before any add.
       */
      private int bitField0;
      private SingleFieldBuilderV3 metadataBuilder;
      private RepeatedFieldBuilderV3 itemsBuilder;

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ProtoDescriptors.reportFieldAccessorTable.ensureFieldAccessorsInitialized(Report.class, Report.ReportBuilder.class);
      }

      private ReportBuilder() {
         this.maybeForceBuilderInitialization();
      }

      private ReportBuilder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      /**
       * Creates the items field builder early only when the library's alwaysUseFieldBuilders flag
       * is set; otherwise it stays lazy.
       */
      private void maybeForceBuilderInitialization() {
         if(Report.alwaysUseFieldBuilders) {
            this.getItemsFieldBuilder();
         }
      }

      /**
       * With no metadataBuilder, a null value throws NullPointerException before anything changes.
       */
      public Report.ReportBuilder setMetadata(Any value) {
         if(this.metadataBuilder == null) {
            if(value == null) {
               throw new NullPointerException();
            }

            this.metadata = value;
            this.onChanged();
         } else {
            this.metadataBuilder.setMessage(value);
         }

         return this;
      }

      public Report.ReportBuilder setQuantity(long value) {
         this.quantity = value;
         this.onChanged();
         return this;
      }

      public Report.ReportBuilder setLimit(long value) {
         this.limit = value;
         this.onChanged();
         return this;
      }

      public Report.ReportBuilder setOffset(long value) {
         this.offset = value;
         this.onChanged();
         return this;
      }

      public Report.ReportBuilder setTotal(long value) {
         this.total = value;
         this.onChanged();
         return this;
      }

      /**
       * Copy-on-write: copies the possibly shared list once, then sets bit 0 so later adds reuse
       * the copy. For example, after mergeFrom shares another Report's two items, the first
       * addItems copies them into a new ArrayList and appends a third.
       */
      private void ensureItemsIsMutable() {
         if((this.bitField0 & 1) == 0) {
            this.items = new ArrayList<>(this.items);
            this.bitField0 |= 1;
         }

      }

      /**
       * Passes the list and its mutability bit to a RepeatedFieldBuilderV3. Setting items to null
       * leaves the field builder as the only holder of the data.
       */
      private RepeatedFieldBuilderV3 getItemsFieldBuilder() {
         if(this.itemsBuilder == null) {
            this.itemsBuilder = new RepeatedFieldBuilderV3(this.items, (this.bitField0 & 1) != 0, this.getParentForChildren(), this.isClean());
            this.items = null;
         }

         return this.itemsBuilder;
      }

      /**
       * Rejects null before touching the list, so a failed call leaves items unchanged.
       */
      public Report.ReportBuilder addItems(Tag value) {
         if(this.itemsBuilder == null) {
            if(value == null) {
               throw new NullPointerException();
            }

            this.ensureItemsIsMutable();
            this.items.add(value);
            this.onChanged();
         } else {
            this.itemsBuilder.addMessage(value);
         }

         return this;
      }

      @Override
      public final Report.ReportBuilder setUnknownFields(UnknownFieldSet unknownFields) {
         return (Report.ReportBuilder) super.setUnknownFields(unknownFields);
      }

      /**
       * With existing metadata, the incoming Any is merged over a builder copy of it, so fields
       * set in value win. With no metadata, value is stored as it is.
       */
      public Report.ReportBuilder mergeMetadata(Any value) {
         if(this.metadataBuilder == null) {
            if(this.metadata != null) {
               this.metadata = Any.newBuilder(this.metadata).mergeFrom(value).buildPartial();
            } else {
               this.metadata = value;
            }

            this.onChanged();
         } else {
            this.metadataBuilder.mergeFrom(value);
         }

         return this;
      }

      @Override
      public Report.ReportBuilder setField(Descriptors.FieldDescriptor field, Object value) {
         return (Report.ReportBuilder) super.setField(field, value);
      }

      @Override
      public Report.ReportBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (Report.ReportBuilder) super.addRepeatedField(field, value);
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return ProtoDescriptors.reportDescriptor;
      }

      @Override
      public final Report.ReportBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (Report.ReportBuilder) super.mergeUnknownFields(unknownFields);
      }

      @Override
      public Report.ReportBuilder mergeFrom(Message other) {
         if(other instanceof Report) {
            return this.mergeFrom((Report)other);
         }
         super.mergeFrom(other);
         return this;
      }

      /**
       * Copies only what other has present. Non-null metadata is merged, and each scalar is copied
       * only when non-zero, so a 0 in other never overwrites this builder's value. Items are
       * appended after the existing ones. Example: builder limit 10 merged with other limit 0 and
       * quantity 4 gives limit 10 and quantity 4.
       */
      public Report.ReportBuilder mergeFrom(Report other) {
         if(other == Report.getDefaultInstance()) {
            return this;
         } else {
            if(other.hasMetadata()) {
               this.mergeMetadata(other.getMetadata());
            }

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
                  if(this.items.isEmpty()) {
                     // Shares other's list instead of copying it. ANDing with -2, all ones except
                     // bit 0, clears ownership, so ensureItemsIsMutable copies the list before any
                     // later add.
                     this.items = other.items;
                     this.bitField0 &= -2;
                  } else {
                     this.ensureItemsIsMutable();
                     this.items.addAll(other.items);
                  }

                  this.onChanged();
               }
            } else if(!other.items.isEmpty()) {
               // When itemsBuilder.isEmpty() is true, itemsBuilder is dropped and other's list is shared
               // as in the branch above.
               if(this.itemsBuilder.isEmpty()) {
                  this.itemsBuilder.dispose();
                  this.itemsBuilder = null;
                  this.items = other.items;
                  this.bitField0 &= -2;
                  this.itemsBuilder = Report.alwaysUseFieldBuilders?this.getItemsFieldBuilder():null;
               } else {
                  this.itemsBuilder.addAllMessages(other.items);
               }
            }

            // Unknown fields from other are merged into this builder's set rather than replacing
            // it.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      @Override
      public Report.ReportBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         try {
            Report partial = null;

            Report parsedMessage;
            try {
               parsedMessage = (Report)Report.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               // When the parse throws, a non-null partial is merged in the finally block before
               // the exception leaves. The builder therefore keeps what came from e.getUnfinishedMessage() even
               // though the call fails.
               partial = (Report)e.getUnfinishedMessage();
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
            // The original exception, checked ones included, reaches the caller unwrapped although
            // mergeFrom declares no throws clause.
            throw rethrow(t);
         }
      }

      public Report build() {
         Report result = this.buildPartial();
         if(!result.isInitialized()) {
            throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies each field into a new Report. The plain items list is first wrapped as unmodifiable
       * and bit 0 is cleared, so message and builder hold the same list. A later addItems on this
       * builder then copies the list instead of changing the built message.
       */
      public Report buildPartial() {
         Report result = new Report(this);
         if(this.metadataBuilder == null) {
            result.metadata = this.metadata;
         } else {
            result.metadata = (Any)this.metadataBuilder.build();
         }

         result.quantity = this.quantity;
         result.limit = this.limit;
         result.total = this.total;
         result.offset = this.offset;
         if(this.itemsBuilder == null) {
            if((this.bitField0 & 1) != 0) {
               this.items = Collections.unmodifiableList(this.items);
               this.bitField0 &= -2;
            }

            result.items = this.items;
         } else {
            result.items = this.itemsBuilder.build();
         }

         this.onBuilt();
         return result;
      }

      @Override
      public Report.ReportBuilder clone() {
         return (Report.ReportBuilder) super.clone();
      }

      public Report getDefaultInstanceForType() {
         return Report.getDefaultInstance();
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
         throw (T)t;
      }
   }
}
