/*
 * Picks the API server, then builds URLs and the User-Agent for it. A saved host is parsed into an
 * Endpoint and listed before the fixed production entry. A saved index chooses one entry, and
 * endpoint() combines the two so getAbsoluteUrl can prefix paths with its base URL. Saving a host
 * clears the index, so the first entry becomes current: the saved host if it parses, otherwise
 * production. Both values sit in the default shared preferences and are re-read on every call.
 */
package li.yapp.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLActivationCodeManager;
import li.yapp.sdk.config.YLDefaultManager;

public class YLAPIUtil {

    /*
     * APIの接続先(スキーム・ホスト・ポート)
     */
    public static class Endpoint {
        public String scheme;
        public String host;
        public int port;
        /**
         * Label for the endpoint list: the three-argument constructor uses the host, and parseHost
         * passes the saved text untrimmed.
         */
        public String displayName;

        public Endpoint(String scheme, String host, int port) {
            this(scheme, host, port, host);
        }

        public Endpoint(String scheme, String host, int port, String displayName) {
            this.scheme = scheme;
            this.host = host;
            this.port = port;
            this.displayName = displayName;
        }

        public String getScheme() {
            return scheme;
        }

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }

        public String getDisplayName() {
            return displayName;
        }

        /*
         * gRPCの接続先(host:port)
         */
        public String getGrpcTarget() {
            return host + ":" + port;
        }

        /*
         * scheme://host[:port] (スキームの標準ポートなら省略)
         */
        public String getBaseUrl() {
            boolean defaultPort = ("https".equals(scheme) && port == 443) || ("http".equals(scheme) && port == 80);
            return scheme + "://" + host + (defaultPort ? "" : ":" + port);
        }
    }

    /*
     * 本番の接続先。カテゴリーのスキーム(http://yapp.li/#!/…)と同じホスト
     */
    public static final Endpoint PRODUCTION = new Endpoint("https", "yapp.li", 443, "Production (yapp.li)");

    /*
     * 選択できる接続先の一覧(デバッグ画面のサーバー切り替え用)。
     * 保存されたホスト(ディープリンクの host・設定画面の API host)があればそれ、次に本番
     */
    public static List<Endpoint> getEndpoints(Context context) {
        List<Endpoint> endpoints = new ArrayList<>();
        // The list always ends with PRODUCTION, so it is never empty; a saved host that fails to
        // parse is dropped rather than added.
        String override = getHostFromSharedPreferences(context);
        if (!TextUtils.isEmpty(override)) {
            Endpoint endpoint = parseHost(override);
            if (endpoint != null) {
                endpoints.add(endpoint);
            }
        }
        endpoints.add(PRODUCTION);
        return endpoints;
    }

    public static int getEndpointIndex(Context context) {
        // The index is stored as text; missing or non-numeric text falls back to 0.
        String value = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(YLDefaultManager.KEY_DEBUG_ENDPOINT_INDEX, null);
        int index = 0;
        if (value != null) {
            try {
                index = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                index = 0;
            }
        }
        // Clamped to the current list of one or two entries, so an index of 1 left over after the
        // host stopped parsing resets to 0 instead of failing in endpoint().
        int size = getEndpoints(context).size();
        return index >= 0 && index < size ? index : 0;
    }

    public static void setEndpointIndex(Context context, int index) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(YLDefaultManager.KEY_DEBUG_ENDPOINT_INDEX, String.valueOf(index)).commit();
    }

    /*
     * APIのホストを保存し、接続先にする(空文字で解除)。
     * "host", "host:port", "http://host:port" の形を受け付ける
     */
    public static void setHostToSharedPreferences(Context context, String host) {
        // Null is saved as empty text, which getEndpoints treats as no saved host.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(YLDefaultManager.KEY_DEBUG_API_HOST, host == null ? "" : host)
                .remove(YLDefaultManager.KEY_DEBUG_ENDPOINT_INDEX).commit();
    }

    public static String getHostFromSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(YLDefaultManager.KEY_DEBUG_API_HOST, "");
    }

    /*
     * 現在の接続先。一覧(getEndpoints)で選択中の接続先を返す
     */
    public static Endpoint endpoint(Context context) {
        // getEndpointIndex clamps against the same list, which keeps get() in range.
        return getEndpoints(context).get(getEndpointIndex(context));
    }

    private static Endpoint parseHost(String value) {
        String text = value.trim();
        // Text without a scheme gets https, so "host:8080" becomes https on port 8080.
        if (!text.contains("://")) {
            text = "https://" + text;
        }
        Uri uri = Uri.parse(text);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host)) {
            return null;
        }
        int port = uri.getPort();
        // getPort() is -1 when no port is written; http then takes 80 and every other scheme 443.
        if (port < 0) {
            port = "http".equals(scheme) ? 80 : 443;
        }
        return new Endpoint(scheme, host, port, value);
    }

    /*
     * APIホスト上のパス("api/tabbar"等)の絶対URL
     */
    public static String getAbsoluteUrl(Context context, String path) {
        String base = endpoint(context).getBaseUrl();
        // A null or empty path gives the base plus "/"; "api/tabbar" and "/api/tabbar" give the
        // same URL.
        if (path == null || path.isEmpty()) {
            return base + "/";
        }
        return path.startsWith("/") ? base + path : base + "/" + path;
    }

    /*
     * アプリを一意に表す識別子(アクセスコード)
     */
    public static String getApplicationUniqueIdentifier(Context context) {
        return YLActivationCodeManager.getInstance(context).getActivationCode();
    }

    /*
     * APIに送るUser-Agent。サーバーはこのアクセスコードでアプリを識別する
     * 例: "Yappli/1.0 (Android 10; Pixel; api 1) ActivationCode/abcd1234"
     */
    public static String getUserAgent(Context context) {
        // A missing package or versionName leaves the version empty, and the header is still
        // built.
        String versionName = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                versionName = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        String activationCode = YLActivationCodeManager.getInstance(context).getActivationCode();
        // A null activation code becomes empty text, so the header then ends in "ActivationCode/".
        return "Yappli/" + versionName
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL
                + "; api " + context.getString(R.string.api_level) + ")"
                + " ActivationCode/" + (activationCode == null ? "" : activationCode);
    }
}
