/*
 * Builds a bottom tab bar from a tabbar feed and swaps the activity's content fragment when a tab
 * is picked. draw() turns feed entries into route items in tabItems. It appends a "more" item when
 * any entry asks for one, inflates one indicator view per item into the tabbar layout, then
 * force-selects the first tab. Each button's tag holds its item index, and clicks pass it to
 * selectTab, which recolors every indicator and replaces the content fragment. draw() must run
 * before any selection, because it assigns the tab layout that selectTab reads.
 */
package li.yapp.sdk.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.view.fragment.YLFragment
import li.yapp.sdk.view.fragment.YLMoreFragment
import li.yapp.sdk.view.fragment.YLRootFragment

class YLTabBar(activity: FragmentActivity) {
    private val curActivity: FragmentActivity = activity

    // タブバー
    private lateinit var tabLayout: LinearLayout

    // タブバー要素
    private var tabItems: ArrayList<YLRouteitem>

    // 現在選択されているタブ
    private var selectedIndex = -1

    /**
     * Returns zero when there is at most one tab, which matches draw() hiding the bar in that
     * case; before draw() the list is empty, so the result is also zero.
     */
    fun getTabBarHeight() = if (tabItems.size > 1) {
        curActivity.resources.getDimension(R.dimen.tabbar_height)
    } else {
        // ボトムなし
        0f
    }

    //region private ***** Func.

    /**
     * タブバー追加
     *
     * @param title タイトル
     * @param iconUrl アイコンURL
     * @param cls 遷移される画面のクラス
     * @param entry YLEntry
     */
    private fun addTabItem(title: String, iconUrl: String, cls: Class<*>, entry: YLEntry) {
        val item = YLRouteitem()
        item.title = title
        item.iconUrl = iconUrl
        item.icon = 0
        item.clss = cls
        item.entry = entry
        // Insertion order is the tab order, and it is the index that button tags and selectTab
        // use.
        tabItems.add(item)
    }
    //endregion

    /**
     * 描画
     *
     * @param tabbarJSON メニュータブ情報
     */
    fun draw(tabbarJSON: YLTabbarJSON) {
        val application = curActivity.application as YLApplication
        // レイアウト設定
        tabLayout = curActivity.findViewById<View>(R.id.tabbar) as LinearLayout
        // モアタブ
        var tab_more = false
        // タブバー要素のリスト作成
        tabbarJSON.feed.entry.forEach { entry ->               // タブバー追加
            var show = true
            // An entry flagged as the more tab, or as a right navigation-bar button with term "1",
            // is left out of the bar; the more flag also causes a generic more tab to be appended
            // after the loop.
            entry.category.forEach { category ->
                if (category._scheme.startsWith("tabbar?more") && "1" == category._term) {
                    tab_more = true
                    show = false
                }
                if (category._scheme.startsWith("navigationbar?right") && "1" == category._term) {
                    show = false
                }
            }
            if (!show) {
                // Returning from the lambda only skips this entry, like continue.
                return@forEach
            }
            val iconUrl = YLApplication.getIconPath(entry.content._src)
            addTabItem(entry.title, iconUrl, YLRootFragment::class.java, entry)
        }
        // モアタブの処理
        if (tab_more) {
            val title = tabbarJSON.feed.subtitle
            val iconUrl = YLApplication.getIconPath("00-more.png")
            // The more item gets an empty entry, so it carries no link for the redirect check in
            // selectTab.
            addTabItem(title, iconUrl, YLMoreFragment::class.java, YLEntry())
        }

        // タブボタンに共通の色指定
        var tint = Color.parseColor("#111111")
        application.getConfig("tabbar-tint-color")?.takeIf { it.isNotEmpty() }?.let {
            tint = Color.parseColor(it)
        }
        // タブバー集成
        // タブ要素ごとの重み
        val size = tabItems.size / 100f
        // タブバー要素追加
        for ((idx, item) in tabItems.withIndex()) {
            // タブインジケータを設定
            val tabIndicator = LayoutInflater.from(curActivity).inflate(R.layout.tab_indicator, null);
            // Every indicator gets the same weight, tabItems.size / 100, so the bar splits evenly;
            // with 4 tabs each weight is 0.04 and each takes a quarter of the width.
            tabIndicator.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, size.toFloat())
            tabLayout.addView(tabIndicator)
            // タブボタン要素
            val button = tabIndicator.findViewById<View>(R.id.tab_button) as ImageButton
            button.setBackgroundColor(tint)
            // The click listener reads the tab index back from this tag.
            button.tag = String.format("%d", idx)
            button.setOnClickListener { v ->
                val index = (v as ImageButton).tag.toString().toInt()
                // The more item is always added last, so when it exists the last index is clicked
                // with force and re-shown even if it is already selected.
                val isMoreButton = (tab_more
                        && tabItems.size - 1 == index)
                selectTab(index, isMoreButton)
            }

            // タイトル
            val title = tabIndicator.findViewById<View>(R.id.tab_title) as TextView
            title.text = item.title
            // This title color only lasts until selectTab recolors every title by selection state.
            application.getConfig("tabbar-title-color")?.takeIf { it.isNotEmpty() }?.let {
                title.setTextColor(Color.parseColor(it))
            }
            // アイコン
            val icon = tabIndicator.findViewById<View>(R.id.tab_icon) as ImageView
            YLCustomView.customTabIconColor(curActivity, icon, item)
        }
        // タブが一つの場合、非表示に
        tabLayout.visibility = if (tabItems.size > 1) View.VISIBLE else View.GONE

