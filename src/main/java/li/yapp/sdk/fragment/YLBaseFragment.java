/*
 * Base fragment that sets itself up from its arguments, runs one network request at a time and
 * shows progress and error feedback through its host. onCreate sets the visibility hint for pages
 * inside a scroll menu and parses the "entry" and "link" JSON arguments. It then injects the HTTP
 * client and the cache request helper, so request helpers work only after onCreate. Each new
 * request disposes the one before it, and onPause disposes it too. onResume re-registers the
 * EventBus subscriber and then runs any navigation that onActivityResult deferred. Snackbars
 * attach to the view of the parent YLRootFragment, and with no such parent they are not shown.
 */
package li.yapp.sdk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import li.yapp.sdk.R;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.event.YLReloadFragmentEvent;
import li.yapp.sdk.interfaces.YLProgressDialogInterface;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.rx.request.RequestObservable2;
import li.yapp.sdk.util.YLGsonUtil;
import li.yapp.sdk.util.YLSnackbarUtil;
import li.yapp.sdk.view.YLSupportFragmentActivity;
import li.yapp.sdk.view.fragment.YLRootFragment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Subclasses override reloadData to refetch their content; the retry buttons and reload events all
 * route through it.
 */
public class YLBaseFragment extends Fragment implements YLProgressDialogInterface {
    public static final String EXTRA_SHOW_UPDATE_MESSAGE = "showUpdateMessage";

    /**
     * Parsed from the "entry" argument in onCreate; stays null when that argument is absent.
     */
    public YLTabbarJSON.Entry tabbarEntry;
    /**
     * Parsed from the "link" argument in onCreate; stays null when that argument is absent.
     */
    public YLLink tabbarLink;

    /**
     * The same Bundle as getArguments() at onCreate time, so it may be null.
     */
    public Bundle args;
    /**
     * Reset to false in onCreate, so a subclass must assign any other value after calling
     * super.onCreate.
     */
    public boolean isMusicFragment;

    /**
     * Set by the RequestObservable2 overload of setRequestObservable; while true,
     * showProgressDialog does nothing.
     */
    public boolean progressDialogSuppressed = false;

    /**
     * Null until the component injection in onCreate has run.
     */
    @Inject public OkHttpClient okHttpClient;
    @Inject public RequestCacheObservable requestCacheObservable;

    /**
     * Holds at most one live request: each setRequestObservable call disposes the previous one
     * before storing the new one.
     */
    public Disposable requestDisposable;

    /**
     * A navigation step recorded in onActivityResult and run later in onResume.
     */
    public interface ActionFromOnActivityResult {
        /**
         * 画面遷移を行うメソッド
         * @return 画面遷移が成功したらtrue
         * */
        boolean perform();
    }
    /**
     * Only the latest result is kept: a second result before onResume replaces the first action.
     */
    public ActionFromOnActivityResult pendingAction = null;

    /**
     * Non-null only while the retry snackbar is on screen; the dismiss callback and
     * hideReloadDataErrorSnackbar both reset it.
     */
    public Snackbar reloadErrorSnackbar = null;
    /**
     * hideNetworkWarningSnackbar dismisses this and resets it to null when it is set.
     */
    public Snackbar networkWarningSnackbar = null;

    /* ************************************ */
    /*          リロード処理                  */
    /* ************************************ */

    // サブクラスで必要に応じて実装する
    public void reloadData() {
    }

    /* ************************************ */
    /*        メニュー画面ステータス管理         */
    /* ************************************ */
    /**
     * スクロールメニュータブ内でのみ使う定数
     */
    private static final String BUNDLE_IS_IN_SCROLL_MENU = "BUNDLE_IS_IN_SCROLL_MENU";
    /**
     * Read in onCreate: a redirected page restores its saved visibility hint instead of taking the
     * parent's.
     */
    private static final String BUNDLE_KEY_IS_FROM_REDIRECT = "BUNDLE_KEY_IS_FROM_REDIRECT";
    /**
     * The visibility hint a redirected scroll-menu page restores in onCreate.
     */
    private static final String BUNDLE_KEY_USER_VISIBLE_HINT = "BUNDLE_KEY_USER_VISIBLE_HINT";

    /**
     * スクロールメニュータブ内でのみ使うメソッド。
     *
     * @return スクロールメニュー内のページかを返す
     */
    public boolean isScrollMenuChild() {
        // A missing key reads as false, but getArguments() must not be null here.
        return this.getArguments().getBoolean(BUNDLE_IS_IN_SCROLL_MENU, false);
    }

