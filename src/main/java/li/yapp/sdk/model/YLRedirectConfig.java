/*
 * Holds the settings for one screen-to-screen move: source context and fragment, target entry or
 * link, extras bundle, target activity class and flags. A Builder, made by one of the from
 * factories or by newBuilder, collects these values. build copies them into a new config, forces
 * the global-root flag when the entry URL carries a non-empty switch_global query parameter, and
 * derives a link from the entry when none was set. redirect hands the finished config to
 * YLRouter.redirectToActivity, and isSendExternalIntentOnHttp turns the integer mode plus the
 * link's type into a yes/no answer.
 */
package li.yapp.sdk.model;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.fragment.YLBaseFragment;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.util.YLUri;
import li.yapp.sdk.view.YLSupportFragmentActivity;
import li.yapp.sdk.view.activity.YLMainActivity;

import okhttp3.HttpUrl;

/**
 * YappliのActivity間の遷移設定保持クラス
 *
 * 遷移先のActivityや引数、backstackに残すかどうか等の設定を保持する
 */
public class YLRedirectConfig {
    /**
     * Contextは必ずセットする事。
     */
    public Context context;

    /**
     * Taken from the fragment or main activity by the from factories, or passed in directly, and
     * carried unchanged through build and newBuilder.
     */
    public RequestCacheObservable requestCacheObservable;

    /**
     * 遷移前のFragment
     */
    public YLBaseFragment fragment = null;

    /**
     * link.json#entry を必ずしも保持しているとは限らないため、link をセットできるようにする。
     */
    public YLLink link = null;

    /**
     * 配信情報。
     */
    public YLCommonEntry entry;

    /**
     * 遷移先activityのBundleに渡す情報。
     */
    public Bundle bundle = new Bundle();

    /**
     * 遷移先のactivityクラス
     */
    public Class<? extends YLSupportFragmentActivity> activityClass;

    /**
     * 親FragmentのId
     */
    public int parentFragmentId;

    /**
     * 戻り先を残さない
     */
    public boolean skipBackstack = false;

    /**
     * グローバルページに遷移させる
     */
    public boolean switchGlobalRootFragment = false;

    /**
     * Httpのエントリーを外部のインテントで送るかどうか
     */
    public int sendExternalIntentOnHttp = this.SEND_EXTERNAL_INTENT_ON_HTTP_DEFAULT;
    /**
     * The three modes read by isSendExternalIntentOnHttp; BY_LINK_TYPE is the default both here
     * and in Builder, and any other integer makes that method answer false.
     */
    public static int SEND_EXTERNAL_INTENT_ON_HTTP_YES = 1;
    public static int SEND_EXTERNAL_INTENT_ON_HTTP_NO = 2;
    public static int SEND_EXTERNAL_INTENT_ON_HTTP_BY_LINK_TYPE = 3;
    public static int SEND_EXTERNAL_INTENT_ON_HTTP_DEFAULT = SEND_EXTERNAL_INTENT_ON_HTTP_BY_LINK_TYPE;

    /**
     * Private, so in this code instances come only from Builder.build, which overwrites the
     * field-initialised bundle with the builder's own bundle.
     */
    private YLRedirectConfig(Context context, RequestCacheObservable requestCacheObservable) {
        this.context = context;
        this.requestCacheObservable = requestCacheObservable;
    }

    /**
     * 遷移時に必要となる設定を予め定義し、Builderにして返す
     *
     * Builderで細かい設定をカスタマイズできるが変更しないのであればそのまま redirect() を呼ぶ事で
     * 標準的な遷移が行える
     * ex.)
     * YLRedirectConfig.from(FRAGMENT).build().redirect();
     *
     * @param fragment 遷移前のFragment
     * @return Builder
     */
    public static Builder from(YLBaseFragment fragment) {
        // getActivity returns null while the fragment is not attached to an activity, in which
        // case the built config's redirect does nothing and returns false.
        Builder rc = new Builder();
        rc.fragment = fragment;
        rc.context = fragment.getActivity();
        rc.requestCacheObservable = fragment.getRequestCacheObservable();
        return rc;
    }

