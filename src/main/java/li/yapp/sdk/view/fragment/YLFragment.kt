package li.yapp.sdk.view.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the app's screens: a Fragment that carries the title shown in the navigation bar.
 */
open class YLFragment : Fragment() {
    var navigationTitle: String? = null
}
