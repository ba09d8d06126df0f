package li.yapp.sdk.util;

import android.content.Context;

public class YLAPIUtil {

    /*
     * APIの接続先(スキーム・ホスト・ポート)
     */
    public static class Endpoint {
        public String scheme;
        public String host;
        public int port;

        public Endpoint(String scheme, String host, int port) {
            this.scheme = scheme;
            this.host = host;
            this.port = port;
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
    }

    /*
     * 本番の接続先。カテゴリーのスキーム(http://yapp.li/#!/…)と同じホスト
     */
    public static Endpoint endpoint(Context context) {
        return new Endpoint("https", "yapp.li", 443);
    }
}
