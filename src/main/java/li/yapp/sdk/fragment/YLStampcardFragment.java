/*
 * Shows a stamp card as a grid of entries loaded from the tab's link, with an optional header and
 * a footer that opens the barcode reader. A scanned URL that passes the host and path checks is
 * confirmed in a dialog and sent by requestPutStamp. On success the card reloads with
 * justAfterStamped set, and the new entries are compared with previousEntries to queue newly
 * stamped entries that carry a link. redirectToEntry shows the head of that queue, and
 * handleWaitDialog, called from onResume and from the YLCloseFreeLayoutDialogEvent handler, drops
 * it and moves on, posting a reload once the final entry is reached. Network callbacks and delayed
 * steps run through handler, which onCreateView creates, so the view must exist before any stamp
 * request.
 */
package li.yapp.sdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.adapter.YLGsonFeedAdapter;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.event.YLCloseFreeLayoutDialogEvent;
import li.yapp.sdk.event.YLReloadFragmentEvent;
import li.yapp.sdk.model.YLAnalytics;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLAppearance;
import li.yapp.sdk.model.gson.YLContent;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.YLMargin;
import li.yapp.sdk.model.gson.YLNotice;
import li.yapp.sdk.model.gson.fragmented.YLStampcardJSON;
import li.yapp.sdk.model.gson.fragmented.YLStampcardResultJSON;
import li.yapp.sdk.rx.Gsonizer;
import li.yapp.sdk.rx.request.RequestObservable2;
import li.yapp.sdk.rx.request.StateCacheResponse;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.util.YLImageUtil;
import li.yapp.sdk.util.YLNetworkUtil;
import li.yapp.sdk.util.YLSnackbarUtil;
import li.yapp.sdk.util.YLUri;
import li.yapp.sdk.view.activity.YLBarcodeReaderActivity;
import li.yapp.sdk.view.dialog.YLMessageDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

/**
 * スタンプカードフラグメント
 */
public class YLStampcardFragment extends YLBaseFragment {
    /**
     * Log tag; MyAdapter, a static nested class, also logs under it.
     */
    public static final String TAG = YLStampcardFragment.class.getSimpleName();

    // 遅延処理用の Handler
    public Handler handler;

    /**
     * Header, footer and grid are looked up in onCreateView and styled by applyLayout on every
     * response, so applyLayout must not run before the view exists.
     */
    public RelativeLayout headerLayout;
    public GridView gridView;
    public LinearLayout footerLayout;

    /**
     * Kept across view recreation: onCreateView builds it only when null and reattaches it to the
     * new GridView.
     */
    public MyAdapter adapter;

    // スタンプを待機中のエントリリスト
    public List<YLStampcardJSON.Entry> pendingEntries = new ArrayList<YLStampcardJSON.Entry>();
    /**
     * Entries of the last response that had an update; after a stamp, updatePendingEntries
     * compares the new entries with these by index to find what changed. It starts empty, so a
     * diff run before any update treats every entry as new.
     */
    public List<YLStampcardJSON.Entry> previousEntries = new ArrayList<YLStampcardJSON.Entry>();

    // 最後のエントリが新たにスタンプされ、リンクを持つ場合に true
    public boolean reachedLastEntry = false;

    // リダイレクト中（ダイアログが閉じられるまで）true
    public boolean redirectPending = false;

    public String feedTitle;
    public String feedId;

    /**
     * イベントによるスタンプカード操作
     */
    public static final String BUNDLE_KEY_STAMP_EVENT_QUERY = "BUNDLE_KEY_STAMP_EVENT_QUERY";
    /**
     * Read from the arguments in onCreateView; when a loaded response has an update, it is sent as
     * a stamp request and then set back to null so later responses do not send it again.
     */
    public String eventQuery = null;

    // バーコードを読み取ったかどうか
    public boolean barcodeScanned = false;



    /**
     * Bound to the tab link by loadStampcard; each response carries the parsed card plus the
     * isCache and hasUpdate flags that the consumer branches on.
     */
    public RequestObservable2<YLStampcardJSON> requestObservable = new RequestObservable2<>(YLStampcardJSON.class);

    // 別クラスから利用するアクセサ
    public static void accessRequestPutStamp(YLStampcardFragment fragment, Activity activity, String url) {
        // The access helpers forward to the instance methods unchanged, giving other classes one
        // static entry point each.
        fragment.requestPutStamp(activity, url);
    }

    public static void accessRedirectToEntry(YLStampcardFragment fragment) {
        fragment.redirectToEntry();
    }

