/*
 * Network helpers: an asynchronous PDF download that copies a successful response body into a temp
 * file in the app cache dir and hands it to a listener, a connectivity check, a factory for an
 * OkHttp client with fixed timeouts and a user-agent interceptor, and a GET request builder that
 * copies the WebView cookies for the URL. downloadPDF builds its request with requestOnlyBuilder,
 * so downloads send the same cookies as the WebView.
 */
package li.yapp.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import li.yapp.sdk.R;
import li.yapp.sdk.module.OkHttpClientModule;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class YLNetworkUtil {

    /**
     * onDownload is called on the HTTP client's callback thread, not the main thread.
     */
    public interface OnDownloadPDF {
        void onDownload(File pdfFile);

        // called on the main thread once the user has been told that the download failed
        default void onFailure() {}
    }

    public static   void downloadPDF(final Context context, OkHttpClient client, final String url, final OnDownloadPDF listener)
    {
        Request.Builder builder =  requestOnlyBuilder(url);
        Call call =  client.newCall(builder.build());
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showNoDataFound();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if( body != null && response.isSuccessful() ) {

                    // The temp file prefix is the last path segment of the final request URL, so
                    // ".../docs/a.pdf" yields a name like "a.pdf" plus random digits and ".tmp",
                    // since the suffix is null.
                    List<String> paths = response.request().url().pathSegments();
                    File temp = File.createTempFile(paths.get(paths.size() - 1), null, context.getCacheDir());
                    FileOutputStream fos = new FileOutputStream(temp);
                    InputStream is = body.byteStream();

                    byte[] buff = new byte[1024];
                    int len = 0;
                    // read returns -1 only at end of stream, so the loop copies 1024-byte chunks
                    // until then.
                    while ((len = is.read(buff)) >= 0){
                        fos.write(buff, 0, len);
                    }
                    fos.close();

                    // The file is left in the cache dir; this code does not delete it.
                    listener.onDownload(temp);
                } else {
                    showNoDataFound();
                }
            }

            // the callbacks run on the HTTP client's thread: the toast is shown on the main thread
            private void showNoDataFound() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, R.string.no_data_found, Toast.LENGTH_LONG).show();
                        listener.onFailure();
                    }
                });
            }
        };

        // enqueue returns at once; both callbacks run later on the client's threads.
        call.enqueue(callback);
    }

    public static   boolean isOnline(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conMgr.getActiveNetworkInfo();
        // No active network gives null and so false; a network that is still connecting counts as
        // online.
        return (info != null && info.isConnectedOrConnecting());
    }

    public static   OkHttpClient noCacheClient(Context context) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addNetworkInterceptor(new OkHttpClientModule.UserAgentInterceptor(context));
        // Connect and write time out after 9 seconds, reads after 15 seconds.
        client.connectTimeout(9L, TimeUnit.SECONDS);
        client.writeTimeout(9L, TimeUnit.SECONDS);
        client.readTimeout(15L, TimeUnit.SECONDS);

        return client.build();
    }

    public static   Request.Builder requestOnlyBuilder(String url){
        Request.Builder builder = new Request.Builder()
                .url(url)
                .get();
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(url);
        // getCookie returns null when the URL has no cookies, and then no Cookie header is sent.
        if (cookies != null) {
            builder.addHeader("Cookie", cookies);
        }
        return builder;
    }
}
