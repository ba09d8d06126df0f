/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma.rx;

import com.github.gfx.android.orma.Inserter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

public class RxInserter<Model> extends Inserter<Model> {

    public RxInserter(OrmaConnection conn, Schema<Model> schema, int onConflictAlgorithm, boolean withoutAutoId) {
        super(conn, schema, onConflictAlgorithm, withoutAutoId);
    }

    public RxInserter(OrmaConnection conn, Schema<Model> schema) {
        super(conn, schema);
    }
}
