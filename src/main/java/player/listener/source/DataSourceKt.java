/*
 * Reports no response headers for any data source, returning an empty map without reading the
 * source.
 */
package player.listener.source;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class DataSourceKt {

    public static Map getResponseHeaders(DataSource dataSource) {
       return Collections.emptyMap();
    }
}