    /**
     * No fragment is set here, so getFragment on the built config returns null.
     */
    public static Builder from(Context context, RequestCacheObservable requestCacheObservable) {
        Builder rc = new Builder();
        rc.context = context;
        rc.requestCacheObservable = requestCacheObservable;
        return rc;
    }

    /**
     * The activity doubles as the context and supplies the request cache observable.
     */
    public static Builder from(YLMainActivity context) {
        Builder rc = new Builder();
        rc.context = context;
        rc.requestCacheObservable = context.getRequestCacheObservable();
        return rc;
    }

    /**
     * 遷移する
     */
    public boolean redirect() {
        // The null context check is the only gate; with a context the router is always called and
        // true is returned, whatever else is unset.
        if (context != null) {
            YLRouter.redirectToActivity(this);
            return true;
        } else {
            return false;
        }
    }

    /**
     * getter fragement
     *
     * @return fragment
     */
    public YLBaseFragment getFragment() {
        return fragment;
    }

    /**
     * getter YLEntry
     *
     * @return YLEntry
     */
    public YLCommonEntry getEntry() {
        return entry;
    }


    /**
     * getter context
     *
     * @return Context
     */
    public Context getContext() {
        return context;
    }

    /**
     * getter RequestCacheObservable
     *
     * @return RequestCacheObservable
     */
    public RequestCacheObservable getRequestCacheObservable(){
        return requestCacheObservable;
    }

    /**
     * getter bundle
     *
     * @return bundle
     */
    public Bundle getBundle() {
        return bundle;
    }

    /**
     * getter activityClass
     *
     * @return activityClass
     */
    public Class<? extends YLSupportFragmentActivity> getActivityClass() {
        return activityClass;
    }

    /**
     * getter parentFragmentId
     *
     * @return parentFragmentId
     */
    public int getParentFragmentId() {
        return parentFragmentId;
    }

    /**
     * getter switchGlobalRootFragment
     * @return switchGlobalRootFragment
     */
    public boolean isSwitchGlobalRootFragment(){
        // May be true even if switchGlobalRootFragment() was never called, because build forces it
        // when the entry URL has a non-empty switch_global parameter.
        return switchGlobalRootFragment;
    }

    /**
     * getter sendExternalIntentOnHttp
     * @return isSendExternalIntentOnHttp
     */
    public boolean isSendExternalIntentOnHttp() {
        // YES and NO answer directly; BY_LINK_TYPE is true only for a loadable link whose _type is
        // exactly "text/html". For example, a default-mode config built from an entry whose
        // derived link can load its URL and has type "text/html" answers true, while the same
        // config with no entry and no link answers false.
        if( sendExternalIntentOnHttp == SEND_EXTERNAL_INTENT_ON_HTTP_YES ){
            return true;
        } else if( sendExternalIntentOnHttp == SEND_EXTERNAL_INTENT_ON_HTTP_NO ){
            return false;
        } else if( sendExternalIntentOnHttp == SEND_EXTERNAL_INTENT_ON_HTTP_BY_LINK_TYPE ){
            if( link != null && link.canLoadUrl() && link._type.equals("text/html") ){
                return true;
            } else {
                return false;
            }
        } else {
            // ありえんよね
            return false;
        }
    }

    /**
     * getter skipBackstack
     *
     * @return skipBackstack
     */
    public boolean isSkipBackstack() {
        return skipBackstack;
    }

    /**
     * Copies every setting except link, so the next build derives the link from the entry again.
     * The bundle is the same object, not a copy, so putBundle on the new builder also changes this
     * config's bundle.
     */
    public Builder newBuilder(){
        Builder builder = new Builder();
        builder.context = this.context;
        builder.requestCacheObservable = this.requestCacheObservable;
        builder.fragment = this.fragment;
        builder.entry = this.entry;
        builder.skipBackstack = this.skipBackstack;
        builder.switchGlobalRootFragment = this.switchGlobalRootFragment;
        builder.sendExternalIntentOnHttp = this.sendExternalIntentOnHttp;
        builder.bundle = this.bundle;
        builder.activityClass = this.activityClass;
        builder.parentFragmentId = this.parentFragmentId;
        // A link given through fakeEntry(YLLink) is dropped here; getUrlYLLink on the copied entry
        // replaces it at build time.
        builder.link = null;
        return builder;
    }

    /**
     * builder
     */
    public static class Builder {

