/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma.rx;

import com.github.gfx.android.orma.internal.OrmaConditionBase;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/** A DELETE on a schema, of the rows the conditions match (all rows without conditions). */
public abstract class RxDeleter<Model, D extends RxDeleter<Model, ?>> extends OrmaConditionBase<Model, D> {

    public RxDeleter(RxOrmaConnection conn) {
        super(conn);
    }

    public RxDeleter(RxDeleter<Model, ?> deleter) {
        super(deleter);
    }

    public RxDeleter(RxRelation<Model, ?> relation) {
        super(relation);
    }

    /** Returns the number of rows deleted. */
    public int execute() {
        return conn.delete(getSchema(), getWhereClause(), getBindArgs());
    }

    /** Deletes when subscribed; emits the number of rows deleted. */
    public Single<Integer> executeAsSingle() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                return execute();
            }
        });
    }
}
