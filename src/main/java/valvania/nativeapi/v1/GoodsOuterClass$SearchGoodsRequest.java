package valvania.nativeapi.v1;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public  final class GoodsOuterClass$SearchGoodsRequest extends
        GeneratedMessageLite<GoodsOuterClass$SearchGoodsRequest, GoodsOuterClass$SearchGoodsRequest.Builder> implements
        GoodsOuterClass$SearchGoodsRequestOrBuilder {
    public Common$ClientInfo clientInfo_;

    public static void setClientInfo(GoodsOuterClass$SearchGoodsRequest request, Common$ClientInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        request.clientInfo_ = value;
    }

    public Param param_;

    public Param getParam() {
        return param_ == null ? Param.DEFAULT_INSTANCE : param_;
    }

    public static void setParam(GoodsOuterClass$SearchGoodsRequest request, Param value) {
        if (value == null) {
            throw new NullPointerException();
        }
        request.param_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (clientInfo_ != null) {
            output.writeMessage(1, clientInfo_ == null ? Common$ClientInfo.DEFAULT_INSTANCE : clientInfo_);
        }
        if (param_ != null) {
            output.writeMessage(2, getParam());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (clientInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, clientInfo_ == null ? Common$ClientInfo.DEFAULT_INSTANCE : clientInfo_);
        }
        if (param_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getParam());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GoodsOuterClass$SearchGoodsRequest, GoodsOuterClass$SearchGoodsRequest.Builder> implements
            GoodsOuterClass$SearchGoodsRequestOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GoodsOuterClass$SearchGoodsRequest();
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
                GoodsOuterClass$SearchGoodsRequest other = (GoodsOuterClass$SearchGoodsRequest) arg1;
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
                        if (tag != 0) {
                            // Tag = (field number << 3) | length-delimited wire type.
                            switch (tag) {
                                case 10: {
                                    Common$ClientInfo.Builder subBuilder = null;
                                    if (clientInfo_ != null) {
                                        subBuilder = clientInfo_.toBuilder();
                                    }
                                    clientInfo_ = input.readMessage(Common$ClientInfo.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(clientInfo_);
                                        clientInfo_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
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
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {    synchronized (GoodsOuterClass$SearchGoodsRequest.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser<GoodsOuterClass$SearchGoodsRequest>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final GoodsOuterClass$SearchGoodsRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new GoodsOuterClass$SearchGoodsRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile Parser<GoodsOuterClass$SearchGoodsRequest> PARSER;

    public  static final class Param extends
            GeneratedMessageLite<Param, Param.Builder> implements
            ParamOrBuilder {
        public GoodsParamOuterClass$GoodsParam$Item$Name.Request name_;

        public static void setName(Param param, GoodsParamOuterClass$GoodsParam$Item$Name.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.name_ = value;
        }

        public GoodsParamOuterClass$GoodsParam$Item$Category.Request category_;

        public static void setCategory(Param param, GoodsParamOuterClass$GoodsParam$Item$Category.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.category_ = value;
        }

        public GoodsParamOuterClass$GoodsParam$Item$Color.Request color_;

        public static void setColor(Param param, GoodsParamOuterClass$GoodsParam$Item$Color.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.color_ = value;
        }

        public GoodsParamOuterClass$GoodsParam$Item$Type.Request type_;

        public static void setType(Param param, GoodsParamOuterClass$GoodsParam$Item$Type.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.type_ = value;
        }

        public GoodsParamOuterClass$GoodsParam$Item$Price.Request price_;

        public static void setPrice(Param param, GoodsParamOuterClass$GoodsParam$Item$Price.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.price_ = value;
        }

        public GoodsParamOuterClass$GoodsParam$Item$Sale.Request sale_;

        public static void setSale(Param param, GoodsParamOuterClass$GoodsParam$Item$Sale.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.sale_ = value;
        }

        public GoodsParamOuterClass$GoodsParam$Item$Stock.Request stock_;

        public static void setStock(Param param, GoodsParamOuterClass$GoodsParam$Item$Stock.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.stock_ = value;
        }

        public GoodsParamOuterClass$GoodsParam$Sort.Request sort_;

        public static void setSort(Param param, GoodsParamOuterClass$GoodsParam$Sort.Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.sort_ = value;
        }

        public GoodsParamOuterClass$GoodsParam$Index$Request index_;

        public GoodsParamOuterClass$GoodsParam$Index$Request getIndex() {
            return index_ == null ? GoodsParamOuterClass$GoodsParam$Index$Request.DEFAULT_INSTANCE : index_;
        }

        public static void setIndex(Param param, GoodsParamOuterClass$GoodsParam$Index$Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            param.index_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (name_ != null) {
                output.writeMessage(1, name_ == null ? GoodsParamOuterClass$GoodsParam$Item$Name.Request.DEFAULT_INSTANCE : name_);
            }
            if (category_ != null) {
                output.writeMessage(2, category_ == null ? GoodsParamOuterClass$GoodsParam$Item$Category.Request.DEFAULT_INSTANCE : category_);
            }
            if (color_ != null) {
                output.writeMessage(3, color_ == null ? GoodsParamOuterClass$GoodsParam$Item$Color.Request.DEFAULT_INSTANCE : color_);
            }
            if (type_ != null) {
                output.writeMessage(4, type_ == null ? GoodsParamOuterClass$GoodsParam$Item$Type.Request.DEFAULT_INSTANCE : type_);
            }
            if (price_ != null) {
                output.writeMessage(5, price_ == null ? GoodsParamOuterClass$GoodsParam$Item$Price.Request.DEFAULT_INSTANCE : price_);
            }
            if (sale_ != null) {
                output.writeMessage(6, sale_ == null ? GoodsParamOuterClass$GoodsParam$Item$Sale.Request.DEFAULT_INSTANCE : sale_);
            }
            if (stock_ != null) {
                output.writeMessage(7, stock_ == null ? GoodsParamOuterClass$GoodsParam$Item$Stock.Request.DEFAULT_INSTANCE : stock_);
            }
            if (sort_ != null) {
                output.writeMessage(8, sort_ == null ? GoodsParamOuterClass$GoodsParam$Sort.Request.DEFAULT_INSTANCE : sort_);
            }
            if (index_ != null) {
                output.writeMessage(9, getIndex());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (name_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, name_ == null ? GoodsParamOuterClass$GoodsParam$Item$Name.Request.DEFAULT_INSTANCE : name_);
            }
            if (category_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, category_ == null ? GoodsParamOuterClass$GoodsParam$Item$Category.Request.DEFAULT_INSTANCE : category_);
            }
            if (color_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, color_ == null ? GoodsParamOuterClass$GoodsParam$Item$Color.Request.DEFAULT_INSTANCE : color_);
            }
            if (type_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, type_ == null ? GoodsParamOuterClass$GoodsParam$Item$Type.Request.DEFAULT_INSTANCE : type_);
            }
            if (price_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(5, price_ == null ? GoodsParamOuterClass$GoodsParam$Item$Price.Request.DEFAULT_INSTANCE : price_);
            }
            if (sale_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(6, sale_ == null ? GoodsParamOuterClass$GoodsParam$Item$Sale.Request.DEFAULT_INSTANCE : sale_);
            }
            if (stock_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(7, stock_ == null ? GoodsParamOuterClass$GoodsParam$Item$Stock.Request.DEFAULT_INSTANCE : stock_);
            }
            if (sort_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(8, sort_ == null ? GoodsParamOuterClass$GoodsParam$Sort.Request.DEFAULT_INSTANCE : sort_);
            }
            if (index_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(9, getIndex());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Param, Param.Builder> implements
                ParamOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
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
                            if (tag != 0) {
                                // Tag = (field number << 3) | length-delimited wire type.
                                switch (tag) {
                                    case 10: {
                                        GoodsParamOuterClass$GoodsParam$Item$Name.Request.Builder subBuilder = null;
                                        if (name_ != null) {
                                            subBuilder = name_.toBuilder();
                                        }
                                        name_ = input.readMessage(GoodsParamOuterClass$GoodsParam$Item$Name.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(name_);
                                            name_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    case 18: {
                                        GoodsParamOuterClass$GoodsParam$Item$Category.Request.Builder subBuilder = null;
                                        if (category_ != null) {
                                            subBuilder = category_.toBuilder();
                                        }
                                        category_ = input.readMessage(GoodsParamOuterClass$GoodsParam$Item$Category.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(category_);
                                            category_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    case 26: {
                                        GoodsParamOuterClass$GoodsParam$Item$Color.Request.Builder subBuilder = null;
                                        if (color_ != null) {
                                            subBuilder = color_.toBuilder();
                                        }
                                        color_ = input.readMessage(GoodsParamOuterClass$GoodsParam$Item$Color.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(color_);
                                            color_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    case 34: {
                                        GoodsParamOuterClass$GoodsParam$Item$Type.Request.Builder subBuilder = null;
                                        if (type_ != null) {
                                            subBuilder = type_.toBuilder();
                                        }
                                        type_ = input.readMessage(GoodsParamOuterClass$GoodsParam$Item$Type.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(type_);
                                            type_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    case 42: {
                                        GoodsParamOuterClass$GoodsParam$Item$Price.Request.Builder subBuilder = null;
                                        if (price_ != null) {
                                            subBuilder = price_.toBuilder();
                                        }
                                        price_ = input.readMessage(GoodsParamOuterClass$GoodsParam$Item$Price.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(price_);
                                            price_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    case 50: {
                                        GoodsParamOuterClass$GoodsParam$Item$Sale.Request.Builder subBuilder = null;
                                        if (sale_ != null) {
                                            subBuilder = sale_.toBuilder();
                                        }
                                        sale_ = input.readMessage(GoodsParamOuterClass$GoodsParam$Item$Sale.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(sale_);
                                            sale_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    case 58: {
                                        GoodsParamOuterClass$GoodsParam$Item$Stock.Request.Builder subBuilder = null;
                                        if (stock_ != null) {
                                            subBuilder = stock_.toBuilder();
                                        }
                                        stock_ = input.readMessage(GoodsParamOuterClass$GoodsParam$Item$Stock.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(stock_);
                                            stock_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    case 66: {
                                        GoodsParamOuterClass$GoodsParam$Sort.Request.Builder subBuilder = null;
                                        if (sort_ != null) {
                                            subBuilder = sort_.toBuilder();
                                        }
                                        sort_ = input.readMessage(GoodsParamOuterClass$GoodsParam$Sort.Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(sort_);
                                            sort_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    case 74: {
                                        GoodsParamOuterClass$GoodsParam$Index$Request.Builder subBuilder = null;
                                        if (index_ != null) {
                                            subBuilder = index_.toBuilder();
                                        }
                                        index_ = input.readMessage(GoodsParamOuterClass$GoodsParam$Index$Request.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(index_);
                                            index_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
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
            DEFAULT_INSTANCE = new Param();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static volatile Parser<Param> PARSER;
    }
    public interface ParamOrBuilder extends
            MessageLiteOrBuilder {
    }

}
