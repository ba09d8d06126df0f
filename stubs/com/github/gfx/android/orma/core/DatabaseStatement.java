/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma.core;

/** A compiled statement whose arguments the generated schemas bind (1-based indexes). */
public interface DatabaseStatement {

    void bindString(int index, String value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void clearBindings();

    long executeInsert();

    void close();
}
