/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/** Tracks the playlists of an HLS stream. */
public interface HlsPlaylistTracker {

    /** Creates trackers. */
    interface Factory {
        HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory,
                                         LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                                         HlsPlaylistParserFactory playlistParserFactory);
    }
}