        /**
         * 遷移前のContext
         */
        public Context context;

        /**
         * Copied as is into the built config; the builder does not read it itself.
         */
        public RequestCacheObservable requestCacheObservable;

        /**
         * 遷移前のFragment
         */
        public YLBaseFragment fragment = null;

        /**
         * 配信情報。
         */
        public YLCommonEntry entry;

        /**
         * link.json#entry を必ずしも保持しているとは限らないため、link をセットできるようにする。
         */
        public YLLink link = null;

        /**
         * 遷移先activityのBundleに渡す情報。
         */
        public Bundle bundle;

        /**
         * 遷移先のactivityクラス
         */
        public Class<? extends YLSupportFragmentActivity> activityClass;

        /**
         * 親FragmentのId
         */
        public int parentFragmentId;

        /**
         * 戻り先を残さない
         */
        public boolean skipBackstack = false;

        /**
         * グローバルページに遷移させる
         */
        public boolean switchGlobalRootFragment = false;

        /**
         * Httpのエントリーを外部のインテントで送るかどうか
         */
        public int sendExternalIntentOnHttp = YLRedirectConfig.SEND_EXTERNAL_INTENT_ON_HTTP_DEFAULT;


        /**
         * Starting with an empty bundle lets putBundle be used without calling bundle() first.
         */
        public Builder() {
            bundle = new Bundle();
        }

        /**
         * コンテンツリンクからEntryをセットしておく
         *
         * @param entry
         */
        public Builder entry(YLCommonEntry entry) {
            this.entry = entry;
            return this;
        }

        /**
         * 遷移後のActivityにbundleを渡す
         *
         * @param key   key名
         * @param value 渡す値
         */
        public Builder putBundle(String key, String value) {
            // The bundle can be null only after bundle(null); a fresh one is made so putString has
            // a target.
            if (this.bundle == null) bundle = new Bundle();
            bundle.putString(key, value);
            return this;
        }

        /**
         * 遷移後のActivityに渡すbundleをまとめて指定する
         *
         * @param bundle 渡す値
         */
        public Builder bundle(Bundle bundle) {
            // Replaces the whole bundle, so values added earlier with putBundle are lost; call
            // this before putBundle, not after.
            this.bundle = bundle;
            return this;
        }

        /**
         * 遷移後のActivityにbundleを渡す
         *
         * @param bundle HashMap
         */
        @Deprecated
        public Builder bundle(HashMap<String, Object> bundle) {
            // Each value is stored as its toString text, so a map of {"id": 5} yields the string
            // "5" under "id". A null map gives an empty bundle, and the result replaces any
            // earlier bundle.
            Bundle bdl = new Bundle();
            if (bundle != null) {
                for (Map.Entry<String, Object> entry : bundle.entrySet()) {
                    bdl.putString(entry.getKey(), entry.getValue().toString());
                }
            }
            this.bundle = bdl;
            return this;
        }

        /**
         * 配信情報からではなくURLからリンク情報を設定する場合
         *
         * @param urlLink 遷移先のURL
         */
        public Builder fakeEntry(String urlLink) {
            // Only the entry is set; link stays as it was, and if it is still null build derives
            // it from this entry.
            this.entry = YLCommonEntry.makeFakeEntry(urlLink);
            return this;
        }

        /**
         * Setting link as well keeps build from replacing it with a link derived from the entry.
         */
        public Builder fakeEntry(YLLink link) {
            this.link = link;
            this.entry = YLCommonEntry.makeFakeEntry(link);
            return this;
        }

