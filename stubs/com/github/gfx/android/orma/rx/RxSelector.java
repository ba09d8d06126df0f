/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma.rx;

import android.database.Cursor;
import android.text.TextUtils;

import com.github.gfx.android.orma.OrderSpec;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

/** A SELECT on a schema: the conditions, then ORDER BY in the order the orderBy… calls came. */
public abstract class RxSelector<Model, S extends RxSelector<Model, ?>> extends OrmaConditionBase<Model, S> {

    private final List<OrderSpec<Model>> orderSpecs;

    public RxSelector(RxOrmaConnection conn) {
        super(conn);
        this.orderSpecs = new ArrayList<>();
    }

    public RxSelector(RxSelector<Model, ?> selector) {
        super(selector);
        this.orderSpecs = new ArrayList<>(selector.orderSpecs);
    }

    /** Starts from the relation's conditions and order. */
    public RxSelector(RxRelation<Model, ?> relation) {
        super(relation);
        this.orderSpecs = new ArrayList<>(relation.orderSpecs);
    }

    @SuppressWarnings("unchecked")
    protected S orderBy(OrderSpec<Model> orderSpec) {
        orderSpecs.add(orderSpec);
        return (S) this;
    }

    private String buildQuery(String columns, String limit) {
        StringBuilder sql = new StringBuilder("SELECT ").append(columns)
                .append(" FROM ").append(getSchema().getSelectFromTableClause());
        if (getWhereClause() != null) {
            sql.append(" WHERE ").append(getWhereClause());
        }
        if (!orderSpecs.isEmpty()) {
            sql.append(" ORDER BY ").append(TextUtils.join(", ", orderSpecs));
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }

    /** Runs the query for the given columns or expressions (see ColumnDef.buildCallExpr). */
    public Cursor executeWithColumns(String... columns) {
        return conn.rawQuery(buildQuery(TextUtils.join(", ", columns), null), getBindArgs());
    }

    private List<Model> query(String limit) {
        Cursor cursor = conn.rawQuery(buildQuery(TextUtils.join(", ", getSchema().getDefaultResultColumns()), limit),
                getBindArgs());
        try {
            List<Model> models = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                models.add(getSchema().newModelFromCursor(conn, cursor, 0));
            }
            return models;
        } finally {
            cursor.close();
        }
    }

    public List<Model> toList() {
        return query(null);
    }

    /** The first row; throws NoSuchElementException when there is none. */
    public Model first() {
        List<Model> models = query("1");
        if (models.isEmpty()) {
            throw new NoSuchElementException("no " + getSchema().getTableName() + " matches");
        }
        return models.get(0);
    }

    /** The (first) row; throws NoSuchElementException when there is none. */
    public Model value() {
        return first();
    }

    public int count() {
        Cursor cursor = executeWithColumns("COUNT(*)");
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    /** The rows, read when subscribed (on the subscribing thread, so it joins a running transaction). */
    public Observable<Model> executeAsObservable() {
        return Observable.defer(new Callable<Observable<Model>>() {
            @Override
            public Observable<Model> call() {
                return Observable.fromIterable(toList());
            }
        });
    }
}
