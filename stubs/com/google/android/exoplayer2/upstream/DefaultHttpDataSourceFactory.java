/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/** Creates HTTP data sources that send the given user agent. */
public final class DefaultHttpDataSourceFactory implements DataSource.Factory {

    public final String userAgent;
    @Nullable
    private final TransferListener listener;

    public DefaultHttpDataSourceFactory(String userAgent, @Nullable TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            @Override
            public InputStream open(Uri uri) throws IOException {
                URLConnection connection = new URL(uri.toString()).openConnection();
                connection.setRequestProperty("User-Agent", userAgent);
                return connection.getInputStream();
            }
        };
    }
}
