/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * An HLS media source: remembers its uri and how it would be loaded; prepared, it reads its playlist for the duration.
 */
public final class HlsMediaSource extends BaseMediaSource {

    /** Builds {@link HlsMediaSource}s. */
    public static final class Factory {
        private final HlsDataSourceFactory hlsDataSourceFactory;
        private HlsExtractorFactory extractorFactory = HlsExtractorFactory.DEFAULT;
        private HlsPlaylistParserFactory playlistParserFactory = new DefaultHlsPlaylistParserFactory();
        private HlsPlaylistTracker.Factory playlistTrackerFactory = DefaultHlsPlaylistTracker.FACTORY;
        private CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory =
                new DefaultCompositeSequenceableLoaderFactory();
        private LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        private boolean allowChunklessPreparation;
        @Nullable
        private Object tag;

        public Factory(DataSource.Factory dataSourceFactory) {
            this(new DefaultHlsDataSourceFactory(dataSourceFactory));
        }

        public Factory(HlsDataSourceFactory hlsDataSourceFactory) {
            this.hlsDataSourceFactory = hlsDataSourceFactory;
        }

        public Factory setTag(@Nullable Object tag) {
            this.tag = tag;
            return this;
        }

        public Factory setExtractorFactory(HlsExtractorFactory extractorFactory) {
            this.extractorFactory = extractorFactory;
            return this;
        }

        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
            return this;
        }

        public Factory setPlaylistParserFactory(HlsPlaylistParserFactory playlistParserFactory) {
            this.playlistParserFactory = playlistParserFactory;
            return this;
        }

        public Factory setPlaylistTrackerFactory(HlsPlaylistTracker.Factory playlistTrackerFactory) {
            this.playlistTrackerFactory = playlistTrackerFactory;
            return this;
        }

        public Factory setCompositeSequenceableLoaderFactory(
                CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory) {
            this.compositeSequenceableLoaderFactory = compositeSequenceableLoaderFactory;
            return this;
        }

        public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
            this.allowChunklessPreparation = allowChunklessPreparation;
            return this;
        }

        /**
         * Unlike the library's factory, which marks itself as used so that any later setter call
         * throws, this stub lets the setters run after creation, and each call builds a new source
         * from the current settings.
         */
        public HlsMediaSource createMediaSource(Uri playlistUri) {
            return new HlsMediaSource(playlistUri, hlsDataSourceFactory, extractorFactory,
                    compositeSequenceableLoaderFactory, loadErrorHandlingPolicy,
                    playlistTrackerFactory.createTracker(hlsDataSourceFactory, loadErrorHandlingPolicy,
                            playlistParserFactory),
                    allowChunklessPreparation, tag);
        }
    }

    public final Uri manifestUri;
    public final HlsDataSourceFactory dataSourceFactory;
    public final HlsExtractorFactory extractorFactory;
    public final CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory;
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    public final HlsPlaylistTracker playlistTracker;
    public final boolean allowChunklessPreparation;
    @Nullable
    public final Object tag;

    private HlsMediaSource(Uri manifestUri, HlsDataSourceFactory dataSourceFactory,
                           HlsExtractorFactory extractorFactory,
                           CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory,
                           LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistTracker playlistTracker,
                           boolean allowChunklessPreparation, @Nullable Object tag) {
        this.manifestUri = manifestUri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactory = extractorFactory;
        this.compositeSequenceableLoaderFactory = compositeSequenceableLoaderFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.playlistTracker = playlistTracker;
        this.allowChunklessPreparation = allowChunklessPreparation;
        this.tag = tag;
    }

    /** The sum of the playlist's #EXTINF segment durations (of its first variant's, for a master playlist). */
    @Override
    public long loadDurationMs() throws IOException {
        return playlistDurationMs(manifestUri);
    }

    /**
     * Unlike the library, which loads and refreshes playlists through the tracker and parser
     * factory stored here, this stub reads the playlist once with its own line parser. It sums
     * lines such as "#EXTINF:9.5," and "#EXTINF:10,title" into 19.5 s, which gives 19500 ms. For a
     * master playlist it always follows the first variant uri, resolved against the playlist uri,
     * and does not choose between variants.
     */
    private long playlistDurationMs(Uri uri) throws IOException {
        double seconds = 0;
        boolean variant = false;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                dataSourceFactory.createDataSource(C.DATA_TYPE_MANIFEST).open(uri), StandardCharsets.UTF_8))) {
            String line = reader.readLine();
            if (line == null || !line.trim().startsWith("#EXTM3U")) {
                throw new IOException("Input does not start with the #EXTM3U header: " + uri);
            }
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXTINF:")) {
                    seconds += Double.parseDouble(line.substring(8).split(",")[0]);
                } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                    variant = true;
                } else if (variant && !line.isEmpty() && !line.startsWith("#")) {
                    return playlistDurationMs(Uri.parse(URI.create(uri.toString()).resolve(line).toString()));
                }
            }
        }
        return (long) (seconds * 1000);
    }
}
