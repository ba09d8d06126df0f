package valvania.nativeapi.v1;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class GoodsOuterClass$GoodsDetailRequest extends GeneratedMessageLite<GoodsOuterClass$GoodsDetailRequest, GoodsOuterClass$GoodsDetailRequest.Builder> implements GoodsOuterClass$GoodsDetailRequestOrBuilder {
    public static final GoodsOuterClass$GoodsDetailRequest DEFAULT_INSTANCE;
    public static volatile Parser<GoodsOuterClass$GoodsDetailRequest> PARSER;
    public Common$ClientInfo clientInfo_;
    public Code code_;
    public ID id_;

    public static final class Code extends GeneratedMessageLite<Code, Code.Builder> implements CodeOrBuilder {
        public static final Code DEFAULT_INSTANCE;
        public static volatile Parser<Code> PARSER;
        public boolean enabled_;
        public String value_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<Code, Code.Builder> implements CodeOrBuilder {
            public Builder() {
                super(Code.DEFAULT_INSTANCE);
            }

            public Builder(GoodsOuterClass$1 ignored) {
                super(Code.DEFAULT_INSTANCE);
            }
        }

        static {
            Code code = new Code();
            DEFAULT_INSTANCE = code;
            code.d();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            // Cases follow the ordinals of GeneratedMessageLite.MethodToInvoke.
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Code code = (Code) arg1;
                    this.enabled_ = visitor.visitBoolean(this.enabled_, this.enabled_, code.enabled_, code.enabled_);
                    this.value_ = visitor.visitString(!this.value_.isEmpty(), this.value_, !code.value_.isEmpty(), code.value_);
                    return this;
                case 2:
                    CodedInputStream codedInputStream = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = codedInputStream.g();
                                if (tag != 0) {
                                    if (tag == 8) {
                                        this.enabled_ = codedInputStream.a();
                                        continue;
                                    }
                                    if (tag == 18) {
                                        this.value_ = codedInputStream.f();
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
                    return new Code();
                case 5:
                    return new Builder(null);
                case 6:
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

        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int memoized = this.g;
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
            this.g = size;
            return size;
        }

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

    public static final class Builder extends GeneratedMessageLite.Builder<GoodsOuterClass$GoodsDetailRequest, GoodsOuterClass$GoodsDetailRequest.Builder> implements GoodsOuterClass$GoodsDetailRequestOrBuilder {
        public Builder() {
            super(GoodsOuterClass$GoodsDetailRequest.DEFAULT_INSTANCE);
        }

        public Builder(GoodsOuterClass$1 ignored) {
            super(GoodsOuterClass$GoodsDetailRequest.DEFAULT_INSTANCE);
        }
    }

    public static final class ID extends GeneratedMessageLite<ID, ID.Builder> implements IDOrBuilder {
        public static final ID DEFAULT_INSTANCE;
        public static volatile Parser<ID> PARSER;
        public boolean flag_;
        public long number_;

        public static final class Builder extends GeneratedMessageLite.Builder<ID, ID.Builder> implements IDOrBuilder {
            public Builder() {
                super(ID.DEFAULT_INSTANCE);
            }

            public Builder(GoodsOuterClass$1 ignored) {
                super(ID.DEFAULT_INSTANCE);
            }
        }

        static {
            ID id = new ID();
            DEFAULT_INSTANCE = id;
            id.d();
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
                                int tag = codedInputStream.g();
                                if (tag != 0) {
                                    if (tag == 8) {
                                        this.flag_ = codedInputStream.a();
                                        continue;
                                    }
                                    if (tag == 16) {
                                        this.number_ = codedInputStream.d();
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
                    return new Builder(null);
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

        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int memoized = this.g;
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
                size += CodedOutputStream.b(2, number);
            }
            this.g = size;
            return size;
        }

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
            output.a(2, number);
        }
    }

    public interface IDOrBuilder extends MessageLiteOrBuilder {
    }

    static {
        GoodsOuterClass$GoodsDetailRequest instance = new GoodsOuterClass$GoodsDetailRequest();
        DEFAULT_INSTANCE = instance;
        instance.d();
    }

    public static void setClientInfo(GoodsOuterClass$GoodsDetailRequest request, Common$ClientInfo clientInfo) {
        if (clientInfo == null) {
            throw new NullPointerException();
        }
        request.clientInfo_ = clientInfo;
    }

    public static void setId(GoodsOuterClass$GoodsDetailRequest request, ID id) {
        if (id == null) {
            throw new NullPointerException();
        }
        request.id_ = id;
    }

    public static void setCode(GoodsOuterClass$GoodsDetailRequest request, Code code) {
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
                GoodsOuterClass$GoodsDetailRequest other = (GoodsOuterClass$GoodsDetailRequest) arg1;
                this.clientInfo_ = (Common$ClientInfo) visitor.visitMessage(this.clientInfo_, other.clientInfo_);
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
                            int tag = codedInputStream.g();
                            if (tag != 0) {
                                if (tag == 10) {
                                    GeneratedMessageLite.Builder builder = this.clientInfo_ != null ? (GeneratedMessageLite.Builder) this.clientInfo_.f() : null;
                                    this.clientInfo_ = (Common$ClientInfo) codedInputStream.readMessage(Common$ClientInfo.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                    if (builder != null) {
                                        builder.a(this.clientInfo_);
                                        this.clientInfo_ = (Common$ClientInfo) builder.b();
                                    }
                                    continue;
                                }
                                if (tag == 18) {
                                    GeneratedMessageLite.Builder builder2 = this.id_ != null ? (GeneratedMessageLite.Builder) this.id_.f() : null;
                                    this.id_ = (ID) codedInputStream.readMessage(ID.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                    if (builder2 != null) {
                                        builder2.a(this.id_);
                                        this.id_ = (ID) builder2.b();
                                    }
                                    continue;
                                }
                                if (tag == 26) {
                                    GeneratedMessageLite.Builder builder3 = this.code_ != null ? (GeneratedMessageLite.Builder) this.code_.f() : null;
                                    this.code_ = (Code) codedInputStream.readMessage(Code.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                    if (builder3 != null) {
                                        builder3.a(this.code_);
                                        this.code_ = (Code) builder3.b();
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
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new GoodsOuterClass$GoodsDetailRequest();
            case 5:
                return new Builder(null);
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (GoodsOuterClass$GoodsDetailRequest.class) {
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

    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        int memoized = this.g;
        if (memoized != -1) {
            return memoized;
        }
        int size = this.clientInfo_ != null ? 0 + CodedOutputStream.b(1, this.clientInfo_ == null ? Common$ClientInfo.DEFAULT_INSTANCE : this.clientInfo_) : 0;
        if (this.id_ != null) {
            ID id = this.id_;
            if (id == null) {
                id = ID.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.b(2, id);
        }
        if (this.code_ != null) {
            Code code = this.code_;
            if (code == null) {
                code = Code.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.b(3, code);
        }
        this.g = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.clientInfo_ != null) {
            output.a(1, this.clientInfo_ == null ? Common$ClientInfo.DEFAULT_INSTANCE : this.clientInfo_);
        }
        if (this.id_ != null) {
            ID id = this.id_;
            if (id == null) {
                id = ID.DEFAULT_INSTANCE;
            }
            output.a(2, id);
        }
        if (this.code_ == null) {
            return;
        }
        Code code = this.code_;
        if (code == null) {
            code = Code.DEFAULT_INSTANCE;
        }
        output.a(3, code);
    }
}
