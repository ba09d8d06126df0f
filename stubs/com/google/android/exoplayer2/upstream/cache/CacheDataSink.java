/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;

/** Writes data into a {@link Cache}, in files of at most a maximum size. */
public final class CacheDataSink implements DataSink {

    public final Cache cache;
    public final long maxCacheFileSize;

    public CacheDataSink(Cache cache, long maxCacheFileSize) {
        this.cache = cache;
        this.maxCacheFileSize = maxCacheFileSize;
    }
}
