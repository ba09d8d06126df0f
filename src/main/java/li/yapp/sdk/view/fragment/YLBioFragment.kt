/*
 * Shows a BIO screen as a RecyclerView of cell rows supplied by a view model, which is built
 * lazily from a remote/local BIO repository, a search-history repository backed by an Orma
 * database, and a use case. onActivityCreated wires the binding, adapter, Glide image preloader
 * and a keyboard-hiding scroll listener, then observes the view model's cells LiveData, replacing
 * the adapter's rows on each emission. Lifecycle hooks forward pause and resume to the view model,
 * reload data on resume, and stop, start or clean up video inside the layout. The view model calls
 * back through the CallBack methods for snackbars, progress dialogs and keyboard hiding.
 */
package li.yapp.sdk.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.TintContextWrapper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import li.yapp.sdk.BuildConfig
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentBioBinding
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLBioCarouselCell
import li.yapp.sdk.model.data.YLBioCell
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.repository.fragment.YLBioLocalDataSource
import li.yapp.sdk.repository.fragment.YLBioRemoteDataSource
import li.yapp.sdk.repository.fragment.YLBioRepository
import li.yapp.sdk.repository.fragment.YLSearchBarHistoryLocalDataSource
import li.yapp.sdk.repository.fragment.YLSearchBarHistoryRepository
import li.yapp.sdk.usecase.fragment.YLBioUseCase
import li.yapp.sdk.util.YLBioUtil
import li.yapp.sdk.util.YLImageUtil
import li.yapp.sdk.util.YLSnackbarUtil
import li.yapp.sdk.view.YLAutoCompleteTextView
import li.yapp.sdk.view.helper.YLFragmentNavigator
import li.yapp.sdk.viewmodel.fragment.YLBioViewModel

/**
 * BIO画面を表すフラグメントに対応するクラス
 *
 */
class YLBioFragment: YLBaseFragment(), YLBioViewModel.CallBack {

