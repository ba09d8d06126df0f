package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/**
 * イベント情報を格納するGsonオブジェクトです.
 * Gson object for the event information.
 */
class YLAnalyticsEvent {
    // カテゴリ
    // Category
    @SerializedName(YLAnalyticsEvent.KEY_CATEGORY)
    var category:String? = null

    // アクション
    // Action
    @SerializedName(YLAnalyticsEvent.KEY_ACTION)
    var action:String? = null

    // ラベル
    // Label
    @SerializedName(YLAnalyticsEvent.KEY_LABEL)
    var label:String? = null

    // 値
    // Value
    @SerializedName(YLAnalyticsEvent.KEY_VALUE)
    var value:String? = null

    companion object {
        const val KEY_CATEGORY = "category"
        const val KEY_ACTION   = "action"
        const val KEY_LABEL    = "label"
        const val KEY_VALUE    = "value"
    }
}
