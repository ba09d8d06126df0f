package valvania.nativeapi.v1;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class GoodsParamOuterClass$GoodsParam$Sort
        extends GeneratedMessageLite<GoodsParamOuterClass$GoodsParam$Sort, GoodsParamOuterClass$GoodsParam$Sort.Builder>
        implements GoodsParamOuterClass$GoodsParam$SortOrBuilder {

    public enum Item implements Internal.EnumLite {
        GOODS_PARAM_SORT_ITEM_INVALID(0),
        GOODS_PARAM_SORT_ITEM_RELEASE(1),
        GOODS_PARAM_SORT_ITEM_PRICE(2),
        UNRECOGNIZED(-1);

        public final int value;

        private Item(int value) {
            this.value = value;
        }

        public static Item forNumber(int value) {
            switch (value) {
                case 0:
                    return GOODS_PARAM_SORT_ITEM_INVALID;
                case 1:
                    return GOODS_PARAM_SORT_ITEM_RELEASE;
                case 2:
                    return GOODS_PARAM_SORT_ITEM_PRICE;
                default:
                    return null;
            }
        }
    }

    public enum Order implements Internal.EnumLite {
        GOODS_PARAM_SORT_ORDER_INVALID(0),
        GOODS_PARAM_SORT_ORDER_ASC(1),
        GOODS_PARAM_SORT_ORDER_DESC(2),
        UNRECOGNIZED(-1);

        public final int value;

        private Order(int value) {
            this.value = value;
        }

        public static Order forNumber(int value) {
            switch (value) {
                case 0:
                    return GOODS_PARAM_SORT_ORDER_INVALID;
                case 1:
                    return GOODS_PARAM_SORT_ORDER_ASC;
                case 2:
                    return GOODS_PARAM_SORT_ORDER_DESC;
                default:
                    return null;
            }
        }
    }

    public static final class Param extends GeneratedMessageLite<Param, Param.Builder> implements ParamOrBuilder {
        public boolean flag_;
        public int item_;
        public int order_;

        public final void setItem(Item value) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.item_ = value.value;
        }

        public Item getItem() {
            Item result = Item.forNumber(this.item_);
            return result == null ? Item.UNRECOGNIZED : result;
        }

        public final void setOrder(Order value) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.order_ = value.value;
        }

        public Order getOrder() {
            Order result = Order.forNumber(this.order_);
            return result == null ? Order.UNRECOGNIZED : result;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            boolean flag_ = this.flag_;
            if (flag_ != false) {
                output.writeBool(1, flag_);
            }
            int item_ = this.item_;
            if (item_ != Item.GOODS_PARAM_SORT_ITEM_INVALID.value) {
                output.a(2, item_);
            }
            int order_ = this.order_;
            if (order_ != Order.GOODS_PARAM_SORT_ORDER_INVALID.value) {
                output.a(3, order_);
            }
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.g;
            if (memoizedSize != -1) {
                return memoizedSize;
            }

            memoizedSize = 0;
            boolean flag_ = this.flag_;
            if (flag_ != false) {
                memoizedSize += CodedOutputStream.computeBoolSize(1, flag_);
            }
            int item_ = this.item_;
            if (item_ != Item.GOODS_PARAM_SORT_ITEM_INVALID.value) {
                memoizedSize += CodedOutputStream.b(2, item_);
            }
            int order_ = this.order_;
            if (order_ != Order.GOODS_PARAM_SORT_ORDER_INVALID.value) {
                memoizedSize += CodedOutputStream.b(3, order_);
            }
            this.g = memoizedSize;
            return memoizedSize;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Dispatches on the ordinal of the requested operation.
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    {
                        Visitor visitor = (Visitor) arg0;
                        Param other = (Param) arg1;
                        flag_ = visitor.visitBoolean(flag_ != false, flag_, other.flag_ != false, other.flag_);
                        item_ = visitor.visitInt(item_ != 0, item_, other.item_ != 0, other.item_);
                        order_ = visitor.visitInt(order_ != 0, order_, other.order_ != 0, other.order_);
                        return this;
                    }
                case 2:
                    {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                try {
                                    int tag = input.g();
                                    switch (tag) {
                                        case 0:
                                            done = true;
                                            break;
                                        case 8:
                                            {
                                                flag_ = input.a();
                                                break;
                                            }
                                        case 16:
                                            {
                                                item_ = input.c();
                                                break;
                                            }
                                        case 24:
                                            {
                                                order_ = input.c();
                                                break;
                                            }
                                        default:
                                            {
                                                if (!input.d(tag)) {
                                                    done = true;
                                                }
                                                break;
                                            }
                                    }
                                } catch (InvalidProtocolBufferException e) {
                                    throw new RuntimeException(e.setUnfinishedMessage(this));
                                } catch (IOException e) {
                                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                                }
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        break;
                    }
                case 3:
                    return null;
                case 4:
                    return new Param();
                case 5:
                    return new Builder();
                case 6:
                    break;
                case 7:
                    if (PARSER == null) {
                        synchronized (Param.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<Param>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static final Param DEFAULT_INSTANCE = new Param();
        public static volatile Parser<Param> PARSER;

        static {
            DEFAULT_INSTANCE.d();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Param, Builder>
                implements ParamOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setFlag(boolean value) {
                c();
                ((Param) this.f).flag_ = value;
                return this;
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.f();
        }
    }

    public interface ParamOrBuilder extends MessageLiteOrBuilder {}

    public Param param_;

    public String field_ = "";
    public boolean descending_;

    public static void setParam(GoodsParamOuterClass$GoodsParam$Sort sort, Param value) {
        if (value == null) {
            throw new NullPointerException();
        }

        sort.param_ = value;
    }

    public Param getParam() {
        return param_ == null ? Param.DEFAULT_INSTANCE : param_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.field_.isEmpty()) {
            output.writeString(1, field_);
        }
        boolean descending_ = this.descending_;
        if (descending_ != false) {
            output.writeBool(2, descending_);
        }
        if (this.param_ != null) {
            output.a(3, getParam());
        }
    }

    @Override
    public int getSerializedSize() {
        int memoizedSize = this.g;
        if (memoizedSize != -1) {
            return memoizedSize;
        }

        memoizedSize = 0;
        if (!this.field_.isEmpty()) {
            memoizedSize += CodedOutputStream.computeStringSize(1, field_);
        }
        boolean descending_ = this.descending_;
        if (descending_ != false) {
            memoizedSize += CodedOutputStream.computeBoolSize(2, descending_);
        }
        if (this.param_ != null) {
            memoizedSize += CodedOutputStream.b(3, getParam());
        }
        this.g = memoizedSize;
        return memoizedSize;
    }

    public static final GoodsParamOuterClass$GoodsParam$Sort DEFAULT_INSTANCE =
            new GoodsParamOuterClass$GoodsParam$Sort();
    public static volatile Parser<GoodsParamOuterClass$GoodsParam$Sort> PARSER;

    public static final class Request extends GeneratedMessageLite<Request, Request.Builder>
            implements RequestOrBuilder {
        public Param param_;

        public static void setParam(Request request, Param value) {
            if (value == null) {
                throw new NullPointerException();
            }

            request.param_ = value;
        }

        public Param getParam() {
            return param_ == null ? Param.DEFAULT_INSTANCE : param_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.param_ != null) {
                output.a(1, getParam());
            }
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.g;
            if (memoizedSize != -1) {
                return memoizedSize;
            }

            memoizedSize = 0;
            if (this.param_ != null) {
                memoizedSize += CodedOutputStream.b(1, getParam());
            }

            this.g = memoizedSize;
            return memoizedSize;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Dispatches on the ordinal of the requested operation.
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    {
                        Visitor visitor = (Visitor) arg0;
                        Request other = (Request) arg1;
                        param_ = visitor.visitMessage(param_, other.param_);
                        return this;
                    }
                case 2:
                    {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                try {
                                    int tag = input.g();
                                    switch (tag) {
                                        case 0:
                                            done = true;
                                            break;
                                        case 10:
                                            {
                                                Param.Builder subBuilder = null;
                                                if (param_ != null) {
                                                    subBuilder = param_.f();
                                                }
                                                param_ = input.readMessage(Param.DEFAULT_INSTANCE.c(), extensionRegistry);
                                                if (subBuilder != null) {
                                                    subBuilder.a(param_);
                                                    param_ = (Param) subBuilder.b();
                                                }
                                                break;
                                            }
                                        default:
                                            {
                                                if (!input.d(tag)) {
                                                    done = true;
                                                }
                                                break;
                                            }
                                    }
                                } catch (InvalidProtocolBufferException e) {
                                    throw new RuntimeException(e.setUnfinishedMessage(this));
                                } catch (IOException e) {
                                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                                }
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        break;
                    }
                case 3:
                    return null;
                case 4:
                    return new Request();
                case 5:
                    return new Builder();
                case 6:
                    break;
                case 7:
                    if (PARSER == null) {
                        synchronized (Request.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<Request>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static final Request DEFAULT_INSTANCE = new Request();
        public static volatile Parser<Request> PARSER;

        static {
            DEFAULT_INSTANCE.d();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Request, Builder>
                implements RequestOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setParam(Param value) {
                c();
                Request.setParam(this.f, value);
                return this;
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.f();
        }
    }

    public interface RequestOrBuilder extends MessageLiteOrBuilder {}

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                {
                    Visitor visitor = (Visitor) arg0;
                    GoodsParamOuterClass$GoodsParam$Sort other = (GoodsParamOuterClass$GoodsParam$Sort) arg1;
                    field_ = visitor.visitString(!field_.isEmpty(), field_, !other.field_.isEmpty(), other.field_);
                    descending_ = visitor.visitBoolean(descending_ != false, descending_, other.descending_ != false, other.descending_);
                    param_ = visitor.visitMessage(param_, other.param_);
                    return this;
                }
            case 2:
                {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.g();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 10:
                                        {
                                            String s = input.f();

                                            field_ = s;
                                            break;
                                        }
                                    case 16:
                                        {
                                            descending_ = input.a();
                                            break;
                                        }
                                    case 26:
                                        {
                                            Param.Builder subBuilder = null;
                                            if (param_ != null) {
                                                subBuilder = param_.f();
                                            }
                                            param_ = input.readMessage(Param.DEFAULT_INSTANCE.c(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.a(param_);
                                                param_ = (Param) subBuilder.b();
                                            }
                                            break;
                                        }
                                    default:
                                        {
                                            if (!input.d(tag)) {
                                                done = true;
                                            }
                                            break;
                                        }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                            }
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    break;
                }
            case 3:
                return null;
            case 4:
                return new GoodsParamOuterClass$GoodsParam$Sort();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (GoodsParamOuterClass$GoodsParam$Sort.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<GoodsParamOuterClass$GoodsParam$Sort>(
                                    DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE.d();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GoodsParamOuterClass$GoodsParam$Sort, Builder>
            implements GoodsParamOuterClass$GoodsParam$SortOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
