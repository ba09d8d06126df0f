package li.yapp.sdk.view.activity

import android.view.View
import android.view.ViewGroup
import li.yapp.sdk.R
import li.yapp.sdk.YLActivity
import li.yapp.sdk.databinding.NavigationBarBinding
import li.yapp.sdk.interfaces.YLFragmentInFragment

/**
 * Base of the activities that host screens under the app's navigation bar (main screen, sub screens).
 */
abstract class YLFragmentActivity : YLActivity() {

    /** title shown in the navigation bar instead of the activity title */
    var navigationTitle: String? = null

    var navigationBarBinding: NavigationBarBinding? = null

    /** banner placed in R.id.ad_container (no ad network is bundled, so it stays null unless set) */
    var adView: View? = null

    /** Back pops a screen pushed inside the shown root fragment first */
    override fun onBackPressed() {
        if ((supportFragmentManager.findFragmentById(R.id.content) as? YLFragmentInFragment)?.popFirstBackStack() != true) {
            super.onBackPressed()
        }
    }

    fun setHasTabBar(hasTabBar: Boolean) {
        this.hasTabBar = hasTabBar
    }

    fun setupAd() {
        val container = findViewById<ViewGroup>(R.id.ad_container) ?: return
        container.removeAllViews()
        val ad = adView
        if (ad != null) {
            (ad.parent as? ViewGroup)?.removeView(ad)
            container.addView(ad)
            container.visibility = View.VISIBLE
        } else {
            container.visibility = View.GONE
        }
    }
}
