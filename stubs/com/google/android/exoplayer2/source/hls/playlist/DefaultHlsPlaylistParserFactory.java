/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source.hls.playlist;

/** The default {@link HlsPlaylistParserFactory}: a plain {@link HlsPlaylistParser}. */
public final class DefaultHlsPlaylistParserFactory implements HlsPlaylistParserFactory {

    @Override
    public HlsPlaylistParser createPlaylistParser() {
        return new HlsPlaylistParser();
    }
}
