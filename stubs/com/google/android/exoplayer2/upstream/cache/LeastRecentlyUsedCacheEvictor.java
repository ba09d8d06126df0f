/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.upstream.cache;

/** Evicts the least recently used data once the cache is bigger than a maximum size. */
public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {

    public final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
