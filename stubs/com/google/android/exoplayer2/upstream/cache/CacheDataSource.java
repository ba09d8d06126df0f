/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.upstream.cache;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.io.InputStream;

/** Reads from a {@link Cache}, falling back to an upstream source and writing what it reads into the cache. */
public final class CacheDataSource implements DataSource {

    /** Block reads while another reader writes the same cache span. */
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    /** Bypass the cache after a cache error. */
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 1 << 1;

    public final Cache cache;
    public final DataSource upstream;
    public final DataSource cacheReadDataSource;
    @Nullable
    public final DataSink cacheWriteDataSink;
    public final int flags;

    public CacheDataSource(Cache cache, DataSource upstream, DataSource cacheReadDataSource,
                           @Nullable DataSink cacheWriteDataSink, int flags) {
        this.cache = cache;
        this.upstream = upstream;
        this.cacheReadDataSource = cacheReadDataSource;
        this.cacheWriteDataSink = cacheWriteDataSink;
        this.flags = flags;
    }

    /** Reads from upstream (the stand-in caches nothing). */
    @Override
    public InputStream open(Uri uri) throws IOException {
        return upstream.open(uri);
    }
}
