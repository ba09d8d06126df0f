/*
 * Supplies the fragment pages of the photo pager. Each link in urls becomes a PhotoFragment that
 * loads the link's _href image and forwards taps to the adapter's callBack. urls is a plain list,
 * so the pager sees changes to it only after the adapter is notified. The callBack is copied into
 * each page when getItem creates it.
 */
package li.yapp.sdk.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import li.yapp.sdk.databinding.PagerPhotoBinding
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.view.binding.loadImage

/**
 * Pages of the photo pager dialog: one full-screen photo per link.
 */
class YLPhotoPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    interface CallBack {
        fun onClick()
    }

    /**
     * This is read when each page is created, so a value set later does not reach pages already
     * built.
     */
    var callBack: CallBack? = null

    val urls: MutableList<YLLink> = mutableListOf()

    override fun getCount(): Int = urls.size

    override fun getItem(position: Int): Fragment {
        // A link without an _href gives an empty URL instead of a crash.
        return PhotoFragment.newInstance(urls[position]._href ?: "").also {
            it.callBack = callBack
        }
    }

    class PhotoFragment : Fragment(), YLPhotoViewModel.CallBack {

        /**
         * Only getItem sets this. While it is null, taps go nowhere.
         */
        var callBack: CallBack? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val photoUrl = arguments?.getString(ARGS_PHOTO_URL) ?: ""
            val binding = PagerPhotoBinding.inflate(inflater, container, false)
            binding.viewModel = YLPhotoViewModel().also {
                it.photoUrl.value = photoUrl
                it.callBack = this
            }
            binding.lifecycleOwner = viewLifecycleOwner
            binding.photo.loadImage(photoUrl)
            return binding.root
        }

        override fun onClick() {
            callBack?.onClick()
        }

        companion object {
            private const val ARGS_PHOTO_URL = "ARGS_PHOTO_URL"

            /**
             * The URL travels in the arguments bundle, so it survives the fragment being
             * recreated. The callback is a plain field and does not.
             */
            fun newInstance(photoUrl: String): PhotoFragment {
                return PhotoFragment().apply {
                    arguments = Bundle().apply { putString(ARGS_PHOTO_URL, photoUrl) }
                }
            }
        }
    }
}
