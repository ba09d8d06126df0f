/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * A progressive media source (MP4, MP3, ...): remembers its uri and how it would be loaded; prepared, it reads an
 * MP4 file's movie header (mvhd) for the duration, which other formats leave unknown.
 */
public final class ExtractorMediaSource extends BaseMediaSource {

    /** Size of the loaded chunks between continue-loading checks (bytes). */
    public static final int DEFAULT_LOADING_CHECK_INTERVAL_BYTES = 1024 * 1024;

    /** Listener of load errors. */
    @Deprecated
    public interface EventListener {
    }

    /** Builds {@link ExtractorMediaSource}s. */
    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        private ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        private LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        private int continueLoadingCheckIntervalBytes = DEFAULT_LOADING_CHECK_INTERVAL_BYTES;
        @Nullable
        private String customCacheKey;
        @Nullable
        private Object tag;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setExtractorsFactory(ExtractorsFactory extractorsFactory) {
            this.extractorsFactory = extractorsFactory;
            return this;
        }

        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
            return this;
        }

        public Factory setContinueLoadingCheckIntervalBytes(int continueLoadingCheckIntervalBytes) {
            this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
            return this;
        }

        public Factory setCustomCacheKey(@Nullable String customCacheKey) {
            this.customCacheKey = customCacheKey;
            return this;
        }

        public Factory setTag(@Nullable Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Unlike the library's factory, which marks itself as used here so that any later setter
         * call throws, this stub lets the setters run after creation, and each call builds a new
         * source from the settings current at that moment.
         */
        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy,
                    customCacheKey, continueLoadingCheckIntervalBytes, tag);
        }
    }

    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    public final ExtractorsFactory extractorsFactory;
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    @Nullable
    public final String customCacheKey;
    public final int continueLoadingCheckIntervalBytes;
    @Nullable
    public final Object tag;

    @Deprecated
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                @Nullable Handler eventHandler, @Nullable EventListener eventListener) {
        // This stub drops eventHandler and eventListener, which the library registers together to
        // report load errors.
        this(uri, dataSourceFactory, extractorsFactory, new DefaultLoadErrorHandlingPolicy(), null,
                DEFAULT_LOADING_CHECK_INTERVAL_BYTES, null);
    }

    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                 LoadErrorHandlingPolicy loadErrorHandlingPolicy, @Nullable String customCacheKey,
                                 int continueLoadingCheckIntervalBytes, @Nullable Object tag) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.customCacheKey = customCacheKey;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.tag = tag;
    }

    /** Walks the top-level boxes into moov/mvhd: duration / timescale; unknown when the file has none. */
    @Override
    public long loadDurationMs() throws IOException {
        // Unlike the library, which finds the duration with its extractors while the source
        // prepares, this stub opens the uri itself and reads only MP4 box headers. The extractors
        // factory, error policy, cache key, check interval and tag are stored but never read here.
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(
                dataSourceFactory.createDataSource().open(uri)))) {
            while (true) {
                long size = in.readInt() & 0xffffffffL;
                int type = in.readInt();
                if (type == 0x6d6f6f76) { // moov: its boxes follow
                    continue;
                }
                if (type == 0x6d766864) { // mvhd
                    int version = in.readInt() >>> 24;
                    in.skipBytes(version == 1 ? 16 : 8);
                    long timescale = in.readInt() & 0xffffffffL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    return duration * 1000 / timescale;
                }
                if (size < 8) { // 0 (up to the end) or 1 (a 64-bit size): not walked
                    return C.TIME_UNSET;
                }
                for (long left = size - 8, skipped; left > 0; left -= skipped) {
                    if ((skipped = in.skip(left)) <= 0) {
                        return C.TIME_UNSET;
                    }
                }
            }
        } catch (EOFException e) {
            return C.TIME_UNSET;
        }
    }
}
