/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/** The default {@link HlsPlaylistTracker}: remembers how it would load and parse the playlists. */
public final class DefaultHlsPlaylistTracker implements HlsPlaylistTracker {

    /** Creates {@link DefaultHlsPlaylistTracker}s. */
    public static final Factory FACTORY = new Factory() {
        @Override
        public HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory,
                                                LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                                                HlsPlaylistParserFactory playlistParserFactory) {
            return new DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory);
        }
    };

    public final HlsDataSourceFactory dataSourceFactory;
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    public final HlsPlaylistParserFactory playlistParserFactory;

    /**
     * Only stores its arguments. Unlike ExoPlayer's tracker, which loads and refreshes playlists
     * once started, this stub never loads, parses or refreshes any playlist.
     */
    public DefaultHlsPlaylistTracker(HlsDataSourceFactory dataSourceFactory,
                                     LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                                     HlsPlaylistParserFactory playlistParserFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.playlistParserFactory = playlistParserFactory;
    }
}
