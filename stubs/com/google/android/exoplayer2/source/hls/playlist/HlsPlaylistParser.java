/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source.hls.playlist;

/** Parses HLS playlists. */
public final class HlsPlaylistParser {

    public HlsPlaylistParser() {
    }
}
