package valvania.nativeapi.v1;

import com.google.protobuf.Internal;

public enum GoodsOuterClass$Variation$Type implements Internal.EnumLite {
    VARIATION_TYPE_INVALID(0),
    VARIATION_TYPE_COLOR(1),
    VARIATION_TYPE_TYPE(2),
    UNRECOGNIZED(-1);

    public static GoodsOuterClass$Variation$Type forNumber(int value) {
        switch (value) {
            case 0: return VARIATION_TYPE_INVALID;
            case 1: return VARIATION_TYPE_COLOR;
            case 2: return VARIATION_TYPE_TYPE;
            default: return null;
        }
    }

    public final int value;

    private GoodsOuterClass$Variation$Type(int value) {
        this.value = value;
    }
}
