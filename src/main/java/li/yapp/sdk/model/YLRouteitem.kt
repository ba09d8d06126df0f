/*
 * Describes one route: the fragment class to show, its title and icon, and optional link or entry
 * data. getFragment builds the fragment on its first call and caches it. It passes the given
 * arguments plus the route's link and entry as JSON.
 */
package li.yapp.sdk.model

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import li.yapp.sdk.fragment.YLPDFFragment
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.view.fragment.YLPhotoFrameFragment

class YLRouteitem() {

	/**
	 * 表示するフラグメントの生成に必要なクラスを設定してください。
	 */
	var clss: Class<*>? = null

	/**
	 * 指定のクラスに対して、若しくは内部アプリ遷移させるLink情報をYLLink型で定義できます。
	 * 設定している場合には、その遷移先でのLink情報をフラグメントの引数として受け渡します。
	 */
	var link: YLLink? = null

	/**
	 * 指定のクラスに対して、または内部アプリ遷移させるEntry情報をYLEntry型で定義できます。
	 * 設定している場合には、その遷移先でのEntry情報をフラグメントの引数として受け渡します。
	 */
	var entry: YLEntry? = null

	/**
	 * Holds the cached result of getFragment. Once it is set, later calls return it unchanged and
	 * ignore their arguments.
	 */
	var instance: Fragment? = null

	/**
	 * 表示対象のタイトルを定義してください。
	 */
	var title: String? = null

	/**
	 * 表示する独自アイコンが必要な場合に指定してください。
	 */
	var icon: Int = 0

	/**
	 * Webから取得するアイコンがある場合について指定してください。
	 */
	var iconUrl: String? = null

	/**
	 * 表示対象のアイコンの表示制御です。
	 * 表示するには、 [View.VISIBLE] を指定してください。
	 */
	var iconVisibility: Int = View.GONE


	fun getFragment(originalArgs: Bundle): Fragment? {
		if (instance == null) {
			if (clss != null) {
				try {
					// If construction throws one of the caught exceptions, instance stays null,
					// null is returned and the next call tries again.
					instance = clss?.newInstance() as Fragment
					instance?.let {
						val args = Bundle(originalArgs).apply {
							entry?.let {
								putString("entry", YLGsonUtil.gson().toJson(it))
							}
							link?.let {
								putString("link", YLGsonUtil.gson().toJson(it))
								// These two fragment classes also get the link's _href under their
								// own keys.
								if (clss == YLPDFFragment::class.java) putString("url", it._href)
								if (clss == YLPhotoFrameFragment::class.java) putString("BUNDLE_REQUEST_URL", it._href)
							}
						}
						it.arguments = args
					}
				} catch (e: InstantiationException) {
					Log.e(TAG, e.message, e)
				} catch (e: IllegalAccessException) {
					Log.e(TAG, e.message, e)
				}
			}
		}
		return instance
	}

	companion object {
		private val TAG = YLRouteitem::class.java.simpleName
	}
}
