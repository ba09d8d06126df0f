package valvania.nativeapi.v1;

import com.google.protobuf.Internal;

public enum GoodsParamOuterClass$GoodsParam$Item$Format implements Internal.EnumLite {
    GOODS_PARAM_ITEM_FORMAT_INVALID(0),
    GOODS_PARAM_ITEM_FORMAT_TEXT(1),
    GOODS_PARAM_ITEM_FORMAT_SELECT(2),
    GOODS_PARAM_ITEM_FORMAT_RANGE(3),
    GOODS_PARAM_ITEM_FORMAT_FLG(4),
    UNRECOGNIZED(-1),
    ;

    public final int value;

    private GoodsParamOuterClass$GoodsParam$Item$Format(int value) {
        this.value = value;
    }

}
