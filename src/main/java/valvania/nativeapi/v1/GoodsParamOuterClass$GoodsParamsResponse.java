package valvania.nativeapi.v1;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class GoodsParamOuterClass$GoodsParamsResponse extends GeneratedMessageLite<GoodsParamOuterClass$GoodsParamsResponse, GoodsParamOuterClass$GoodsParamsResponse.Builder> implements GoodsParamOuterClass$GoodsParamsResponseOrBuilder {
    public static final GoodsParamOuterClass$GoodsParamsResponse DEFAULT_INSTANCE = new GoodsParamOuterClass$GoodsParamsResponse();
    public static volatile Parser<GoodsParamOuterClass$GoodsParamsResponse> PARSER = null;
    public Internal.ProtobufList<GoodsParamOuterClass$GoodsParam$Item$Category> category_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<GoodsParamOuterClass$GoodsParam$Item$Color> color_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<GoodsParamOuterClass$GoodsParam$Item$Name> name_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<GoodsParamOuterClass$GoodsParam$Item$Price> price_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<GoodsParamOuterClass$GoodsParam$Item$Sale> sale_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<GoodsParamOuterClass$GoodsParam$Sort> sort_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<GoodsParamOuterClass$GoodsParam$Item$Stock> stock_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<GoodsParamOuterClass$GoodsParam$Item$Type> type_ = GeneratedMessageLite.emptyProtobufList();

    public GoodsParamOuterClass$GoodsParamsResponse() {
    }

    public List<GoodsParamOuterClass$GoodsParam$Item$Category> getCategoryList() {
        return this.category_;
    }

    public List<GoodsParamOuterClass$GoodsParam$Item$Price> getPriceList() {
        return this.price_;
    }

    public List<GoodsParamOuterClass$GoodsParam$Item$Sale> getSaleList() {
        return this.sale_;
    }

    public List<GoodsParamOuterClass$GoodsParam$Item$Stock> getStockList() {
        return this.stock_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.name_.size(); i++) {
            output.a(1, this.name_.get(i));
        }
        for (int i2 = 0; i2 < this.category_.size(); i2++) {
            output.a(2, this.category_.get(i2));
        }
        for (int i3 = 0; i3 < this.color_.size(); i3++) {
            output.a(3, this.color_.get(i3));
        }
        for (int i4 = 0; i4 < this.type_.size(); i4++) {
            output.a(4, this.type_.get(i4));
        }
        for (int i5 = 0; i5 < this.price_.size(); i5++) {
            output.a(5, this.price_.get(i5));
        }
        for (int i6 = 0; i6 < this.sale_.size(); i6++) {
            output.a(6, this.sale_.get(i6));
        }
        for (int i7 = 0; i7 < this.stock_.size(); i7++) {
            output.a(7, this.stock_.get(i7));
        }
        for (int i8 = 0; i8 < this.sort_.size(); i8++) {
            output.a(8, this.sort_.get(i8));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.name_.size(); i++) {
            size2 += CodedOutputStream.b(1, this.name_.get(i));
        }
        for (int i2 = 0; i2 < this.category_.size(); i2++) {
            size2 += CodedOutputStream.b(2, this.category_.get(i2));
        }
        for (int i3 = 0; i3 < this.color_.size(); i3++) {
            size2 += CodedOutputStream.b(3, this.color_.get(i3));
        }
        for (int i4 = 0; i4 < this.type_.size(); i4++) {
            size2 += CodedOutputStream.b(4, this.type_.get(i4));
        }
        for (int i5 = 0; i5 < this.price_.size(); i5++) {
            size2 += CodedOutputStream.b(5, this.price_.get(i5));
        }
        for (int i6 = 0; i6 < this.sale_.size(); i6++) {
            size2 += CodedOutputStream.b(6, this.sale_.get(i6));
        }
        for (int i7 = 0; i7 < this.stock_.size(); i7++) {
            size2 += CodedOutputStream.b(7, this.stock_.get(i7));
        }
        for (int i8 = 0; i8 < this.sort_.size(); i8++) {
            size2 += CodedOutputStream.b(8, this.sort_.get(i8));
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GoodsParamOuterClass$GoodsParamsResponse, Builder> implements GoodsParamOuterClass$GoodsParamsResponseOrBuilder {
        public Builder(GoodsParamOuterClass$1 ignored) {
            super(GoodsParamOuterClass$GoodsParamsResponse.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GoodsParamOuterClass$GoodsParamsResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                this.name_.makeImmutable();
                this.category_.makeImmutable();
                this.color_.makeImmutable();
                this.type_.makeImmutable();
                this.price_.makeImmutable();
                this.sale_.makeImmutable();
                this.stock_.makeImmutable();
                this.sort_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder(null);
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                GoodsParamOuterClass$GoodsParamsResponse other = (GoodsParamOuterClass$GoodsParamsResponse) arg1;
                this.name_ = visitor.a(this.name_, other.name_);
                this.category_ = visitor.a(this.category_, other.category_);
                this.color_ = visitor.a(this.color_, other.color_);
                this.type_ = visitor.a(this.type_, other.type_);
                this.price_ = visitor.a(this.price_, other.price_);
                this.sale_ = visitor.a(this.sale_, other.sale_);
                this.stock_ = visitor.a(this.stock_, other.stock_);
                this.sort_ = visitor.a(this.sort_, other.sort_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Tag 0 ends the input; unknown fields are skipped until one cannot be.
                while (!done) {
                    try {
                        int tag = input.g();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            if (!this.name_.isModifiable()) {
                                this.name_ = GeneratedMessageLite.mutableCopy(this.name_);
                            }
                            this.name_.add((GoodsParamOuterClass$GoodsParam$Item$Name) input.a(GoodsParamOuterClass$GoodsParam$Item$Name.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                        } else if (tag == 18) {
                            if (!this.category_.isModifiable()) {
                                this.category_ = GeneratedMessageLite.mutableCopy(this.category_);
                            }
                            this.category_.add((GoodsParamOuterClass$GoodsParam$Item$Category) input.a(GoodsParamOuterClass$GoodsParam$Item$Category.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                        } else if (tag == 26) {
                            if (!this.color_.isModifiable()) {
                                this.color_ = GeneratedMessageLite.mutableCopy(this.color_);
                            }
                            this.color_.add((GoodsParamOuterClass$GoodsParam$Item$Color) input.a(GoodsParamOuterClass$GoodsParam$Item$Color.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                        } else if (tag == 34) {
                            if (!this.type_.isModifiable()) {
                                this.type_ = GeneratedMessageLite.mutableCopy(this.type_);
                            }
                            this.type_.add((GoodsParamOuterClass$GoodsParam$Item$Type) input.a(GoodsParamOuterClass$GoodsParam$Item$Type.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                        } else if (tag == 42) {
                            if (!this.price_.isModifiable()) {
                                this.price_ = GeneratedMessageLite.mutableCopy(this.price_);
                            }
                            this.price_.add((GoodsParamOuterClass$GoodsParam$Item$Price) input.a(GoodsParamOuterClass$GoodsParam$Item$Price.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                        } else if (tag == 50) {
                            if (!this.sale_.isModifiable()) {
                                this.sale_ = GeneratedMessageLite.mutableCopy(this.sale_);
                            }
                            this.sale_.add((GoodsParamOuterClass$GoodsParam$Item$Sale) input.a(GoodsParamOuterClass$GoodsParam$Item$Sale.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                        } else if (tag == 58) {
                            if (!this.stock_.isModifiable()) {
                                this.stock_ = GeneratedMessageLite.mutableCopy(this.stock_);
                            }
                            this.stock_.add((GoodsParamOuterClass$GoodsParam$Item$Stock) input.a(GoodsParamOuterClass$GoodsParam$Item$Stock.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                        } else if (tag == 66) {
                            if (!this.sort_.isModifiable()) {
                                this.sort_ = GeneratedMessageLite.mutableCopy(this.sort_);
                            }
                            this.sort_.add((GoodsParamOuterClass$GoodsParam$Sort) input.a(GoodsParamOuterClass$GoodsParam$Sort.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                        } else if (!input.d(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.a(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).a(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (GoodsParamOuterClass$GoodsParamsResponse.class) {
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

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }
}
