package valvania.nativeapi.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GoodsOuterClass$SearchGoodsResponseOrBuilder extends MessageLiteOrBuilder {
}
