/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma;

import java.util.List;

/** What the generated OrmaDatabase offers: its connection and its schemas. */
public interface DatabaseHandle {

    OrmaConnection getConnection();

    List<Schema<?>> getSchemas();
}
