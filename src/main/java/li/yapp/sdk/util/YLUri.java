/*
 * Wraps a raw URL as an OkHttp HttpUrl. Links with the app scheme or "native" are rewritten onto
 * the configured API endpoint under "/api". It then answers questions about the result: the host
 * family, whether the path is an asset, API or action path, and whether two URLs share an origin.
 * Each instance check returns false when parsing failed. It also builds and recognises a synthetic
 * custom-tab URL that carries a target URL as a query parameter.
 */
package li.yapp.sdk.util;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import li.yapp.sdk.R;

import okhttp3.HttpUrl;

public class YLUri {

    /**
     * Gets the URL being asked about first and the other URL second; matchesFilter passes both
     * non-null.
     */
    public interface HttpUrlFilter {
        boolean accept(HttpUrl base, HttpUrl url);
    }

    public Context context;
    public String rawUrl;
    public HttpUrl httpUrl;

    public static YLUri from(Context context, Uri uri) {
        return new YLUri(context, uri.toString());
    }

    public static YLUri from(Context context, String url) {
        return new YLUri(context, url);
    }

    /**
     * False when either side is null, so two missing parts never count as equal.
     */
    public static boolean equalsNonNull(String a, String b) {
        return a != null && b != null && a.equals(b);
    }

    /**
     * Query-encodes the target into the "url" parameter of the fixed path
     * "/api/tab/custom/_custom_" on the endpoint's scheme, host and port; isFakeCustom recognises
     * the result.
     */
    public static HttpUrl getFakeCustomUrl(Context context, String url) {
        final String FAKE_TAB_ID="_custom_";
        final String PATH = "/api/tab/custom/" + FAKE_TAB_ID;
        YLAPIUtil.Endpoint endpoint = YLAPIUtil.endpoint(context);

        HttpUrl.Builder builder = new HttpUrl.Builder()
                .scheme(endpoint.getScheme())
                .port(endpoint.getPort())
                .host(endpoint.getHost())
                .encodedPath(PATH)
                .addQueryParameter("url", url);

        return builder.build();
    }

    /**
     * Matches on scheme, host and the exact encoded path, but not on port, and needs a non-empty
     * "url" parameter; strings that HttpUrl cannot parse give false.
     */
    public static boolean isFakeCustom(Context context, String url) {
        final String FAKE_TAB_ID = "_custom_";
        final String PATH = "/api/tab/custom/" + FAKE_TAB_ID;
        HttpUrl httpUrl = HttpUrl.parse(url);
        if( httpUrl != null ) {
            YLAPIUtil.Endpoint endpoint = YLAPIUtil.endpoint(context);
            if( httpUrl.scheme().equals(endpoint.getScheme()) && httpUrl.host().equals(endpoint.getHost()) ) {
                if( httpUrl.encodedPath().equals(PATH) && !httpUrl.queryParameter("url").isEmpty() ) {
                    return true;
                }
            }
        }
        return false;
    }

    public YLUri(Context context, String rawUrl) {
        this.context = context;
        this.rawUrl = rawUrl;
        String urlString = this.rawUrl;

        Uri uri = Uri.parse(urlString);
        String scheme = uri.getScheme();

        HttpUrl url;
        // Only path, query and fragment are kept, and the path gets an "/api" prefix, so any
        // authority in the raw link is dropped: "native:/tab/1?x=2" becomes "/api/tab/1?x=2" on
        // the endpoint's scheme, host and port.
        if( scheme != null && !scheme.isEmpty() && (scheme.equals( context.getString(R.string.app_scheme)) || scheme.equals( "native" ) ) ) {
            YLAPIUtil.Endpoint endpoint = YLAPIUtil.endpoint(this.context);

            HttpUrl.Builder builder = new HttpUrl.Builder()
                    .scheme(endpoint.getScheme())
                    .port(endpoint.getPort())
                    .host(endpoint.getHost());

            builder.encodedPath("/api" + uri.getEncodedPath());

            String query = uri.getQuery();
            builder.query(query);
            String encodedFragment = uri.getFragment();
            builder.fragment(encodedFragment);
            url = builder.build();
        } else {
            // HttpUrl.parse returns null for schemes other than http and https and for malformed
            // input, which leaves httpUrl null.
            url = HttpUrl.parse(urlString);
        }

        this.httpUrl = url;
    }

    public HttpUrl getHttpUrl() {
        return httpUrl;
    }