    public static void accessShowErrorDialog(YLStampcardFragment fragment) {
        fragment.showErrorDialog();
    }

    public static void accessLoadStampcard(YLStampcardFragment fragment, boolean justAfterStamped) {
        fragment.loadStampcard(justAfterStamped);
    }

    public static void accessShowStampErrorDialog(YLStampcardFragment fragment, Response response) {
        fragment.showStampErrorDialog(response);
    }

    /**
     * スタンプ待機中のエントリをひとつ消化し、
     * 次の待機中のエントリが存在するか、リロードを要求した場合 true、それ以外は false を返す
     */
    public final boolean handleWaitDialog() {

        // 次にポップアップを出すエントリがあるとき
        if (existsWaitDialog()) {
            // ポップアップを出すので 0 番目のアイテムは消化済み扱い
            pendingEntries.remove(0);

            // 2回目の確認
            if (existsWaitDialog()) {
                // The entry just removed had already been redirected to; the new head is shown now
                // and stays queued until the next call removes it. E.g. with [A, B] queued, the
                // call drops A, redirects to B and returns true; with only [A], it drops A and
                // falls through to the last-entry check.
                redirectToEntry();
                return true;
            }
        }


        // 最後のエントリに到達していた場合はフラグメントをリロードする
        if (reachedLastEntry) {
            // The flag is cleared before posting, so the reload event is posted once per completed
            // card; the event carries false.
            reachedLastEntry = false;
            EventBus.getDefault().post(new YLReloadFragmentEvent(false));
            return true;
        }

        return false;
    }

