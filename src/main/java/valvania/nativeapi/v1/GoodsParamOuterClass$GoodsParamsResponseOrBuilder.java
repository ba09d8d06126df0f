package valvania.nativeapi.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GoodsParamOuterClass$GoodsParamsResponseOrBuilder extends MessageLiteOrBuilder {
}
