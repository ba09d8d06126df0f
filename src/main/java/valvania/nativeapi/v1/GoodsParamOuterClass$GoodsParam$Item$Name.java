package valvania.nativeapi.v1;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class GoodsParamOuterClass$GoodsParam$Item$Name
        extends GeneratedMessageLite<GoodsParamOuterClass$GoodsParam$Item$Name, GoodsParamOuterClass$GoodsParam$Item$Name.Builder>
        implements GoodsParamOuterClass$GoodsParam$Item$NameOrBuilder {
    public static volatile Parser<GoodsParamOuterClass$GoodsParam$Item$Name> PARSER;
    public static final GoodsParamOuterClass$GoodsParam$Item$Name DEFAULT_INSTANCE = new GoodsParamOuterClass$GoodsParam$Item$Name();
    public int format_;
    public Value value_;
    public String language_ = "";
    public String text_ = "";
    public String alias_ = "";

    static {
        DEFAULT_INSTANCE.d();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        int format = this.format_;
        if (format != GoodsParamOuterClass$GoodsParam$Item$Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            output.a(1, format);
        }
        if (!language_.isEmpty()) {
            output.writeString(2, language_);
        }
        if (!text_.isEmpty()) {
            output.writeString(3, text_);
        }
        if (!alias_.isEmpty()) {
            output.writeString(4, alias_);
        }
        if (value_ != null) {
            output.a(5, getValue());
        }
    }

    public Value getValue() {
        Value value = this.value_;
        return value == null ? Value.DEFAULT_INSTANCE : value;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int format = this.format_;
        if (format != GoodsParamOuterClass$GoodsParam$Item$Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            size = 0 + CodedOutputStream.b(1, format);
        }
        if (!language_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, language_);
        }
        if (!text_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, text_);
        }
        if (!alias_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, alias_);
        }
        if (value_ != null) {
            size += CodedOutputStream.b(5, getValue());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                {
                    // merges the fields of another message through the visitor
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    GoodsParamOuterClass$GoodsParam$Item$Name other = (GoodsParamOuterClass$GoodsParam$Item$Name) arg1;
                    format_ = visitor.visitInt(format_ != 0, format_, other.format_ != 0, other.format_);
                    language_ = visitor.visitString(!language_.isEmpty(), language_, !other.language_.isEmpty(), other.language_);
                    text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
                    alias_ = visitor.visitString(!alias_.isEmpty(), alias_, !other.alias_.isEmpty(), other.alias_);
                    value_ = visitor.visitMessage(value_, other.value_);
                    return this;
                }
            case 2:
                {
                    // reads fields by tag until the end of the input
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.g();
                            if (tag != 0) {
                                if (tag == 8) {
                                    format_ = input.c();
                                    continue;
                                }
                                if (tag == 18) {
                                    language_ = input.f();
                                    continue;
                                }
                                if (tag == 26) {
                                    text_ = input.f();
                                    continue;
                                }
                                if (tag == 34) {
                                    alias_ = input.f();
                                    continue;
                                }
                                if (tag == 42) {
                                    Value.Builder subBuilder;
                                    if (value_ != null) {
                                        subBuilder = (Value.Builder) value_.f();
                                    } else {
                                        subBuilder = null;
                                    }
                                    value_ = input.readMessage(Value.DEFAULT_INSTANCE.c(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(value_);
                                        value_ = (Value) subBuilder.b();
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
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
            case 3:
                return null;
            case 4:
                return new GoodsParamOuterClass$GoodsParam$Item$Name();
            case 5:
                return new GoodsParamOuterClass$GoodsParam$Item$Name.Builder(null);
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (GoodsParamOuterClass$GoodsParam$Item$Name.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<GoodsParamOuterClass$GoodsParam$Item$Name, GoodsParamOuterClass$GoodsParam$Item$Name.Builder>
            implements GoodsParamOuterClass$GoodsParam$Item$NameOrBuilder {
        public Builder(GoodsParamOuterClass$1 ignored) {
            super(GoodsParamOuterClass$GoodsParam$Item$Name.DEFAULT_INSTANCE);
        }
    }

    public static final class Request extends GeneratedMessageLite<Request, Request.Builder> implements RequestOrBuilder {
        public static volatile Parser<Request> PARSER;
        public static final Request DEFAULT_INSTANCE = new Request();
        public Value value_;

        static {
            DEFAULT_INSTANCE.d();
        }

        public static void setValue(Request request, Value value) {
            if (value == null) {
                throw new NullPointerException();
            }
            request.value_ = value;
        }

        public static Request.Builder newBuilder() {
            return DEFAULT_INSTANCE.f();
        }

        public Value getValue() {
            Value value = this.value_;
            return value == null ? Value.DEFAULT_INSTANCE : value;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (value_ != null) {
                size = 0 + CodedOutputStream.b(1, getValue());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public final void setValue(Value.Builder builderForValue) {
            value_ = builderForValue.a();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (value_ != null) {
                output.a(1, getValue());
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return Request.DEFAULT_INSTANCE;
                case 1:
                    {
                        // merges the fields of another message through the visitor
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Request other = (Request) arg1;
                        value_ = visitor.visitMessage(value_, other.value_);
                        return this;
                    }
                case 2:
                    {
                        // reads fields by tag until the end of the input
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.g();
                                if (tag != 0) {
                                    if (tag == 10) {
                                        Value.Builder subBuilder;
                                        if (value_ != null) {
                                            subBuilder = (Value.Builder) value_.f();
                                        } else {
                                            subBuilder = null;
                                        }
                                        value_ = input.readMessage(Value.DEFAULT_INSTANCE.c(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(value_);
                                            value_ = (Value) subBuilder.b();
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
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                            }
                        }
                        break;
                    }
                case 3:
                    return null;
                case 4:
                    return new Request();
                case 5:
                    return new Request.Builder(null);
                case 6:
                    break;
                case 7:
                    if (PARSER == null) {
                        synchronized (Request.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(Request.DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return Request.DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Request, Request.Builder>
                implements RequestOrBuilder {
            public Builder() {
                super(Request.DEFAULT_INSTANCE);
            }

            public Builder(GoodsParamOuterClass$1 ignored) {
                super(Request.DEFAULT_INSTANCE);
            }
        }
    }

    public interface RequestOrBuilder extends MessageLiteOrBuilder {}

    public static final class Value extends GeneratedMessageLite<Value, Value.Builder> implements ValueOrBuilder {
        public static volatile Parser<Value> PARSER;
        public static final Value DEFAULT_INSTANCE = new Value();
        public boolean flag_;
        public String text_ = "";

        static {
            DEFAULT_INSTANCE.d();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            boolean flag = this.flag_;
            if (flag) {
                output.writeBool(1, flag);
            }
            if (!text_.isEmpty()) {
                output.writeString(2, text_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            boolean flag = this.flag_;
            if (flag) {
                size = 0 + CodedOutputStream.computeBoolSize(1, flag);
            }
            if (!this.text_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, this.text_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    {
                        // merges the fields of another message through the visitor
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Value other = (Value) arg1;
                        boolean flag = this.flag_;
                        boolean otherFlag = other.flag_;
                        this.flag_ = visitor.visitBoolean(flag, flag, otherFlag, otherFlag);
                        this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !other.text_.isEmpty(), other.text_);
                        return this;
                    }
                case 2:
                    {
                        // reads fields by tag until the end of the input
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.g();
                                if (tag != 0) {
                                    if (tag == 8) {
                                        this.flag_ = input.a();
                                        continue;
                                    }
                                    if (tag == 18) {
                                        this.text_ = input.f();
                                        continue;
                                    }
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                            }
                        }
                        break;
                    }
                case 3:
                    return null;
                case 4:
                    return new Value();
                case 5:
                    return new Value.Builder(null);
                case 6:
                    break;
                case 7:
                    if (PARSER == null) {
                        synchronized (Value.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Value, Value.Builder>
                implements ValueOrBuilder {
            public Builder() {
                super(Value.DEFAULT_INSTANCE);
            }

            public Builder(GoodsParamOuterClass$1 ignored) {
                super(Value.DEFAULT_INSTANCE);
            }
        }
    }

    public interface ValueOrBuilder extends MessageLiteOrBuilder {}
}