    public boolean isExceptionHost() {
        if( this.httpUrl == null ) {
            return false;
        }

        String host = this.httpUrl.host();
        return  host != null && !host.isEmpty() && (
            isDomainOrSubdomain(host, "in-app.website") ||
            isDomainOrSubdomain(host, "valvania.download") ||
            isDomainOrSubdomain(host, "valvania.io") ||
            isDomainOrSubdomain(host, "valvania.net") ||
            isDomainOrSubdomain(host, "valvania.plus") );
    }

    /**
     * The leading dot keeps look-alike hosts out: "cdn.valvania.io" matches "valvania.io", but
     * "xvalvania.io" does not.
     */
    private static boolean isDomainOrSubdomain(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }
    public boolean isValvania() {
        if( this.httpUrl == null ) {
            return false;
        }
        String host = this.httpUrl.host();
        // The configured API host also counts, whatever its domain.
        return  host != null && !host.isEmpty() && ( isDomainOrSubdomain(host, "yapp.li") || isDomainOrSubdomain(host, "in-app.website") || isApiHost() );
    }

    public boolean isValvaniaAsset() {
        if( this.httpUrl == null ) {
            return false;
        }
        List<String> paths = this.httpUrl.pathSegments();
        return isValvania() && paths.size() > 0 && paths.get(0).equals("asset");
    }

    public boolean isApi() {
        if( this.httpUrl == null ) {
            return false;
        }
        List<String> paths = this.httpUrl.pathSegments();
        // Unlike isValvaniaAsset, a first path segment of "api" also qualifies.
        return isValvania() && paths.size() > 0 && ( paths.get(0).equals("asset") || paths.get(0).equals("api") );
    }

    public boolean isAction() {
        if( this.httpUrl == null ) {
            return false;
        }
        List<String> paths = this.httpUrl.pathSegments();
        // Needs at least two path segments, "api" followed by "action".
        return isValvania() && paths.size() > 1 && paths.get(0).equals("api") && paths.get(1).equals("action");
    }

    public boolean isHttpOrHttps() {
        if( this.httpUrl == null ) {
            return false;
        }
        String scheme = this.httpUrl.scheme();
        return scheme != null && !scheme.isEmpty() && ( scheme.equals("http") || scheme.equals("https") );
    }

    public String getValvaniaAssetFilename() {
        // Drops the leading "/asset/", which is seven characters, from the still-encoded path;
        // URLs that are not assets give "".
        return isValvaniaAsset() ? this.httpUrl.encodedPath().substring(7) : "";
    }

    public boolean isApiHost() {
        if( this.httpUrl == null ) {
            return false;
        }
        YLAPIUtil.Endpoint endpoint = YLAPIUtil.endpoint(this.context);
        // Compares only the host; scheme and port are not checked.
        return this.httpUrl.host().equals(endpoint.getHost());
    }

    public boolean isSameOriginAndPathOnAccountType(String url) {
        return isSameOriginAndPathOnAccountType(new YLUri(this.context, url));
    }

    /**
     * Host, scheme and encoded path must all match; port, query and fragment are ignored.
     */
    public boolean isSameOriginAndPathOnAccountType(YLUri url) {
        return matchesFilter(url, new HttpUrlFilter() {
            @Override
            public boolean accept(HttpUrl base, HttpUrl url) {
                return equalsNonNull(url.host(), base.host()) && // host
                        equalsNonNull(url.scheme(), base.scheme()) && // scheme
                        equalsNonNull(url.encodedPath(), base.encodedPath()); // encodedPath
            }
        });
    }

    public boolean isSameOriginAndPathOnToken(String url) {
        return isSameOriginAndPathOnToken(new YLUri(this.context, url));
    }

    /**
     * A looser check than the account-type one: only host and scheme must match.
     */
    public boolean isSameOriginAndPathOnToken(YLUri url) {
        return matchesFilter(url, new HttpUrlFilter() {
            @Override
            public boolean accept(HttpUrl base, HttpUrl url) {
                return equalsNonNull(url.host(), base.host()) && // host
                        equalsNonNull(url.scheme(), base.scheme()); // scheme
            }
        });
    }

    /**
     * Passes this URL as the base and the argument as the second URL; false when either side
     * failed to parse.
     */
    public boolean matchesFilter(YLUri url, HttpUrlFilter filter) {
        if( this.httpUrl == null || url.httpUrl == null ) {
            return false;
        }
        return filter.accept(this.httpUrl, url.httpUrl);
    }

    @Override
    public String toString() {
        // Gives "" when parsing failed; otherwise the HttpUrl form, which for app-scheme links is
        // the rewritten endpoint URL.
        if( this.httpUrl == null ) {
            return "";
        }
        return this.httpUrl.toString();
    }
}
