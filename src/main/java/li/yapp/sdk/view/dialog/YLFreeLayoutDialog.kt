/*
 * Shows a feed's entries as a popup list in a dialog, and reports how the popup was closed.
 * newInstance stores the feed as JSON in the arguments, and onCreateDialog reads it back, colours
 * the background and fills a RecyclerView with cells built by the view model. onActivityCreated
 * sizes the window and sends a screen log. While the dialog is resumed, it listens on EventBus for
 * click and router events that dismiss it. Every pause posts YLCloseFreeLayoutDialogEvent with the
 * isCancelled flag. The view model calls back into redirect and historyItemClick when a link or a
 * search-history item is picked.
 */
package li.yapp.sdk.view.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button

import androidx.appcompat.widget.TintContextWrapper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import li.yapp.sdk.R
import li.yapp.sdk.event.YLCloseFreeLayoutDialogEvent
import li.yapp.sdk.event.YLFreeLayoutClickEvent
import li.yapp.sdk.event.YLRouterActionUseEvent
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.repository.fragment.YLSearchBarHistoryLocalDataSource
import li.yapp.sdk.repository.fragment.YLSearchBarHistoryRepository
import li.yapp.sdk.usecase.dialog.YLFreeLayoutUseCase
import li.yapp.sdk.util.YLBioUtil
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.view.YLAutoCompleteTextView
import li.yapp.sdk.view.YLCustomView
import li.yapp.sdk.view.activity.YLMainActivity
import li.yapp.sdk.viewmodel.dialog.YLFreeLayoutViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * フリーレイアウト：Dialog
 */
class YLFreeLayoutDialog : DialogFragment(), YLFreeLayoutViewModel.Callback {
    /**
     * Read from the "feed" argument in onCreateDialog; stays null when that argument is missing.
     */
    private var feed: YLBioJSON.Feed? = null
    /**
     * Sent in the close event on each pause; the close button sets it to true, and the event
     * handlers copy it from the event.
     */
    private var isCancelled = false

    /**
     * Builds a database-backed use case and passes this dialog as the view model's callback;
     * yields null while the fragment has no activity, so every use goes through a safe call.
     */
    private val viewModel: YLFreeLayoutViewModel? by lazy {
        val database = OrmaDatabase.builder(activity?.application ?: return@lazy null).build()
        val ylfluc = YLFreeLayoutUseCase(
            YLSearchBarHistoryRepository(
                YLSearchBarHistoryLocalDataSource(database)
            )
        )
        ViewModelProviders.of(this, YLFreeLayoutViewModel.Factory(ylfluc, this))
            .get(YLFreeLayoutViewModel::class.java)
    }

