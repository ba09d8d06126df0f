/*
 * Hosts one sub screen in a YLRootFragment. onCreate reads the intent extras, takes the navigation
 * title from the JSON under "entry", then either hides the navigation bar or draws a
 * YLNavigationBar on the bound layout. It places the fragment in R.id.content with the same extras
 * and title. The fragment is added only on a fresh start, so after recreation the one the fragment
 * manager restores is kept. Every onCreate ends by refreshing the ad container from adView.
 */
package li.yapp.sdk.view.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ActivityFragmentBinding
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.util.YLSnackbarUtil
import li.yapp.sdk.view.YLCustomView
import li.yapp.sdk.view.YLNavigationBar
import li.yapp.sdk.view.fragment.YLRootFragment

/**
 * Sub-screen host: shows the entry passed in the intent extras ("entry" = json of YLEntry, plus the
 * redirect bundle) in a YLRootFragment under a navigation bar with a close button.
 */
open class YLFragmentBaseActivity : YLFragmentActivity() {

    lateinit var binding: ActivityFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fragment)

        // Missing extras become an empty bundle, so the lookups below return null and the fragment
        // still gets non-null arguments.
        val extras = intent.extras ?: Bundle()
        extras.getString("entry")?.let {
            // Only the title of the parsed entry is kept. If gson yields null, the title stays
            // unset.
            navigationTitle = YLGsonUtil.gson().fromJson(it, YLEntry::class.java)?.title
        }

        // The bar is hidden only when the extra is exactly the string "1". Any other value, or
        // none, draws it.
        if (extras.getString(NO_NAVIGATION_BAR) == "1") {
            binding.navigationBar.visibility = View.GONE
            binding.navigationBarPadding.visibility = View.GONE
        } else {
            // navigationBarBinding is set only in this branch. When the bar is hidden it stays
            // null here, and YLFragment.onResume then skips writing the title text.
            navigationBarBinding = binding.navigationBarLayout
            navigationBar = YLNavigationBar(this, null).apply {
                draw(binding.navigationBarLayout)
            }
        }

        YLCustomView.customActivityView(this)

        // This guard stops a recreated activity from stacking a second root fragment over the
        // restored one.
        if (savedInstanceState == null) {
            val fragment = YLRootFragment().also {
                it.arguments = extras
                it.navigationTitle = navigationTitle
            }
            supportFragmentManager.beginTransaction().run {
                replace(R.id.content, fragment)
                setTransition(FragmentTransaction.TRANSIT_NONE)
                commit()
            }
        }
        setupAd()
    }

    fun showMessageSnackbar(@StringRes messageId: Int) {
        YLSnackbarUtil.createSnackbar(binding.snackBarBaseLayout, messageId).show()
    }

    companion object {
        const val NO_NAVIGATION_BAR = "NO_NAVIGATION_BAR"
    }
}
