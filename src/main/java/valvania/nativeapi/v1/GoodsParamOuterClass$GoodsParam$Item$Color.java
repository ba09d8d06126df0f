package valvania.nativeapi.v1;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class GoodsParamOuterClass$GoodsParam$Item$Color
        extends GeneratedMessageLite<GoodsParamOuterClass$GoodsParam$Item$Color, GoodsParamOuterClass$GoodsParam$Item$Color.Builder>
        implements GoodsParamOuterClass$GoodsParam$Item$ColorOrBuilder {
    public static final class Request extends
            GeneratedMessageLite<GoodsParamOuterClass$GoodsParam$Item$Color.Request, Request.Builder> implements
            RequestOrBuilder {
        public static final Request DEFAULT_INSTANCE;
        public static volatile Parser<GoodsParamOuterClass$GoodsParam$Item$Color.Request> PARSER;
        public ID id_;
        public Code code_;

        public Request() {
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (id_ != null) {
                output.writeMessage(1, getId());
            }

            if (code_ != null) {
                output.writeMessage(2, code_ == null ? Code.DEFAULT_INSTANCE : code_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = g;
            if (size != -1) return size;

            size = 0;
            if (id_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getId());
            }

            if (code_ != null) {
                size += CodedOutputStream.computeMessageSize(2, code_ == null ? Code.DEFAULT_INSTANCE : code_);
            }

            this.g = size;
            return size;
        }

        public ID getId() {
            return id_ == null ? ID.DEFAULT_INSTANCE : id_;
        }

        public static void setId(Request request, ID value) {
            if (value == null) {
                throw new NullPointerException();
            }
            request.id_ = value;
        }

        public static void setCode(Request request, Code value) {
            if (value == null) {
                throw new NullPointerException();
            }
            request.code_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Request();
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
                    Request other = (Request) arg1;
                    id_ = visitor.visitMessage(id_, other.id_);
                    code_ = visitor.visitMessage(code_, other.code_);
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean parsed = false;
                    while (!parsed) {
                        try {
                            int tag = input.g();
                            switch (tag) {
                                case 0: {
                                    parsed = true;
                                    break;
                                }

                                case 10: {
                                    // an ID read earlier is merged with the new one
                                    ID.Builder subBuilder = null;
                                    if (id_ != null) {
                                        subBuilder = id_.f();
                                    }

                                    id_ = input.readMessage(ID.DEFAULT_INSTANCE.c(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.a(id_);
                                        id_ = subBuilder.b();
                                    }

                                    break;
                                }

                                case 18: {
                                    Code.Builder subBuilder = null;
                                    if (code_ != null) {
                                        subBuilder = code_.f();
                                    }

                                    code_ = input.readMessage(Code.DEFAULT_INSTANCE.c(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.a(code_);
                                        code_ = subBuilder.b();
                                    }

                                    break;
                                }

                                default: {
                                    if (!input.skipField(tag)) {
                                        parsed = true;
                                    }
                                    break;
                                }
                            }
                        }

                        catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        }

                        catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }

                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (GoodsParamOuterClass$GoodsParam$Item$Color.Request.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<
                                        GoodsParamOuterClass$GoodsParam$Item$Color.Request>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                }
            }

            throw new UnsupportedOperationException();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.f();
        }

        static {
            DEFAULT_INSTANCE = new Request();
            DEFAULT_INSTANCE.d();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<GoodsParamOuterClass$GoodsParam$Item$Color.Request, Builder> implements
                GoodsParamOuterClass$GoodsParam$Item$Color.RequestOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setId(ID value) {
                c();
                Request.setId(this.f, value);
                return this;
            }

            public Builder setCode(Code value) {
                c();
                Request.setCode(this.f, value);
                return this;
            }
        }
    }

    public static final GoodsParamOuterClass$GoodsParam$Item$Color DEFAULT_INSTANCE;
    public static volatile Parser<GoodsParamOuterClass$GoodsParam$Item$Color> PARSER;
    public int format_;
    public String text_;
    public String label_;
    public long quantity_;
    public ID id_;

    public GoodsParamOuterClass$GoodsParam$Item$Color() {
        text_ = "";
        label_ = "";
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (format_ != GoodsParamOuterClass$GoodsParam$Item$Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            output.a(1, format_);
        }

        if (!text_.isEmpty()) {
            output.writeString(2, text_);
        }

        if (!label_.isEmpty()) {
            output.writeString(3, label_);
        }

        if (quantity_ != 0L) {
            output.a(4, quantity_);
        }

        if (id_ != null) {
            output.writeMessage(5, getId());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = g;
        if (size != -1) return size;

        size = 0;
        if (format_ != GoodsParamOuterClass$GoodsParam$Item$Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            size += CodedOutputStream.b(1, format_);
        }

        if (!text_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, text_);
        }

        if (!label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, label_);
        }

        if (quantity_ != 0L) {
            size += CodedOutputStream.b(4, quantity_);
        }

        if (id_ != null) {
            size += CodedOutputStream.computeMessageSize(5, getId());
        }

        this.g = size;
        return size;
    }

    public ID getId() {
        return id_ == null ? ID.DEFAULT_INSTANCE : id_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GoodsParamOuterClass$GoodsParam$Item$Color();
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
                GoodsParamOuterClass$GoodsParam$Item$Color other = (GoodsParamOuterClass$GoodsParam$Item$Color) arg1;
                format_ = visitor.visitInt((format_ != 0), format_, (other.format_ != 0), other.format_);
                text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
                label_ = visitor.visitString(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
                quantity_ = visitor.visitLong((quantity_ != 0L), quantity_, (other.quantity_ != 0L), other.quantity_);
                id_ = visitor.visitMessage(id_, other.id_);
                return this;
            }

            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean parsed = false;
                while (!parsed) {
                    try {
                        int tag = input.g();
                        switch (tag) {
                            case 0: {
                                parsed = true;
                                break;
                            }

                            case 8: {
                                format_ = input.c();
                                break;
                            }

                            case 18: {
                                text_ = input.f();
                                break;
                            }

                            case 26: {
                                label_ = input.f();
                                break;
                            }

                            case 32: {
                                quantity_ = input.d();
                                break;
                            }

                            case 42: {
                                // an ID read earlier is merged with the new one
                                ID.Builder subBuilder = null;
                                if (id_ != null) {
                                    subBuilder = id_.f();
                                }

                                id_ = input.readMessage(ID.DEFAULT_INSTANCE.c(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.a(id_);
                                    id_ = subBuilder.b();
                                }

                                break;
                            }

                            default: {
                                if (!input.skipField(tag)) {
                                    parsed = true;
                                }
                                break;
                            }
                        }
                    }

                    catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }

                    catch (IOException e) {
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }

            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (GoodsParamOuterClass$GoodsParam$Item$Color.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<GoodsParamOuterClass$GoodsParam$Item$Color, Builder> implements
            GoodsParamOuterClass$GoodsParam$Item$ColorOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final class Code extends
            GeneratedMessageLite<GoodsParamOuterClass$GoodsParam$Item$Color.Code, Code.Builder> implements
            CodeOrBuilder {
        public static final Code DEFAULT_INSTANCE;
        public static volatile Parser<Code> PARSER;
        public boolean enabled_;
        public String name_;
        public String description_;

        public Code() {
            name_ = "";
            description_ = "";
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (enabled_) {
                output.writeBool(1, enabled_);
            }

            if (!name_.isEmpty()) {
                output.writeString(2, name_);
            }

            if (!description_.isEmpty()) {
                output.writeString(3, description_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = g;
            if (size != -1) return size;

            size = 0;
            if (enabled_) {
                size += CodedOutputStream.computeBoolSize(1, enabled_);
            }

            if (!name_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, name_);
            }

            if (!description_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, description_);
            }

            this.g = size;
            return size;
        }

        public static void setName(Code code, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            code.name_ = value;
        }

        public static void setDescription(Code code, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            code.description_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Code();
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
                    Code other = (Code) arg1;
                    enabled_ = visitor.visitBoolean(enabled_, enabled_, other.enabled_, other.enabled_);
                    name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                    description_ = visitor.visitString(!description_.isEmpty(), description_, !other.description_.isEmpty(), other.description_);
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean parsed = false;
                    while (!parsed) {
                        try {
                            int tag = input.g();
                            switch (tag) {
                                case 0: {
                                    parsed = true;
                                    break;
                                }

                                case 8: {
                                    enabled_ = input.a();
                                    break;
                                }

                                case 18: {
                                    name_ = input.f();
                                    break;
                                }

                                case 26: {
                                    description_ = input.f();
                                    break;
                                }

                                default: {
                                    if (!input.skipField(tag)) {
                                        parsed = true;
                                    }
                                    break;
                                }
                            }
                        }

                        catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        }

                        catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }

                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (GoodsParamOuterClass$GoodsParam$Item$Color.Code.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<
                                        GoodsParamOuterClass$GoodsParam$Item$Color.Code>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                }
            }

            throw new UnsupportedOperationException();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.f();
        }

        static {
            DEFAULT_INSTANCE = new Code();
            DEFAULT_INSTANCE.d();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<GoodsParamOuterClass$GoodsParam$Item$Color.Code, Builder> implements
                GoodsParamOuterClass$GoodsParam$Item$Color.CodeOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setEnabled(boolean value) {
                c();
                ((Code) this.f).enabled_ = value;
                return this;
            }
        }
    }

    public static final class ID extends
            GeneratedMessageLite<GoodsParamOuterClass$GoodsParam$Item$Color.ID, ID.Builder> implements IDOrBuilder {
        public static final ID DEFAULT_INSTANCE;
        public static volatile Parser<ID> PARSER;
        public boolean enabled_;
        public long number_;

        public ID() {
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (enabled_) {
                output.writeBool(1, enabled_);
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
            if (enabled_) {
                size += CodedOutputStream.computeBoolSize(1, enabled_);
            }

            if (number_ != 0L) {
                size += CodedOutputStream.b(2, number_);
            }

            this.g = size;
            return size;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ID();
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
                    ID other = (ID) arg1;
                    enabled_ = visitor.visitBoolean(enabled_, enabled_, other.enabled_, other.enabled_);
                    number_ = visitor.visitLong((number_ != 0L), number_, (other.number_ != 0L), other.number_);
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean parsed = false;
                    while (!parsed) {
                        try {
                            int tag = input.g();
                            switch (tag) {
                                case 0: {
                                    parsed = true;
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
                                    if (!input.skipField(tag)) {
                                        parsed = true;
                                    }
                                    break;
                                }
                            }
                        }

                        catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        }

                        catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }

                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (GoodsParamOuterClass$GoodsParam$Item$Color.ID.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<
                                        GoodsParamOuterClass$GoodsParam$Item$Color.ID>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                }
            }

            throw new UnsupportedOperationException();
        }

        static {
            DEFAULT_INSTANCE = new ID();
            DEFAULT_INSTANCE.d();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<GoodsParamOuterClass$GoodsParam$Item$Color.ID, Builder> implements
                GoodsParamOuterClass$GoodsParam$Item$Color.IDOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public interface CodeOrBuilder extends MessageLiteOrBuilder {
    }

    public interface IDOrBuilder extends MessageLiteOrBuilder {
    }

    public interface RequestOrBuilder extends MessageLiteOrBuilder {
    }

    static {
        DEFAULT_INSTANCE = new GoodsParamOuterClass$GoodsParam$Item$Color();
        DEFAULT_INSTANCE.d();
    }
}
