/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

/** A cache kept in one directory, which it creates. */
public final class SimpleCache implements Cache {

    public final File cacheDir;
    public final CacheEvictor evictor;

    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        cacheDir.mkdirs();
    }
}
