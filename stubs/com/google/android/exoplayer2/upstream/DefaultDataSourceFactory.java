/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import androidx.annotation.Nullable;

/** Creates data sources for local and remote uris, the remote ones through a base factory. */
public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context context;
    @Nullable
    private final TransferListener listener;
    private final DataSource.Factory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, @Nullable TransferListener listener,
                                    DataSource.Factory baseDataSourceFactory) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.baseDataSourceFactory = baseDataSourceFactory;
    }

    @Override
    public DataSource createDataSource() {
        return baseDataSourceFactory.createDataSource();
    }
}
