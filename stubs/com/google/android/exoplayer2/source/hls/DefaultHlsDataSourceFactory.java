/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.upstream.DataSource;

/** An {@link HlsDataSourceFactory} that uses one {@link DataSource.Factory} for every data type. */
public final class DefaultHlsDataSourceFactory implements HlsDataSourceFactory {

    private final DataSource.Factory dataSourceFactory;

    public DefaultHlsDataSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public DataSource createDataSource(int dataType) {
        return dataSourceFactory.createDataSource();
    }
}
