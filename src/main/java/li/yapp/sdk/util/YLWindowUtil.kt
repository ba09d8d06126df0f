/*
 * Computes window and display sizes in pixels from a Context. The content-area height starts from
 * the display height and subtracts the status bar, a fixed navigation-bar dimension and, only for
 * a YLMainActivity, its tab bar height. The status-bar and content-size extensions cast the
 * context to Activity, so they need an Activity context.
 */
package li.yapp.sdk.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.WindowManager
import li.yapp.sdk.R
import li.yapp.sdk.view.activity.YLMainActivity

internal object YLWindowUtil {

    /**
     * アプリのディスプレイの幅を取得
     */
    @JvmStatic
    fun getApplicationDisplayWidth(context : Context) : Int = context.getWindowDisplay().x

    /**
     * コンテンツ領域の高さを取得
     */
    @JvmStatic
    fun getContentsAreaHeight(context: Context) : Int {
        val tabBarHeight = if(context is YLMainActivity) context.getTabBarHeight() else 0F
        // Example: display 1920, status bar 72, dimension 168 and tab bar 150.7 give 1920 - 72 -
        // 168 - 150 = 1530. The float values are truncated, not rounded.
        return context.getWindowDisplay().y
                .minus(context.getStatusBarHeight())
                .minus(context.resources.getDimension(R.dimen.navigation_bar_content_height).toInt())
                .minus(tabBarHeight.toInt())
    }

    /**
     * ステータスバーの高さを取得
     */
    fun Context.getStatusBarHeight() : Int {
        // Any context that is not an Activity throws ClassCastException here.
        val rect = Rect()
        val decorView = (this as Activity).window.decorView
        decorView.getWindowVisibleDisplayFrame(rect)
        return rect.top
    }

    /**
     * ウィンドウのサイズ
     */
    fun Context.getContentSize() : Point {
        val rect = Rect()
        val decorView = (this as Activity).window.decorView
        decorView.getWindowVisibleDisplayFrame(rect)
        return Point(rect.width(), rect.height())
    }



    /**
     * ディスプレイのサイズを取得
     */
    fun Context.getWindowDisplay() : Point = (this.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.run {
        val dm = Point()
        // getSize fills the Point with the default display's width and height.
        this.getSize(dm)
        dm
    }

}
