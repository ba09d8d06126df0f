/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import androidx.annotation.Nullable;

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

/** An HLS media source: remembers its uri and how it would be loaded. */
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
}