    /**
     * Sends the stamp card screen view with the title and id stored from the last response, unless
     * the arguments mark the fragment as inside a scroll menu. getArguments() must be non-null,
     * and nothing is sent while detached from an activity.
     */
    public final void sendScreenTracking()
    {
        Bundle args = getArguments();
        boolean isInMenu = args.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false);
        if (!isInMenu) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            YLAnalytics.sendScreenTrackingForStampCard(activity, feedTitle, feedId);
        }
    }

    /**
     * 待機中のエントリが存在するかどうか
     */
    public boolean existsWaitDialog() {
        // The head, index 0, is the entry being shown or about to be shown.
        return pendingEntries.size() > 0;
    }

    /**
     * キューに入れられた次のリダイレクト
     */
    public final void redirectToEntry() {
        // The head is read but not removed; handleWaitDialog removes it later, so calling this
        // twice in a row redirects to the same entry again.
        if (existsWaitDialog()) {
            // 0 番目が次に表示するアイテム
            YLStampcardJSON.Entry entry = pendingEntries.get(0);

            // リダイレクト処理
            YLRedirectConfig
                .from(this)
                .entry(entry)
                .redirect();

            // While true, onResume neither advances the queue nor reloads; only the close-event
            // handler clears it.
            redirectPending = true;

        }
    }


    /**
     * Generic failure dialog, used for transport failures in requestPutStamp and as the fallback
     * when showStampErrorDialog shows no notice.
     */
    public final void showErrorDialog() {
        YLMessageDialog.Companion.newInstance(
            getString(R.string.error_stamped),
            getString(android.R.string.ok),
            ""
        ).show(getChildFragmentManager(), "");

    }

    /**
     * Data を明示的にロードするメソッド
     */
    public final void loadStampcard(final boolean justAfterStamped) {
        Log.d(TAG, "justAfterStamped = " + justAfterStamped);

        final Context context = getContext();
        // Connectivity is sampled once, when the load starts, and a missing context counts as
        // offline; the warning below reflects that moment, not the time each response arrives.
        final boolean online = context != null && YLNetworkUtil.isOnline(context);

        // The consumer branches on the response flags: tracking and the post-stamp diff run only
        // for non-cache responses, while the adapter, the event query and the snapshot change only
        // when hasUpdate is set.
        requestObservable.bind(
                this.tabbarLink._href,
                new Consumer<StateCacheResponse<YLStampcardJSON>>() {
                    @Override
                    public void accept(StateCacheResponse<YLStampcardJSON> response) throws Exception {
                        FragmentActivity activity = getActivity();
                        // A response arriving after the fragment is detached is dropped before any
                        // view or state is touched.
                        if (activity == null) {
                            return;
                        }

                        if (!online) {
                            showNetworkWarningSnackbar(YLSnackbarUtil.WarningTarget.CHILD_FRAGMENT);
                        }

                        // Title and id are kept for sendScreenTracking, and setUserVisibleHint
                        // uses a non-null title as the sign that data has loaded.
                        feedTitle = response.json.feed.title;
                        feedId = response.json.feed.id;

                        if(!response.isCache && getUserVisibleHint()) {
                            sendScreenTracking();
                        }

                        // Header, footer and grid styling are reapplied on every response, cached
                        // or not, even without hasUpdate.
                        applyLayout(activity, response.json);

                        if (response.hasUpdate) {

                            if (justAfterStamped && !response.isCache) {
                                // Posted one second later with the added-stamp message resource;
                                // handler is created in onCreateView, so this path needs the view
                                // to have been created.
                                handler.postDelayed(new YLStampcardFragmentClosure(YLStampcardFragment.this, R.string.message_stampcard_added_stamp), 1000);

                                // Runs only right after a stamp and only for a non-cache response.
                                // The fresh entries are compared with previousEntries, which still
                                // holds the snapshot from before the stamp because it is replaced
                                // only at the end of this block.
                                List<YLStampcardJSON.Entry> entries = response.json.feed.entry;

                                // 差分を計算する
                                updatePendingEntries(entries, previousEntries);

                                if (existsWaitDialog()) {
                                    // If the diff queued any linked entry, the first redirect is
                                    // posted 1.5 s later, half a second after the stamp message.
                                    // The adapter update that follows passes justAfterStamped so
                                    // newly stamped cells animate.
                                    handler.postDelayed(new YLStampcardFragmentClosure2x1(YLStampcardFragment.this), 1500);
                                }
                            }

                            // すべてのスタンプを書き直す -> Adapter Reload
                            adapter.updateList(response.json, justAfterStamped);

                            // 処理済み eventQuery を確認
                            if(eventQuery != null) {

                                // getActivity() is non-null here because the check at the top of
                                // the consumer returned early otherwise.
                                String url = tabbarLink._href + "&" + eventQuery;
                                requestPutStamp(getActivity(), url);

                                eventQuery = null;
                            }

                            // 最新の状態をキャッシュする -> PUT 用の差分計算用
                            previousEntries = response.json.feed.entry;
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.e(TAG, "[reloadData] e.getMessage()=" + e.getMessage(), e);

                        // Load errors only show a snackbar; the grid, header and footer already
                        // shown stay on screen.
                        showReloadDataErrorSnackbar();
                    }
                }
        );

        setRequestObservable(requestObservable);

    }

    // **********************************************
    // Lifecycle
    // **********************************************
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // QRCodeReaderからの処理
        if(requestCode == YLRouter.REQUEST_CODE_CODE_READER) {
            // Only results from the code reader request started by the footer are handled; a scan
            // without RESULT_OK does nothing.
            if(resultCode == Activity.RESULT_OK) {
                Bundle extra = intent.getExtras();
                // The reader's validity flag is checked first: a false flag shows the invalid-code
                // toast, while a true flag without the barcode extra is ignored silently.
                if(intent.getBooleanExtra("EX_IS_VALID_BARCODE", false)) {
                    if(extra.containsKey("INTENT_RESULT_BARCODE")) {
                        final String barcode = extra.getString("INTENT_RESULT_BARCODE");

                        // Set before validation so the onResume that follows this result skips its
                        // reload and queue handling, whatever the scan outcome; onResume clears it
                        // again.
                        barcodeScanned = true;

                        boolean isValidValvaniaQRCode = false;
                        if(URLUtil.isValidUrl(barcode)) {
                            YLUri tempUri = YLUri.from(getContext(), barcode);

                            // A code is accepted when it is a valid URL and either points at the
                            // API host with "/qr/" in it or points at an exception host; other
                            // URLs and non-URL text get the invalid-code toast.
                            Boolean isStampUrl = tempUri.isApiHost() && tempUri.toString().indexOf("/qr/") > -1;
                            Boolean isExceptionUrl = tempUri.isExceptionHost();
                            if(isStampUrl || isExceptionUrl) {
                                isValidValvaniaQRCode = true;
                            }
                        }

                        if(isValidValvaniaQRCode) {
                            // 読取確認ダイアログ
                            final Activity activity = getActivity();
                            // The stamp is sent only after the user confirms; the activity is
                            // captured now so the click handler still has it.
                            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                            alert.setTitle(R.string.dialog_stampcard_stamped_title);
                            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    requestPutStamp(activity, barcode);
                                }
                            });
                            // Choosing try again only dismisses the dialog; a new scan starts from
                            // the footer.
                            alert.setNegativeButton(getResources().getText(R.string.dialog_stampcard_stamped_try_again), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            });
                            alert.setCancelable(true);
                            AlertDialog alertDialog = alert.create();
                            alertDialog.show();
                        } else {
                            // invalid code
                            Toast.makeText(getActivity(), R.string.invalid_code, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // 検証に失敗した場合
                    Toast.makeText(getActivity(), R.string.invalid_code, Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are found anew each time the view is created, while adapter survives, so a
        // recreated view shows the adapter's last list at once.
        View view = inflater.inflate(R.layout.fragment_stampcard, container, false);

        // Header, Footer, GridView 画面作成
        headerLayout = view.findViewById(R.id.headerContainer);
        footerLayout = view.findViewById(R.id.footerContainer);
        LinearLayout gridContainer = view.findViewById(R.id.gridContainer);
        gridView = view.findViewById(R.id.gridView);

        if(adapter == null) {
            adapter = new MyAdapter(this);
        }
        gridView.setAdapter(adapter);

        //handler
        handler = new Handler();

        // スタンプ処理, イベントをチェック
        Bundle bundle = getArguments();
        // getArguments() must be non-null; the query is read again each time the view is created.
        this.eventQuery = bundle.getString(BUNDLE_KEY_STAMP_EVENT_QUERY);

        return view;
    }

    @Subscribe
    public void onEvent(YLCloseFreeLayoutDialogEvent event) {
        // Cleared whatever the outcome, so onResume can handle the queue again.
        redirectPending = false;

        // Only a cancelled close advances the queue here; other closes leave pending entries for
        // the next onResume.
        if(!event.isCancelled()) {
            return;
        }

        handleWaitDialog();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning from the barcode reader skips this pass once; a confirmed stamp reloads by
        // itself after a successful response.
        if (barcodeScanned == true) {
            barcodeScanned = false;
            // スキップ
            return;
        }

        // リダイレクト中でなく、待機中のエントリもない場合はリロード
        if (redirectPending == false && handleWaitDialog() == false) {
            // handleWaitDialog is evaluated only when no redirect is pending, and it has side
            // effects: it pops the head of the queue and may redirect or post a reload. The card
            // is reloaded only when it returned false, meaning it did neither.
            loadStampcard(false);
        }
    }

    @Override
    public void reloadData() {
        // Reloads from the base class never count as just after a stamp, so no diff runs and no
        // stamped cell animates.
        loadStampcard(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // 最初はactivityがnullなので弾いた後、こちらにきます。
        if(isVisibleToUser && feedTitle != null) {
            // feedTitle is set by the first response, so tracking here waits until data has
            // loaded; loads that finish while visible track from the consumer instead.
            sendScreenTracking();
        }
    }

    /**
     * スタンプカードのグリッド用アダプタ
     */
    public static class MyAdapter extends YLGsonFeedAdapter<YLStampcardJSON.Entry> {
        /**
         * Holds the three image views of one grid cell, stored as the cell's tag so recycled cells
         * skip the lookups.
         */
        public class ViewHolder {
            public ImageView backgroundImage;
            public ImageView stampImage;
            public ImageView badgeImage;
        }

        /**
         * Used for analytics and redirects on cell taps; its activity is read at tap time because
         * it can be detached by then.
         */
        public YLBaseFragment fragment;

        /**
         * Passes the fragment's current activity to the base adapter, so it must be built while
         * the fragment is attached, as onCreateView does.
         */
        public MyAdapter(YLBaseFragment fragment) {
            super(fragment.getActivity());
            this.fragment = fragment;
        }

        // 別クラスから利用するアクセサ
        public static void accessResetStampImage(MyAdapter adapter, ImageView stampImage) {
            adapter.resetStampImage(stampImage);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new cell is inflated and its views cached; a recycled cell reuses the cached
            // holder, so every branch below resets whatever a previous entry set.
            if (convertView == null) {
                Log.d(TAG, "[convertView is null] position " + position);

                // テンプレートを Inflate 化
                convertView = inflater.inflate(R.layout.grid_stampcard, parent, false);

                // テンプレート内の各 View を Holder 化
                holder = new ViewHolder();
                holder.backgroundImage = convertView.findViewById(R.id.backgroundImage);
                holder.stampImage = convertView.findViewById(R.id.stampImage);
                holder.badgeImage = convertView.findViewById(R.id.badgeImage);

                // View に Holder をセット
                convertView.setTag(holder);
            } else {
                Log.d(TAG, "[convertView is not null] position " + position);
                holder = (ViewHolder) convertView.getTag();
            }

            // 各 Entry を表す YLStampcardJSON.Entry
            final YLStampcardJSON.Entry entry = getItem(position);

            // 背景
            if (entry.image.background._type.startsWith("image/")) {
                holder.backgroundImage.setVisibility(View.VISIBLE);
                // Glide
                YLImageUtil.Size backgroundSize = new YLImageUtil.Size(entry.image.background.size.width, entry.image.background.size.height);
                YLGlideSupport.Companion.with(this.activity).fitCenter(entry.image.background._src, holder.backgroundImage, backgroundSize, true);
            } else {
                // A non-image background hides the view and drops its drawable, so a recycled cell
                // does not keep another entry's picture.
                holder.backgroundImage.setVisibility(View.GONE);
                holder.backgroundImage.setImageDrawable(null);
            }


            // スタンプ画像を設定している場合
            if (entry.image.stamp._type.startsWith("image/")) {

                Log.d(TAG, "stamp position " + position + " :hash " + holder.stampImage.hashCode());

                // 表示する
                holder.stampImage.setVisibility(View.VISIBLE);

                // スタンプ：既にスタンプ済みかどうかで処理を分ける
                YLImageUtil.Size stampSize = new YLImageUtil.Size(entry.image.stamp.size.width, entry.image.stamp.size.height);
                YLGlideSupport.Companion.with(this.activity).fitCenter(entry.image.stamp._src, holder.stampImage, stampSize, true);

                // Positions below stampedCount count as stamped before this update and are drawn
                // plainly. The check compares positions, not entries, so cell n is treated as the
                // (n+1)th stamp. E.g. stampedCount 3 after a stamp: position 3 holds the new stamp
                // and may animate.
                if (position >= this.stampedCount) {

                    boolean active = false;
                    if(this.animationsDone) {
                        active = true;
                    } else {
                        // Without animationsDone, a cell is idle only if more than 2000 ms have
                        // passed since updateList ran. E.g. a rebind 1.5 s after the update
                        // animates, while one at 2.5 s resets the image.
                        DateTime checkDate = this.lastUpdateTime.plusMillis(2000);
                        active = checkDate.getMillis() < (new DateTime()).getMillis();
                    }

                    // (position is entry index) position が 現在スタンプ済みカウントより以上

                    // 更新から2秒以内の場合はアニメーションを表示する
                    if (!active) {
                        final ImageView stampImage = holder.stampImage;

                        // Half alpha (128 of 255) plus the waiting animation; resetStampImage
                        // later restores full alpha and clears the animation.
                        YLImageUtil.setImageAlpha(holder.stampImage, 128);


                        // Animation stamp_stamped_waiting
                        Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.stamp_stamped_waiting);

                        // Add listener
                        animation.setAnimationListener(new YLStampcardFragmentMyAdapterClosure2(this, stampImage));

                        holder.stampImage.setAnimation(animation);
                    } else {

                        // アニメーションを表示しない
                        resetStampImage(holder.stampImage);

                    }

                } else {

                    // スタンプ済みとみなし、アニメーションを表示しない
                    resetStampImage(holder.stampImage);
                }

            } else {

                Log.d(TAG, "not stamp position " + position + " :hash " + holder.stampImage.hashCode());

                // No stamp image: hidden and cleared, which also covers recycled cells.
                holder.stampImage.setVisibility(View.GONE);
                holder.stampImage.setImageDrawable(null);
            }

            // URL
            final String uri = entry.getUrlLink();

            // Only entries with a non-empty link are tappable.
            if (uri != null && !uri.isEmpty() ) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 二度押し防止
                        final View view = v;
                        // The tapped view is disabled for 500 ms so a double tap does not redirect
                        // twice.
                        view.setEnabled(false);
                        // 500msec後に有効にする
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.setEnabled(true);
                            }
                        },500);

                        // アナリティクス
                        if (entry.analytics != null) {
                            // Analytics are skipped when the fragment has no activity at tap time;
                            // the redirect still runs.
                            Activity activity = fragment.getActivity();
                            if (activity != null) {
                                YLAnalytics.sendEventStampCardPrizeDisplay(activity, entry.analytics);
                            }
                        }

                        // リダイレクト処理
                        YLRedirectConfig
                                .from(fragment)
                                .entry(entry)
                                .redirect();
                    }
                });
            } else {
                // Recycled cells can still hold a listener from an earlier position, and setting a
                // listener makes a view clickable, so clickable is cleared explicitly.
                convertView.setOnClickListener(null);
                convertView.setClickable(false);
            }

            // バッジ
            if (entry.image.badge._type.startsWith("image/")) {

                    holder.badgeImage.setVisibility(View.VISIBLE);

                    // Glide
                    YLImageUtil.Size badgeSize = new YLImageUtil.Size(entry.image.badge.size.width, entry.image.badge.size.height);
                    YLGlideSupport.Companion.with(this.activity).fitCenter(entry.image.badge._src, holder.badgeImage, badgeSize, true);

            } else {
                // Same hide-and-clear rule as the background and stamp images.
                holder.badgeImage.setImageDrawable(null);
                holder.badgeImage.setVisibility(View.GONE);
            }


            return convertView;
        }

        /**
         * Set by updateList; getView measures the 2 s animation window from it.
         */
        public DateTime lastUpdateTime;
        /**
         * Stamped count before the latest change after a stamp, or of the new list on a plain
         * load; getView draws positions below it without animation.
         */
        public int stampedCount = 0;
        /**
         * Reset to false by updateList; while true, no cell animates regardless of elapsed time.
         */
        public boolean animationsDone = false;

        /**
         * Counts entries whose stamp has an image type and a non-empty source; both are needed, so
         * an image type with an empty source counts as unstamped.
         */
        public final int countStamped(List<YLStampcardJSON.Entry> listItems) {
            return Collections2.filter(listItems, new Predicate<YLStampcardJSON.Entry>() {
                @Override
                public boolean apply(YLStampcardJSON.Entry entry) {
                    return entry.image.stamp._type.startsWith("image/") && !entry.image.stamp._src.isEmpty();
                }
            }).size();
        }

        public void updateList(YLStampcardJSON json, boolean stamped) {

            // 何も処理されなくても、カードの状態が更新されている可能性があるためスタンプカウント処理 & リストの更新
            List<YLStampcardJSON.Entry> entries = json.feed.entry;

            // After a stamp the count comes from the list still shown, the one before the stamp,
            // so newly stamped positions fall at or beyond it and animate. On a plain load it
            // comes from the new list, so nothing stamped animates. E.g. 3 stamps shown and 4 in
            // the response: stamped gives 3 and position 3 animates, not stamped gives 4.
            this.stampedCount = stamped ? countStamped(this.listItems) : countStamped(entries);
            this.animationsDone = false;
            this.lastUpdateTime = new DateTime();

            // The new list is set only after counting, because countStamped on listItems needs the
            // old list.
            setListItems(entries);
            notifyDataSetChanged();
        }

        /**
         * Full alpha (255) and no animation: the plain stamped look.
         */
        public final void resetStampImage(final ImageView stampImage) {
            YLImageUtil.setImageAlpha(stampImage, 255);
            stampImage.clearAnimation();
        }
    }

    /**
     * Shows the server's notices for a failed stamp response. If the body cannot be parsed, has no
     * feed or notice list, or yields no dialog, the generic error dialog is shown from finally, so
     * an exception ends there too.
     */
    public final void showStampErrorDialog(Response response) {
        // Notice ダイアログを表示したかどうか
        // 表示しなかった場合はエラーダイアログを表示する
        boolean throwed = false;

        Log.d(TAG, "[showStampErrorDialog] response=" + response);

        try {
            // Jsonize しないとYLNoticeパースは行われない
            Gsonizer<YLStampcardResultJSON> jsonizer = new Gsonizer<>(YLStampcardResultJSON.class);
            // Parsing can throw; the catch only logs, since finally already covers the fallback.
            YLStampcardResultJSON stampcardResult = jsonizer.apply(response);

            // スタンプ処理のレスポンスボディにJSONとしての不正があればExceptionが投げられる
            if(stampcardResult.getFeed() == null || stampcardResult.getFeed().getNotice() == null) {
                // Notice がない場合はエラーダイアログを表示する
            } else {
                List<YLNotice> noticeList = stampcardResult.getFeed().getNotice();

                if(noticeList != null) {
                    for (YLNotice notice : noticeList) {
                        // レスポンスに Notice エントリが存在していれば、各条件を確認してダイアログを作成
                        DialogFragment dialogFragment = YLMessageDialog.Companion.newInstance(
                            notice,
                            getString(android.R.string.ok)
                        );

                        if(dialogFragment != null) {
                            // One dialog per notice, tagged with the notice's string form; throwed
                            // records that at least one was shown.
                            dialogFragment.show(getChildFragmentManager(), notice.toString());
                            throwed = true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "[showStampErrorDialog] e.message=" + e.getMessage(), e);
        } finally {
            if(!throwed) {
                showErrorDialog();
            }
        }
    }

    /**
     * Sends the stamp request for the given URL with the no-cache client, asynchronously. A
     * transport failure shows the generic error, a non-success status shows the server notices,
     * and success reloads the card as just stamped one second later.
     */
    public final void requestPutStamp(final Activity activity, String referenceUrl) {

        Log.d(TAG, "[requestPutStamp] activity=" + activity + ", url=" + referenceUrl);

        Call call = YLNetworkUtil.noCacheClient(activity).newCall(
            YLNetworkUtil.requestOnlyBuilder(referenceUrl)
                .build()
        );

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "[requestPutStamp][onFailure] call=" + call + ", e.message=" + e.getMessage(), e);

                // OkHttp calls back on its own thread; handler was created on the main thread in
                // onCreateView, so posting to it moves dialog and reload work onto the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 1. Exception発生時ダイアログ
                        showErrorDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                Log.d(TAG, "[requestPutStamp][onResponse] call=" + call + ", response=" + response);

                if(response.isSuccessful()) {
                    // After a one-second delay the reload passes true, which turns on the diff and
                    // the stamp animation in loadStampcard.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadStampcard(true);
                        }
                    }, 1000);
                } else {
                    // The response is captured so the posted runnable can parse its body for
                    // notices.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 2. Response レベルのエラー
                            showStampErrorDialog(response);
                        }
                    });
                }
            }
        });
    }

    /**
     * Rebuilds pendingEntries from scratch by comparing entries at the same index, so any entries
     * still queued from before are dropped. It can also set reachedLastEntry and send the
     * completion analytics event.
     */
    public final void updatePendingEntries(List<YLStampcardJSON.Entry> nextEntries, List<YLStampcardJSON.Entry> prevEntries) {

        pendingEntries = new ArrayList<YLStampcardJSON.Entry>();

        int countNext = nextEntries.size();
        int countPrev = prevEntries.size();
        for(int i = 0; i < countNext; i++) {
            YLStampcardJSON.Entry nextEntry = nextEntries.get(i);

            YLStampcardJSON.Entry prevEntry = null;
            // Indexes beyond the old list's length have no counterpart and are judged on their
            // own.
            if(i < countPrev) {
                prevEntry = prevEntries.get(i);
            }

            // 差分を計算 -> ダイアログ / のイベント発行
            // 新しく追加されたスタンプ
            YLStampcardJSON.StampImage.Image stamp = nextEntry.image.stamp;
            String stampType = stamp._type;
            String stampSrc = stamp._src;

            // A new index counts if its stamp has an image type and a non-empty source. An
            // existing index counts only if both the stamp type and the source differ from before.
            // E.g. both changed from their unstamped values: counted; only the source changed: not
            // counted.
            if (
                // 新しく追加されたページの場合 prevEntry はない
                (prevEntry == null && stampType.startsWith("image/") && !stampSrc.isEmpty()) ||

                // 既存ページ、スタンプが登録された場合
                (
                    prevEntry != null &&
                    !stampType.equals(prevEntry.image.stamp._type) &&
                        !stampSrc.equals(prevEntry.image.stamp._src)
                )
            ) {
                // Only linked entries are queued for redirect; a newly stamped last entry sets
                // reachedLastEntry only if it also has a link.
                final String href = nextEntry.getUrlLink();
                if (href != null && !href.isEmpty()) {
                    pendingEntries.add(nextEntry);


                    if (i == countNext - 1) {
                        reachedLastEntry = true;
                    }
                }

                // 現在の位置がリストの最後ならばコンプリートイベントを送信
                if (i == countNext - 1) {

                    // Completion analytics fire whenever the last entry is newly stamped, linked
                    // or not; without entry analytics, an event named after feedTitle is built
                    // instead.
                    YLAnalytics.YLAnalyticsEvent analytics = nextEntry.analytics;

                    // スタンプカードが全てスタンプされたときの分析情報
                    if (analytics == null) {
                        analytics = new YLAnalytics.YLAnalyticsEvent();
                        analytics.setScreenName(feedTitle);
                    }

                    Activity activity = getActivity();
                    if (activity == null) {
                        // Returning here ends the method, but this is already the last index, so
                        // no entries are skipped.
                        return;
                    }
                    YLAnalytics.sendEventStampCardComplete(activity, analytics);
                }
            }
        }

    }


    /**
     * Styles header, footer and grid from the response, hiding the header or footer when its data
     * is absent.
     */
    public final void applyLayout(Context context, YLStampcardJSON json) {
        YLStampcardJSON.Header header = json.feed.header;

        if (header != null) {
            final String summary = (header != null ? header.summary : null);
            // Only links typed application/json count; they make the header tappable and show its
            // title.
            final Collection<YLLink> links = Collections2.filter(header.link, new Predicate<YLLink>() {
                @Override
                public boolean apply(YLLink link) {
                    return link._type.equals("application/json");
                }
            });

            // The header shows when it has a non-empty summary or at least one such link;
            // otherwise it is hidden.
            if ((summary != null && !summary.isEmpty()) || links.size() > 0) {
                YLAppearance headerColor = header.appearance;
                headerLayout.setBackgroundColor(headerColor.getBackgroundColorAsAndroidColor());
                final TextView summaryText = headerLayout.findViewById(R.id.summaryText);
                RelativeLayout.LayoutParams summaryLayoutParams = (RelativeLayout.LayoutParams) summaryText.getLayoutParams();
                LinearLayout titleContainer = headerLayout.findViewById(R.id.titleContainer);
                if (links.size() > 0) {
                    TextView titleText = titleContainer.findViewById(R.id.titleText);
                    titleText.setTextColor(headerColor.getTextColorAsAndroidColor());
                    titleText.setTextSize(headerColor.textFontSize);
                    titleText.setText(header.title);

                    ImageView titleImage = titleContainer.findViewById(R.id.titleImage);
                    final YLContent content = header.content;
                    // The title image is tinted with the text colour; non-image content leaves the
                    // image view as it was.
                    if (content.isImage()) {
                        titleImage.setColorFilter(headerColor.getTextColorAsAndroidColor(), PorterDuff.Mode.SRC_ATOP);
                        YLGlideSupport.Companion.with(context).fitCenter(content._src, titleImage, null, true);
                    }
                    headerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The first matching link is used on tap; the filtered collection is a
                            // live view of header.link.
                            YLLink link = links.iterator().next();
                            YLRouter.redirectToUrl(YLStampcardFragment.this, link._href);
                        }
                    });
                    titleContainer.setVisibility(View.VISIBLE);
                    // With a title beside it the summary is not centered; without one it is
                    // centered horizontally.
                    summaryLayoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    summaryText.setLayoutParams(summaryLayoutParams);
                } else {
                    titleContainer.setVisibility(View.GONE);
                    summaryLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    summaryText.setLayoutParams(summaryLayoutParams);
                }

                if (summary != null && !summary.isEmpty()) {
                    summaryText.setText(summary);
                    summaryText.setTextColor(headerColor.getTextColorAsAndroidColor());
                    summaryText.setTextSize(headerColor.textFontSize);
                    summaryText.setVisibility(View.VISIBLE);
                } else {
                    summaryText.setVisibility(View.GONE);
                }
                headerLayout.setVisibility(View.VISIBLE);
            } else {
                headerLayout.setVisibility(View.GONE);
            }
        } else {
            headerLayout.setVisibility(View.GONE);
        }

        // The footer is the scan button: tapping it opens the barcode reader with the request code
        // that onActivityResult checks.
        if (json.feed.footer != null) {
            YLAppearance footerColor = json.feed.footer.appearance;
            footerLayout.setBackgroundColor(footerColor.getBackgroundColorAsAndroidColor());
            // Padding values are scaled by the screen density before being applied.
            YLMargin margin = footerColor.padding.withDensity(context);
            footerLayout.setPadding(margin.left, margin.top, margin.right, margin.bottom);
            TextView footerText = footerLayout.findViewById(R.id.footerText);
            footerText.setTextColor(footerColor.getTextColorAsAndroidColor());
            footerText.setText(json.feed.footer.title);

            ImageView footerImage = footerLayout.findViewById(R.id.footerImage);
            final YLContent content = json.feed.footer.content;
            if (content.isImage()) {
                footerImage.setColorFilter(footerColor.getTextColorAsAndroidColor(), PorterDuff.Mode.SRC_ATOP);
                YLGlideSupport.Companion.with(context).fitCenter(content._src, footerImage, null, true);
            }

            footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, YLBarcodeReaderActivity.class);
                    startActivityForResult(intent, YLRouter.REQUEST_CODE_CODE_READER);
                }
            });

            footerLayout.setVisibility(View.VISIBLE);
        } else {
            footerLayout.setVisibility(View.GONE);
        }

        YLAppearance appearance = json.feed.appearance;
        YLMargin margin = appearance.margin.withDensity(context);
        gridView.setPadding(margin.left, margin.top, margin.right, margin.bottom);
        // With clipping to padding off, cells scroll into the padded area instead of being cut at
        // its edge.
        gridView.setClipToPadding(false);
        // The column count comes from the response's appearance.
        gridView.setNumColumns(appearance.columnNumber);
        gridView.setBackgroundColor(appearance.getBackgroundColorAsAndroidColor());
    }
}
