/*
 * Turns one link into display state for a toolbar button. A title ending in ".png" makes the
 * button an icon with a matching drawable; any other title is shown as text. A click picks one of
 * three callback methods by the href's prefix, passing entryTitle as the label.
 */
package li.yapp.sdk.model.data

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import li.yapp.sdk.R
import li.yapp.sdk.model.gson.YLLink

/**
 * エントリー詳細のリンクボタン用CellVM
 */
data class YLProductDetailToolbarCell(
    /**
     *  計測用のタイトル
     */
    val entryTitle: String,
    /**
     *  リンク
     */
    val link: YLLink,
    /**
     *  アイコンの色(カラー)
     */
    @ColorInt val iconColor: Int,
    // リンクをタップした時のリスナー
    val callback: Callback?
) {
    /**
     * Each method receives the link and the label; only the phone path also gets a Context.
     */
    interface Callback {

        fun openWeb(link: YLLink,  label: String)

        fun openMail(link: YLLink,  label: String)

        fun openTel(context: Context, link: YLLink, label: String)
    }

    /**
     *  アイコンであるか
     */
    val isIcon: Boolean = link._title.endsWith(".png")

    /**
     *  アイコン用ImageViewを表示するか
     */
    val iconVisibility: Int = if (isIcon)  View.VISIBLE else View.GONE

    /**
     *  リンクテキスト用TextViewを表示するか
     */
    val labelVisibility: Int = if (!isIcon)  View.VISIBLE else View.GONE

    /**
     *  アイコンのリソースID
     */
    val resId: Int = if (!isIcon) 0 else when (link._title) {
        "18-envelope.png" -> R.drawable.ico_18_envelope
        "71-compass.png" -> R.drawable.ico_71_compass
        "80-shopping-cart.png" -> R.drawable.ico_80_shopping_cart
        "75-phone.png" -> R.drawable.ico_75_phone
        "ico_facebook.png" -> R.drawable.ico_facebook
        "ico_rss.png" -> R.drawable.ico_rss
        "ico_twitter.png" -> R.drawable.ico_twitter
        else -> 0
    }

    /**
     * For a title such as "foo.png" that matches no name above, isIcon is true but resId stays 0
     * and text is empty.
     */
    val text: String = if (!isIcon) link._title else ""

    /**
     * リンクを押下したときの処理
     *
     */
    fun onClickItem(view: View) {
        // "tel:" is checked before "mailto:", and any other href goes to openWeb; with a null
        // callback no branch does anything.
        when {
            link._href.startsWith("tel:") -> {
                // The Context comes from the clicked view.
                callback?.openTel(view.context, link, entryTitle)
            }
            link._href.startsWith("mailto:") -> {
                callback?.openMail(link, entryTitle)
            }
            else -> {
                callback?.openWeb(link, entryTitle)
            }
        }
    }
}
