/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.upstream.DataSource;

/** Creates the {@link DataSource}s that load HLS playlists and segments. */
public interface HlsDataSourceFactory {

    DataSource createDataSource(int dataType);
}
