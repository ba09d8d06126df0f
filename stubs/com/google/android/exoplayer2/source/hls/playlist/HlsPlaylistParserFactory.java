/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source.hls.playlist;

/** Creates the parser of the HLS playlists. */
public interface HlsPlaylistParserFactory {

    HlsPlaylistParser createPlaylistParser();
}
