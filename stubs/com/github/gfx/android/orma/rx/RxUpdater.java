/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma.rx;

import android.content.ContentValues;

import com.github.gfx.android.orma.internal.OrmaConditionBase;

/** An UPDATE on a schema: the values put into {@link #contents}, on the rows the conditions match. */
public abstract class RxUpdater<Model, U extends RxUpdater<Model, ?>> extends OrmaConditionBase<Model, U> {

    /** The new values by escaped column name. */
    protected final ContentValues contents = new ContentValues();

    public RxUpdater(RxOrmaConnection conn) {
        super(conn);
    }

    public RxUpdater(RxUpdater<Model, ?> updater) {
        super(updater);
        contents.putAll(updater.contents);
    }

    public RxUpdater(RxRelation<Model, ?> relation) {
        super(relation);
    }

    @SuppressWarnings("unchecked")
    public U putAll(ContentValues values) {
        contents.putAll(values);
        return (U) this;
    }

    /** Returns the number of rows updated. */
    public int execute() {
        return conn.update(getSchema(), contents, getWhereClause(), getBindArgs());
    }
}