        // Forced so that the first tab loads its fragment and skips the redirect check, even if
        // its link routes to music, AR or the code reader.
        selectTab(0, true)
    }

    /**
     * タブ選択
     *
     * @param index タブ番号
     * @param force 選択中のタブでも再選択する場合
     */
    private fun selectTab(index: Int, force: Boolean) {
        // Tapping the tab already shown does nothing unless forced.
        if (!force && index == selectedIndex) {
            return
        }
        val entry = tabItems[index].entry
        // Without force, a tab whose first link routes to music, AR or the code reader is opened
        // through the redirect, and the method returns before selectedIndex, colors or content
        // change.
        if (!force && YLRouter.getType(curActivity, entry?.link?.firstOrNull()?._href)
                in listOf(YLRouter.TYPE_MUSIC, YLRouter.TYPE_AR, YLRouter.TYPE_CODE_READER)) {
            // the music player or an activity opens as a link of its type does: the tab that shows stays selected
            YLRedirectConfig.from(curActivity, null).entry(entry).redirect()
            return
        }
        selectedIndex = index
        val application = curActivity.application as YLApplication
        // タブ選択時処理
        for (i in 0 until tabLayout.childCount) {
            val child = tabLayout.getChildAt(i)
            // アイコンの選択状態
            val icon = child.findViewById<View>(R.id.tab_icon) as ImageView
            icon.isSelected = (i == index)

            // タイトルの色変更
            val tabTitleView = child.findViewById<View>(R.id.tab_title) as TextView
            if (i == index) {
                // The config color is used when present and non-empty, otherwise #007aff.
                val selectedColor = "#007aff".let { application.getConfig("tabbar-selected-image-title-color")?.takeIf { it.isNotEmpty() } ?: it }
                tabTitleView.setTextColor(Color.parseColor(selectedColor))
            } else {
                // 選択されていない場合は薄いグレーにする
                val unSelectedColor = "#c0c0c0".let { application.getConfig("tabbar-title-color")?.takeIf { it.isNotEmpty() } ?: it }
                tabTitleView.setTextColor(Color.parseColor(unSelectedColor))
            }
        }

        // タブの画面パートの切り替え処理
        val item = tabItems[index]
        // If no fragment comes back, selectedIndex and the colors have already changed but the
        // content stays as it was.
        val setupFragment = item.getFragment(Bundle()) as YLFragment?

        setupFragment?.let { fragment ->
            fragment.navigationTitle = item.title
            // Replace whatever is in the content view with this fragment
            val fragmentManager = curActivity.supportFragmentManager

            val currentFragment = fragmentManager.findFragmentById(R.id.content_fragment)

            // The fragment in content_fragment is removed in its own transaction, the whole back
            // stack is popped, and the new fragment replaces what is in content, so each tab
            // switch starts with no back history.
            currentFragment?.let {
                val cancelTransaction = curActivity.supportFragmentManager.beginTransaction()
                cancelTransaction.remove(currentFragment)
                cancelTransaction.setTransition(FragmentTransaction.TRANSIT_NONE)
                cancelTransaction.commit()
            }
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val transaction = curActivity.supportFragmentManager.beginTransaction()
            transaction.replace(R.id.content, fragment)
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
            transaction.commit()
        }
    }

    init {
        // タブバー要素
        tabItems = ArrayList()
    }
}
