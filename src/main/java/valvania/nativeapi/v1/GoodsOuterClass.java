/*
 * Defines the protobuf-lite messages for goods search and goods detail. Goods has nested PriceInfo
 * and StockInfo; Variation has nested Group and Params. The search pair is SearchGoodsRequest
 * (with a nested Param) and SearchGoodsResponse; the detail pair is GoodsDetailRequest (with
 * nested Code and ID) and GoodsDetailResponse. Requests are assembled through Builders, which copy
 * their instance on first write and then call private or static setters. Incoming bytes go through
 * parseFrom to each type's dynamicMethod tag loop, which reads nested messages with the nested
 * type's parser and takes ClientInfo, Index and ImageInfo from Common. Each type owns an immutable
 * DEFAULT_INSTANCE, used as the fallback for absent message fields, and a shared PARSER created on
 * first use.
 */
package valvania.nativeapi.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class GoodsOuterClass {
  private GoodsOuterClass() {}
  /**
   * The body is empty because no message in this class declares extensions, so the registry passed
   * in is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * One article of the EC shop.
   */
public interface GoodsOrBuilder extends MessageLiteOrBuilder {
}
  /**
   * Holds fourteen fields. Numbers, booleans and strings are left off the wire while they hold
   * their default. PriceInfo and StockInfo are optional sub-messages with has-methods. Images is a
   * repeated list, and MAKE_IMMUTABLE freezes it.
   */
  public  static final class Goods extends
      GeneratedMessageLite<
          Goods, Goods.Builder> implements
      GoodsOrBuilder {
    /**
     * Strings start empty, and images_ starts as the shared empty list. That list cannot be
     * modified, so the first add replaces it with a mutable copy.
     */
    private Goods() {
      code_ = "";
      name_ = "";
      yomi_ = "";
      thumbnail_ = "";
      images_ = emptyProtobufList();
      color_ = "";
      cartUrl_ = "";
      cartAddUrl_ = "";
      cautionMessage_ = "";
    }
    public interface PriceInfoOrBuilder extends
        MessageLiteOrBuilder {
    }
    /**
     * Holds two enums and two strings. The enums are stored as raw ints, so a value outside Status
     * or TaxType survives a parse and write round trip unchanged.
     */
    public  static final class PriceInfo extends
        GeneratedMessageLite<
            PriceInfo, PriceInfo.Builder> implements
        PriceInfoOrBuilder {
      private PriceInfo() {
        textNormal_ = "";
        textSale_ = "";
      }
      /**
       * INVALID (0) is the default, and writeTo never sends it. Only SALE (1) reaches the wire.
       */
      public enum Status
          implements Internal.EnumLite {
        GOODS_PRICE_INFO_STATUS_INVALID(0),
        GOODS_PRICE_INFO_STATUS_SALE(1),
        UNRECOGNIZED(-1),
        ;
        public static final int GOODS_PRICE_INFO_STATUS_INVALID_VALUE = 0;
        public static final int GOODS_PRICE_INFO_STATUS_SALE_VALUE = 1;

        public final int getNumber() {
          return value;
        }

        /**
         * Returns null for any number other than 0 or 1, for example forNumber(2). getStatus then
         * reports UNRECOGNIZED instead.
         */
        public static Status forNumber(int value) {
          switch (value) {
            case 0: return GOODS_PRICE_INFO_STATUS_INVALID;
            case 1: return GOODS_PRICE_INFO_STATUS_SALE;
            default: return null;
          }
        }

        public static Internal.EnumLiteMap<Status>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
            Status> internalValueMap =
              new Internal.EnumLiteMap<Status>() {
                public Status findValueByNumber(int number) {
                  return Status.forNumber(number);
                }
              };

        private final int value;

        private Status(int value) {
          this.value = value;
        }
      }
      /**
       * Like Status, this enum has one meaningful value, WITHOUT (1). INVALID (0) is the default
       * that writeTo leaves out.
       */
      public enum TaxType
          implements Internal.EnumLite {
        GOODS_PRICE_INFO_TAX_TYPE_INVALID(0),
        GOODS_PRICE_INFO_TAX_TYPE_WITHOUT(1),
        UNRECOGNIZED(-1),
        ;
        public static final int GOODS_PRICE_INFO_TAX_TYPE_INVALID_VALUE = 0;
        public static final int GOODS_PRICE_INFO_TAX_TYPE_WITHOUT_VALUE = 1;

        public final int getNumber() {
          return value;
        }

        public static TaxType forNumber(int value) {
          switch (value) {
            case 0: return GOODS_PRICE_INFO_TAX_TYPE_INVALID;
            case 1: return GOODS_PRICE_INFO_TAX_TYPE_WITHOUT;
            default: return null;
          }
        }

        public static Internal.EnumLiteMap<TaxType>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
            TaxType> internalValueMap =
              new Internal.EnumLiteMap<TaxType>() {
                public TaxType findValueByNumber(int number) {
                  return TaxType.forNumber(number);
                }
              };

        private final int value;

        private TaxType(int value) {
          this.value = value;
        }
      }
      public static final int STATUS_FIELD_NUMBER = 1;
      private int status_;
      public int getStatusValue() {
        return status_;
      }
      /**
       * Example: with status_ 3, getStatusValue() returns 3 while getStatus() returns
       * UNRECOGNIZED.
       */
      public Status getStatus() {
        Status result = Status.forNumber(status_);
        return result == null ? Status.UNRECOGNIZED : result;
      }
      private void setStatusValue(int value) {
          status_ = value;
      }
      /**
       * Stores value.getNumber(). UNRECOGNIZED's number is -1, so passing it stores -1, which
       * writeTo then sends because it differs from 0.
       */
      private void setStatus(Status value) {
        if (value == null) {
          throw new NullPointerException();
        }
    
        status_ = value.getNumber();
      }
      public static final int TEXT_NORMAL_FIELD_NUMBER = 2;
      private String textNormal_;
      public String getTextNormal() {
        return textNormal_;
      }
      private void setTextNormal(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        textNormal_ = value;
      }
      public static final int TEXT_SALE_FIELD_NUMBER = 3;
      private String textSale_;
      public String getTextSale() {
        return textSale_;
      }
      private void setTextSale(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        textSale_ = value;
      }
      public static final int TAX_TYPE_FIELD_NUMBER = 4;
      private int taxType_;
      public int getTaxTypeValue() {
        return taxType_;
      }
      public TaxType getTaxType() {
        TaxType result = TaxType.forNumber(taxType_);
        return result == null ? TaxType.UNRECOGNIZED : result;
      }
      /**
       * Stores the raw int without checking it. Setting 0 makes the field count as unset, so
       * writeTo leaves it out.
       */
      private void setTaxTypeValue(int value) {
          taxType_ = value;
      }
      private void setTaxType(TaxType value) {
        if (value == null) {
          throw new NullPointerException();
        }
    
        taxType_ = value.getNumber();
      }
      /**
       * Fields go out in number order, 1 to 4. Example: status SALE, textNormal "", textSale "9"
       * and taxType INVALID write tag 8 with value 1, then tag 26 with length 1 and the byte for
       * "9". Nothing is written for fields 2 and 4.
       */
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (status_ != Status.GOODS_PRICE_INFO_STATUS_INVALID.getNumber()) {
          output.writeEnum(1, status_);
        }
        if (!textNormal_.isEmpty()) {
          output.writeString(2, getTextNormal());
        }
        if (!textSale_.isEmpty()) {
          output.writeString(3, getTextSale());
        }
        if (taxType_ != TaxType.GOODS_PRICE_INFO_TAX_TYPE_INVALID.getNumber()) {
          output.writeEnum(4, taxType_);
        }
      }

      /**
       * Must add the same fields under the same conditions as writeTo. For the example given
       * there, the result is 2 for the status plus 3 for textSale, so 5.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (status_ != Status.GOODS_PRICE_INFO_STATUS_INVALID.getNumber()) {
          size += CodedOutputStream
            .computeEnumSize(1, status_);
        }
        if (!textNormal_.isEmpty()) {
          size += CodedOutputStream
            .computeStringSize(2, getTextNormal());
        }
        if (!textSale_.isEmpty()) {
          size += CodedOutputStream
            .computeStringSize(3, getTextSale());
        }
        if (taxType_ != TaxType.GOODS_PRICE_INFO_TAX_TYPE_INVALID.getNumber()) {
          size += CodedOutputStream
            .computeEnumSize(4, taxType_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      public static PriceInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(PriceInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Every setter calls copyOnWrite before it calls the private setter on instance, so a
       * message already built from this builder is not changed afterwards. The getters read
       * instance directly.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            PriceInfo, Builder> implements
          PriceInfoOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public int getStatusValue() {
          return instance.getStatusValue();
        }
        public Builder setStatusValue(int value) {
          copyOnWrite();
          instance.setStatusValue(value);
          return this;
        }
        public Status getStatus() {
          return instance.getStatus();
        }
        public Builder setStatus(Status value) {
          copyOnWrite();
          instance.setStatus(value);
          return this;
        }

        public String getTextNormal() {
          return instance.getTextNormal();
        }
        public Builder setTextNormal(String value) {
          copyOnWrite();
          instance.setTextNormal(value);
          return this;
        }

        public String getTextSale() {
          return instance.getTextSale();
        }
        public Builder setTextSale(String value) {
          copyOnWrite();
          instance.setTextSale(value);
          return this;
        }

        public int getTaxTypeValue() {
          return instance.getTaxTypeValue();
        }
        public Builder setTaxTypeValue(int value) {
          copyOnWrite();
          instance.setTaxTypeValue(value);
          return this;
        }
        public TaxType getTaxType() {
          return instance.getTaxType();
        }
        public Builder setTaxType(TaxType value) {
          copyOnWrite();
          instance.setTaxType(value);
          return this;
        }

      }
      /**
       * Dispatches on MethodToInvoke names. A selector without a case throws
       * UnsupportedOperationException after the switch.
       */
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new PriceInfo();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            PriceInfo other = (PriceInfo) arg1;
            // The enum ints count as set when non-zero, and the strings when non-empty. Under the
            // merge visitor a set value from other wins, so merging in a PriceInfo that has only
            // textSale set leaves status, textNormal and taxType as they were.
            status_ = visitor.visitInt(status_ != 0, status_,    other.status_ != 0, other.status_);
            textNormal_ = visitor.visitString(!textNormal_.isEmpty(), textNormal_,
                !other.textNormal_.isEmpty(), other.textNormal_);
            textSale_ = visitor.visitString(!textSale_.isEmpty(), textSale_,
                !other.textSale_.isEmpty(), other.textSale_);
            taxType_ = visitor.visitInt(taxType_ != 0, taxType_,    other.taxType_ != 0, other.taxType_);
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input =
                (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry =
                (ExtensionRegistryLite) arg1;
            // Loops over tags until tag 0 marks the end of input, or until skipField returns false
            // on an end-group tag. Unknown fields are skipped and dropped.
            try {
              boolean done = false;
              while (!done) {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // 8 is field 1, varint. The raw enum number is kept, even if Status does not
                  // know it.
                  case 8: {
                    int rawValue = input.readEnum();

                    status_ = rawValue;
                    break;
                  }
                  // 18 is field 2, wire type 2. Invalid UTF-8 makes readStringRequireUtf8 throw
                  // InvalidProtocolBufferException, which the catch below wraps.
                  case 18: {
                    String s = input.readStringRequireUtf8();

                    textNormal_ = s;
                    break;
                  }
                  // 26 is field 3, wire type 2 (3 << 3 | 2). A repeated occurrence overwrites the
                  // earlier text.
                  case 26: {
                    String s = input.readStringRequireUtf8();

                    textSale_ = s;
                    break;
                  }
                  // 32 is field 4 with wire type 0 (4 << 3). The number is stored raw, like
                  // status.
                  case 32: {
                    int rawValue = input.readEnum();

                    taxType_ = rawValue;
                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so the error leaves wrapped in a
              // RuntimeException, carrying the partly parsed PriceInfo with it.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
          // The parse case falls through to here when its loop ends, so parsing also returns
          // DEFAULT_INSTANCE, while the read values stay in this object.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked locking on the volatile PARSER field: only one parser is created,
            // even if the first calls arrive on several threads at once.
            if (PARSER == null) {    synchronized (PriceInfo.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<PriceInfo>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      public static final PriceInfo DEFAULT_INSTANCE;
      static {
        // Frozen right after construction. Goods.getPrice returns this shared object when no price
        // was set.
        DEFAULT_INSTANCE = new PriceInfo();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static PriceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<PriceInfo> PARSER;

      public static Parser<PriceInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    public interface StockInfoOrBuilder extends
        MessageLiteOrBuilder {
    }
    /**
     * Holds a single enum field. With status INVALID (0) the message encodes to zero bytes, while
     * NONE (1) encodes as the two bytes 8 and 1.
     */
    public  static final class StockInfo extends
        GeneratedMessageLite<
            StockInfo, StockInfo.Builder> implements
        StockInfoOrBuilder {
      private StockInfo() {
      }
      public enum Status
          implements Internal.EnumLite {
        GOODS_STOCK_INFO_STATUS_INVALID(0),
        GOODS_STOCK_INFO_STATUS_NONE(1),
        UNRECOGNIZED(-1),
        ;
        public static final int GOODS_STOCK_INFO_STATUS_INVALID_VALUE = 0;
        public static final int GOODS_STOCK_INFO_STATUS_NONE_VALUE = 1;

        public final int getNumber() {
          return value;
        }

        /**
         * Returns null for anything but 0 and 1. getStatus maps that null to UNRECOGNIZED, and
         * getStatusValue still returns the raw number.
         */
        public static Status forNumber(int value) {
          switch (value) {
            case 0: return GOODS_STOCK_INFO_STATUS_INVALID;
            case 1: return GOODS_STOCK_INFO_STATUS_NONE;
            default: return null;
          }
        }

        public static Internal.EnumLiteMap<Status>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
            Status> internalValueMap =
              new Internal.EnumLiteMap<Status>() {
                public Status findValueByNumber(int number) {
                  return Status.forNumber(number);
                }
              };

        private final int value;

        private Status(int value) {
          this.value = value;
        }
      }
      public static final int STATUS_FIELD_NUMBER = 1;
      private int status_;
      public int getStatusValue() {
        return status_;
      }
      public Status getStatus() {
        Status result = Status.forNumber(status_);
        return result == null ? Status.UNRECOGNIZED : result;
      }
      private void setStatusValue(int value) {
          status_ = value;
      }
      private void setStatus(Status value) {
        if (value == null) {
          throw new NullPointerException();
        }
    
        status_ = value.getNumber();
      }
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Uses the same default test as getSerializedSize, so the two agree. A raw value of -1
        // would still be written, as a 10-byte varint.
        if (status_ != Status.GOODS_STOCK_INFO_STATUS_INVALID.getNumber()) {
          output.writeEnum(1, status_);
        }
      }

      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (status_ != Status.GOODS_STOCK_INFO_STATUS_INVALID.getNumber()) {
          size += CodedOutputStream
            .computeEnumSize(1, status_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      public static StockInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(StockInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            StockInfo, Builder> implements
          StockInfoOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public int getStatusValue() {
          return instance.getStatusValue();
        }
        public Builder setStatusValue(int value) {
          copyOnWrite();
          instance.setStatusValue(value);
          return this;
        }
        public Status getStatus() {
          return instance.getStatus();
        }
        public Builder setStatus(Status value) {
          copyOnWrite();
          instance.setStatus(value);
          return this;
        }

      }
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new StockInfo();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            StockInfo other = (StockInfo) arg1;
            // status_ counts as set when non-zero. Under the merge visitor a non-zero status from
            // other replaces this one, while 0 leaves it as it is.
            status_ = visitor.visitInt(status_ != 0, status_,    other.status_ != 0, other.status_);
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input =
                (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry =
                (ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // 8 is field 1, varint. The value is stored raw, so an unknown number comes back
                  // out unchanged when the message is written again.
                  case 8: {
                    int rawValue = input.readEnum();

                    status_ = rawValue;
                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (StockInfo.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<StockInfo>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      public static final StockInfo DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new StockInfo();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static StockInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<StockInfo> PARSER;

      public static Parser<StockInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Written as an int64 varint and left out when it is 0. For example, 300 takes 3 bytes
     * including its tag, and a negative id takes 10 varint bytes plus the tag.
     */
    private long id_;
    public long getId() {
      return id_;
    }
    /**
     * Accepts any long, with no null case to check. Setting 0 makes the id look unset on the wire.
     */
    private void setId(long value) {
    
      id_ = value;
    }
    public static final int CODE_FIELD_NUMBER = 2;
    private String code_;
    public String getCode() {
      return code_;
    }
    private void setCode(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      code_ = value;
    }
    public static final int NAME_FIELD_NUMBER = 3;
    private String name_;
    public String getName() {
      return name_;
    }
    private void setName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      name_ = value;
    }
    public static final int YOMI_FIELD_NUMBER = 4;
    private String yomi_;
    public String getYomi() {
      return yomi_;
    }
    private void setYomi(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      yomi_ = value;
    }
    public static final int PRICE_FIELD_NUMBER = 5;
    /**
     * null means absent. getPrice returns PriceInfo's default instance in that case, so hasPrice
     * is the only way to tell an absent price from an empty one.
     */
    private PriceInfo price_;
    public boolean hasPrice() {
      return price_ != null;
    }
    public PriceInfo getPrice() {
      return price_ == null ? PriceInfo.getDefaultInstance() : price_;
    }
    /**
     * null is rejected with NullPointerException, so through this setter a price, once present,
     * stays present.
     */
    private void setPrice(PriceInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      price_ = value;
    }
    public static final int STOCK_FIELD_NUMBER = 6;
    /**
     * Follows the same rules as price_: null means absent, getStock falls back to the default
     * StockInfo, and hasStock tells the two cases apart.
     */
    private StockInfo stock_;
    public boolean hasStock() {
      return stock_ != null;
    }
    public StockInfo getStock() {
      return stock_ == null ? StockInfo.getDefaultInstance() : stock_;
    }
    private void setStock(StockInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      stock_ = value;
    }
    public static final int THUMBNAIL_FIELD_NUMBER = 7;
    private String thumbnail_;
    public String getThumbnail() {
      return thumbnail_;
    }
    private void setThumbnail(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      thumbnail_ = value;
    }
    public static final int IMAGES_FIELD_NUMBER = 8;
    /**
     * Every change is made through ensureImagesIsMutable or the parser's own copy step, because
     * the list may be the frozen shared empty list or a list frozen by MAKE_IMMUTABLE.
     */
    private Internal.ProtobufList<Common.ImageInfo> images_;
    public java.util.List<Common.ImageInfo> getImagesList() {
      return images_;
    }
    public int getImagesCount() {
      return images_.size();
    }
    public Common.ImageInfo getImages(int index) {
      return images_.get(index);
    }
    /**
     * Swaps a frozen list for a mutable copy before any add, because adding to a frozen
     * ProtobufList throws. Once the list is already mutable, the same list keeps growing.
     */
    private void ensureImagesIsMutable() {
      if (!images_.isModifiable()) {
        images_ =
            GeneratedMessageLite.mutableCopy(images_);
       }
    }
    /**
     * A null image is rejected before the list is touched, so a failed call leaves images_
     * unchanged.
     */
    private void addImages(Common.ImageInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureImagesIsMutable();
      images_.add(value);
    }
    /**
     * AbstractMessageLite.addAll appends the elements in iteration order and rejects null elements
     * with NullPointerException.
     */
    private void addAllImages(
        java.lang.Iterable<? extends Common.ImageInfo> values) {
      ensureImagesIsMutable();
      AbstractMessageLite.addAll(
          values, images_);
    }
    public static final int AVAILABLE_FIELD_NUMBER = 9;
    /**
     * Written only when it is true, so false and "never set" encode the same way.
     */
    private boolean available_;
    public boolean getAvailable() {
      return available_;
    }
    private void setAvailable(boolean value) {
    
      available_ = value;
    }
    public static final int NEW_RELEASE_FIELD_NUMBER = 10;
    private boolean newRelease_;
    public boolean getNewRelease() {
      return newRelease_;
    }
    private void setNewRelease(boolean value) {
    
      newRelease_ = value;
    }
    public static final int COLOR_FIELD_NUMBER = 11;
    private String color_;
    public String getColor() {
      return color_;
    }
    private void setColor(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      color_ = value;
    }
    public static final int CART_URL_FIELD_NUMBER = 12;
    private String cartUrl_;
    public String getCartUrl() {
      return cartUrl_;
    }
    private void setCartUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      cartUrl_ = value;
    }
    public static final int CART_ADD_URL_FIELD_NUMBER = 13;
    private String cartAddUrl_;
    public String getCartAddUrl() {
      return cartAddUrl_;
    }
    private void setCartAddUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      cartAddUrl_ = value;
    }
    public static final int CAUTION_MESSAGE_FIELD_NUMBER = 14;
    private String cautionMessage_;
    public String getCautionMessage() {
      return cautionMessage_;
    }
    private void setCautionMessage(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      cautionMessage_ = value;
    }
    /**
     * Writes fields 1 to 14 in order. The repeated images field produces one length-delimited
     * tag-66 entry per element, so three images give three separate field-8 entries, and an empty
     * list writes nothing.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (id_ != 0L) {
        output.writeInt64(1, id_);
      }
      if (!code_.isEmpty()) {
        output.writeString(2, getCode());
      }
      if (!name_.isEmpty()) {
        output.writeString(3, getName());
      }
      if (!yomi_.isEmpty()) {
        output.writeString(4, getYomi());
      }
      // Presence is tested on the field itself, not on its content, so an empty PriceInfo that was
      // set is still written, as a tag and a zero length.
      if (price_ != null) {
        output.writeMessage(5, getPrice());
      }
      if (stock_ != null) {
        output.writeMessage(6, getStock());
      }
      if (!thumbnail_.isEmpty()) {
        output.writeString(7, getThumbnail());
      }
      for (int i = 0; i < images_.size(); i++) {
        output.writeMessage(8, images_.get(i));
      }
      if (available_ != false) {
        output.writeBool(9, available_);
      }
      if (newRelease_ != false) {
        output.writeBool(10, newRelease_);
      }
      if (!color_.isEmpty()) {
        output.writeString(11, getColor());
      }
      if (!cartUrl_.isEmpty()) {
        output.writeString(12, getCartUrl());
      }
      if (!cartAddUrl_.isEmpty()) {
        output.writeString(13, getCartAddUrl());
      }
      if (!cautionMessage_.isEmpty()) {
        output.writeString(14, getCautionMessage());
      }
    }

    /**
     * Adds up the same pieces as writeTo. A sub-message costs its tag, a varint length and its own
     * size; for example, an ImageInfo of size 4 adds 1 + 1 + 4 = 6. The result is cached until the
     * next call.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (id_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, id_);
      }
      if (!code_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getCode());
      }
      if (!name_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(3, getName());
      }
      if (!yomi_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(4, getYomi());
      }
      if (price_ != null) {
        size += CodedOutputStream
          .computeMessageSize(5, getPrice());
      }
      if (stock_ != null) {
        size += CodedOutputStream
          .computeMessageSize(6, getStock());
      }
      if (!thumbnail_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(7, getThumbnail());
      }
      for (int i = 0; i < images_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(8, images_.get(i));
      }
      if (available_ != false) {
        size += CodedOutputStream
          .computeBoolSize(9, available_);
      }
      if (newRelease_ != false) {
        size += CodedOutputStream
          .computeBoolSize(10, newRelease_);
      }
      if (!color_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(11, getColor());
      }
      if (!cartUrl_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(12, getCartUrl());
      }
      if (!cartAddUrl_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(13, getCartAddUrl());
      }
      if (!cautionMessage_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(14, getCautionMessage());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Goods parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Goods prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * All setters call copyOnWrite first and then the private setters of Goods, so null checks and
     * list handling live in one place.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Goods, Builder> implements
        GoodsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public long getId() {
        return instance.getId();
      }
      public Builder setId(long value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }

      public String getCode() {
        return instance.getCode();
      }
      public Builder setCode(String value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }

      public String getName() {
        return instance.getName();
      }
      public Builder setName(String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }

      public String getYomi() {
        return instance.getYomi();
      }
      public Builder setYomi(String value) {
        copyOnWrite();
        instance.setYomi(value);
        return this;
      }

      public boolean hasPrice() {
        return instance.hasPrice();
      }
      public PriceInfo getPrice() {
        return instance.getPrice();
      }
      public Builder setPrice(PriceInfo value) {
        copyOnWrite();
        instance.setPrice(value);
        return this;
      }

      public boolean hasStock() {
        return instance.hasStock();
      }
      public StockInfo getStock() {
        return instance.getStock();
      }
      public Builder setStock(StockInfo value) {
        copyOnWrite();
        instance.setStock(value);
        return this;
      }

      public String getThumbnail() {
        return instance.getThumbnail();
      }
      public Builder setThumbnail(String value) {
        copyOnWrite();
        instance.setThumbnail(value);
        return this;
      }

      /**
       * Returns an unmodifiable view, so callers cannot add to the list while bypassing addImages
       * and its copyOnWrite.
       */
      public java.util.List<Common.ImageInfo> getImagesList() {
        return java.util.Collections.unmodifiableList(
            instance.getImagesList());
      }
      public int getImagesCount() {
        return instance.getImagesCount();
      }
      public Common.ImageInfo getImages(int index) {
        return instance.getImages(index);
      }
      /**
       * copyOnWrite runs before the add, so a message already built keeps its old list, even
       * though the lists are shared until then.
       */
      public Builder addImages(Common.ImageInfo value) {
        copyOnWrite();
        instance.addImages(value);
        return this;
      }
      public Builder addAllImages(
          java.lang.Iterable<? extends Common.ImageInfo> values) {
        copyOnWrite();
        instance.addAllImages(values);
        return this;
      }

      public boolean getAvailable() {
        return instance.getAvailable();
      }
      public Builder setAvailable(boolean value) {
        copyOnWrite();
        instance.setAvailable(value);
        return this;
      }

      public boolean getNewRelease() {
        return instance.getNewRelease();
      }
      public Builder setNewRelease(boolean value) {
        copyOnWrite();
        instance.setNewRelease(value);
        return this;
      }

      public String getColor() {
        return instance.getColor();
      }
      public Builder setColor(String value) {
        copyOnWrite();
        instance.setColor(value);
        return this;
      }

      public String getCartUrl() {
        return instance.getCartUrl();
      }
      public Builder setCartUrl(String value) {
        copyOnWrite();
        instance.setCartUrl(value);
        return this;
      }

      public String getCartAddUrl() {
        return instance.getCartAddUrl();
      }
      public Builder setCartAddUrl(String value) {
        copyOnWrite();
        instance.setCartAddUrl(value);
        return this;
      }

      public String getCautionMessage() {
        return instance.getCautionMessage();
      }
      public Builder setCautionMessage(String value) {
        copyOnWrite();
        instance.setCautionMessage(value);
        return this;
      }

    }
    /**
     * Dispatches on MethodToInvoke names. MERGE_FROM_STREAM falls through to GET_DEFAULT_INSTANCE
     * when it ends, and any other selector throws UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Goods();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // images_ is the only collection, so it is the only field that needs freezing. After
          // this, adding to it throws.
          images_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Goods other = (Goods) arg1;
          id_ = visitor.visitLong(id_ != 0L, id_,
              other.id_ != 0L, other.id_);
          code_ = visitor.visitString(!code_.isEmpty(), code_,
              !other.code_.isEmpty(), other.code_);
          name_ = visitor.visitString(!name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          yomi_ = visitor.visitString(!yomi_.isEmpty(), yomi_,
              !other.yomi_.isEmpty(), other.yomi_);
          // Under the merge visitor, visitMessage merges two present sub-messages field by field
          // instead of replacing one with the other. If only one side has a price, that one is
          // kept.
          price_ = visitor.visitMessage(price_, other.price_);
          stock_ = visitor.visitMessage(stock_, other.stock_);
          thumbnail_ = visitor.visitString(!thumbnail_.isEmpty(), thumbnail_,
              !other.thumbnail_.isEmpty(), other.thumbnail_);
          // Under the merge visitor the images of other are appended after this message's images.
          // They do not replace them.
          images_= visitor.visitList(images_, other.images_);
          available_ = visitor.visitBoolean(available_ != false, available_,
              other.available_ != false, other.available_);
          newRelease_ = visitor.visitBoolean(newRelease_ != false, newRelease_,
              other.newRelease_ != false, other.newRelease_);
          color_ = visitor.visitString(!color_.isEmpty(), color_,
              !other.color_.isEmpty(), other.color_);
          cartUrl_ = visitor.visitString(!cartUrl_.isEmpty(), cartUrl_,
              !other.cartUrl_.isEmpty(), other.cartUrl_);
          cartAddUrl_ = visitor.visitString(!cartAddUrl_.isEmpty(), cartAddUrl_,
              !other.cartAddUrl_.isEmpty(), other.cartAddUrl_);
          cautionMessage_ = visitor.visitString(!cautionMessage_.isEmpty(), cautionMessage_,
              !other.cautionMessage_.isEmpty(), other.cautionMessage_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // The same tag loop as in the other messages: tag 0 ends it, an unknown tag is skipped,
        // and an end-group tag stops it.
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 8 is field 1, varint. readInt64 reads up to 10 bytes, which a negative id needs.
                case 8: {

                  id_ = input.readInt64();
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  code_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  name_ = s;
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  yomi_ = s;
                  break;
                }
                // 42 is field 5, wire type 2. If a price was already read, the new one is merged
                // into it through a builder. For example, one field-5 entry with only textNormal
                // and a later one with only textSale combine into a PriceInfo that has both.
                case 42: {
                  PriceInfo.Builder subBuilder = null;
                  if (price_ != null) {
                    subBuilder = price_.toBuilder();
                  }
                  price_ = input.readMessage(PriceInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(price_);
                    price_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // 50 is field 6, wire type 2. A second StockInfo is merged into the first in the
                // same way, so a later non-zero status wins.
                case 50: {
                  StockInfo.Builder subBuilder = null;
                  if (stock_ != null) {
                    subBuilder = stock_.toBuilder();
                  }
                  stock_ = input.readMessage(StockInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(stock_);
                    stock_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 58: {
                  String s = input.readStringRequireUtf8();

                  thumbnail_ = s;
                  break;
                }
                // 66 is field 8, wire type 2. Each entry appends one ImageInfo, so the list keeps
                // wire order and also keeps duplicates.
                case 66: {
                  if (!images_.isModifiable()) {
                    images_ =
                        GeneratedMessageLite.mutableCopy(images_);
                  }
                  images_.add(
                      input.readMessage(Common.ImageInfo.parser(), extensionRegistry));
                  break;
                }
                // 72 is field 9, varint. readBool treats any non-zero varint as true.
                case 72: {

                  available_ = input.readBool();
                  break;
                }
                // 80 is field 10, varint (10 << 3). The same non-zero test applies.
                case 80: {

                  newRelease_ = input.readBool();
                  break;
                }
                // 90 is field 11, wire type 2. The string must be valid UTF-8.
                case 90: {
                  String s = input.readStringRequireUtf8();

                  color_ = s;
                  break;
                }
                // 98 is field 12 (12 << 3 | 2). A later occurrence overwrites an earlier one.
                case 98: {
                  String s = input.readStringRequireUtf8();

                  cartUrl_ = s;
                  break;
                }
                // 106 is field 13 (13 << 3 | 2).
                case 106: {
                  String s = input.readStringRequireUtf8();

                  cartAddUrl_ = s;
                  break;
                }
                // 114 is field 14 (14 << 3 | 2), the highest field number this loop reads.
                case 114: {
                  String s = input.readStringRequireUtf8();

                  cautionMessage_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The parse error is wrapped, with the partly filled Goods attached, because
            // dynamicMethod cannot throw checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // Reached directly, or by fall-through once parsing ends, so both selectors return the
        // shared default.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The parser is created once under the class lock, and later calls see it through the
          // volatile field without locking.
          if (PARSER == null) {    synchronized (Goods.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Goods>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    public static final Goods DEFAULT_INSTANCE;
    static {
      // Freezing in the static block also freezes the default's empty images list. A Builder
      // therefore starts from a list that cannot grow until ensureImagesIsMutable replaces it.
      DEFAULT_INSTANCE = new Goods();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Goods getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Goods> PARSER;

    public static Parser<Goods> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Colour / type variations of an article.
   */
  public interface VariationOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Has no fields of its own: as a message it always encodes to zero bytes. The Type enum and the
   * Group and Params messages are nested inside it.
   */
  public  static final class Variation extends
      GeneratedMessageLite<
          Variation, Variation.Builder> implements
      VariationOrBuilder {
    private Variation() {
    }
/**
 * Has three known numbers. value is public, and Group reads Type.VARIATION_TYPE_INVALID.value
 * directly to decide whether to write the type.
 */
public enum Type implements Internal.EnumLite {
    VARIATION_TYPE_INVALID(0),
    VARIATION_TYPE_COLOR(1),
    VARIATION_TYPE_TYPE(2),
    UNRECOGNIZED(-1);

    /**
     * For example, 2 gives VARIATION_TYPE_TYPE, and 3 gives null, which Group.getType turns into
     * UNRECOGNIZED.
     */
    public static Variation.Type forNumber(int value) {
        switch (value) {
            case 0: return VARIATION_TYPE_INVALID;
            case 1: return VARIATION_TYPE_COLOR;
            case 2: return VARIATION_TYPE_TYPE;
            default: return null;
        }
    }

    public final int value;

    public final int getNumber() {
        return value;
    }

    private Type(int value) {
        this.value = value;
    }
}
public interface GroupOrBuilder extends MessageLiteOrBuilder {
}
/**
 * Pairs a Type number (field 1) with a repeated list of Params (field 2). The fields are public,
 * so code outside the class can also read and assign type_ and params_.
 */
public static final class Group extends GeneratedMessageLite<Variation.Group, Variation.Group.Builder> implements Variation.GroupOrBuilder {
    public static final Variation.Group DEFAULT_INSTANCE;
    public static volatile Parser<Variation.Group> PARSER;
    public int bitField;
    public int type_;
    /**
     * Starts as the shared empty list. Both add paths, the parser and Builder.addParams, first
     * swap a frozen list for a mutable copy.
     */
    public Internal.ProtobufList<Variation.Params> params_ = GeneratedMessageLite.<Variation.Params>emptyProtobufList();

    /**
     * The type is skipped when it is 0, and each Params becomes its own field-2 entry. For
     * example, type COLOR with two params writes tag 8 with value 1, then two tag-18 entries.
     */
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        if (type_ != Variation.Type.VARIATION_TYPE_INVALID.value) {
            output.writeEnum(1, type_);
        }
        for (int i = 0; i < params_.size(); i++) {
            output.writeMessage(2, params_.get(i));
        }
    }

    /**
     * Adds the same pieces as writeTo. For type COLOR with no params the result is 2, and each
     * param then adds 1 tag byte, its length varint and its own size.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (type_ != Variation.Type.VARIATION_TYPE_INVALID.value) {
            size += CodedOutputStream
                    .computeEnumSize(1, type_);
        }
        for (int i = 0; i < params_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, params_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Unknown raw numbers come back as UNRECOGNIZED, while getTypeValue returns the stored int.
     */
    public Variation.Type getType() {
        Variation.Type result = Variation.Type.forNumber(type_);
        return result == null ? Variation.Type.UNRECOGNIZED : result;
    }

    public List<Variation.Params> getParamsList() {
        return params_;
    }

    /**
     * Dispatches on the selector's ordinal, not its name. Case 6 and a finished parse (case 2)
     * both break out of the switch and return DEFAULT_INSTANCE at the end, and any ordinal above 7
     * throws.
     */
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                // initialization check: no required fields
                return DEFAULT_INSTANCE;
            }
            case 1: {
                // merge another message through the visitor
                Visitor visitor = (Visitor) arg0;
                Variation.Group other = (Variation.Group) arg1;
                // type_ counts as set when non-zero, and under the merge visitor a set type from
                // other replaces this one. Params from other are appended after this group's
                // params.
                type_ = visitor.visitInt(type_ != 0, type_,
                        other.type_ != 0, other.type_);
                params_= visitor.visitList(params_, other.params_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case 2: {
                // parse fields from the stream
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    // The try sits inside the loop, so each tag read is wrapped on its own. The
                    // first error still ends the whole parse, as a RuntimeException.
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 8 is field 1, varint. The number is stored raw, so a type unknown to
                            // Variation.Type is kept.
                            case 8: {
                                int rawValue = input.readEnum();
                                type_ = rawValue;
                                break;
                            }
                            // 18 is field 2, wire type 2. Each entry is parsed with the Params
                            // parser and appended in wire order.
                            case 18: {
                                if (!params_.isModifiable()) {
                                    params_ = GeneratedMessageLite.mutableCopy(params_);
                                }
                                params_.add(
                                        input.readMessage(Variation.Params.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3: {
                // freeze the repeated field
                params_.makeImmutable();
                return null;
            }
            case 4: {
                return new Variation.Group();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                // Breaks to the final return, so this case also yields DEFAULT_INSTANCE.
                break;
            }
            case 7: {
                // Locks only while PARSER is still null. The volatile field makes the finished
                // parser visible to every thread.
                if (PARSER == null) {
                    synchronized (Variation.Group.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }


    static {
        // Class initialization ends only after makeImmutable has run, so no other thread sees the
        // default instance before its params list is frozen.
        Variation.Group defaultInstance = new Variation.Group();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }


    public int getTypeValue() {
        return type_;
    }
    public int getParamsCount() {
        return params_.size();
    }
    public Variation.Params getParams(int index) {
        return params_.get(index);
    }
    public static Variation.Group getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Parser<Variation.Group> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Variation.Group, Builder>
            implements
            Variation.GroupOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public int getTypeValue() {
            return instance.getTypeValue();
        }
        public Variation.Type getType() {
            return instance.getType();
        }
        /**
         * Stores value.getNumber() directly into the copied instance. A null value throws
         * NullPointerException from that call, after copyOnWrite has already run.
         */
        public Builder setType(Variation.Type value) {
            copyOnWrite();
            instance.type_ = value.getNumber();
            return this;
        }
        /**
         * The list is made mutable on the builder's own copy before the add, so a group already
         * built keeps its old params list.
         */
        public Builder addParams(Variation.Params value) {
            copyOnWrite();
            if (!instance.params_.isModifiable()) {
                instance.params_ = GeneratedMessageLite.mutableCopy(instance.params_);
            }
            instance.params_.add(value);
            return this;
        }
        /**
         * An unmodifiable view: params are added only through addParams, which copies the instance
         * first.
         */
        public List<Variation.Params> getParamsList() {
            return java.util.Collections.unmodifiableList(
                instance.getParamsList());
        }
        public int getParamsCount() {
            return instance.getParamsCount();
        }
    }
}
public interface ParamsOrBuilder extends MessageLiteOrBuilder {
}
/**
 * Holds four fields: variationId (int64, field 1), the strings name and value (fields 2 and 3),
 * and an optional Analytics sub-message (field 4) that is null when absent.
 */
public static final class Params extends GeneratedMessageLite<Variation.Params, Variation.Params.Builder> implements Variation.ParamsOrBuilder {
    public static final Variation.Params DEFAULT_INSTANCE;
    public static volatile Parser<Variation.Params> PARSER;
    public long variationId_;
    public AnalyticsOuterClass.Analytics analytics_;
    public String name_ = "";
    public String value_ = "";

    /**
     * Fields go out in the order 1 variationId, 2 name, 3 value, 4 analytics. getSerializedSize
     * must follow the same conditions, or the length prefixes written by enclosing messages would
     * not match.
     */
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        if (variationId_ != 0L) {
            output.writeInt64(1, variationId_);
        }
        if (!name_.isEmpty()) {
            output.writeString(2, name_);
        }
        if (!value_.isEmpty()) {
            output.writeString(3, value_);
        }
        if (analytics_ != null) {
            output.writeMessage(4, getAnalytics());
        }
    }

    /**
     * Example: variationId 5 and name "red" give 2 + (1 + 1 + 3) = 7 bytes, with value and
     * analytics absent.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (variationId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, variationId_);
        }
        if (!name_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, name_);
        }
        if (!value_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, value_);
        }
        if (analytics_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(4, getAnalytics());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns Analytics' default instance in place of null. hasAnalytics is what tells absence
     * apart.
     */
    public AnalyticsOuterClass.Analytics getAnalytics() {
        return analytics_ == null ? AnalyticsOuterClass.Analytics.DEFAULT_INSTANCE : analytics_;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                // initialization check: no required fields
                return DEFAULT_INSTANCE;
            }
            case 1: {
                // merge another message through the visitor
                Visitor visitor = (Visitor) arg0;
                Variation.Params other = (Variation.Params) arg1;
                // The id counts as set when non-zero and the strings when non-empty. Under the
                // merge visitor a set value from other replaces this one's, and analytics are
                // merged field by field when both sides have them.
                variationId_ = visitor.visitLong(variationId_ != 0L, variationId_,
                        other.variationId_ != 0L, other.variationId_);
                name_ = visitor.visitString(!name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                value_ = visitor.visitString(!value_.isEmpty(), value_,
                        !other.value_.isEmpty(), other.value_);
                analytics_ = (AnalyticsOuterClass.Analytics) visitor.visitMessage(analytics_, other.analytics_);
                return this;
            }
            case 2: {
                // parse fields from the stream
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                // 8 is field 1, varint, read as a full 64-bit value.
                                variationId_ = input.readInt64();
                                break;
                            }
                            // 18 is field 2 and 26 is field 3, both wire type 2. Each must be
                            // valid UTF-8, and a later entry overwrites an earlier one.
                            case 18: {
                                String s = input.readStringRequireUtf8();
                                name_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();
                                value_ = s;
                                break;
                            }
                            // 34 is field 4, wire type 2. A second analytics entry is merged into
                            // the first through a builder. It does not replace it.
                            case 34: {
                                AnalyticsOuterClass.Analytics.Builder subBuilder;
                                if (analytics_ != null) {
                                    subBuilder = (AnalyticsOuterClass.Analytics.Builder) analytics_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                analytics_ =
                                        (AnalyticsOuterClass.Analytics) input.readMessage(AnalyticsOuterClass.Analytics.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(analytics_);
                                    analytics_ = (AnalyticsOuterClass.Analytics) subBuilder.buildPartial();
                                }
                                break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3: {
                // Params has no repeated field, so there is nothing to freeze.
                return null;
            }
            case 4: {
                return new Variation.Params();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                break;
            }
            case 7: {
                if (PARSER == null) {
                    synchronized (Variation.Params.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }


    static {
        // makeImmutable runs before class initialization ends, so getDefaultInstance only ever
        // returns the finished default.
        Variation.Params defaultInstance = new Variation.Params();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }


    public long getVariationId() {
        return variationId_;
    }
    public String getName() {
        return name_;
    }
    /**
     * Writes straight into the params passed in. Builder.setName calls it only on its own copy,
     * after copyOnWrite, so built messages stay unchanged.
     */
    public static void setName(Variation.Params params, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        params.name_ = value;
    }
    public String getValue() {
        return value_;
    }
    /**
     * Follows the same rule as setName: null is rejected, and the Builder calls it only on its
     * copied instance.
     */
    public static void setValue(Variation.Params params, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        params.value_ = value;
    }
    public boolean hasAnalytics() {
        return analytics_ != null;
    }
    public static Variation.Params getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Parser<Variation.Params> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Variation.Params, Builder>
            implements
            Variation.ParamsOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public long getVariationId() {
            return instance.getVariationId();
        }
        /**
         * Assigns the long directly after copyOnWrite. 0 leaves the id off the wire.
         */
        public Builder setVariationId(long value) {
            copyOnWrite();
            instance.variationId_ = value;
            return this;
        }
        public String getName() {
            return instance.getName();
        }
        public Builder setName(String value) {
            copyOnWrite();
            Variation.Params.setName(instance, value);
            return this;
        }
        public String getValue() {
            return instance.getValue();
        }
        public Builder setValue(String value) {
            copyOnWrite();
            Variation.Params.setValue(instance, value);
            return this;
        }
        public boolean hasAnalytics() {
            return instance.hasAnalytics();
        }
        public AnalyticsOuterClass.Analytics getAnalytics() {
            return instance.getAnalytics();
        }
    }
}
    /**
     * Variation has no fields of its own, since Group and Params are separate messages. This
     * therefore writes nothing, and the size below is always 0.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    public static Variation parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Variation prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Variation, Builder> implements
        VariationOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }
    /**
     * VISIT and MERGE_FROM_STREAM have no fields to handle. Parsing skips every field it reads
     * until the end of input, and then falls through to return DEFAULT_INSTANCE.
     */
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Variation();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Variation other = (Variation) arg1;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Variation.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Variation>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    public static final Variation DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Variation();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Variation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Variation> PARSER;

    public static Parser<Variation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
public interface SearchGoodsRequestOrBuilder extends
    MessageLiteOrBuilder {
}
/**
 * Holds two optional sub-messages, ClientInfo (field 1) and Param (field 2). An absent one is
 * null, is not written, and reads back as the matching default instance.
 */
public static final class SearchGoodsRequest extends
        GeneratedMessageLite<SearchGoodsRequest, SearchGoodsRequest.Builder> implements
        SearchGoodsRequestOrBuilder {
    public Common.ClientInfo clientInfo_;

    /**
     * Writes straight into the request passed in. The Builder calls it only on its own instance,
     * after copyOnWrite, and a null value throws before anything changes.
     */
    public static void setClientInfo(SearchGoodsRequest request, Common.ClientInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        request.clientInfo_ = value;
    }

    public Param param_;

    public Param getParam() {
        return param_ == null ? Param.DEFAULT_INSTANCE : param_;
    }

    public static void setParam(SearchGoodsRequest request, Param value) {
        if (value == null) {
            throw new NullPointerException();
        }
        request.param_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each sub-message is written only when it was set. A ClientInfo that was set but is empty
        // still produces a tag and a zero length.
        if (clientInfo_ != null) {
            output.writeMessage(1, clientInfo_ == null ? Common.ClientInfo.DEFAULT_INSTANCE : clientInfo_);
        }
        if (param_ != null) {
            output.writeMessage(2, getParam());
        }
    }

    /**
     * A ClientInfo of size 4 adds 1 tag byte + 1 length byte + 4 = 6. A Param that is present but
     * empty still adds 2, unlike an absent one.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (clientInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, clientInfo_ == null ? Common.ClientInfo.DEFAULT_INSTANCE : clientInfo_);
        }
        if (param_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getParam());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public boolean hasClientInfo() {
        return clientInfo_ != null;
    }
    public Common.ClientInfo getClientInfo() {
        return clientInfo_ == null ? Common.ClientInfo.DEFAULT_INSTANCE : clientInfo_;
    }
    public boolean hasParam() {
        return param_ != null;
    }
    public static SearchGoodsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static SearchGoodsRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Parser<SearchGoodsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SearchGoodsRequest, SearchGoodsRequest.Builder> implements
            SearchGoodsRequestOrBuilder {
        /**
         * The constructor is public, so callers may use new Builder() as well as newBuilder().
         * Both start from DEFAULT_INSTANCE.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
        public boolean hasClientInfo() {
            return instance.hasClientInfo();
        }
        public Common.ClientInfo getClientInfo() {
            return instance.getClientInfo();
        }
        /**
         * copyOnWrite first, then the static setter with its null check. A rejected null leaves
         * the builder's copy as it was.
         */
        public Builder setClientInfo(Common.ClientInfo value) {
            copyOnWrite();
            SearchGoodsRequest.setClientInfo(instance, value);
            return this;
        }
        public boolean hasParam() {
            return instance.hasParam();
        }
        public Param getParam() {
            return instance.getParam();
        }
        public Builder setParam(Param value) {
            copyOnWrite();
            SearchGoodsRequest.setParam(instance, value);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatches on MethodToInvoke names. The parse case falls through to GET_DEFAULT_INSTANCE
        // when its loop ends.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SearchGoodsRequest();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                SearchGoodsRequest other = (SearchGoodsRequest) arg1;
                // Under the merge visitor, two present sub-messages are merged field by field.
                // When only one side has one, that side is kept.
                clientInfo_ = visitor.visitMessage(clientInfo_, other.clientInfo_);
                param_ = visitor.visitMessage(param_, other.param_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // A non-zero tag is dispatched below. Tag 0 means end of input, and the
                        // else branch ends the loop.
                        if (tag != 0) {
                            // Tag = (field number << 3) | length-delimited wire type.
                            switch (tag) {
                                // ClientInfo. A second occurrence is merged into the first, so one
                                // entry with only ecId and a later one with only contentName give
                                // a ClientInfo with both.
                                case 10: {
                                    Common.ClientInfo.Builder subBuilder = null;
                                    if (clientInfo_ != null) {
                                        subBuilder = clientInfo_.toBuilder();
                                    }
                                    clientInfo_ = input.readMessage(Common.ClientInfo.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(clientInfo_);
                                        clientInfo_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Param. A repeated field-2 entry is merged into the Param already
                                // read, filter by filter, through Param's own merge.
                                case 18: {
                                    Param.Builder subBuilder = null;
                                    if (param_ != null) {
                                        subBuilder = param_.toBuilder();
                                    }
                                    param_ = input.readMessage(Param.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(param_);
                                        param_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                default: {
                                    // Skips fields this message does not know. skipField returns
                                    // false on an end-group tag, which ends the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped with the partly filled request, since dynamicMethod cannot throw
                        // checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Reached directly or by fall-through after parsing.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, so only the first call locks and
                // creates it.
                if (PARSER == null) {    synchronized (SearchGoodsRequest.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser<SearchGoodsRequest>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final SearchGoodsRequest DEFAULT_INSTANCE;
    static {
        // Frozen right after construction. getParam in other messages relies on this default, and
        // getDefaultInstance hands it out.
        DEFAULT_INSTANCE = new SearchGoodsRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile Parser<SearchGoodsRequest> PARSER;

    /**
     * Holds nine optional sub-messages of GoodsParamOuterClass types as fields 1 to 9. Each is
     * null until set, and each has a has-method and a getter that falls back to that type's
     * default instance.
     */
    public  static final class Param extends
            GeneratedMessageLite<Param, Param.Builder> implements
            ParamOrBuilder {
        public GoodsParamOuterClass.GoodsParam.Item.Name.Request name_;

        /**
         * All nine setters follow this pattern: static, null rejected with NullPointerException,
         * and called by Param.Builder only on its own copy, after copyOnWrite.
         */
        public static void setName(Param param, GoodsParamOuterClass.GoodsParam.Item.Name.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.name_ = value;
        }

        public GoodsParamOuterClass.GoodsParam.Item.Category.Request category_;

        public static void setCategory(Param param, GoodsParamOuterClass.GoodsParam.Item.Category.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.category_ = value;
        }

        public GoodsParamOuterClass.GoodsParam.Item.Color.Request color_;

        public static void setColor(Param param, GoodsParamOuterClass.GoodsParam.Item.Color.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.color_ = value;
        }

        /**
         * Type.Request exposes its default as defaultInstance, not DEFAULT_INSTANCE, and the code
         * here uses that name wherever it needs the fallback.
         */
        public GoodsParamOuterClass.GoodsParam.Item.Type.Request type_;

        public static void setType(Param param, GoodsParamOuterClass.GoodsParam.Item.Type.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.type_ = value;
        }

        public GoodsParamOuterClass.GoodsParam.Item.Price.Request price_;

        public static void setPrice(Param param, GoodsParamOuterClass.GoodsParam.Item.Price.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.price_ = value;
        }

        public GoodsParamOuterClass.GoodsParam.Item.Sale.Request sale_;

        public static void setSale(Param param, GoodsParamOuterClass.GoodsParam.Item.Sale.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.sale_ = value;
        }

        public GoodsParamOuterClass.GoodsParam.Item.Stock.Request stock_;

        public static void setStock(Param param, GoodsParamOuterClass.GoodsParam.Item.Stock.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.stock_ = value;
        }

        public GoodsParamOuterClass.GoodsParam.Sort.Request sort_;

        public static void setSort(Param param, GoodsParamOuterClass.GoodsParam.Sort.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.sort_ = value;
        }

        public GoodsParamOuterClass.GoodsParam.Index.Request index_;

        /**
         * Returns the Index.Request default when no index was set. hasIndex tells the two cases
         * apart.
         */
        public GoodsParamOuterClass.GoodsParam.Index.Request getIndex() {
            return index_ == null ? GoodsParamOuterClass.GoodsParam.Index.Request.DEFAULT_INSTANCE : index_;
        }

        public static void setIndex(Param param, GoodsParamOuterClass.GoodsParam.Index.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.index_ = value;
        }

        /**
         * Each filter that is present is written as a length-delimited field, in number order 1 to
         * 9. With only sort_ and index_ set, the output is a tag-66 entry followed by a tag-74
         * entry.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (name_ != null) {
                output.writeMessage(1, name_ == null ? GoodsParamOuterClass.GoodsParam.Item.Name.Request.DEFAULT_INSTANCE : name_);
            }
            if (category_ != null) {
                output.writeMessage(2, category_ == null ? GoodsParamOuterClass.GoodsParam.Item.Category.Request.DEFAULT_INSTANCE : category_);
            }
            if (color_ != null) {
                output.writeMessage(3, color_ == null ? GoodsParamOuterClass.GoodsParam.Item.Color.Request.DEFAULT_INSTANCE : color_);
            }
            if (type_ != null) {
                output.writeMessage(4, type_ == null ? GoodsParamOuterClass.GoodsParam.Item.Type.Request.defaultInstance : type_);
            }
            if (price_ != null) {
                output.writeMessage(5, price_ == null ? GoodsParamOuterClass.GoodsParam.Item.Price.Request.DEFAULT_INSTANCE : price_);
            }
            if (sale_ != null) {
                output.writeMessage(6, sale_ == null ? GoodsParamOuterClass.GoodsParam.Item.Sale.Request.DEFAULT_INSTANCE : sale_);
            }
            if (stock_ != null) {
                output.writeMessage(7, stock_ == null ? GoodsParamOuterClass.GoodsParam.Item.Stock.Request.DEFAULT_INSTANCE : stock_);
            }
            if (sort_ != null) {
                output.writeMessage(8, sort_ == null ? GoodsParamOuterClass.GoodsParam.Sort.Request.DEFAULT_INSTANCE : sort_);
            }
            if (index_ != null) {
                output.writeMessage(9, getIndex());
            }
        }

        /**
         * Adds tag, length varint and body size for each present field. For example, a sort of
         * size 3 and an index of size 0 give 5 + 2 = 7.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (name_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, name_ == null ? GoodsParamOuterClass.GoodsParam.Item.Name.Request.DEFAULT_INSTANCE : name_);
            }
            if (category_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, category_ == null ? GoodsParamOuterClass.GoodsParam.Item.Category.Request.DEFAULT_INSTANCE : category_);
            }
            if (color_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, color_ == null ? GoodsParamOuterClass.GoodsParam.Item.Color.Request.DEFAULT_INSTANCE : color_);
            }
            if (type_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, type_ == null ? GoodsParamOuterClass.GoodsParam.Item.Type.Request.defaultInstance : type_);
            }
            if (price_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(5, price_ == null ? GoodsParamOuterClass.GoodsParam.Item.Price.Request.DEFAULT_INSTANCE : price_);
            }
            if (sale_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(6, sale_ == null ? GoodsParamOuterClass.GoodsParam.Item.Sale.Request.DEFAULT_INSTANCE : sale_);
            }
            if (stock_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(7, stock_ == null ? GoodsParamOuterClass.GoodsParam.Item.Stock.Request.DEFAULT_INSTANCE : stock_);
            }
            if (sort_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(8, sort_ == null ? GoodsParamOuterClass.GoodsParam.Sort.Request.DEFAULT_INSTANCE : sort_);
            }
            if (index_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(9, getIndex());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Presence means the field is non-null, not that it has content, so an empty Name.Request
         * that was set still counts and is still written.
         */
        public boolean hasName() {
            return name_ != null;
        }
        public GoodsParamOuterClass.GoodsParam.Item.Name.Request getName() {
            return name_ == null ? GoodsParamOuterClass.GoodsParam.Item.Name.Request.DEFAULT_INSTANCE : name_;
        }
        public boolean hasCategory() {
            return category_ != null;
        }
        public GoodsParamOuterClass.GoodsParam.Item.Category.Request getCategory() {
            return category_ == null ? GoodsParamOuterClass.GoodsParam.Item.Category.Request.DEFAULT_INSTANCE : category_;
        }
        public boolean hasColor() {
            return color_ != null;
        }
        public GoodsParamOuterClass.GoodsParam.Item.Color.Request getColor() {
            return color_ == null ? GoodsParamOuterClass.GoodsParam.Item.Color.Request.DEFAULT_INSTANCE : color_;
        }
        public boolean hasType() {
            return type_ != null;
        }
        public GoodsParamOuterClass.GoodsParam.Item.Type.Request getType() {
            return type_ == null ? GoodsParamOuterClass.GoodsParam.Item.Type.Request.defaultInstance : type_;
        }
        public boolean hasPrice() {
            return price_ != null;
        }
        public GoodsParamOuterClass.GoodsParam.Item.Price.Request getPrice() {
            return price_ == null ? GoodsParamOuterClass.GoodsParam.Item.Price.Request.DEFAULT_INSTANCE : price_;
        }
        public boolean hasSale() {
            return sale_ != null;
        }
        public GoodsParamOuterClass.GoodsParam.Item.Sale.Request getSale() {
            return sale_ == null ? GoodsParamOuterClass.GoodsParam.Item.Sale.Request.DEFAULT_INSTANCE : sale_;
        }
        public boolean hasStock() {
            return stock_ != null;
        }
        public GoodsParamOuterClass.GoodsParam.Item.Stock.Request getStock() {
            return stock_ == null ? GoodsParamOuterClass.GoodsParam.Item.Stock.Request.DEFAULT_INSTANCE : stock_;
        }
        public boolean hasSort() {
            return sort_ != null;
        }
        public GoodsParamOuterClass.GoodsParam.Sort.Request getSort() {
            return sort_ == null ? GoodsParamOuterClass.GoodsParam.Sort.Request.DEFAULT_INSTANCE : sort_;
        }
        public boolean hasIndex() {
            return index_ != null;
        }
        public static Param getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Parser<Param> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * The constructor is public, like SearchGoodsRequest.Builder's. Every setter copies the
         * instance before it calls the static setter on Param.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Param, Param.Builder> implements
                ParamOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
            public boolean hasName() {
                return instance.hasName();
            }
            public GoodsParamOuterClass.GoodsParam.Item.Name.Request getName() {
                return instance.getName();
            }
            public Builder setName(GoodsParamOuterClass.GoodsParam.Item.Name.Request value) {
                copyOnWrite();
                Param.setName(instance, value);
                return this;
            }
            public boolean hasCategory() {
                return instance.hasCategory();
            }
            public GoodsParamOuterClass.GoodsParam.Item.Category.Request getCategory() {
                return instance.getCategory();
            }
            public Builder setCategory(GoodsParamOuterClass.GoodsParam.Item.Category.Request value) {
                copyOnWrite();
                Param.setCategory(instance, value);
                return this;
            }
            public boolean hasColor() {
                return instance.hasColor();
            }
            public GoodsParamOuterClass.GoodsParam.Item.Color.Request getColor() {
                return instance.getColor();
            }
            public Builder setColor(GoodsParamOuterClass.GoodsParam.Item.Color.Request value) {
                copyOnWrite();
                Param.setColor(instance, value);
                return this;
            }
            public boolean hasType() {
                return instance.hasType();
            }
            public GoodsParamOuterClass.GoodsParam.Item.Type.Request getType() {
                return instance.getType();
            }
            public Builder setType(GoodsParamOuterClass.GoodsParam.Item.Type.Request value) {
                copyOnWrite();
                Param.setType(instance, value);
                return this;
            }
            public boolean hasPrice() {
                return instance.hasPrice();
            }
            public GoodsParamOuterClass.GoodsParam.Item.Price.Request getPrice() {
                return instance.getPrice();
            }
            public Builder setPrice(GoodsParamOuterClass.GoodsParam.Item.Price.Request value) {
                copyOnWrite();
                Param.setPrice(instance, value);
                return this;
            }
            public boolean hasSale() {
                return instance.hasSale();
            }
            public GoodsParamOuterClass.GoodsParam.Item.Sale.Request getSale() {
                return instance.getSale();
            }
            public Builder setSale(GoodsParamOuterClass.GoodsParam.Item.Sale.Request value) {
                copyOnWrite();
                Param.setSale(instance, value);
                return this;
            }
            public boolean hasStock() {
                return instance.hasStock();
            }
            public GoodsParamOuterClass.GoodsParam.Item.Stock.Request getStock() {
                return instance.getStock();
            }
            public Builder setStock(GoodsParamOuterClass.GoodsParam.Item.Stock.Request value) {
                copyOnWrite();
                Param.setStock(instance, value);
                return this;
            }
            public boolean hasSort() {
                return instance.hasSort();
            }
            public GoodsParamOuterClass.GoodsParam.Sort.Request getSort() {
                return instance.getSort();
            }
            public Builder setSort(GoodsParamOuterClass.GoodsParam.Sort.Request value) {
                copyOnWrite();
                Param.setSort(instance, value);
                return this;
            }
            public boolean hasIndex() {
                return instance.hasIndex();
            }
            public GoodsParamOuterClass.GoodsParam.Index.Request getIndex() {
                return instance.getIndex();
            }
            public Builder setIndex(GoodsParamOuterClass.GoodsParam.Index.Request value) {
                copyOnWrite();
                Param.setIndex(instance, value);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Dispatches on MethodToInvoke names. Parsing falls through to GET_DEFAULT_INSTANCE
            // once its loop ends.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Param();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Param other = (Param) arg1;
                    // Each of the nine fields is merged the same way: when both sides are present,
                    // their contents merge, and otherwise the present one is kept.
                    name_ = visitor.visitMessage(name_, other.name_);
                    category_ = visitor.visitMessage(category_, other.category_);
                    color_ = visitor.visitMessage(color_, other.color_);
                    type_ = visitor.visitMessage(type_, other.type_);
                    price_ = visitor.visitMessage(price_, other.price_);
                    sale_ = visitor.visitMessage(sale_, other.sale_);
                    stock_ = visitor.visitMessage(stock_, other.stock_);
                    sort_ = visitor.visitMessage(sort_, other.sort_);
                    index_ = visitor.visitMessage(index_, other.index_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Only a non-zero tag is dispatched. Tag 0 ends the loop through the
                            // else branch.
                            if (tag != 0) {
                                // Tag = (field number << 3) | length-delimited wire type.
                                switch (tag) {
                                    // 10 is field 1, wire type 2. A repeated name entry is merged
                                    // into the earlier one through its builder.
                                    case 10: {
                                        GoodsParamOuterClass.GoodsParam.Item.Name.Request.Builder subBuilder = null;
                                        if (name_ != null) {
                                            subBuilder = name_.toBuilder();
                                        }
                                        name_ = input.readMessage(GoodsParamOuterClass.GoodsParam.Item.Name.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(name_);
                                            name_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    // 18 is field 2 (category). Same merge rule: a later entry
                                    // merges into the earlier one.
                                    case 18: {
                                        GoodsParamOuterClass.GoodsParam.Item.Category.Request.Builder subBuilder = null;
                                        if (category_ != null) {
                                            subBuilder = category_.toBuilder();
                                        }
                                        category_ = input.readMessage(GoodsParamOuterClass.GoodsParam.Item.Category.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(category_);
                                            category_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    // 26 is field 3 (color), merged the same way.
                                    case 26: {
                                        GoodsParamOuterClass.GoodsParam.Item.Color.Request.Builder subBuilder = null;
                                        if (color_ != null) {
                                            subBuilder = color_.toBuilder();
                                        }
                                        color_ = input.readMessage(GoodsParamOuterClass.GoodsParam.Item.Color.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(color_);
                                            color_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    // 34 is field 4 (type). Its parser comes from Type.Request's
                                    // defaultInstance, the same object the getter falls back to.
                                    case 34: {
                                        GoodsParamOuterClass.GoodsParam.Item.Type.Request.Builder subBuilder = null;
                                        if (type_ != null) {
                                            subBuilder = type_.toBuilder();
                                        }
                                        type_ = input.readMessage(GoodsParamOuterClass.GoodsParam.Item.Type.Request.defaultInstance.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(type_);
                                            type_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    // 42 is field 5 (price).
                                    case 42: {
                                        GoodsParamOuterClass.GoodsParam.Item.Price.Request.Builder subBuilder = null;
                                        if (price_ != null) {
                                            subBuilder = price_.toBuilder();
                                        }
                                        price_ = input.readMessage(GoodsParamOuterClass.GoodsParam.Item.Price.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(price_);
                                            price_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    // 50 is field 6 (sale).
                                    case 50: {
                                        GoodsParamOuterClass.GoodsParam.Item.Sale.Request.Builder subBuilder = null;
                                        if (sale_ != null) {
                                            subBuilder = sale_.toBuilder();
                                        }
                                        sale_ = input.readMessage(GoodsParamOuterClass.GoodsParam.Item.Sale.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(sale_);
                                            sale_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    // 58 is field 7 (stock), 7 << 3 | 2.
                                    case 58: {
                                        GoodsParamOuterClass.GoodsParam.Item.Stock.Request.Builder subBuilder = null;
                                        if (stock_ != null) {
                                            subBuilder = stock_.toBuilder();
                                        }
                                        stock_ = input.readMessage(GoodsParamOuterClass.GoodsParam.Item.Stock.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(stock_);
                                            stock_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    // 66 is field 8 (sort), 8 << 3 | 2.
                                    case 66: {
                                        GoodsParamOuterClass.GoodsParam.Sort.Request.Builder subBuilder = null;
                                        if (sort_ != null) {
                                            subBuilder = sort_.toBuilder();
                                        }
                                        sort_ = input.readMessage(GoodsParamOuterClass.GoodsParam.Sort.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(sort_);
                                            sort_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    // 74 is field 9 (index), 9 << 3 | 2, the last field this loop
                                    // reads.
                                    case 74: {
                                        GoodsParamOuterClass.GoodsParam.Index.Request.Builder subBuilder = null;
                                        if (index_ != null) {
                                            subBuilder = index_.toBuilder();
                                        }
                                        index_ = input.readMessage(GoodsParamOuterClass.GoodsParam.Index.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(index_);
                                            index_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    // Unknown fields are skipped, and an end-group tag, where
                                    // skipField returns false, stops the loop.
                                    default: {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Reached directly or by fall-through from the parse case.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {    synchronized (Param.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<Param>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final Param DEFAULT_INSTANCE;
        static {
            // Frozen at class initialization, so getParam on any SearchGoodsRequest without a
            // Param returns this shared empty object.
            DEFAULT_INSTANCE = new Param();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static volatile Parser<Param> PARSER;
    }
    public interface ParamOrBuilder extends
            MessageLiteOrBuilder {
    }

}
public interface SearchGoodsResponseOrBuilder extends MessageLiteOrBuilder {
}
/**
 * Holds a repeated Goods list (field 1), optional Index and Sort messages (fields 2 and 3), an
 * int64 total (field 4) and optional Analytics (field 5).
 */
public static final class SearchGoodsResponse extends GeneratedMessageLite<SearchGoodsResponse, SearchGoodsResponse.Builder> implements SearchGoodsResponseOrBuilder {
    public static final SearchGoodsResponse DEFAULT_INSTANCE;
    public static volatile Parser<SearchGoodsResponse> PARSER;
    public int bitField;
    /**
     * Starts as the shared empty list. Both the parser and Builder.addGoods replace a frozen list
     * with a mutable copy before adding to it.
     */
    public Internal.ProtobufList<Goods> goods_ = GeneratedMessageLite.<Goods>emptyProtobufList();
    public Common.Index index_;
    public GoodsParamOuterClass.GoodsParam.Sort sort_;
    public long total_;
    public AnalyticsOuterClass.Analytics analytics_;

    /**
     * Writes the goods entries first, one field-1 entry each, then index, sort, total when
     * non-zero, and analytics. For example, two goods and a total of 2 give two tag-10 entries,
     * then tag 32 with value 2.
     */
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        for (int i = 0; i < goods_.size(); i++) {
            output.writeMessage(1, goods_.get(i));
        }
        if (index_ != null) {
            output.writeMessage(2, index_ == null ? Common.Index.DEFAULT_INSTANCE : index_);
        }
        if (sort_ != null) {
            output.writeMessage(3, getSort());
        }
        if (total_ != 0L) {
            output.writeInt64(4, total_);
        }
        if (analytics_ != null) {
            output.writeMessage(5, getAnalytics());
        }
    }

    /**
     * A total of 2 adds 2 bytes (tag 32 plus a one-byte varint). Each goods entry adds its tag,
     * its length varint and its own size.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < goods_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, goods_.get(i));
        }
        if (index_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, index_ == null ? Common.Index.DEFAULT_INSTANCE : index_);
        }
        if (sort_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(3, getSort());
        }
        if (total_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, total_);
        }
        if (analytics_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(5, getAnalytics());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns the Sort default when none was set. hasSort tells the two cases apart.
     */
    public GoodsParamOuterClass.GoodsParam.Sort getSort() {
        return sort_ == null ? GoodsParamOuterClass.GoodsParam.Sort.DEFAULT_INSTANCE : sort_;
    }

    public AnalyticsOuterClass.Analytics getAnalytics() {
        return analytics_ == null ? AnalyticsOuterClass.Analytics.DEFAULT_INSTANCE : analytics_;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatches on the selector's ordinal. A finished parse (case 2) and case 6 break to the
        // final return of DEFAULT_INSTANCE.
        switch (method.ordinal()) {
            case 0: {
                // initialization check: no required fields
                return DEFAULT_INSTANCE;
            }
            case 1: {
                // merge another message through the visitor
                Visitor visitor = (Visitor) arg0;
                SearchGoodsResponse other = (SearchGoodsResponse) arg1;
                // Under the merge visitor, other's goods are appended after this one's, and index,
                // sort and analytics merge field by field when both sides have them. A non-zero
                // total from other replaces this one.
                goods_= visitor.visitList(goods_, other.goods_);
                index_ = (Common.Index)
                        visitor.visitMessage(index_, other.index_);
                sort_ = (GoodsParamOuterClass.GoodsParam.Sort)
                        visitor.visitMessage(sort_, other.sort_);
                total_ = visitor.visitLong(total_ != 0L, total_,
                        other.total_ != 0L, other.total_);
                analytics_ = (AnalyticsOuterClass.Analytics) visitor.visitMessage(analytics_, other.analytics_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case 2: {
                // parse fields from the stream
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 is field 1. Each entry is parsed with Goods' parser and appended,
                            // so the order on the wire is the order of getGoodsList.
                            case 10: {
                                if (!goods_.isModifiable()) {
                                    goods_ =
                                            GeneratedMessageLite.mutableCopy(goods_);
                                }
                                goods_.add(
                                        input.readMessage(Goods.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                break;
                            }
                            // 18 is field 2. A second Index is merged into the first through its
                            // builder. It does not replace it.
                            case 18: {
                                Common.Index.Builder subBuilder;
                                if (index_ != null) {
                                    subBuilder = (Common.Index.Builder) index_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                index_ = (Common.Index) input.readMessage(
                                        Common.Index.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(index_);
                                    index_ = (Common.Index) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // 26 is field 3. A later Sort entry merges into the earlier one in the
                            // same way.
                            case 26: {
                                GoodsParamOuterClass.GoodsParam.Sort.Builder subBuilder;
                                if (sort_ != null) {
                                    subBuilder = (GoodsParamOuterClass.GoodsParam.Sort.Builder) sort_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                sort_ =
                                        (GoodsParamOuterClass.GoodsParam.Sort) input.readMessage(GoodsParamOuterClass.GoodsParam.Sort.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(sort_);
                                    sort_ = (GoodsParamOuterClass.GoodsParam.Sort) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // 32 is field 4, varint. A later total overwrites an earlier one.
                            case 32: {
                                total_ = input.readInt64();
                                break;
                            }
                            // 42 is field 5. Analytics entries merge just like the other
                            // sub-messages.
                            case 42: {
                                AnalyticsOuterClass.Analytics.Builder subBuilder;
                                if (analytics_ != null) {
                                    subBuilder = (AnalyticsOuterClass.Analytics.Builder) analytics_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                analytics_ =
                                        (AnalyticsOuterClass.Analytics) input.readMessage(AnalyticsOuterClass.Analytics.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(analytics_);
                                    analytics_ = (AnalyticsOuterClass.Analytics) subBuilder.buildPartial();
                                }
                                break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // The error is wrapped with the partly parsed response, whose goods list
                        // holds the entries read so far.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3: {
                // freeze the repeated field
                goods_.makeImmutable();
                return null;
            }
            case 4: {
                return new SearchGoodsResponse();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                break;
            }
            case 7: {
                if (PARSER == null) {
                    synchronized (SearchGoodsResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }


    static {
        // makeImmutable freezes the default's goods list before class initialization ends.
        SearchGoodsResponse defaultInstance = new SearchGoodsResponse();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }


    /**
     * Returns the stored list itself. On a built or parsed message MAKE_IMMUTABLE has frozen it,
     * so adding to it throws.
     */
    public List<Goods> getGoodsList() {
        return goods_;
    }
    public int getGoodsCount() {
        return goods_.size();
    }
    public Goods getGoods(int index) {
        return goods_.get(index);
    }
    public boolean hasIndex() {
        return index_ != null;
    }
    public Common.Index getIndex() {
        return index_ == null ? Common.Index.DEFAULT_INSTANCE : index_;
    }
    public boolean hasSort() {
        return sort_ != null;
    }
    public long getTotal() {
        return total_;
    }
    public boolean hasAnalytics() {
        return analytics_ != null;
    }
    public static SearchGoodsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static SearchGoodsResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Parser<SearchGoodsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SearchGoodsResponse, Builder>
            implements
            SearchGoodsResponseOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public List<Goods> getGoodsList() {
            return java.util.Collections.unmodifiableList(
                instance.getGoodsList());
        }
        public int getGoodsCount() {
            return instance.getGoodsCount();
        }
        /**
         * The builder's copy gets a mutable list before the add, so a response already built keeps
         * its old list.
         */
        public Builder addGoods(Goods value) {
            copyOnWrite();
            if (!instance.goods_.isModifiable()) {
                instance.goods_ = GeneratedMessageLite.mutableCopy(instance.goods_);
            }
            instance.goods_.add(value);
            return this;
        }
        /**
         * Any long is accepted. 0 leaves the total off the wire.
         */
        public Builder setTotal(long value) {
            copyOnWrite();
            instance.total_ = value;
            return this;
        }
        /**
         * Assigns directly after copyOnWrite. Setting null makes hasSort() false again and makes
         * getSort() return the default.
         */
        public Builder setSort(GoodsParamOuterClass.GoodsParam.Sort value) {
            copyOnWrite();
            instance.sort_ = value;
            return this;
        }
        public boolean hasIndex() {
            return instance.hasIndex();
        }
        public Common.Index getIndex() {
            return instance.getIndex();
        }
        public boolean hasSort() {
            return instance.hasSort();
        }
        public GoodsParamOuterClass.GoodsParam.Sort getSort() {
            return instance.getSort();
        }
        public long getTotal() {
            return instance.getTotal();
        }
        public boolean hasAnalytics() {
            return instance.hasAnalytics();
        }
        public AnalyticsOuterClass.Analytics getAnalytics() {
            return instance.getAnalytics();
        }
    }
}
public interface GoodsDetailRequestOrBuilder extends MessageLiteOrBuilder {
}
/**
 * Holds three optional sub-messages: ClientInfo (field 1), ID (field 2) and Code (field 3). Each
 * is null when absent, and its getter then returns the matching default instance.
 */
public static final class GoodsDetailRequest extends GeneratedMessageLite<GoodsDetailRequest, GoodsDetailRequest.Builder> implements GoodsDetailRequestOrBuilder {
    public static final GoodsDetailRequest DEFAULT_INSTANCE;
    public static volatile Parser<GoodsDetailRequest> PARSER;
    public Common.ClientInfo clientInfo_;
    public Code code_;
    public ID id_;

    /**
     * Holds two fields, enabled (bool, field 1) and value (string, field 2). Each is written only
     * when set, so an enabled Code with an empty value encodes as the two bytes 8 and 1.
     */
    public static final class Code extends GeneratedMessageLite<Code, Code.Builder> implements CodeOrBuilder {
        public static final Code DEFAULT_INSTANCE;
        public static volatile Parser<Code> PARSER;
        public boolean enabled_;
        public String value_ = "";

        public boolean getEnabled() {
            return enabled_;
        }
        public String getValue() {
            return value_;
        }
        /**
         * Writes straight into the code passed in. Code.Builder.setValue calls it only after
         * copyOnWrite, and a null value throws before anything changes.
         */
        public static void setValue(Code code, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            code.value_ = value;
        }
        public static Code getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Parser<Code> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Code, Code.Builder> implements CodeOrBuilder {
            public Builder() {
                super(Code.DEFAULT_INSTANCE);
            }
            public boolean getEnabled() {
                return instance.getEnabled();
            }
            /**
             * Assigns the flag directly after copyOnWrite. false is not written.
             */
            public Builder setEnabled(boolean value) {
                copyOnWrite();
                instance.enabled_ = value;
                return this;
            }
            public String getValue() {
                return instance.getValue();
            }
            public Builder setValue(String value) {
                copyOnWrite();
                Code.setValue(instance, value);
                return this;
            }
        }

        static {
            // Frozen during class initialization. GoodsDetailRequest.getCode returns it when no
            // Code was set.
            Code code = new Code();
            DEFAULT_INSTANCE = code;
            code.makeImmutable();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            // Cases follow the ordinals of GeneratedMessageLite.MethodToInvoke.
            switch (methodToInvoke.ordinal()) {
                // No field is required, so the check answers with the default instance, which the
                // base class reads as initialized.
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Code code = (Code) arg1;
                    // The boolean serves as its own is-set flag. Under the merge visitor, a true
                    // from code replaces this one's value, while a false leaves it unchanged.
                    this.enabled_ = visitor.visitBoolean(this.enabled_, this.enabled_, code.enabled_, code.enabled_);
                    this.value_ = visitor.visitString(!this.value_.isEmpty(), this.value_, !code.value_.isEmpty(), code.value_);
                    return this;
                case 2:
                    CodedInputStream codedInputStream = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    // Two nested try blocks: InvalidProtocolBufferException is caught first and
                    // wrapped with the partial message, and any other IOException is first turned
                    // into an InvalidProtocolBufferException and then wrapped the same way.
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = codedInputStream.readTag();
                                if (tag != 0) {
                                    // 8 is field 1, varint. Each matched field uses continue to
                                    // read the next tag, so only tag 0 or a failed skipField
                                    // reaches done = true.
                                    if (tag == 8) {
                                        this.enabled_ = codedInputStream.readBool();
                                        continue;
                                    }
                                    // 18 is field 2, wire type 2. The string must be valid UTF-8,
                                    // and a later entry overwrites an earlier one.
                                    if (tag == 18) {
                                        this.value_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    }
                                    if (codedInputStream.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            }
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // The parsed values live in this object. The return value is only the shared
                    // default.
                    return DEFAULT_INSTANCE;
                case 3:
                    return null;
                case 4:
                    return new Code();
                case 5:
                    return new Builder();
                case 6:
                    // Breaks out of the switch, so ordinal 6 also returns DEFAULT_INSTANCE from
                    // the final statement.
                    break;
                case 7:
                    if (PARSER == null) {
                        synchronized (Code.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Example: enabled true and value "X1" give 2 + (1 + 1 + 2) = 6 bytes. A disabled Code
         * with an empty value gives 0.
         */
        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            boolean enabled = this.enabled_;
            if (enabled) {
                size = 0 + CodedOutputStream.computeBoolSize(1, enabled);
            }
            if (!this.value_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, this.value_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returning early when value_ is empty only skips field 2, since that is the last field
         * written.
         */
        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
            boolean enabled = this.enabled_;
            if (enabled) {
                output.writeBool(1, enabled);
            }
            if (this.value_.isEmpty()) {
                return;
            }
            output.writeString(2, this.value_);
        }
    }

    public interface CodeOrBuilder extends MessageLiteOrBuilder {
    }

    public boolean hasClientInfo() {
        return clientInfo_ != null;
    }
    public Common.ClientInfo getClientInfo() {
        return clientInfo_ == null ? Common.ClientInfo.DEFAULT_INSTANCE : clientInfo_;
    }
    public boolean hasId() {
        return id_ != null;
    }
    /**
     * Falls back to ID's default instance when no ID was set. hasId tells the two cases apart.
     */
    public ID getId() {
        return id_ == null ? ID.DEFAULT_INSTANCE : id_;
    }
    public boolean hasCode() {
        return code_ != null;
    }
    public Code getCode() {
        return code_ == null ? Code.DEFAULT_INSTANCE : code_;
    }
    public static GoodsDetailRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static GoodsDetailRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Parser<GoodsDetailRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Each setter copies the instance and then calls the static setter of GoodsDetailRequest,
     * which rejects null.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GoodsDetailRequest, GoodsDetailRequest.Builder> implements GoodsDetailRequestOrBuilder {
        public Builder() {
            super(GoodsDetailRequest.DEFAULT_INSTANCE);
        }
        public boolean hasClientInfo() {
            return instance.hasClientInfo();
        }
        public Common.ClientInfo getClientInfo() {
            return instance.getClientInfo();
        }
        public Builder setClientInfo(Common.ClientInfo value) {
            copyOnWrite();
            GoodsDetailRequest.setClientInfo(instance, value);
            return this;
        }
        public boolean hasId() {
            return instance.hasId();
        }
        public ID getId() {
            return instance.getId();
        }
        public Builder setId(ID value) {
            copyOnWrite();
            GoodsDetailRequest.setId(instance, value);
            return this;
        }
        public boolean hasCode() {
            return instance.hasCode();
        }
        public Code getCode() {
            return instance.getCode();
        }
        public Builder setCode(Code value) {
            copyOnWrite();
            GoodsDetailRequest.setCode(instance, value);
            return this;
        }
    }

    /**
     * Holds two fields, flag (bool, field 1) and number (int64, field 2). A number of 0 is not
     * written, so it cannot be told apart from an absent number.
     */
    public static final class ID extends GeneratedMessageLite<ID, ID.Builder> implements IDOrBuilder {
        public static final ID DEFAULT_INSTANCE;
        public static volatile Parser<ID> PARSER;
        public boolean flag_;
        public long number_;

        public boolean getFlag() {
            return flag_;
        }
        public long getNumber() {
            return number_;
        }
        public static ID getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Parser<ID> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ID, ID.Builder> implements IDOrBuilder {
            public Builder() {
                super(ID.DEFAULT_INSTANCE);
            }
            public boolean getFlag() {
                return instance.getFlag();
            }
            /**
             * Assigns the flag after copyOnWrite. false is the default and is not written.
             */
            public Builder setFlag(boolean value) {
                copyOnWrite();
                instance.flag_ = value;
                return this;
            }
            public long getNumber() {
                return instance.getNumber();
            }
            public Builder setNumber(long value) {
                copyOnWrite();
                instance.number_ = value;
                return this;
            }
        }

        static {
            // Frozen during class initialization. GoodsDetailRequest.getId returns it when no ID
            // was set.
            ID id = new ID();
            DEFAULT_INSTANCE = id;
            id.makeImmutable();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            // Cases follow the ordinals of GeneratedMessageLite.MethodToInvoke.
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ID id = (ID) arg1;
                    // number counts as set when non-zero, so merging in an ID whose number is 0
                    // keeps this one's number. flag follows the same rule as Code.enabled.
                    this.flag_ = visitor.visitBoolean(this.flag_, this.flag_, id.flag_, id.flag_);
                    this.number_ = visitor.visitLong(this.number_ != 0, this.number_, id.number_ != 0, id.number_);
                    return this;
                case 2:
                    CodedInputStream codedInputStream = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = codedInputStream.readTag();
                                if (tag != 0) {
                                    if (tag == 8) {
                                        this.flag_ = codedInputStream.readBool();
                                        continue;
                                    }
                                    // 16 is field 2 with wire type 0 (2 << 3). readInt64 accepts
                                    // up to 10 varint bytes.
                                    if (tag == 16) {
                                        this.number_ = codedInputStream.readInt64();
                                        continue;
                                    }
                                    if (codedInputStream.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            }
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                case 3:
                    return null;
                case 4:
                    return new ID();
                case 5:
                    return new Builder();
                case 6:
                    break;
                case 7:
                    if (PARSER == null) {
                        synchronized (ID.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Example: flag true and number 300 give 2 + (1 + 2) = 5 bytes.
         */
        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            boolean flag = this.flag_;
            if (flag) {
                size = 0 + CodedOutputStream.computeBoolSize(1, flag);
            }
            long number = this.number_;
            if (number != 0) {
                size += CodedOutputStream.computeInt64Size(2, number);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes flag first, then number. The early return when number is 0 skips only that last
         * field.
         */
        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
            boolean flag = this.flag_;
            if (flag) {
                output.writeBool(1, flag);
            }
            long number = this.number_;
            if (number == 0) {
                return;
            }
            output.writeInt64(2, number);
        }
    }

    public interface IDOrBuilder extends MessageLiteOrBuilder {
    }

    static {
        // Class initialization ends only after the default is frozen.
        GoodsDetailRequest instance = new GoodsDetailRequest();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }

    /**
     * Writes straight into the request passed in. The Builder calls it only after copyOnWrite, and
     * a null clientInfo throws before anything changes.
     */
    public static void setClientInfo(GoodsDetailRequest request, Common.ClientInfo clientInfo) {
        if (clientInfo == null) {
            throw new NullPointerException();
        }
        request.clientInfo_ = clientInfo;
    }

    /**
     * Follows the same pattern for ID, with null rejected.
     */
    public static void setId(GoodsDetailRequest request, ID id) {
        if (id == null) {
            throw new NullPointerException();
        }
        request.id_ = id;
    }

    /**
     * Follows the same pattern for Code, with null rejected.
     */
    public static void setCode(GoodsDetailRequest request, Code code) {
        if (code == null) {
            throw new NullPointerException();
        }
        request.code_ = code;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Cases follow the ordinals of GeneratedMessageLite.MethodToInvoke.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                GoodsDetailRequest other = (GoodsDetailRequest) arg1;
                // Under the merge visitor, each of the three sub-messages merges field by field
                // when both sides have it. Otherwise the present one is kept.
                this.clientInfo_ = (Common.ClientInfo) visitor.visitMessage(this.clientInfo_, other.clientInfo_);
                this.id_ = (ID) visitor.visitMessage(this.id_, other.id_);
                this.code_ = (Code) visitor.visitMessage(this.code_, other.code_);
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = codedInputStream.readTag();
                            if (tag != 0) {
                                // 10 is field 1. A second ClientInfo is merged into the first
                                // through its builder.
                                if (tag == 10) {
                                    GeneratedMessageLite.Builder builder = this.clientInfo_ != null ? (GeneratedMessageLite.Builder) this.clientInfo_.toBuilder() : null;
                                    this.clientInfo_ = (Common.ClientInfo) codedInputStream.readMessage(Common.ClientInfo.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                    if (builder != null) {
                                        builder.mergeFrom(this.clientInfo_);
                                        this.clientInfo_ = (Common.ClientInfo) builder.buildPartial();
                                    }
                                    continue;
                                }
                                if (tag == 18) {
                                    // 18 is field 2. A repeated ID merges into the earlier one,
                                    // where a later non-zero number wins.
                                    GeneratedMessageLite.Builder builder2 = this.id_ != null ? (GeneratedMessageLite.Builder) this.id_.toBuilder() : null;
                                    this.id_ = (ID) codedInputStream.readMessage(ID.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                    if (builder2 != null) {
                                        builder2.mergeFrom(this.id_);
                                        this.id_ = (ID) builder2.buildPartial();
                                    }
                                    continue;
                                }
                                if (tag == 26) {
                                    // 26 is field 3. A repeated Code merges into the earlier one
                                    // in the same way.
                                    GeneratedMessageLite.Builder builder3 = this.code_ != null ? (GeneratedMessageLite.Builder) this.code_.toBuilder() : null;
                                    this.code_ = (Code) codedInputStream.readMessage(Code.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                    if (builder3 != null) {
                                        builder3.mergeFrom(this.code_);
                                        this.code_ = (Code) builder3.buildPartial();
                                    }
                                    continue;
                                }
                                // An unknown field is skipped. If skipField returns false at an
                                // end-group tag, control falls to done = true.
                                if (codedInputStream.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        }
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Returns the shared default. The parsed fields were written into this object.
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new GoodsDetailRequest();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (GoodsDetailRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Each present sub-message adds tag, length and body. For example, a request holding only an
     * ID with flag true (a 2-byte body) gives 1 + 1 + 2 = 4.
     */
    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = this.clientInfo_ != null ? 0 + CodedOutputStream.computeMessageSize(1, this.clientInfo_ == null ? Common.ClientInfo.DEFAULT_INSTANCE : this.clientInfo_) : 0;
        if (this.id_ != null) {
            ID id = this.id_;
            if (id == null) {
                id = ID.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(2, id);
        }
        if (this.code_ != null) {
            Code code = this.code_;
            if (code == null) {
                code = Code.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(3, code);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Fields go out as 1, 2, 3. The early return when code_ is null only skips the last field.
     */
    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.clientInfo_ != null) {
            output.writeMessage(1, this.clientInfo_ == null ? Common.ClientInfo.DEFAULT_INSTANCE : this.clientInfo_);
        }
        if (this.id_ != null) {
            ID id = this.id_;
            if (id == null) {
                id = ID.DEFAULT_INSTANCE;
            }
            output.writeMessage(2, id);
        }
        if (this.code_ == null) {
            return;
        }
        Code code = this.code_;
        if (code == null) {
            code = Code.DEFAULT_INSTANCE;
        }
        output.writeMessage(3, code);
    }
}
public interface GoodsDetailResponseOrBuilder extends MessageLiteOrBuilder {
}
/**
 * Holds one Goods (field 1), a repeated list of Variation.Group (field 2) and optional Analytics
 * (field 3).
 */
public static final class GoodsDetailResponse extends GeneratedMessageLite<GoodsDetailResponse, GoodsDetailResponse.Builder> implements GoodsDetailResponseOrBuilder {
    public static final GoodsDetailResponse DEFAULT_INSTANCE;
    public static volatile Parser<GoodsDetailResponse> PARSER;
    public AnalyticsOuterClass.Analytics analytics_;
    public int bitField0_;
    public Goods goods_;
    /**
     * Starts as the shared empty list. Adding to it goes through a mutable copy, both in the
     * parser and in Builder.addGroups.
     */
    public Internal.ProtobufList<Variation.Group> groups_ = GeneratedMessageLite.emptyProtobufList();

    public boolean hasGoods() {
        return goods_ != null;
    }
    /**
     * Returns the stored list itself. On a built or parsed message it has been frozen in case 3 of
     * dynamicMethod.
     */
    public List<Variation.Group> getGroupsList() {
        return groups_;
    }
    public int getGroupsCount() {
        return groups_.size();
    }
    public Variation.Group getGroups(int index) {
        return groups_.get(index);
    }
    public boolean hasAnalytics() {
        return analytics_ != null;
    }
    public static GoodsDetailResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static GoodsDetailResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Parser<GoodsDetailResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GoodsDetailResponse, GoodsDetailResponse.Builder> implements GoodsDetailResponseOrBuilder {
        public Builder() {
            super(GoodsDetailResponse.DEFAULT_INSTANCE);
        }
        public boolean hasGoods() {
            return instance.hasGoods();
        }
        public Goods getGoods() {
            return instance.getGoods();
        }
        /**
         * Assigns directly after copyOnWrite. Passing null clears the goods, so hasGoods() becomes
         * false.
         */
        public Builder setGoods(Goods value) {
            copyOnWrite();
            instance.goods_ = value;
            return this;
        }
        /**
         * The builder's copy gets a mutable list before the add, so a response already built keeps
         * its groups.
         */
        public Builder addGroups(Variation.Group value) {
            copyOnWrite();
            if (!instance.groups_.isModifiable()) {
                instance.groups_ = GeneratedMessageLite.mutableCopy(instance.groups_);
            }
            instance.groups_.add(value);
            return this;
        }
        public List<Variation.Group> getGroupsList() {
            return java.util.Collections.unmodifiableList(
                instance.getGroupsList());
        }
        public int getGroupsCount() {
            return instance.getGroupsCount();
        }
        public boolean hasAnalytics() {
            return instance.hasAnalytics();
        }
        public AnalyticsOuterClass.Analytics getAnalytics() {
            return instance.getAnalytics();
        }
    }

    static {
        // Frozen during class initialization, which also freezes the default's empty groups list.
        GoodsDetailResponse instance = new GoodsDetailResponse();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Cases follow the ordinals of GeneratedMessageLite.MethodToInvoke.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                GoodsDetailResponse other = (GoodsDetailResponse) arg1;
                // Under the merge visitor, goods and analytics merge field by field when both
                // sides have them, and other's groups are appended after this one's.
                this.goods_ = (Goods) visitor.visitMessage(this.goods_, other.goods_);
                this.groups_ = visitor.visitList(this.groups_, other.groups_);
                this.analytics_ = (AnalyticsOuterClass.Analytics) visitor.visitMessage(this.analytics_, other.analytics_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = codedInputStream.readTag();
                            if (tag != 0) {
                                // 10 is field 1. A second Goods entry is merged into the first
                                // through its builder, so for example a later price merges into
                                // the earlier price.
                                if (tag == 10) {
                                    GeneratedMessageLite.Builder builder = this.goods_ != null ? (GeneratedMessageLite.Builder) this.goods_.toBuilder() : null;
                                    this.goods_ = (Goods) codedInputStream.readMessage(Goods.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                    if (builder != null) {
                                        builder.mergeFrom(this.goods_);
                                        this.goods_ = (Goods) builder.buildPartial();
                                    }
                                    continue;
                                }
                                // 18 is field 2. Each entry is parsed with the Group parser and
                                // appended in wire order.
                                if (tag == 18) {
                                    if (!this.groups_.isModifiable()) {
                                        this.groups_ = GeneratedMessageLite.mutableCopy(this.groups_);
                                    }
                                    this.groups_.add((Variation.Group) codedInputStream.readMessage(Variation.Group.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                                    continue;
                                }
                                // 26 is field 3. Analytics entries merge in the same way.
                                if (tag == 26) {
                                    GeneratedMessageLite.Builder builder2 = this.analytics_ != null ? (GeneratedMessageLite.Builder) this.analytics_.toBuilder() : null;
                                    this.analytics_ = (AnalyticsOuterClass.Analytics) codedInputStream.readMessage(AnalyticsOuterClass.Analytics.parser(), extensionRegistryLite);
                                    if (builder2 != null) {
                                        builder2.mergeFrom(this.analytics_);
                                        this.analytics_ = (AnalyticsOuterClass.Analytics) builder2.buildPartial();
                                    }
                                    continue;
                                }
                                if (codedInputStream.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        }
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parsed values are in this object. Only the shared default is returned.
                return DEFAULT_INSTANCE;
            case 3:
                // groups_ is the only collection, so it is the only field frozen here. goods_ and
                // analytics_ are messages of their own.
                this.groups_.makeImmutable();
                return null;
            case 4:
                return new GoodsDetailResponse();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (GoodsDetailResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Example: one Goods of size 10 and no groups or analytics give 1 + 1 + 10 = 12. Each group
     * adds its tag, its length varint and its own size.
     */
    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = this.goods_ != null ? 0 + CodedOutputStream.computeMessageSize(1, getGoods()) : 0;
        for (int index = 0; index < this.groups_.size(); index++) {
            size += CodedOutputStream.computeMessageSize(2, this.groups_.get(index));
        }
        if (this.analytics_ != null) {
            size += CodedOutputStream.computeMessageSize(3, getAnalytics());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Writes goods, then each group as its own field-2 entry, then analytics. The early return
     * when analytics_ is null only skips that last field.
     */
    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.goods_ != null) {
            output.writeMessage(1, getGoods());
        }
        for (int i = 0; i < this.groups_.size(); i++) {
            output.writeMessage(2, this.groups_.get(i));
        }
        if (this.analytics_ == null) {
            return;
        }
        output.writeMessage(3, getAnalytics());
    }

    /**
     * null means absent. Callers get Analytics' default instance in its place, and hasAnalytics
     * tells the two cases apart.
     */
    public AnalyticsOuterClass.Analytics getAnalytics() {
        AnalyticsOuterClass.Analytics analytics = this.analytics_;
        return analytics == null ? AnalyticsOuterClass.Analytics.DEFAULT_INSTANCE : analytics;
    }

    /**
     * Returns Goods' default instance when no goods were set, so callers never receive null.
     * hasGoods tells the two cases apart.
     */
    public Goods getGoods() {
        Goods goods = this.goods_;
        return goods == null ? Goods.DEFAULT_INSTANCE : goods;
    }
}
}
