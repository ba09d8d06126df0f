package valvania.nativeapi.v1;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class GoodsParamOuterClass$GoodsParam$Item$Type extends
    GeneratedMessageLite<GoodsParamOuterClass$GoodsParam$Item$Type, GoodsParamOuterClass$GoodsParam$Item$Type.Builder> implements GoodsParamOuterClass$GoodsParam$Item$TypeOrBuilder {
    public static volatile Parser<GoodsParamOuterClass$GoodsParam$Item$Type> PARSER;
    public static final GoodsParamOuterClass$GoodsParam$Item$Type
        defaultInstance;
    public int format_;
    public long quantity_;
    public ID id_;
    public String code_ = "";
    public String label_ = "";

    public static final class ID extends GeneratedMessageLite<GoodsParamOuterClass$GoodsParam$Item$Type.ID, GoodsParamOuterClass$GoodsParam$Item$Type.ID.Builder> implements GoodsParamOuterClass$GoodsParam$Item$Type.IDOrBuilder {
        public static volatile Parser<GoodsParamOuterClass$GoodsParam$Item$Type.ID> PARSER;
        public static final GoodsParamOuterClass$GoodsParam$Item$Type.ID
            defaultInstance;
        public boolean enabled_;
        public long number_;

        static {
            defaultInstance = new ID();
            defaultInstance.d();
        }

        @Override
        public void a(CodedOutputStream output) throws IOException {
            if (enabled_ != false) {
                output.a(1, enabled_);
            }
            if (number_ != 0L) {
                output.a(2, number_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = g;
            if (size != -1) return size;

            size = 0;
            if (enabled_ != false) {
                size += CodedOutputStream
                    .b(1, enabled_);
            }
            if (number_ != 0L) {
                size += CodedOutputStream
                    .b(2, number_);
            }
            g = size;
            return size;
        }

        // Dispatches on the ordinal of the requested operation
        @Override
        public final Object a(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0: {
                    return defaultInstance;
                }
                case 1: {
                    Visitor visitor = (Visitor) arg0;
                    GoodsParamOuterClass$GoodsParam$Item$Type.ID other = (GoodsParamOuterClass$GoodsParam$Item$Type.ID) arg1;
                    enabled_ = visitor.a(enabled_ != false, enabled_, other.enabled_ != false, other.enabled_);
                    number_ = visitor.a(number_ != 0L, number_, other.number_ != 0L, other.number_);
                    return this;
                }
                case 2: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.g();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                case 8: {
                                    enabled_ = input.a();
                                    break;
                                }
                                case 16: {
                                    number_ = input.d();
                                    break;
                                }
                                default: {
                                    if (!input.d(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(
                                e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(
                                e.getMessage()).a(this));
                        }
                    }
                    break;
                }
                case 3: {
                    return null;
                }
                case 4: {
                    return new GoodsParamOuterClass$GoodsParam$Item$Type.ID();
                }
                case 5: {
                    return new Builder();
                }
                case 6: {
                    break;
                }
                case 7: {
                    if (PARSER == null) {
                        synchronized (GoodsParamOuterClass$GoodsParam$Item$Type.ID.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return defaultInstance;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GoodsParamOuterClass$GoodsParam$Item$Type.ID, GoodsParamOuterClass$GoodsParam$Item$Type.ID.Builder> implements GoodsParamOuterClass$GoodsParam$Item$Type.IDOrBuilder {
            public Builder() {
                super(defaultInstance);
            }
        }
    }

    public interface IDOrBuilder extends MessageLiteOrBuilder {}

    public static final class Code extends GeneratedMessageLite<GoodsParamOuterClass$GoodsParam$Item$Type.Code, GoodsParamOuterClass$GoodsParam$Item$Type.Code.Builder> implements GoodsParamOuterClass$GoodsParam$Item$Type.CodeOrBuilder {
        public static volatile Parser<GoodsParamOuterClass$GoodsParam$Item$Type.Code> PARSER;
        public static final GoodsParamOuterClass$GoodsParam$Item$Type.Code
            defaultInstance;
        public boolean active_;
        public String value_ = "";
        public String label_ = "";

        static {
            defaultInstance = new Code();
            defaultInstance.d();
        }

        public static void setValue(Code code, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            code.value_ = value;
        }

        public static void setLabel(Code code, String label) {
            if (label == null) {
                throw new NullPointerException();
            }
            code.label_ = label;
        }

        public static Code.Builder newBuilder() {
            return defaultInstance.f();
        }

        @Override
        public void a(CodedOutputStream output) throws IOException {
            if (active_ != false) {
                output.a(1, active_);
            }
            if (!value_.isEmpty()) {
                output.a(2, this.value_);
            }
            if (!label_.isEmpty()) {
                output.a(3, this.label_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = g;
            if (size != -1) return size;

            size = 0;
            if (active_ != false) {
                size += CodedOutputStream
                    .b(1, active_);
            }
            if (!value_.isEmpty()) {
                size += CodedOutputStream
                    .b(2, this.value_);
            }
            if (!label_.isEmpty()) {
                size += CodedOutputStream
                    .b(3, this.label_);
            }
            g = size;
            return size;
        }

        // Dispatches on the ordinal of the requested operation
        @Override
        public final Object a(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0: {
                    return defaultInstance;
                }
                case 1: {
                    Visitor visitor = (Visitor) arg0;
                    GoodsParamOuterClass$GoodsParam$Item$Type.Code other = (GoodsParamOuterClass$GoodsParam$Item$Type.Code) arg1;
                    active_ = visitor.a(active_ != false, active_, other.active_ != false, other.active_);
                    value_ = visitor.a(!value_.isEmpty(), value_,
                        !other.value_.isEmpty(), other.value_);
                    label_ = visitor.a(!label_.isEmpty(), label_,
                        !other.label_.isEmpty(), other.label_);
                    return this;
                }
                case 2: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.g();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                case 8: {
                                    active_ = input.a();
                                    break;
                                }
                                case 18: {
                                    String value = input.f();
                                    value_ = value;
                                    break;
                                }
                                case 26: {
                                    String value = input.f();
                                    label_ = value;
                                    break;
                                }
                                default: {
                                    if (!input.d(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(
                                e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(
                                e.getMessage()).a(this));
                        }
                    }
                    break;
                }
                case 3: {
                    return null;
                }
                case 4: {
                    return new GoodsParamOuterClass$GoodsParam$Item$Type.Code();
                }
                case 5: {
                    return new Builder();
                }
                case 6: {
                    break;
                }
                case 7: {
                    if (PARSER == null) {
                        synchronized (GoodsParamOuterClass$GoodsParam$Item$Type.Code.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return defaultInstance;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GoodsParamOuterClass$GoodsParam$Item$Type.Code, GoodsParamOuterClass$GoodsParam$Item$Type.Code.Builder> implements GoodsParamOuterClass$GoodsParam$Item$Type.CodeOrBuilder {
            public Builder() {
                super(defaultInstance);
            }

            public Code.Builder setActive(boolean active) {
                c();
                ((Code) f).active_ = active;
                return this;
            }
        }
    }

    public interface CodeOrBuilder extends MessageLiteOrBuilder {}

    public static final class Request extends GeneratedMessageLite<GoodsParamOuterClass$GoodsParam$Item$Type.Request, GoodsParamOuterClass$GoodsParam$Item$Type.Request.Builder> implements GoodsParamOuterClass$GoodsParam$Item$Type.RequestOrBuilder {
        public static volatile Parser<GoodsParamOuterClass$GoodsParam$Item$Type.Request> PARSER;
        public static final GoodsParamOuterClass$GoodsParam$Item$Type.Request
            defaultInstance;
        public GoodsParamOuterClass$GoodsParam$Item$Type.ID id_;
        public GoodsParamOuterClass$GoodsParam$Item$Type.Code code_;

        static {
            defaultInstance = new Request();
            defaultInstance.d();
        }

        public static void setId(Request request, GoodsParamOuterClass$GoodsParam$Item$Type.ID id) {
            if (id == null) {
                throw new NullPointerException();
            }
            request.id_ = id;
        }

        public static Request.Builder newBuilder() {
            return defaultInstance.f();
        }

        public GoodsParamOuterClass$GoodsParam$Item$Type.ID getId() {
            return id_ == null ? GoodsParamOuterClass$GoodsParam$Item$Type.ID.defaultInstance : id_;
        }

        public static void setCode(Request request, GoodsParamOuterClass$GoodsParam$Item$Type.Code code) {
            if (code == null) {
                throw new NullPointerException();
            }
            request.code_ = code;
        }

        @Override
        public void a(CodedOutputStream output) throws IOException {
            if (id_ != null) {
                output.a(1, getId());
            }
            if (code_ != null) {
                output.a(2, code_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = g;
            if (size != -1) return size;

            size = 0;
            if (id_ != null) {
                size += CodedOutputStream
                    .b(1, getId());
            }
            if (code_ != null) {
                size += CodedOutputStream
                    .b(2, code_);
            }
            g = size;
            return size;
        }

        // Dispatches on the ordinal of the requested operation
        @Override
        public final Object a(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0: {
                    return defaultInstance;
                }
                case 1: {
                    Visitor visitor = (Visitor) arg0;
                    GoodsParamOuterClass$GoodsParam$Item$Type.Request other = (GoodsParamOuterClass$GoodsParam$Item$Type.Request) arg1;
                    id_ = visitor.a(id_, other.id_);
                    code_ = visitor.a(code_, other.code_);
                    return this;
                }
                case 2: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.g();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                case 10: {
                                    GoodsParamOuterClass$GoodsParam$Item$Type.ID.Builder subBuilder = null;
                                    if (id_ != null) {
                                        subBuilder = (GoodsParamOuterClass$GoodsParam$Item$Type.ID.Builder) id_.f();
                                    }
                                    id_ = input.a(GoodsParamOuterClass$GoodsParam$Item$Type.ID.defaultInstance.c(), extensions);
                                    if (subBuilder != null) {
                                        subBuilder.a(id_);
                                        id_ = (GoodsParamOuterClass$GoodsParam$Item$Type.ID) subBuilder.b();
                                    }
                                    break;
                                }
                                case 18: {
                                    GoodsParamOuterClass$GoodsParam$Item$Type.Code.Builder subBuilder = null;
                                    if (code_ != null) {
                                        subBuilder = (GoodsParamOuterClass$GoodsParam$Item$Type.Code.Builder) code_.f();
                                    }
                                    code_ = input.a(GoodsParamOuterClass$GoodsParam$Item$Type.Code.defaultInstance.c(), extensions);
                                    if (subBuilder != null) {
                                        subBuilder.a(code_);
                                        code_ = (GoodsParamOuterClass$GoodsParam$Item$Type.Code) subBuilder.b();
                                    }
                                    break;
                                }
                                default: {
                                    if (!input.d(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(
                                e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(
                                e.getMessage()).a(this));
                        }
                    }
                    break;
                }
                case 3: {
                    return null;
                }
                case 4: {
                    return new GoodsParamOuterClass$GoodsParam$Item$Type.Request();
                }
                case 5: {
                    return new GoodsParamOuterClass$GoodsParam$Item$Type.Request.Builder();
                }
                case 6: {
                    break;
                }
                case 7: {
                    if (PARSER == null) {
                        synchronized (GoodsParamOuterClass$GoodsParam$Item$Type.Request.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return defaultInstance;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GoodsParamOuterClass$GoodsParam$Item$Type.Request, GoodsParamOuterClass$GoodsParam$Item$Type.Request.Builder> implements GoodsParamOuterClass$GoodsParam$Item$Type.RequestOrBuilder {
            public Builder() {
                super(defaultInstance);
            }

            public Request.Builder setId(GoodsParamOuterClass$GoodsParam$Item$Type.ID id) {
                c();
                Request.setId(f, id);
                return this;
            }

            public Request.Builder setCode(GoodsParamOuterClass$GoodsParam$Item$Type.Code code) {
                c();
                Request.setCode(f, code);
                return this;
            }
        }
    }

    public interface RequestOrBuilder extends MessageLiteOrBuilder {}

    static {
        defaultInstance = new GoodsParamOuterClass$GoodsParam$Item$Type();
        defaultInstance.d();
    }

    public ID getId() {
        return id_ == null ? ID.defaultInstance : id_;
    }

    @Override
    public void a(CodedOutputStream output) throws IOException {
        if (format_ != GoodsParamOuterClass$GoodsParam$Item$Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            output.a(1, format_);
        }
        if (!code_.isEmpty()) {
            output.a(2, this.code_);
        }
        if (!label_.isEmpty()) {
            output.a(3, this.label_);
        }
        if (quantity_ != 0L) {
            output.a(4, quantity_);
        }
        if (id_ != null) {
            output.a(5, getId());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = g;
        if (size != -1) return size;

        size = 0;
        if (format_ != GoodsParamOuterClass$GoodsParam$Item$Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            size += CodedOutputStream
                .b(1, format_);
        }
        if (!code_.isEmpty()) {
            size += CodedOutputStream
                .b(2, this.code_);
        }
        if (!label_.isEmpty()) {
            size += CodedOutputStream
                .b(3, this.label_);
        }
        if (quantity_ != 0L) {
            size += CodedOutputStream
                .b(4, quantity_);
        }
        if (id_ != null) {
            size += CodedOutputStream
                .b(5, getId());
        }
        g = size;
        return size;
    }

    // Dispatches on the ordinal of the requested operation
    @Override
    public final Object a(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return defaultInstance;
            }
            case 1: {
                Visitor visitor = (Visitor) arg0;
                GoodsParamOuterClass$GoodsParam$Item$Type other = (GoodsParamOuterClass$GoodsParam$Item$Type) arg1;
                format_ = visitor.a(format_ != 0, format_,
                    other.format_ != 0, other.format_);
                code_ = visitor.a(!code_.isEmpty(), code_,
                    !other.code_.isEmpty(), other.code_);
                label_ = visitor.a(!label_.isEmpty(), label_,
                    !other.label_.isEmpty(), other.label_);
                quantity_ = visitor.a(quantity_ != 0L, quantity_,
                    other.quantity_ != 0L, other.quantity_);
                id_ = visitor.a(id_, other.id_);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.g();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 8: {
                                format_ = input.c();
                                break;
                            }
                            case 18: {
                                String value = input.f();
                                code_ = value;
                                break;
                            }
                            case 26: {
                                String value = input.f();
                                label_ = value;
                                break;
                            }
                            case 32: {
                                quantity_ = input.d();
                                break;
                            }
                            case 42: {
                                ID.Builder subBuilder = null;
                                if (id_ != null) {
                                    subBuilder = (ID.Builder) id_.f();
                                }
                                id_ = input.a(ID.defaultInstance.c(), extensions);
                                if (subBuilder != null) {
                                    subBuilder.a(id_);
                                    id_ = (ID) subBuilder.b();
                                }
                                break;
                            }
                            default: {
                                if (!input.d(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(
                            e.a(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(
                            e.getMessage()).a(this));
                    }
                }
                break;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new GoodsParamOuterClass$GoodsParam$Item$Type();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                break;
            }
            case 7: {
                if (PARSER == null) {
                    synchronized (GoodsParamOuterClass$GoodsParam$Item$Type.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GoodsParamOuterClass$GoodsParam$Item$Type, GoodsParamOuterClass$GoodsParam$Item$Type.Builder> implements GoodsParamOuterClass$GoodsParam$Item$TypeOrBuilder {
        public Builder() {
            super(defaultInstance);
        }
    }
}