        /**
         * 遷移先のActivityを直接指定する
         *
         * 例外的に直接指定したい時にセットする
         *
         * @param activityClass 遷移先のactivityクラス
         */
        public Builder activityClass(Class<? extends YLSupportFragmentActivity> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        /**
         * 親FragmentIdを指定する
         *
         * @param parentFragmentId Fragment位置
         */
        public Builder parentFragmentId(int parentFragmentId) {
            this.parentFragmentId = parentFragmentId;
            return this;
        }

        /**
         * 遷移後のFragmentでは戻った時に戻り先がない事を表す
         */
        public Builder skipBackstack() {
            // Like switchGlobalRootFragment(), this only turns the flag on; no builder method
            // turns it off again.
            this.skipBackstack = true;
            return this;
        }

        /**
         * 遷移先で開くリンクがグローバルページの場合に指定する
         *
         * @return Builder
         */
        public Builder switchGlobalRootFragment() {
            this.switchGlobalRootFragment = true;
            return this;
        }

        /**
         * 指定しているURLがHTTPリンクの場合に内部で読み込むか外部アプリとして飛ばすかを指定する
         *
         * @deprecated 代わりに sendExternalIntentOnHttp(int sendExternalIntentOnHttp) を使うこと。
         * catchHttpOnCurrentWebview() を指定しなければ自動的に Yapp 内 Webview で開くか外部アプリで開くかが判断される( link.json#link の _type=text/html の時のみ外部 Webview で開く )
         */
        @Deprecated
        public Builder sendExternalIntentOnHttp(boolean catchHttpOnCurrentWebview) {
            // Maps true to YES and false to NO, so this overload can never restore the
            // BY_LINK_TYPE default.
            this.sendExternalIntentOnHttp = (catchHttpOnCurrentWebview) ? SEND_EXTERNAL_INTENT_ON_HTTP_YES : SEND_EXTERNAL_INTENT_ON_HTTP_NO;
            return this;
        }

        /**
         * 指定しているURLがHTTPリンクの場合に内部で読み込むか外部アプリとして飛ばすかを指定する
         */
        public Builder sendExternalIntentOnHttp(int sendExternalIntentOnHttp) {
            // The value is stored without checking; anything other than the three constants makes
            // isSendExternalIntentOnHttp return false.
            this.sendExternalIntentOnHttp = sendExternalIntentOnHttp;
            return this;
        }

        /**
         * HTTPリンクを外部アプリに送らないように設定する
         */
        public Builder catchHttpOnCurrentWebview() {
            // Same effect as sendExternalIntentOnHttp(false): the config always answers false
            // regardless of link type.
            this.sendExternalIntentOnHttp = SEND_EXTERNAL_INTENT_ON_HTTP_NO;
            return this;
        }

        /**
         * 標準的な遷移を実行する
         */
        public void redirect() {
            // The boolean from the config's redirect is discarded, so callers of this method
            // cannot tell whether a null context stopped the move.
            build().redirect();
        }

        /**
         * redirectConfigを生成する
         *
         * @return RedirectConfig
         */
        public YLRedirectConfig build() {
            // Plain settings are copied first, then the entry URL is inspected, so the query
            // parameter can only turn the global-root flag on, never off. For example, a URL
            // ending in "?switch_global=1" forces true, while "?switch_global=" leaves the
            // builder's value.
            YLRedirectConfig rc = new YLRedirectConfig(context, requestCacheObservable);
            rc.entry = entry;
            rc.link = link;
            rc.bundle = bundle;
            rc.activityClass = activityClass;
            rc.fragment = fragment;
            rc.parentFragmentId = parentFragmentId;
            rc.skipBackstack = skipBackstack;
            rc.switchGlobalRootFragment = switchGlobalRootFragment;
            // With no entry, or an entry without a URL, the query check is skipped entirely.
            String urlLink = (entry != null) ? entry.getUrlLink() : null;
            if( urlLink != null ){
                // When the URL cannot be turned into an HttpUrl, getHttpUrl gives null and the
                // builder's flag is kept.
                YLUri uri = new YLUri( context , urlLink );
                HttpUrl httpUrl = uri.getHttpUrl();
                if( httpUrl != null ){
                    String switchGlobal = httpUrl.queryParameter("switch_global");
                    if (switchGlobal != null && !switchGlobal.isEmpty()) {
                        rc.switchGlobalRootFragment = true;
                    }
                }
            }
            // With neither a link nor an entry the config keeps a null link, which makes the
            // BY_LINK_TYPE mode answer false.
            if( rc.link == null && rc.entry != null ){
                // link をセットしていないのであれば CommonEntry オブジェクトから生成する。
                rc.link = rc.entry.getUrlYLLink();
            }
            // Copied without validation; the mode is read only when isSendExternalIntentOnHttp is
            // called.
            rc.sendExternalIntentOnHttp = this.sendExternalIntentOnHttp;
            return rc;
        }
    }

}