    /**
     * スクロールメニューページ用のマージンを設定で切替えるための
     * 設定値
     */
    public boolean needsScrollMenuTabBarMargin() {
        // The base class always asks for the margin; subclasses override this to return false.
        return true;
    }

    /**
     * ナビゲーションバーのマージンを下げるかを決める設定値
     */
    public boolean needsScrollMenuNavigationBarMargin() {
        return true;
    }

    /* ************************************ */
    /*          ActivityResult              */
    /* ************************************ */

    /**
     * バーコード読み取りなど他画面の結果から遷移をするためのメソッド
     *
     * @param requestCode リクエストコード
     * @param resultCode start完了ステータスコード
     * @param data Activityのデータ
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the code-reader and AR request codes are handled; any other result is ignored.
        if (requestCode == YLRouter.REQUEST_CODE_CODE_READER) {

            if (resultCode == Activity.RESULT_OK) {

                // A missing extra defaults to false, so the result counts as an invalid code and
                // shows the toast.
                final boolean valid = data.getBooleanExtra("EX_IS_VALID_BARCODE", false);
                if(valid) {
                    final String barcode = data.getStringExtra("EX_BARCODE_COMPLETION");
                    // A null or empty barcode leaves no pending action and shows no toast.
                    if(barcode != null && !barcode.isEmpty()) {
                        // onResumeで実行する
                        this.pendingAction = new ActionFromOnActivityResult() {
                            @Override
                            public boolean perform() {
                                // onActivityResult arrives before onResume, so the redirect waits
                                // until onResume runs it.
                                YLRouter.redirectToFakeEntry(YLBaseFragment.this, barcode);
                                return true;
                            }
                        };
                    }
                } else {
                    // Shown only for an OK result whose validity flag is false; a cancelled scan
                    // shows nothing.
                    Toast.makeText(getActivity(), R.string.invalid_code, Toast.LENGTH_LONG).show();
                }
            }
        } else if(requestCode == YLRouter.REQUEST_CODE_AR) {
            // A cancelled AR screen leaves pendingAction unchanged.
            if (resultCode == Activity.RESULT_OK) {
                // As with the barcode, a null or empty URL schedules nothing.
                final String url = data.getStringExtra("EX_TRANSITION_URL");
                if(url != null && !url.isEmpty()) {
                    // onResumeで実行する
                    this.pendingAction = new ActionFromOnActivityResult() {
                        @Override
                        public boolean perform() {
                            YLRouter.redirectToFakeEntry(YLBaseFragment.this, url);
                            return true;
                        }
                    };
                }
            }
        }
    }

    /* ************************************ */
    /*          ライフサイクル                */
    /* ************************************ */

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, all scroll-menu hint handling below is skipped.
        Bundle arguments = getArguments();

        if (arguments != null) {
            // Missing keys count as false, so a page is treated as a normal, non-redirected page
            // unless both flags are set.
            boolean isInScrollMenu = arguments.containsKey(BUNDLE_IS_IN_SCROLL_MENU)? arguments.getBoolean(BUNDLE_IS_IN_SCROLL_MENU) : false;
            boolean isFromRedirect = arguments.containsKey(BUNDLE_KEY_IS_FROM_REDIRECT)? arguments.getBoolean(BUNDLE_KEY_IS_FROM_REDIRECT) : false;

            // スクロールメニュー内のページであるなら
            if (isInScrollMenu) {
                // リダイレクトからのページであるなら、保存されたsetUserVisibleHintを使う
                if (isFromRedirect) {
                    if (arguments.containsKey(BUNDLE_KEY_USER_VISIBLE_HINT)) {
                        // If the saved hint is absent, the fragment keeps its current hint.
                        setUserVisibleHint(arguments.getBoolean(BUNDLE_KEY_USER_VISIBLE_HINT));
                    }
                    // 通常遷移からのページであるなら、親ページで設定された値をそのまま使う
                } else {
                    if (getParentFragment() != null) {
                        // The child copies the parent's hint: a page under a hidden parent starts
                        // with false.
                        setUserVisibleHint(getParentFragment().getUserVisibleHint());
                    }
                }
            }
        }

        this.args = getArguments();
        this.isMusicFragment = false;

        // 各Entityをセットする
        final Gson gson = YLGsonUtil.gson();
        // An absent key leaves the matching field null; JSON parsing uses the shared Gson from
        // YLGsonUtil.
        if (args != null) {
            if (args.containsKey("entry"))
                this.tabbarEntry = gson.fromJson(args.getString("entry"), YLTabbarJSON.Entry.class);
            if (args.containsKey("link"))
                this.tabbarLink = gson.fromJson(args.getString("link"), YLLink.class);
        }