    /**
     * Created only once and then reused; onCreateDialog appends the cells.
     */
    private var adapter: YLBioUtil.YLBioAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a host activity, the default dialog from the superclass is returned.
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)

        return Dialog(activity).apply {
            setCanceledOnTouchOutside(false)
            window?.let {
                // requestFeature has to run before setContentView below, or the platform throws.
                it.requestFeature(Window.FEATURE_NO_TITLE)
                it.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                it.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // Gson returns null for a null string, so a missing argument leaves feed null instead
            // of failing.
            feed = YLGsonUtil.gson().fromJson(arguments?.getString("feed"), YLBioJSON.Feed::class.java)

            setContentView(R.layout.dialog_freelayout)
            val base = findViewById<View>(R.id.bio_base)
            YLCustomView.customFragmentView(this@YLFreeLayoutDialog, base)

            // The colour comes from the first entry's category appearance; a null or empty entry
            // list falls back to white.
            val bio_background_color = if (feed?.entry != null && feed!!.entry!!.size > 0) {
                feed!!.entry!!.get(0).getCategoryAppearance(context).background_color
            } else {
                Color.WHITE
            }
            base.setBackgroundColor(bio_background_color)

            if (adapter == null) {
                adapter = YLBioUtil.YLBioAdapter(context)
            }
            val recyclerView = base.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.apply {
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
            }
            val bioLayoutManager = LinearLayoutManager(activity).apply {
                isSmoothScrollbarEnabled = false
            }
            recyclerView.apply {
                layoutManager = bioLayoutManager
                adapter = this@YLFreeLayoutDialog.adapter
            }
            feed?.entry?.let { bio_entry ->
                viewModel?.apply {
                    // makeCells turns the feed entries into adapter cells, and the full notify
                    // redraws the whole list.
                    adapter?.cells?.addAll(makeCells(activity, bio_entry))
                    adapter?.notifyDataSetChanged()
                }
            }

            findViewById<Button>(R.id.closeButton).setOnClickListener {
                // Here, dialog is the fragment's dialog. The flag is set before dismissing so that
                // the close event posted from onPause carries true.
                dialog?.let {
                    isCancelled = true
                    it.dismiss()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Re-applies wrap-content sizing once the dialog is attached; the attributes object must
        // be assigned back for the window to use it.
        dialog?.window?.attributes?.let { attrs ->
            attrs.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = attrs
        }

        // 表示ログを送信
        activity?.let { activity ->
            feed?.apply {
                // A feed without analytics gets an event named after its title, so the screen log
                // has a screen name.
                if (analytics == null) {
                    analytics = YLAnalytics.YLAnalyticsEvent().also { it.screenName = title }
                }
                YLAnalytics.sendScreenTrackingForPopupBio(activity, analytics.screenName, id)
            }
        }
    }

    @Subscribe
    fun onEvent(event: YLFreeLayoutClickEvent) {
        // Takes over the event's cancel flag; the close event sent in onPause then reports it.
        isCancelled = event.isCancelled
        dismiss()
    }

    override fun onPause() {
        super.onPause()
        // Registration lasts from onResume to onPause, so events are handled only while the dialog
        // is resumed.
        EventBus.getDefault().unregister(this)
        // ダイアログクローズを通知
        EventBus.getDefault().post(YLCloseFreeLayoutDialogEvent(isCancelled))
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * A non-empty href posts a click event with false, which this registered dialog handles by
     * dismissing. Then, only inside YLMainActivity, it rebuilds the analytics event from the
     * title, logs a stamp-card prize view when the category starts with the STAMP value, and
     * redirects through a fake entry built from the link. An empty href just dismisses with the
     * dialog marked cancelled.
     */
    override fun redirect(link: YLLink) {
        // 処理実行済みダイアログを閉じる
        if (link._href.isNotEmpty()) {
            EventBus.getDefault().post(YLFreeLayoutClickEvent(false))
            val act = activity
            if (act is YLMainActivity) {
                feed?.apply {
                    analytics = YLAnalytics.YLAnalyticsEvent().also { it.screenName = title }
                    analytics?.apply {
                        if (this.category.startsWith(YLAnalytics.YLAnalyticsCategory.STAMP.value)) {
                            YLAnalytics.sendEventStampCardPrizeDetail(act, this)
                        }
                    }
                }
                YLRedirectConfig.from(act).fakeEntry(link).redirect()
            }
        } else {
            EventBus.getDefault().post(YLFreeLayoutClickEvent(true))
        }
    }

    /**
     * YLYappRouterのイベントを受け取る
     * @param event
     */
    @Subscribe
    fun onEvent(event: YLRouterActionUseEvent) {
        isCancelled = event.isCancelled
        dismiss()
    }

    override fun historyItemClick() {
        // The focused view may be the search field whose history item was picked.
        val act = activity ?: return
        val view = act.currentFocus
        (view as? YLAutoCompleteTextView)?.apply {
            // 履歴から選択した場合、検索を実行
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        if (view != null) {
            // キーボードを閉じる
            hideSoftwareKeyboard(view)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * キーボードを閉じる
     */
    override fun hideSoftwareKeyboard(searchView: View) {
        // AppCompat views may carry a TintContextWrapper, so it is unwrapped to reach the
        // activity; if the context is not an Activity, nothing is hidden.
        val activity = (if (searchView.context is TintContextWrapper) {
            (searchView.context as TintContextWrapper).baseContext
        } else {
            searchView.context
        }) as? Activity
        if (activity is Activity) {
            (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).let {
                // The application window token is tried only when hiding with the view's own
                // window token reports success.
                if (it.hideSoftInputFromWindow(searchView.windowToken, 0)) {
                    it.hideSoftInputFromWindow(searchView.applicationWindowToken, 0)
                }
            }
        }
    }

    companion object {
        private val TAG = YLFreeLayoutDialog::class.java.simpleName

        /**
         * The feed travels as JSON under the "feed" key, which onCreateDialog parses back.
         */
        fun newInstance(feed: YLBioJSON.Feed): YLFreeLayoutDialog {
            return YLFreeLayoutDialog().apply {
                arguments = Bundle().also {
                    it.putString("feed", YLGsonUtil.gson().toJson(feed))
                }
            }
        }
    }
}
