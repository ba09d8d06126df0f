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

public final class GoodsOuterClass$SearchGoodsResponse extends GeneratedMessageLite<GoodsOuterClass$SearchGoodsResponse, GoodsOuterClass$SearchGoodsResponse.Builder> implements GoodsOuterClass$SearchGoodsResponseOrBuilder {
    public static final GoodsOuterClass$SearchGoodsResponse DEFAULT_INSTANCE;
    public static volatile Parser<GoodsOuterClass$SearchGoodsResponse> PARSER;
    public int bitField;
    public Internal.ProtobufList<GoodsOuterClass$Goods> goods_ = (Internal.ProtobufList<GoodsOuterClass$Goods>) (Internal.ProtobufList) ProtobufArrayList.g;
    public Common$Index index_;
    public GoodsParamOuterClass$GoodsParam$Sort sort_;
    public long total_;
    public AnalyticsOuterClass$Analytics analytics_;

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        for (int i = 0; i < goods_.size(); i++) {
            output.a(1, goods_.get(i));
        }
        if (index_ != null) {
            output.a(2, index_ == null ? Common$Index.DEFAULT_INSTANCE : index_);
        }
        if (sort_ != null) {
            output.a(3, getSort());
        }
        if (total_ != 0L) {
            output.a(4, total_);
        }
        if (analytics_ != null) {
            output.a(5, getAnalytics());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = g;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < goods_.size(); i++) {
            size += CodedOutputStream
                    .b(1, goods_.get(i));
        }
        if (index_ != null) {
            size += CodedOutputStream
                    .b(2, index_ == null ? Common$Index.DEFAULT_INSTANCE : index_);
        }
        if (sort_ != null) {
            size += CodedOutputStream
                    .b(3, getSort());
        }
        if (total_ != 0L) {
            size += CodedOutputStream
                    .b(4, total_);
        }
        if (analytics_ != null) {
            size += CodedOutputStream
                    .b(5, getAnalytics());
        }
        g = size;
        return size;
    }

    public GoodsParamOuterClass$GoodsParam$Sort getSort() {
        return sort_ == null ? GoodsParamOuterClass$GoodsParam$Sort.DEFAULT_INSTANCE : sort_;
    }

    public AnalyticsOuterClass$Analytics getAnalytics() {
        return analytics_ == null ? AnalyticsOuterClass$Analytics.DEFAULT_INSTANCE : analytics_;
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
                GoodsOuterClass$SearchGoodsResponse other = (GoodsOuterClass$SearchGoodsResponse) arg1;
                goods_= visitor.visitList(goods_, other.goods_);
                index_ = (Common$Index)
                        visitor.visitMessage(index_, other.index_);
                sort_ = (GoodsParamOuterClass$GoodsParam$Sort)
                        visitor.visitMessage(sort_, other.sort_);
                total_ = visitor.visitLong(total_ != 0L, total_,
                        other.total_ != 0L, other.total_);
                analytics_ = (AnalyticsOuterClass$Analytics) visitor.visitMessage(analytics_, other.analytics_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor
                        .a) {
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
                        int tag = input.g();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.d(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                if (!((AbstractProtobufList) goods_).e) {
                                    goods_ =
                                            GeneratedMessageLite.mutableCopy(goods_);
                                }
                                goods_.add(
                                        input.readMessage(GoodsOuterClass$Goods.DEFAULT_INSTANCE.c(), extensionRegistry));
                                break;
                            }
                            case 18: {
                                Common$Index.Builder subBuilder;
                                if (index_ != null) {
                                    subBuilder = (Common$Index.Builder) index_.f();
                                } else {
                                    subBuilder = null;
                                }
                                index_ = (Common$Index) input.readMessage(
                                        Common$Index.DEFAULT_INSTANCE.c(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.a(index_);
                                    index_ = (Common$Index) subBuilder.b();
                                }
                                break;
                            }
                            case 26: {
                                GoodsParamOuterClass$GoodsParam$Sort.Builder subBuilder;
                                if (sort_ != null) {
                                    subBuilder = (GoodsParamOuterClass$GoodsParam$Sort.Builder) sort_.f();
                                } else {
                                    subBuilder = null;
                                }
                                sort_ =
                                        (GoodsParamOuterClass$GoodsParam$Sort) input.readMessage(GoodsParamOuterClass$GoodsParam$Sort.DEFAULT_INSTANCE.c(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.a(sort_);
                                    sort_ = (GoodsParamOuterClass$GoodsParam$Sort) subBuilder.b();
                                }
                                break;
                            }
                            case 32: {
                                total_ = input.d();
                                break;
                            }
                            case 42: {
                                AnalyticsOuterClass$Analytics.Builder subBuilder;
                                if (analytics_ != null) {
                                    subBuilder = (AnalyticsOuterClass$Analytics.Builder) analytics_.f();
                                } else {
                                    subBuilder = null;
                                }
                                analytics_ =
                                        (AnalyticsOuterClass$Analytics) input.readMessage(AnalyticsOuterClass$Analytics.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.a(analytics_);
                                    analytics_ = (AnalyticsOuterClass$Analytics) subBuilder.b();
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
                // freeze the repeated field
                ((AbstractProtobufList) goods_).e = false;
                return null;
            }
            case 4: {
                return new GoodsOuterClass$SearchGoodsResponse();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                break;
            }
            case 7: {
                if (PARSER == null) {
                    synchronized (GoodsOuterClass$SearchGoodsResponse.class) {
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
        GoodsOuterClass$SearchGoodsResponse defaultInstance = new GoodsOuterClass$SearchGoodsResponse();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.d();
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GoodsOuterClass$SearchGoodsResponse, Builder>
            implements
            GoodsOuterClass$SearchGoodsResponseOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