        // RequestObservableの依存性を注入
        ((YLApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
        ((YLApplication) getActivity().getApplication()).getApplicationComponent().inject(requestCacheObservable);
    }

    /**
     * キャッシュ付きのリクエストを作成する
     */
    @Override
    public Observable<Response> callRequestCache(Request.Builder builder) {
        // Uses the injected helper, so calling this before onCreate finds it null.
        return requestCacheObservable.create(getActivity(), builder);
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus rejects registering the same subscriber twice, so any registration is cleared
        // before registering again.
        this.clearReceiver();
        this.setupReceiver();

        // Runs after the subscriber is registered and is cleared right after, so each deferred
        // action fires once.
        if(pendingAction != null) {
            // 画面遷移に成功したかどうか
            boolean success = pendingAction.perform();
            pendingAction = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here means reload events are handled only while the fragment is resumed.
        this.clearReceiver();

        // リクエスト キャンセル, 接続待ち中のスナックバーを閉じる
        if (this.requestDisposable != null && !this.requestDisposable.isDisposed()) {
            // Cancelling stops a late response from reaching a paused fragment.
            this.requestDisposable.dispose();
        }
        hideNetworkWarningSnackbar();
    }

    /* ************************************ */
    /*        プログレスダイアログ処理        */
    /* ************************************ */

    @Override
    public void showProgressDialog() {
        // キャッシュがある場合はハンフラを表示しない
        if(this.progressDialogSuppressed) return;

        // With a host that is not a YLSupportFragmentActivity, this does nothing.
        FragmentActivity activity = getActivity();
        if (activity instanceof YLSupportFragmentActivity) {
            ((YLSupportFragmentActivity) activity).showProgressDialog(getChildFragmentManager());
        }
    }

    @Override
    public void hideProgressDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof YLSupportFragmentActivity) {
            ((YLSupportFragmentActivity) activity).hideProgressDialog();
        }
    }


