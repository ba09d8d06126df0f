/*
 * Shows a welcome screen by hosting one fragment that gets the launching intent's extras. The
 * companion helpers pick which feed links count as welcome pages, optionally leaving out URLs
 * already recorded in default shared preferences. hasWelcome uses this filtering to tell whether
 * any welcome page remains to show. On resume, a pending tab bar network warning appears once as a
 * snackbar whose action restarts the app.
 */
package li.yapp.sdk.view.activity

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.databinding.ActivityWelcomeBinding
import li.yapp.sdk.fragment.webview.YLWelcomeFragment
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.util.YLSnackbarUtil

class YLWelcomeActivity : FragmentActivity() {

    private lateinit var binding: ActivityWelcomeBinding

    private var snackbar: Snackbar? = null

    companion object {
        const val BUNDLE_KEY_AVAILABLE_LINKS = "BUNDLE_KEY_AVAILABLE_LINKS"
        const val BUNDLE_KEY_SHOW_INTRO_AFTER_APP_LAUNCHED = "BUNDLE_KEY_SHOW_INTRO_AFTER_APP_LAUNCHED"

        /**
         * All three checks must hold. For example, an https link with type "text/html" and rel
         * "via" is kept, while an ftp link or one with rel "self" is dropped. A string with no
         * scheme parses to a null scheme, so that link is dropped too.
         */
        fun welcomeLinks(nonfilteredLinks: List<YLLink>): List<YLLink> {
            return nonfilteredLinks.filter {
                val uri = Uri.parse(it._href)
                with(uri.scheme) {
                    (this == "http" || this == "https") &&
                            it._type == "text/html" &&
                            (it._rel == "related" || it._rel == "alternate" || it._rel == "via")
                }
            }
        }

        fun availableLinks(context: Context, nonfilteredLinks: List<YLLink>, skip: Boolean): List<YLLink> {
            val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // If the key is absent this falls back to an empty set, so a first run filters nothing
            // out.
            val loadedUrls = sharedPreferences.getStringSet(YLDefaultManager.LOADED_WELCOME_URLS, HashSet())
            val links = welcomeLinks(nonfilteredLinks).run {
                // With skip false, every welcome link is returned, including ones already loaded.
                if (skip) {
                    filterNot { link ->
                        loadedUrls!!.contains(link._href)
                    }
                } else {
                    this
                }
            }

            return links
        }

        fun hasWelcome(context: Context, json: YLTabbarJSON): Boolean {
            val links = availableLinks(context, json.feed.link, true)
            return !links.isEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)

        val fragment = YLWelcomeFragment().also {
            it.arguments = intent.extras
        }

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().run {
            add(R.id.content_fragment, fragment)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            commit()
        }
    }

    override fun onResume() {
        super.onResume()

        (application as? YLApplication)?.also { application ->
            if (application.isTabbarWarning) {
                // The flag is cleared before showing, so the warning appears once per flag set and
                // not on every resume.
                application.isTabbarWarning = false

                snackbar = YLSnackbarUtil.showNetworkWarningSnackbar(application, binding.root, YLSnackbarUtil.WarningTarget.TAB_BAR) {
                    YLRouter.restartApp(this)
                    snackbar?.dismiss()
                }
            }
        }
    }

    override fun onBackPressed() { // back press is ignored on this screen
    }
}
