/*
 * Wraps one fragment and turns screen actions into Android calls on it or its host activity:
 * finishing or logging out, swapping the fragment in R.id.content, redirecting by link, and
 * launching intents. Most methods read fragment.activity and do nothing when it is null, while
 * finishForResult and startActivity assume the fragment is attached. Fragment swaps go onto the
 * back stack with no transition.
 */
package li.yapp.sdk.view.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.config.YLActivationCodeManager
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.view.fragment.YLBarcodeReaderHistoryFragment
import li.yapp.sdk.view.fragment.YLFragment

class YLFragmentNavigator(
    val fragment: Fragment
) {

    fun finishActivity() {
        fragment.activity?.apply {
            finishAfterTransition()
        }
    }

    /**
     * Requires an attached fragment, since the activity is read with !!. The result is set before
     * finish so that the caller receives RESULT_OK with this intent.
     */
    fun finishForResult(intent: Intent) {
        fragment.activity!!.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Clears the stored activation code first. It then opens the splash activity and finishes the
     * current one, so Back cannot return to it.
     */
    fun logout() {
        fragment.activity?.apply {
            YLActivationCodeManager.getInstance(this).clear()
            fragment.startActivity(Intent(this, YLSplashActivity::class.java))
            finish()
        }
    }

    fun navigateToBarcodeReaderHistory(completion: String) {
        fragment.activity?.apply {
            supportFragmentManager.beginTransaction().run {
                replace(R.id.content, YLBarcodeReaderHistoryFragment.newInstance(completion))
                setTransition(FragmentTransaction.TRANSIT_NONE)
                addToBackStack(null)
                commit()
            }
        }
    }

    /**
     * Does nothing unless the fragment is a YLBaseFragment, which is the type that
     * YLRedirectConfig.from is given here.
     */
    fun redirect(link: YLLink) {
        (fragment as? YLBaseFragment)?.apply {
            YLRedirectConfig
                .from(this)
                .fakeEntry(link)
                .redirect()
        }
    }

    fun startActivity(nextActivityClass: Class<*>) {
        val intent = Intent(fragment.activity, nextActivityClass)
        fragment.startActivity(intent)
    }

    /**
     * A null fragment is ignored. A null or empty title leaves the fragment's existing
     * navigationTitle unchanged.
     */
    fun replaceFragment(nextFragment: YLFragment?, contentTitle: String? = null) {
        if (nextFragment == null) {
            return
        }

        if (!contentTitle.isNullOrEmpty()) {
            nextFragment.navigationTitle = contentTitle
        }

        fragment.activity?.apply {
            supportFragmentManager.beginTransaction().run {
                replace(R.id.content, nextFragment)
                setTransition(FragmentTransaction.TRANSIT_NONE)
                // Recording the swap lets Back restore the fragment that was in R.id.content
                // before.
                addToBackStack(null)
                commit()
            }
        }
    }

    fun showPhotoLibrary(requestCode: Int) {
        var intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        // The picker is wrapped in a chooser whose title comes from resources. The picked image
        // comes back to this fragment's result handler under requestCode.
        intent = Intent.createChooser(intent, fragment.getString(R.string.photo_frame_title_library))
        fragment.startActivityForResult(intent, requestCode)
    }

    fun startActivityWithActionView(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        fragment.startActivity(intent)
    }
}
