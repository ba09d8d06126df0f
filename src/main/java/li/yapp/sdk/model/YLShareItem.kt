package li.yapp.sdk.model

/**
 * シェア項目保持クラスです。
 *
 * @param icon　タイトルに対応するアイコン
 * @param title 表示するタイトル
 */
data class YLShareItem(
        var icon: Int,
        var title: String)
