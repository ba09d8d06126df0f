/*
 * Shows a list of links as a full-screen, swipeable photo pager inside a dialog. newInstance packs
 * the links as JSON plus a start index into the fragment arguments, and onCreateView parses them
 * back, fills the pager adapter and jumps to that index. The view model's indicator text is kept
 * as "current/total" on every page change, and the indicator is shown only for more than one link.
 * Tapping the root view, tapping the close button or a click reported by the adapter's callback
 * all dismiss the dialog.
 */
package li.yapp.sdk.view.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import li.yapp.sdk.R
import li.yapp.sdk.databinding.DialogImagePagerBinding
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.util.YLMoshiUtil
import li.yapp.sdk.view.binding.setOnAnimationClick

class YLPhotoPagerDialog : DialogFragment(), YLPhotoPagerAdapter.CallBack {

    companion object {

        private const val ARGS_LINKS = "ARGS_LINKS"
        private const val ARGS_INDEX = "ARGS_INDEX"

        /**
         * The links travel as a JSON string built with the same Moshi list adapter that
         * onCreateView later uses to parse them.
         */
        fun newInstance(
            links: List<YLLink>,
            index: Int
        ): YLPhotoPagerDialog {
            val fragment = YLPhotoPagerDialog()
            val args = Bundle()
            args.putString(
                ARGS_LINKS,
                YLMoshiUtil.getListJsonAdapter(YLLink::class.java).toJson(links)
            )
            args.putInt(ARGS_INDEX, index)
            fragment.arguments = args
            return fragment
        }
    }

    val viewModel: YLPhotoPagerDialogViewModel = YLPhotoPagerDialogViewModel()
    lateinit var binding: DialogImagePagerBinding

    private val adapter by lazy { YLPhotoPagerAdapter(childFragmentManager) }

    private fun updateIndicator(position: Int) {
        // Position is zero-based, so the second of five pages shows "2/5".
        viewModel.indicatorText.value = "${position + 1}/${adapter.count}"

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.TransparencyDialogTheme).apply {
            setCanceledOnTouchOutside(true)
            window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                // The view model is built with the fragment, so this reads the dark grey default
                // from DesignConfig; a null value leaves the theme's background.
                viewModel.designConfig.backGroundColor.value?.let {
                    setBackgroundDrawable(ColorDrawable(it))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogImagePagerBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        with(binding) {
            root.setOnClickListener { dismiss() }
            // Missing arguments fall back to an empty string, and a null parse result becomes an
            // empty list.
            val links =
                YLMoshiUtil.getListJsonAdapter(YLLink::class.java).fromJson(arguments?.getString(ARGS_LINKS, "")
                    ?: "") ?: emptyList()
            val index = arguments?.getInt(ARGS_INDEX, 0) ?: 0
            with(photoPager) {
                // Clearing before adding replaces links from an earlier view creation instead of
                // appending to them.
                adapter = this@YLPhotoPagerDialog.adapter.apply {
                    callBack = this@YLPhotoPagerDialog
                    urls.clear()
                    urls.addAll(links)
                    notifyDataSetChanged()
                }
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        updateIndicator(position)
                    }
                })
                // The indicator is set by hand after moving to the start index, so the first page
                // has its text without relying on onPageSelected.
                currentItem = index
                updateIndicator(index)
            }
            close.setOnAnimationClick(View.OnClickListener { dismiss() })
            // Shown only for two or more links; one link or none hides it.
            this@YLPhotoPagerDialog.viewModel.indicatorVisibility.value = if (1 < links.size) View.VISIBLE else View.GONE
            return root
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window is widened to MATCH_PARENT in both directions so the pager fills the screen.
        dialog?.window?.apply {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reached through the callback handed to the adapter in onCreateView.
     */
    override fun onClick() {
        dismiss()
    }
}
