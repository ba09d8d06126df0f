/*
 * Builds an OkHttp client whose GET requests fall back through several layers, and which shares
 * device state with the rest of the app. provideOkHttpClient wires the pieces together.
 * AssetCacheInterceptor is the outermost application interceptor and delegates to
 * ResponseCacheInterceptor, which sets the policy for OkHttp's disk cache. Requests that reach the
 * network then pass through UserAgentInterceptor and Stetho. A GET therefore tries its cache
 * policy and the network, then a forced cache read, then a response bundled in the app's assets,
 * and only then yields a synthetic 500.
 */
package li.yapp.sdk.module;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import li.yapp.sdk.R;
import li.yapp.sdk.YLDebugLogsActivity;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.util.YLAppcapsuleUtil;
import li.yapp.sdk.util.YLStringUtil;
import li.yapp.sdk.util.YLUri;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Holds the Context and cache settings that provideOkHttpClient hands to each interceptor; a null
 * context leaves the client without a disk cache.
 */
public class OkHttpClientModule {
    public Context context;


    /**
     * Read only by provideOkHttpClient; when false no disk Cache is attached, so the forced cache
     * reads in ResponseCacheInterceptor have nothing stored to return.
     */
    public boolean cacheEnabled = true;
    /**
     * Identifier seen by the last updateCacheDir call that changed it; a null identifier is stored
     * as the empty string.
     */
    public String cachedAppId;

