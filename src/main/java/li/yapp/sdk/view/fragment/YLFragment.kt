package li.yapp.sdk.view.fragment

import androidx.fragment.app.Fragment
import li.yapp.sdk.view.activity.YLFragmentActivity

/**
 * Base of the app's screens: a Fragment that carries the title shown in the navigation bar.
 */
open class YLFragment : Fragment() {
    var navigationTitle: String? = null

    override fun onResume() {
        super.onResume()
        val title = navigationTitle ?: return
        (activity as? YLFragmentActivity)?.let {
            it.navigationTitle = title
            it.navigationBarBinding?.titleText?.text = title
        }
    }
}