    /**
     * Forwards to the parent YLRootFragment; with any other parent or none, it does nothing.
     */
    public void addProgress() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof YLRootFragment) {
            ((YLRootFragment) fragment).addProgress();
        }
    }

    /**
     * Mirrors addProgress, and does nothing when the parent is not a YLRootFragment.
     */
    public void removeProgress() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof YLRootFragment) {
            ((YLRootFragment) fragment).removeProgress();
        }
    }

    /* ************************************ */
    /*           リクエスト処理               */
    /* ************************************ */

    /**
     * RequestObservable2, RequestCacheObservableに対応するメソッド
     *
     * @param requestObservable API用のリクエスト。
     */
    public void setRequestObservable(RequestObservable2 requestObservable) {
        // リクエスト接続待ち or キャッシュが存在している最中の場合、破棄する
        if (this.requestDisposable != null && !this.requestDisposable.isDisposed()) {
            this.requestDisposable.dispose();
        }
        // A cached response suppresses the progress dialog. The flag lasts until the next call of
        // this overload; the RequestObservable overload never resets it.
        this.progressDialogSuppressed = requestObservable.getCache() != null;
        // The request subscribes with this fragment and returns its Disposable, which is kept so
        // it can be cancelled later.
        this.requestDisposable = requestObservable.call().request(this);
    }

    /**
     * リクエストを行うメソッド
     * @param requestObservable リクエスト処理。
     * */
    public void setRequestObservable(RequestObservable requestObservable) {
        // リクエスト接続待ち中の場合、破棄する
        if (this.requestDisposable != null && !this.requestDisposable.isDisposed()) {
            this.requestDisposable.dispose();
        }
        // Unlike the RequestObservable2 overload, this leaves progressDialogSuppressed as it was.
        this.requestDisposable = requestObservable.request(this);
    }

    /* ************************************ */
    /*       エラーSnackbar関係の処理         */
    /* ************************************ */

    /**
     * 各ページのRequestObservableで使用することができる
     * データの取得に失敗したスナックバーを生成し、リトライボタンを表示する
     * 親フラグメントがYLRootFragmentであることが必須
     */
    public void showReloadDataErrorSnackbar() {
        // Passing null selects the default listener, which calls reloadData.
        showReloadDataErrorSnackbar(null);
    }

    /**
     * 各ページのRequestObservableで使用することができる
     * データの取得に失敗したスナックバーを生成し、リトライボタンを表示する
     * 親フラグメントがYLRootFragmentであることが必須
     *
     * @param retryListener 任意のonClickListener
     *                      デフォルトではreloadData()を呼ぶ
     */
    public void showReloadDataErrorSnackbar(View.OnClickListener retryListener) {
        // Without a YLRootFragment parent, the whole method does nothing.
        if (getParentFragment() instanceof YLRootFragment) {

            if (retryListener == null) {
                retryListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reloadData();
                    }
                };
            }

            YLApplication app = (YLApplication) getActivity().getApplication();
            // The retry snackbar appears only when the application's warningTarget is NONE; while
            // a network warning is recorded, nothing is shown.
            if (app != null && app.warningTarget == YLSnackbarUtil.WarningTarget.NONE) {

                // Attached to the parent fragment's view, not this fragment's own view.
                reloadErrorSnackbar = YLSnackbarUtil.INSTANCE.createRequestErrorSnackbar(getParentFragment().getView(), retryListener);
                reloadErrorSnackbar.show();

                // The callback runs on every kind of dismissal, such as a swipe, a timeout or
                // dismiss(), so the field never points at a dismissed snackbar.
                reloadErrorSnackbar.addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);
                        reloadErrorSnackbar = null;
                    }
                });
            }
        }
    }

    /**
     * Safe to call repeatedly: a second call finds the field null and does nothing.
     */
    public void hideReloadDataErrorSnackbar() {
        if (reloadErrorSnackbar != null)  {
            reloadErrorSnackbar.dismiss();
            reloadErrorSnackbar = null;
        }
    }

    /**
     * Hides the current warning first when the application records CHILD_FRAGMENT, records
     * PARENT_FRAGMENT with any target but CHILD_FRAGMENT, or records TAB_BAR with a TAB_BAR
     * target. For example, a PARENT_FRAGMENT record with a CHILD_FRAGMENT target is left alone
     * before the new warning is shown.
     */
    public void showNetworkWarningSnackbar(YLSnackbarUtil.WarningTarget target) {
        if (getParentFragment() instanceof YLRootFragment) {
            Activity activity = getActivity();
            if (activity != null) {
                YLApplication application = (YLApplication) activity.getApplication();

                // 既に他の場所で表示しているは消す
                if (application.warningTarget == YLSnackbarUtil.WarningTarget.CHILD_FRAGMENT ||
                        (application.warningTarget == YLSnackbarUtil.WarningTarget.PARENT_FRAGMENT &&
                                target != YLSnackbarUtil.WarningTarget.CHILD_FRAGMENT)
                ) {
                    hideNetworkWarningSnackbar();

                    // TabBarに表示中でTabBar向けの場合も消す
                } else if (application.warningTarget == YLSnackbarUtil.WarningTarget.TAB_BAR && target == YLSnackbarUtil.WarningTarget.TAB_BAR) {
                    hideNetworkWarningSnackbar();
                }


                // スナックバー表示
                YLSnackbarUtil.INSTANCE.showNetworkWarningSnackbar(application, getParentFragment().getView(), target, new View.OnClickListener() {
                    // The retry button reloads the data and then hides the warning.
                    @Override
                    public void onClick(View view) {
                        reloadData();
                        hideNetworkWarningSnackbar();
                    }
                });
            }
        }
    }

    public void hideNetworkWarningSnackbar() {
        if (networkWarningSnackbar != null)  {
            networkWarningSnackbar.dismiss();
            networkWarningSnackbar = null;
        }
    }

    /* ************************************ */
    /*            ブロードキャスト             */
    /* ************************************ */

    public void setupReceiver() {
        // Pairs with clearReceiver; onResume and onPause keep registration limited to the resumed
        // period.
        EventBus.getDefault().register(this);
    }

    public void clearReceiver() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reached only while registered, that is, between onResume and onPause.
     */
    @Subscribe
    public void onEvent(YLReloadFragmentEvent event) {
        reloadData();
        // The toast is optional per event; reloadData runs either way.
        if (event.getShowUpdateMessage()) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.message_updated), Toast.LENGTH_SHORT).show();
        }
    }

    /* ************************************ */
    /*            Getter, Setter            */
    /* ************************************ */

    public YLTabbarJSON.Entry getTabbarEntry() {
        return tabbarEntry;
    }

    public YLLink getTabbarLink() {
        return tabbarLink;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public RequestCacheObservable getRequestCacheObservable() {
        return requestCacheObservable;
    }

    public YLRootFragment getRootFragment() {
        // 親フラグメントのYLRootFragmentを取得
        FragmentActivity activity = getActivity();
        // Looks up the fragment in R.id.content through the activity's fragment manager, not
        // getParentFragment(). It yields null when that container is empty, and the cast fails
        // when it holds another fragment type.
        return (YLRootFragment)activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Depends on getRootFragment finding a YLRootFragment; otherwise the call dereferences null.
     */
    public String getNavigationTitle() {
        // 親フラグメントのYLRootFragmentからメソッドを呼ぶ
        return getRootFragment().getNavigationTitle();
    }
}
