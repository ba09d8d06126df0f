/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** A component that media data is read from (the stand-in reads only what tells a source its duration). */
public interface DataSource {

    /** Opens the data at the uri (stand-in for open(DataSpec) and read). */
    default InputStream open(Uri uri) throws IOException {
        return new URL(uri.toString()).openStream();
    }

    /** Creates {@link DataSource}s. */
    interface Factory {
        DataSource createDataSource();
    }
}