    companion object {
        private val TAG = YLBioFragment::class.java.simpleName
        /**
         * Disposes each carousel cell's auto-scroll subscription so it stops firing once its cells
         * are replaced or the view is gone; only carousel cells are touched, and a null or
         * already-disposed subscription is left as it is.
         */
        fun cancelAutoScroll(cells: List<List<YLBioCell>>) {
            cells.forEach { row ->
                row.forEach { cell ->
                    when (cell) {
                        is YLBioCarouselCell -> {
                            val disposable = cell.autoScrollDisposable
                            if (disposable?.isDisposed == false) {
                                disposable.dispose()
                                // Nulling the field after disposing means a later pass over the
                                // same cells finds nothing to dispose.
                                cell.autoScrollDisposable = null
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Set in onCreateView; reading it before then throws, so onPause, onResume and onDestroyView
     * rely on the view having been created.
     */
    lateinit var binding: FragmentBioBinding

    /**
     * Built on first access to viewModel. If the fragment has no activity at that moment the
     * result is null, and lazy caches that null, so viewModel stays null for the fragment's
     * lifetime.
     */
    private val viewModelLazy = lazy {
        activity?.application?.let { application ->
            // リポジトリ依存性注入
            val repository = YLBioRepository(
                remoteDataSource = YLBioRemoteDataSource(
                    service = YLRetrofitModule.provideYLService(application)
                ),
                localDataSource = YLBioLocalDataSource()
            )
            // context!! throws if the fragment is detached when the view model is first requested.
            val orma = OrmaDatabase.builder(context!!).build()
            val searchHistoryRepository = YLSearchBarHistoryRepository(
                localDataSource = YLSearchBarHistoryLocalDataSource(orma)

            )
            // ユースケース構築
            val useCase = YLBioUseCase(
                application = application,
                repository = repository,
                searchBarHistoryRepository = searchHistoryRepository
            )
            // ViewModel構築
            ViewModelProviders.of(
                this@YLBioFragment,
                YLBioViewModel.Factory(
                    application = application,
                    navigator = YLFragmentNavigator(fragment = this@YLBioFragment),
                    useCase = useCase
                )
            )[YLBioViewModel::class.java]
        }
    }
    /**
     * Like the view model, a null result from a missing context is cached, and every later adapter
     * access then returns null.
     */
    private val adapterLazy = lazy {
        context?.let {
            YLBioUtil.YLBioAdapter(context = it)
        }
    }

    /**
     * Both getters are nullable, which is why callers use ?. throughout.
     */
    val viewModel get() = viewModelLazy.value
    val adapter get() = adapterLazy.value

    //region Fragment's lifesycle callback
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (BuildConfig.DEBUG) Log.d(
            TAG,
            "[onCreateView] inflater=$inflater, container=$container, savedInstanceState=$savedInstanceState"
        )

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bio, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (BuildConfig.DEBUG) Log.d(TAG, "[onActivityCreated] savedInstanceState=$savedInstanceState")

        context?.let { ctx ->
            // バインディングの各種設定
            binding.run {
                // Lets LiveData expressions in the layout follow this fragment's lifecycle.
                lifecycleOwner = this@YLBioFragment

                recyclerView.apply {
                    adapter = this@YLBioFragment.adapter

                    layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false).apply {
                        isSmoothScrollbarEnabled = false
                    }
                }

                adapter?.let {
                    // The adapter serves as both the preload model provider and the size provider,
                    // so Glide loads images for up to 10 items ahead of the scroll position.
                    val preloader = RecyclerViewPreloader(this@YLBioFragment, it, it, 10)
                    recyclerView.addOnScrollListener(preloader)

                    // スクロール時にキーボードを隠すためのリスナー
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        // Remembers the previous state so the keyboard is hidden once per gesture:
                        // IDLE to DRAGGING hides it, while DRAGGING to SETTLING does not.
                        var lastState = RecyclerView.SCROLL_STATE_IDLE
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            if (lastState != newState) {
                                // アイドル状態からスクロールが始まったときだけ、SoftwareKeyboardを隠す
                                if (lastState == RecyclerView.SCROLL_STATE_IDLE) {
                                    activity?.currentFocus?.let { focusedView ->
                                        if (focusedView is YLAutoCompleteTextView) {
                                            hideSoftwareKeyboard(focusedView)
                                        }
                                    }
                                }
                                lastState = newState
                            }
                        }
                    })
                }
            }
        }

        // 各種コールバックを受け取るためのリスナー登録
        viewModel?.run {
            callBack = this@YLBioFragment
            // Hands the base fragment's tab bar link to the view model so it can use it in its own
            // handling.
            tabbarLink = this@YLBioFragment.tabbarLink
            cells.observe(this@YLBioFragment, Observer { cells ->
                adapter?.apply {
                    // Cancels the old rows' carousel auto-scroll before they are cleared;
                    // otherwise those subscriptions keep running for cells no longer shown.
                    cancelAutoScroll(this.cells)
                    this.cells.clear()
                    // A null emission empties the list instead of keeping the previous rows.
                    this.cells.addAll(cells ?: emptyList())
                    notifyDataSetChanged()

                    // レイアウト更新
                    activity?.window?.let {
                        // Assigning the window's attributes back to itself makes the window
                        // re-apply its layout parameters after the rows change.
                        it.attributes = it.attributes
                    }
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()

        viewModel?.onPause()

        // 動画を停止する
        YLImageUtil.stopVideo(binding.root)
    }

    override fun onResume() {
        super.onResume()

        viewModel?.onResume()

        // Every resume triggers a reload, including the first one after the view is created.
        reloadData()

        // 動画を再開する
        YLImageUtil.startVideo(binding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // LiveDataの監視解除
        viewModel?.cells?.removeObservers(this)
        viewModel?.brightness?.removeObservers(this)

        // 動画を開放する
        YLImageUtil.cleanupImage(binding.root)

        // Cancels auto-scroll on whatever rows the view model last published; an empty or missing
        // value does nothing.
        cancelAutoScroll(viewModel?.cells?.value ?: emptyList())

        // SoftwareKeyboardを閉じる
        activity?.currentFocus?.let {
            if (it is YLAutoCompleteTextView) {
                hideSoftwareKeyboard(it)
            }
        }
    }
    //endregion

    //region YLBaseFragment methods
    override fun sendScreen(title: String, id: String) {
        if (BuildConfig.DEBUG) Log.d(TAG, "[sendScreen] title=$title, id=$id")
        if (BuildConfig.DEBUG) Log.d(TAG, "[sendScreenTrackingForBio] title=$title, id=$id")

        activity?.let {
            // Screens shown inside a scroll menu send no screen tracking.
            if (!args.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
                YLAnalytics.sendScreenTrackingForBio(it, title, id)
            }
        }
    }

    override fun reloadData() {
        super.reloadData()
        viewModel?.reloadData()
    }
    //endregion

    //region YLBioViewModel.CallBack methods
    override fun showErrorSnackbar(message: String) {
        // Shows the base fragment's reload error snackbar.
        showReloadDataErrorSnackbar()
    }

    override fun historyItemClick() {
        // The focused search field gets a Done action as if the user had pressed Done, and then
        // the keyboard is hidden for whichever view holds focus.
        activity?.currentFocus?.let {
            (it as? YLAutoCompleteTextView)?.onEditorAction(EditorInfo.IME_ACTION_DONE)

            hideSoftwareKeyboard(it)
        }
    }

    override fun hideSoftwareKeyboard(searchView: View) {
        if (BuildConfig.DEBUG) Log.d(
            YLBioFragment.TAG,
            "[hideSoftwareKeyboard] searchView=$searchView"
        )
        // AppCompat wraps the context of tinted views in a TintContextWrapper, so one layer is
        // unwrapped to reach the Activity; under any other wrapper ctx is not an Activity and
        // nothing is hidden.
        var ctx = searchView.context
        if (ctx is TintContextWrapper) {
            ctx = ctx.baseContext
        }
        if (ctx is Activity) {
            val inputMethodManager = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The second call, using the application window token, runs only when the first call
            // reports the keyboard was actually hidden.
            if (inputMethodManager.hideSoftInputFromWindow(searchView.windowToken, 0)) {
                inputMethodManager.hideSoftInputFromWindow(searchView.applicationWindowToken, 0)
            }
        }
    }

    override fun showNetworkWarning() {
        // Targets the warning at the child fragment area.
        showNetworkWarningSnackbar(YLSnackbarUtil.WarningTarget.CHILD_FRAGMENT)
    }

    override fun showLoadingDialog() {
        showProgressDialog()
    }

    override fun hideLoadingDialog() {
        hideProgressDialog()
    }
    //endregion
}
