package valvania.nativeapi.v1;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class GoodsOuterClass$Variation$Params extends GeneratedMessageLite<GoodsOuterClass$Variation$Params, GoodsOuterClass$Variation$Params.Builder> implements GoodsOuterClass$Variation$ParamsOrBuilder {
    public static final GoodsOuterClass$Variation$Params DEFAULT_INSTANCE;
    public static volatile Parser<GoodsOuterClass$Variation$Params> PARSER;
    public long variationId_;
    public AnalyticsOuterClass$Analytics analytics_;
    public String name_ = "";
    public String value_ = "";

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        if (variationId_ != 0L) {
            output.a(1, variationId_);
        }
        if (!name_.isEmpty()) {
            output.writeString(2, name_);
        }
        if (!value_.isEmpty()) {
            output.writeString(3, value_);
        }
        if (analytics_ != null) {
            output.a(4, getAnalytics());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = g;
        if (size != -1) return size;

        size = 0;
        if (variationId_ != 0L) {
            size += CodedOutputStream
                    .b(1, variationId_);
        }
        if (!name_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, name_);
        }
        if (!value_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, value_);
        }
        if (analytics_ != null) {
            size += CodedOutputStream
                    .b(4, getAnalytics());
        }
        g = size;
        return size;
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
                GoodsOuterClass$Variation$Params other = (GoodsOuterClass$Variation$Params) arg1;
                variationId_ = visitor.visitLong(variationId_ != 0L, variationId_,
                        other.variationId_ != 0L, other.variationId_);
                name_ = visitor.visitString(!name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                value_ = visitor.visitString(!value_.isEmpty(), value_,
                        !other.value_.isEmpty(), other.value_);
                analytics_ = (AnalyticsOuterClass$Analytics) visitor.visitMessage(analytics_, other.analytics_);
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
                            case 8: {
                                variationId_ = input.d();
                                break;
                            }
                            case 18: {
                                String s = input.f();
                                name_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.f();
                                value_ = s;
                                break;
                            }
                            case 34: {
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
                return null;
            }
            case 4: {
                return new GoodsOuterClass$Variation$Params();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                break;
            }
            case 7: {
                if (PARSER == null) {
                    synchronized (GoodsOuterClass$Variation$Params.class) {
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
        GoodsOuterClass$Variation$Params defaultInstance = new GoodsOuterClass$Variation$Params();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.d();
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GoodsOuterClass$Variation$Params, Builder>
            implements
            GoodsOuterClass$Variation$ParamsOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
