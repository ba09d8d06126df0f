/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma;

/** Makes the model that {@link OrmaConnection#createModel} inserts. */
public interface ModelFactory<T> {

    T call();
}
