package valvania.nativeapi.v1;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class GoodsParamOuterClass$GoodsParam$Item$Sale extends GeneratedMessageLite<GoodsParamOuterClass$GoodsParam$Item$Sale, GoodsParamOuterClass$GoodsParam$Item$Sale.Builder> implements GoodsParamOuterClass$GoodsParam$Item$SaleOrBuilder {
    public static final GoodsParamOuterClass$GoodsParam$Item$Sale DEFAULT_INSTANCE = new GoodsParamOuterClass$GoodsParam$Item$Sale();
    public static volatile Parser<GoodsParamOuterClass$GoodsParam$Item$Sale> PARSER;
    public int format_;
    public String name_ = "";
    public String label_ = "";
    public Status status_;

    public static final class Status extends GeneratedMessageLite<Status, Status.Builder> implements StatusOrBuilder {
        public static final Status DEFAULT_INSTANCE = new Status();
        public static volatile Parser<Status> PARSER;
        public boolean onSale_;
        public boolean limited_;

        public static final class Builder extends GeneratedMessageLite.Builder<Status, Builder> implements StatusOrBuilder {
            public Builder(GoodsParamOuterClass$1 ignored) {
                this();
            }

            public Builder() {
                super(Status.DEFAULT_INSTANCE);
            }
        }

        static {
            DEFAULT_INSTANCE.d();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            boolean value = this.onSale_;
            if (value) {
                output.writeBool(1, value);
            }
            value = this.limited_;
            if (value) {
                output.writeBool(2, value);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.g;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            boolean value = this.onSale_;
            if (value) {
                size2 = 0 + CodedOutputStream.computeBoolSize(1, value);
            }
            value = this.limited_;
            if (value) {
                size2 += CodedOutputStream.computeBoolSize(2, value);
            }
            this.g = size2;
            return size2;
        }

        // Dispatches on the ordinal of the requested operation.
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            Status other;
            Visitor visitor;
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    visitor = (Visitor) arg0;
                    other = (Status) arg1;
                    boolean onSale = this.onSale_;
                    boolean otherOnSale = other.onSale_;
                    this.onSale_ = visitor.visitBoolean(onSale, onSale, otherOnSale, otherOnSale);
                    this.limited_ = visitor.visitBoolean(this.limited_, this.limited_, other.limited_, other.limited_);
                    return this;
                case 2:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int tag = input.g();
                            if (tag != 0) {
                                if (tag == 8) {
                                    this.onSale_ = input.a();
                                    continue;
                                }
                                if (tag == 16) {
                                    this.limited_ = input.a();
                                    continue;
                                }
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case 3:
                    return null;
                case 4:
                    return new Status();
                case 5:
                    return new Builder(null);
                case 6:
                    break;
                case 7:
                    if (null == PARSER) {
                        synchronized (Status.class) {
                            if (null == PARSER) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }
    }

    public interface StatusOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class Request extends GeneratedMessageLite<Request, Request.Builder> implements RequestOrBuilder {
        public static final Request DEFAULT_INSTANCE = new Request();
        public static volatile Parser<Request> PARSER;
        public Status status_;

        public static final class Builder extends GeneratedMessageLite.Builder<Request, Builder> implements RequestOrBuilder {
            public Builder(GoodsParamOuterClass$1 ignored) {
                this();
            }

            public Builder() {
                super(Request.DEFAULT_INSTANCE);
            }
        }

        static {
            DEFAULT_INSTANCE.d();
        }

        public static void setStatus(Request request, Status status) {
            if (status == null) {
                throw new NullPointerException();
            }
            request.status_ = status;
        }

        public static Request.Builder newBuilder() {
            return DEFAULT_INSTANCE.f();
        }

        public Status getStatus() {
            Status status = this.status_;
            return status == null ? Status.DEFAULT_INSTANCE : status;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.status_ != null) {
                output.writeMessage(1, getStatus());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.g;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.status_ != null) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getStatus());
            }
            this.g = size;
            return size;
        }

        // Dispatches on the ordinal of the requested operation.
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            Request other;
            Visitor visitor;
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    visitor = (Visitor) arg0;
                    other = (Request) arg1;
                    this.status_ = visitor.visitMessage(this.status_, other.status_);
                    return this;
                case 2:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int tag = input.g();
                            if (tag != 0) {
                                if (tag == 10) {
                                    Status.Builder subBuilder = null;
                                    if (this.status_ != null) {
                                        subBuilder = this.status_.f();
                                    }
                                    this.status_ = input.readMessage(Status.DEFAULT_INSTANCE.c(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.status_);
                                        this.status_ = subBuilder.b();
                                    }
                                    continue;
                                }
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case 3:
                    return null;
                case 4:
                    return new Request();
                case 5:
                    return new Builder(null);
                case 6:
                    break;
                case 7:
                    if (null == PARSER) {
                        synchronized (Request.class) {
                            if (null == PARSER) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }
    }

    public interface RequestOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GoodsParamOuterClass$GoodsParam$Item$Sale, Builder> implements GoodsParamOuterClass$GoodsParam$Item$SaleOrBuilder {
        public Builder(GoodsParamOuterClass$1 ignored) {
            super(GoodsParamOuterClass$GoodsParam$Item$Sale.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.d();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.format_ != GoodsParamOuterClass$GoodsParam$Item$Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            output.a(1, this.format_);
        }
        if (!this.name_.isEmpty()) {
            output.writeString(2, this.name_);
        }
        if (!this.label_.isEmpty()) {
            output.writeString(3, this.label_);
        }
        if (this.status_ != null) {
            output.writeMessage(4, getStatus());
        }
    }

    public Status getStatus() {
        Status status = this.status_;
        return status == null ? Status.DEFAULT_INSTANCE : status;
    }

    @Override
    public int getSerializedSize() {
        int size = this.g;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.format_ != GoodsParamOuterClass$GoodsParam$Item$Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            size2 = 0 + CodedOutputStream.b(1, this.format_);
        }
        if (!this.name_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, this.name_);
        }
        if (!this.label_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, this.label_);
        }
        if (this.status_ != null) {
            size2 += CodedOutputStream.computeMessageSize(4, getStatus());
        }
        this.g = size2;
        return size2;
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        GoodsParamOuterClass$GoodsParam$Item$Sale other;
        Visitor visitor;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                visitor = (Visitor) arg0;
                other = (GoodsParamOuterClass$GoodsParam$Item$Sale) arg1;
                this.format_ = visitor.visitInt(this.format_ != 0, this.format_, other.format_ != 0, other.format_);
                this.name_ = visitor.visitString(this.name_.isEmpty() ^ true, this.name_, other.name_.isEmpty() ^ true, other.name_);
                this.label_ = visitor.visitString(this.label_.isEmpty() ^ true, this.label_, other.label_.isEmpty() ^ true, other.label_);
                this.status_ = visitor.visitMessage(this.status_, other.status_);
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.g();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.format_ = input.c();
                                continue;
                            }
                            if (tag == 18) {
                                this.name_ = input.f();
                                continue;
                            }
                            if (tag == 26) {
                                this.label_ = input.f();
                                continue;
                            }
                            if (tag == 34) {
                                Status.Builder subBuilder = null;
                                if (this.status_ != null) {
                                    subBuilder = this.status_.f();
                                }
                                this.status_ = input.readMessage(Status.DEFAULT_INSTANCE.c(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.status_);
                                    this.status_ = subBuilder.b();
                                }
                                continue;
                            }
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new GoodsParamOuterClass$GoodsParam$Item$Sale();
            case 5:
                return new Builder(null);
            case 6:
                break;
            case 7:
                if (null == PARSER) {
                    synchronized (GoodsParamOuterClass$GoodsParam$Item$Sale.class) {
                        if (null == PARSER) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
