package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/**
 * アプリの表示画面情報を格納するGsonオブジェクトです.
 * Gson object for the screen information.
 */
class YLAnalyticsScreen {
    // スクリーン名
    // screen name
    @SerializedName(YLAnalyticsScreen.KEY_SCREEN_NAME)
    var screenName:String = ""

    // カテゴリ
    // category
    @SerializedName(YLAnalyticsScreen.KEY_CATEGORY)
    var category:String? = null

    // ラベル
    // label
    @SerializedName(YLAnalyticsScreen.KEY_LABEL)
    var label:String? = null

    companion object {
        const val KEY_SCREEN_NAME = "screen-name"
        const val KEY_CATEGORY = "category"
        const val KEY_LABEL    = "label"
    }
}