    // Resolves the development host to a fixed address; every other host goes to the system resolver.
    public Dns developmentDNS = new Dns() {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            if (hostname != null && hostname.equals("dev.vendor.example")) {
                return Collections.singletonList(InetAddress.getByAddress(new byte[]{-84, 16, 1, 60}));
            }
            return Dns.SYSTEM.lookup(hostname);
        }
    };

    public OkHttpClientModule(Context context) {
        this.context = context;
    }

    public OkHttpClientModule(Context context, boolean cacheEnabled) {
        this.context = context;
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * Bridges OkHttp cookies to the WebView CookieManager singleton, so native requests and web
     * pages read and write the same cookie store.
     */
    public final class WebviewCookieHandler implements CookieJar {
        public CookieManager cookieManager;

        public WebviewCookieHandler() {
            this.cookieManager = CookieManager.getInstance();
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            String urlString = url.toString();

            for (Cookie cookie : cookies) {
                // Each cookie is stored under the full request URL as its Set-Cookie style string,
                // so attributes such as domain and path go with it.
                this.cookieManager.setCookie(urlString, cookie.toString());
            }

            // flush writes the cookies to persistent storage right away instead of waiting for the
            // manager's own sync.
            this.cookieManager.flush();
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            String urlString = url.toString();
            String cookieHeader = cookieManager.getCookie(urlString);
            if (cookieHeader != null && !cookieHeader.isEmpty()) {
                // CookieManager returns all matching cookies as one header, e.g. "a=1; b=2", so it
                // is split on ';' and each piece is parsed back against this URL.
                String[] parts = cookieHeader.split(";");
                List<Cookie> cookies = new ArrayList<>(parts.length);

                for (String part : parts) {
                    Cookie cookie = Cookie.parse(url, part);
                    // Pieces that Cookie.parse rejects come back as null and are dropped rather
                    // than failing the request.
                    if (cookie != null) {
                        cookies.add(cookie);
                    }
                }

                return cookies;
            } else {
                // A null or empty cookie string means the request is sent without a Cookie header.
                return Collections.emptyList();
            }
        }
    }

    /**
     * Application interceptor that chooses the cache policy for each GET and turns an unsuccessful
     * outcome into a synthetic 500, which the outer AssetCacheInterceptor then handles.
     */
    public static class ResponseCacheInterceptor implements Interceptor {
        public Context context;

        public ResponseCacheInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            CacheControl cacheControl = request.cacheControl();
            // Non-GET requests pass through untouched; only GET responses get cache handling.
            if (!request.method().equals("GET")) {
                return ((RealInterceptorChain) chain).proceed(request);
            } else {
                YLUri uri = new YLUri(this.context, request.url().toString());
                String urlMessage = "intercept 2-2 url = " + uri.toString();
                Response response;
                // For URLs that YLUri reports as assets, a stored copy is tried first with
                // FORCE_CACHE; without one OkHttp answers with an unsuccessful 504 and the normal
                // path runs.
                if (uri.isValvaniaAsset()) {
                    Request.Builder assetBuilder = request.newBuilder();
                    assetBuilder.cacheControl(CacheControl.FORCE_CACHE);
                    response = ((RealInterceptorChain) chain).proceed(assetBuilder.build());
                    if (response != null && response.isSuccessful()) {
                        return response;
                    }
                }

                // I/O failures such as timeouts or no connection are swallowed so the forced cache
                // read below still runs.
                try {
                    // OkHttp gives an empty CacheControl when the request sets no directives; only
                    // then is a max-age imposed, otherwise the caller's own directives are kept.
                    if (cacheControl == null || cacheControl.toString().isEmpty()) {
                        CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
                        long maxAgeSeconds = TimeUnit.SECONDS.toSeconds(INTERCEPT_EXPIRED_HOUR);
                        // maxAge takes an int, so larger values are clamped to Integer.MAX_VALUE;
                        // with the constant at 0 this yields max-age=0, so a stored response must
                        // be revalidated before reuse.
                        cacheControlBuilder.maxAge(maxAgeSeconds > 2147483647L ? Integer.MAX_VALUE : (int) maxAgeSeconds, TimeUnit.SECONDS);
                        cacheControl = cacheControlBuilder.build();
                    }

                    Request.Builder cacheBuilder = request.newBuilder();
                    cacheBuilder.cacheControl(cacheControl);
                    response = ((RealInterceptorChain) chain).proceed(cacheBuilder.build());
                    if (response != null && response.isSuccessful()) {
                        return response;
                    }
                } catch (IOException e) {
                }

                // Final try against the disk cache alone: FORCE_CACHE returns a stored response of
                // any age, or an unsuccessful 504 when none is stored.
                Request.Builder fallbackBuilder = request.newBuilder();
                fallbackBuilder.cacheControl(CacheControl.FORCE_CACHE);
                response = ((RealInterceptorChain) chain).proceed(fallbackBuilder.build());
                if (response != null && response.isSuccessful()) {
                    return response;
                } else {
                    // The 500 with an empty body is not successful, which sends
                    // AssetCacheInterceptor on to its bundled assets.
                    ResponseBody body = ResponseBody.create(MediaType.parse("application/*"), "");
                    Response.Builder errorBuilder = (new Response.Builder())
                        .code(500)
                        .body(body)
                        .message("ERROR")
                        .protocol(Protocol.HTTP_1_1)
                        .request(request);
                    return errorBuilder.build();
                }
            }
        }
    }

    /**
     * Network interceptor, so it runs only for requests that actually go over the wire, never for
     * answers served from OkHttp's cache.
     */
    public static class UserAgentInterceptor implements Interceptor {
        public Context context;

        public UserAgentInterceptor(Context context) {
            this.context = context;
        }

        public String adId() {
            return YLAdIDManager.getInstance().getAndRefreshIfNone(this.context);
        }

        public String applicationDeviceId() {
            YLDefaultManager manager = YLDefaultManager.getInstance(this.context);
            return manager.getADID(manager.getSKU());
        }

        public String old_udid() {
            return YLDefaultManager.getInstance(this.context).getOldUDID();
        }

        public String udid_v2() {
            return YLDefaultManager.getInstance(this.context).getUDID_v2();
        }

        public String userAgent() {
            return YLAPIUtil.getUserAgent(this.context);
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            String urlMessage = "intercept agent url " + request.url();
            String udidMessage = "intercept agent udid " + this.udid_v2();
            String adidMessage = "intercept agent adid " + this.applicationDeviceId();
            String userAgentMessage = "intercept user agent " + this.userAgent();
            Request.Builder builder = request.newBuilder();
            // The default User-Agent is removed first so addHeader leaves exactly one value
            // instead of two.
            builder.removeHeader("User-Agent");
            String value = this.userAgent();
            builder.addHeader("User-Agent", value);
            value = this.udid_v2();
            builder.addHeader("X-UDID", value);
            value = this.applicationDeviceId();
            if (!TextUtils.isEmpty(value)) {
                HttpUrl url = request.url();
                String urlString = url != null ? url.toString() : null;
                // X-ADID is sent only when the identifier is non-empty and the URL lacks
                // "api/app"; a URL such as ".../api/app/..." goes out without it.
                if (urlString != null && !urlString.contains("api/app")) {
                    builder.addHeader("X-ADID", value);
                }
            }

            // The old UDID and the ad ID are optional: a null or empty value omits the header
            // rather than sending a blank one.
            value = this.old_udid();
            if (value != null && !value.isEmpty()) {
                builder.addHeader("X-UDID-OLD", value);
            }

            value = this.adId();
            if (value != null && !value.isEmpty()) {
                builder.addHeader("X-IDFA", value);
            }

            // X-API-VERSION is read from the api_level string resource on every request.
            value = this.context.getString(R.string.api_level);
            builder.addHeader("X-API-VERSION", value);
            YLAppcapsuleUtil.INSTANCE.addAppcapsuleIdToHeader(builder, this.context);
            Request newRequest = builder.build();
            return ((RealInterceptorChain) chain).proceed(newRequest);
        }
    }

    // Serves GET responses bundled in the app's assets when the network request does not succeed.
    public static class AssetCacheInterceptor implements Interceptor {
        public Context context;

        public AssetCacheInterceptor(Context context) {
            this.context = context;
        }

        /**
         * The MD5 hex of the full URL string names the bundled file, so it must match the file
         * names under request_cache in the assets.
         */
        public String makeHex(String value) {
            return YLStringUtil.md5Hex(value);
        }

        /**
         * Reads the stream to its end in 1024-byte chunks and returns everything read; an empty
         * stream gives an empty array.
         */
        public byte[] readbyte(InputStream stream) throws IOException {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];

            while (true) {
                int read = stream.read(buffer);
                if (read < 0) {
                    break;
                } else {
                    output.write(buffer, 0, read);
                }
            }

            return output.toByteArray();
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            Request request = chain.request();
            if (!request.method().equals("GET")) {
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                return realChain.proceed(request);
            } else {
                Response response;
                // When the debug cache screen asks to skip real requests, the network and
                // ResponseCacheInterceptor are bypassed and the asset lookup runs directly.
                if (!YLDebugLogsActivity.RequestCacheManagerFragment.skipRealRequest(this.context)) {
                    RealInterceptorChain realChain = (RealInterceptorChain) chain;

                    // I/O and null-pointer failures from the inner chain are swallowed, so any GET
                    // that does not succeed ends up in the asset lookup.
                    try {
                        response = realChain.proceed(request);
                        if (response != null && response.isSuccessful()) {
                            return response;
                        }
                    } catch (IOException e) {
                    } catch (NullPointerException e) {
                    }
                }

                YLUri uri = new YLUri(this.context, request.url().toString());
                String url = request.url().toString();
                AssetManager assets = this.context.getAssets();
                String hex = this.makeHex(url);
                // Relative path "request_cache/<md5 of URL>" inside the app's assets, not on disk.
                File file = new File("request_cache", hex);
                InputStream stream = null;
                String path = file.getPath();


                try {
                    stream = assets.open(path);
                } catch (IOException e) {
                    if (url.startsWith("https://")) {
                        url = url.replaceFirst("https", "http");
                    } else if (url.startsWith("http://")) {
                        url = url.replaceFirst("http", "https");
                    }

                    file = new File("request_cache", this.makeHex(url));
                    String filePathMessage = "intercept 3-6 f.getPath = " + file.getPath();

                    try {
                        stream = assets.open(file.getPath());
                    } catch (IOException e1) {
                        // Last lookup: URLs that YLUri reports as assets map to a file under
                        // cache_image named by getValvaniaAssetFilename.
                        if (uri.isValvaniaAsset()) {
                            String assetFilename = uri.getValvaniaAssetFilename();

                            try {
                                stream = assets.open("cache_image/" + assetFilename);
                            } catch (IOException e2) {
                            }
                        }
                    }
                }

                if (stream != null) {
                    try {
                        byte[] bytes = this.readbyte(stream);
                        ResponseBody body = ResponseBody.create(MediaType.parse("application/*"), bytes);
                        Response.Builder builder = (new Response.Builder())
                            .body(body)
                            .code(200)
                            .message("OK")
                            .protocol(Protocol.HTTP_1_1)
                            .request(request);
                        return builder.build();
                    } catch (IOException e) {
                        Log.e("OkHttpClientModule",
                            "[intercept][responseBody] e.message=" + e.getMessage(), e);
                    }
                }

                // Reached when the network and every asset path fail; callers see a 500 rather
                // than an exception.
                ResponseBody errorBody = ResponseBody.create(MediaType.parse("application/*"), "");
                Response.Builder errorBuilder = (new Response.Builder())
                    .code(500)
                    .body(errorBody)
                    .message("ERROR")
                    .protocol(Protocol.HTTP_1_1)
                    .request(request);
                response = errorBuilder.build();
                return response;
            }
        }
    }

    /**
     * Each call builds a new client with new interceptor instances, so cacheEnabled and context
     * must be set before calling.
     */
    public OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (cacheEnabled && context != null)
        {
            builder = updateCacheDir(context, builder);
        }

        builder.cookieJar(new OkHttpClientModule.WebviewCookieHandler());
        // Network interceptors run after the cache step; UserAgentInterceptor is added first so
        // Stetho sees the added headers.
        builder.addNetworkInterceptor(new OkHttpClientModule.UserAgentInterceptor(context));
        builder.addNetworkInterceptor(new StethoInterceptor());
        // Application interceptors run in the order added, so AssetCacheInterceptor wraps
        // ResponseCacheInterceptor and sees its 500 only after all cache and network tries have
        // failed.
        builder.addInterceptor(new AssetCacheInterceptor(context));
        builder.addInterceptor(new OkHttpClientModule.ResponseCacheInterceptor(context));
        // The 3-second connect and write limits make an offline device fall through to the cache
        // and asset layers quickly; reads may take up to 30 seconds.
        builder.connectTimeout(3L, TimeUnit.SECONDS);
        builder.writeTimeout(3L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Attaches a disk cache at <cacheDir>/request_cache/<appId> capped at 52428800 bytes (50 ×
     * 1024 × 1024). When the identifier equals the one from the previous call, the builder is
     * returned unchanged.
     */
    public OkHttpClient.Builder updateCacheDir(Context context, OkHttpClient.Builder builder)
    {
        String appId = YLAPIUtil.getApplicationUniqueIdentifier(context);
        if (appId == null)
        {
            // Null becomes "" so the equals check below works and no cache directory is created.
            appId = "";
        }

        if (appId.equals(this.cachedAppId))
        {
            return builder;
        }
        else
        {
            // Recorded before the directory checks, so a later call with the same identifier
            // returns early even if no cache was attached.
            this.cachedAppId = appId;
            File cacheFile = null;
            if (!appId.isEmpty())
            {
                File cacheDir = context.getCacheDir();
                if (cacheDir != null)
                {
                    cacheFile = new File(new File(cacheDir, "request_cache"), appId);
                }
            }

            if (cacheFile != null)
            {
                builder.cache(new Cache(cacheFile, 52428800L));
            }
        }
        return builder;
    }

    /**
     * Passed through TimeUnit.SECONDS.toSeconds, so the value is treated as seconds; 0 gives
     * max-age=0.
     */
    static final long INTERCEPT_EXPIRED_HOUR = 0L;
}
