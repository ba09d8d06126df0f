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
import java.util.List;

public final class GoodsOuterClass$Variation$Group extends GeneratedMessageLite<GoodsOuterClass$Variation$Group, GoodsOuterClass$Variation$Group.Builder> implements GoodsOuterClass$Variation$GroupOrBuilder {
    public static final GoodsOuterClass$Variation$Group DEFAULT_INSTANCE;
    public static volatile Parser<GoodsOuterClass$Variation$Group> PARSER;
    public int bitField;
    public int type_;
    public Internal.ProtobufList<GoodsOuterClass$Variation$Params> params_ = (Internal.ProtobufList<GoodsOuterClass$Variation$Params>) (Internal.ProtobufList) ProtobufArrayList.g;

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        if (type_ != GoodsOuterClass$Variation$Type.VARIATION_TYPE_INVALID.value) {
            output.a(1, type_);
        }
        for (int i = 0; i < params_.size(); i++) {
            output.a(2, params_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = g;
        if (size != -1) return size;

        size = 0;
        if (type_ != GoodsOuterClass$Variation$Type.VARIATION_TYPE_INVALID.value) {
            size += CodedOutputStream
                    .b(1, type_);
        }
        for (int i = 0; i < params_.size(); i++) {
            size += CodedOutputStream
                    .b(2, params_.get(i));
        }
        g = size;
        return size;
    }

    public GoodsOuterClass$Variation$Type getType() {
        GoodsOuterClass$Variation$Type result = GoodsOuterClass$Variation$Type.forNumber(type_);
        return result == null ? GoodsOuterClass$Variation$Type.UNRECOGNIZED : result;
    }

    public List<GoodsOuterClass$Variation$Params> getParamsList() {
        return params_;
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
                GoodsOuterClass$Variation$Group other = (GoodsOuterClass$Variation$Group) arg1;
                type_ = visitor.visitInt(type_ != 0, type_,
                        other.type_ != 0, other.type_);
                params_= visitor.visitList(params_, other.params_);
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
                            case 8: {
                                int rawValue = input.c();
                                type_ = rawValue;
                                break;
                            }
                            case 18: {
                                if (!((AbstractProtobufList) params_).e) {
                                    params_ = GeneratedMessageLite.mutableCopy(params_);
                                }
                                params_.add(
                                        input.readMessage(GoodsOuterClass$Variation$Params.DEFAULT_INSTANCE.c(), extensionRegistry));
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
                ((AbstractProtobufList) params_).e = false;
                return null;
            }
            case 4: {
                return new GoodsOuterClass$Variation$Group();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                break;
            }
            case 7: {
                if (PARSER == null) {
                    synchronized (GoodsOuterClass$Variation$Group.class) {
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
        GoodsOuterClass$Variation$Group defaultInstance = new GoodsOuterClass$Variation$Group();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.d();
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GoodsOuterClass$Variation$Group, Builder>
            implements
            GoodsOuterClass$Variation$GroupOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
