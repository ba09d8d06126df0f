/*
 * Makes Glide fetch GlideUrl images through the OkHttpClient injected by the application
 * component, in place of Glide's default network loader. registerComponents injects the client and
 * then swaps in OkHttpUrlLoaderFactory, whose loader creates one OkHttpStreamFetcher per load. The
 * fetcher builds a request from the URL and its headers, enqueues it, and hands Glide either a
 * length-checked body stream or an HttpException. cleanup then closes the stream and body, and
 * cancel stops the in-flight call.
 */
package li.yapp.sdk.module;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.inject.Inject;

import li.yapp.sdk.application.YLApplication;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide の設定。画像もアプリの OkHttpClient (ヘッダー・キャッシュ・アセットの代替) で取得する
 */
@GlideModule
public final class MyGlideModule extends com.bumptech.glide.module.AppGlideModule {
    private static final String TAG = MyGlideModule.class.getSimpleName();

    /**
     * Set by the inject call in registerComponents. It stays null when the application is not a
     * YLApplication.
     */
    @Inject
    public OkHttpClient client;

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof YLApplication) {
            ((YLApplication) applicationContext).getApplicationComponent().inject(this);
        }
        // With no client, Glide keeps its default GlideUrl loader.
        if (client != null) {
            // replace drops every loader registered for GlideUrl to InputStream, so URL loads go
            // through OkHttp.
            registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoaderFactory(client));
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Stops Glide from scanning the manifest for module entries; configuration comes from
        // annotated modules.
        return false;
    }

    /**
     * GlideUrl を OkHttp で読み込む
     */
    public static class OkHttpUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final Call.Factory client;

        public OkHttpUrlLoaderFactory(Call.Factory client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ModelLoader<GlideUrl, InputStream>() {
                @Override
                public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
                    // The GlideUrl is the cache key, and GlideUrl equality includes its headers,
                    // so the same URL with different headers is cached separately.
                    return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
                }

                @Override
                public boolean handles(@NonNull GlideUrl model) {
                    // Accepts every GlideUrl, so no URL falls through to another loader.
                    return true;
                }
            };
        }

        /**
         * Nothing to release; the shared client is left open.
         */
        @Override
        public void teardown() {
        }
    }

    /**
     * Each instance serves one load. Glide calls loadData, receives the stream or failure through
     * callback, and later calls cleanup. cancel can arrive from another thread, which is why call
     * is volatile.
     */
    public static class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
        private final Call.Factory client;
        private final GlideUrl url;
        private InputStream stream;
        private ResponseBody responseBody;
        private DataCallback<? super InputStream> callback;
        private volatile Call call;

        public OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
            this.callback = callback;
            call = client.newCall(requestBuilder.build());
            // enqueue runs the call on OkHttp's dispatcher, so onFailure, onResponse and the Glide
            // callback run off the calling thread.
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            Log.d(TAG, "[onFailure] url=" + url + " e.message=" + e.getMessage());
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            responseBody = response.body();
            // A non-2xx status or a missing body fails the load with an HttpException that carries
            // the status message and code. For example, a 404 reports code 404.
            if (response.isSuccessful() && responseBody != null) {
                long contentLength = responseBody.contentLength();
                // contentLength is -1 when the size is unknown. When the length is known, Glide's
                // wrapper raises an IOException if the stream ends early, so a truncated download
                // fails instead of decoding a partial image.
                stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
                callback.onDataReady(stream);
            } else {
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            // The stream and the body are closed separately, because responseBody is kept even
            // when the load failed. A close error on the stream is ignored.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                // 閉じられなくても問題ない
            }
            if (responseBody != null) {
                responseBody.close();
            }
            // Dropping the callback lets Glide release it after the load.
            callback = null;
        }

        @Override
        public void cancel() {
            // Reading the volatile field once keeps the null check and the cancel on the same
            // Call. Before loadData it is null, and cancel does nothing.
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the bytes came over the network, which its disk cache strategy
            // uses when deciding whether to keep the original data.
            return DataSource.REMOTE;
        }
    }
}
