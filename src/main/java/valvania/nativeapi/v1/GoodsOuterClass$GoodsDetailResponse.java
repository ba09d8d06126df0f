package valvania.nativeapi.v1;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;

import java.io.IOException;

public final class GoodsOuterClass$GoodsDetailResponse extends GeneratedMessageLite<GoodsOuterClass$GoodsDetailResponse, GoodsOuterClass$GoodsDetailResponse.Builder> implements GoodsOuterClass$GoodsDetailResponseOrBuilder {
    public static final GoodsOuterClass$GoodsDetailResponse DEFAULT_INSTANCE;
    public static volatile Parser<GoodsOuterClass$GoodsDetailResponse> PARSER;
    public AnalyticsOuterClass$Analytics analytics_;
    public int bitField0_;
    public GoodsOuterClass$Goods goods_;
    public Internal.ProtobufList<GoodsOuterClass$Variation$Group> groups_ = (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;

    public static final class Builder extends GeneratedMessageLite.Builder<GoodsOuterClass$GoodsDetailResponse, GoodsOuterClass$GoodsDetailResponse.Builder> implements GoodsOuterClass$GoodsDetailResponseOrBuilder {
        public Builder(GoodsOuterClass$1 ignored) {
            super(GoodsOuterClass$GoodsDetailResponse.DEFAULT_INSTANCE);
        }
    }

    static {
        GoodsOuterClass$GoodsDetailResponse instance = new GoodsOuterClass$GoodsDetailResponse();
        DEFAULT_INSTANCE = instance;
        instance.d();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Cases follow the ordinals of GeneratedMessageLite.MethodToInvoke.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                GoodsOuterClass$GoodsDetailResponse other = (GoodsOuterClass$GoodsDetailResponse) arg1;
                this.goods_ = (GoodsOuterClass$Goods) visitor.visitMessage(this.goods_, other.goods_);
                this.groups_ = visitor.visitList(this.groups_, other.groups_);
                this.analytics_ = (AnalyticsOuterClass$Analytics) visitor.visitMessage(this.analytics_, other.analytics_);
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
                            int tag = codedInputStream.g();
                            if (tag != 0) {
                                if (tag == 10) {
                                    GeneratedMessageLite.Builder builder = this.goods_ != null ? (GeneratedMessageLite.Builder) this.goods_.f() : null;
                                    this.goods_ = (GoodsOuterClass$Goods) codedInputStream.readMessage(GoodsOuterClass$Goods.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                    if (builder != null) {
                                        builder.a(this.goods_);
                                        this.goods_ = (GoodsOuterClass$Goods) builder.b();
                                    }
                                    continue;
                                }
                                if (tag == 18) {
                                    if (!((AbstractProtobufList) this.groups_).isMutable) {
                                        this.groups_ = GeneratedMessageLite.mutableCopy(this.groups_);
                                    }
                                    this.groups_.add((GoodsOuterClass$Variation$Group) codedInputStream.readMessage(GoodsOuterClass$Variation$Group.defaultInstance.getParserForType(), extensionRegistryLite));
                                    continue;
                                }
                                if (tag == 26) {
                                    GeneratedMessageLite.Builder builder2 = this.analytics_ != null ? (GeneratedMessageLite.Builder) this.analytics_.f() : null;
                                    this.analytics_ = (AnalyticsOuterClass$Analytics) codedInputStream.readMessage(AnalyticsOuterClass$Analytics.parser(), extensionRegistryLite);
                                    if (builder2 != null) {
                                        builder2.a(this.analytics_);
                                        this.analytics_ = (AnalyticsOuterClass$Analytics) builder2.b();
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
                ((AbstractProtobufList) this.groups_).isMutable = false;
                return null;
            case 4:
                return new GoodsOuterClass$GoodsDetailResponse();
            case 5:
                return new Builder(null);
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (GoodsOuterClass$GoodsDetailResponse.class) {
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
        int size = this.goods_ != null ? 0 + CodedOutputStream.b(1, getGoods()) : 0;
        for (int index = 0; index < this.groups_.size(); index++) {
            size += CodedOutputStream.b(2, this.groups_.get(index));
        }
        if (this.analytics_ != null) {
            size += CodedOutputStream.b(3, getAnalytics());
        }
        this.g = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.goods_ != null) {
            output.a(1, getGoods());
        }
        for (int i = 0; i < this.groups_.size(); i++) {
            output.a(2, this.groups_.get(i));
        }
        if (this.analytics_ == null) {
            return;
        }
        output.a(3, getAnalytics());
    }

    public AnalyticsOuterClass$Analytics getAnalytics() {
        AnalyticsOuterClass$Analytics analytics = this.analytics_;
        return analytics == null ? AnalyticsOuterClass$Analytics.DEFAULT_INSTANCE : analytics;
    }

    public GoodsOuterClass$Goods getGoods() {
        GoodsOuterClass$Goods goods = this.goods_;
        return goods == null ? GoodsOuterClass$Goods.DEFAULT_INSTANCE : goods;
    }
}
