/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma.rx;

import com.github.gfx.android.orma.OrderSpec;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

import java.util.ArrayList;
import java.util.List;

/** The rows of a schema under conditions and an order; its selector, updater and deleter start from them. */
public abstract class RxRelation<Model, R extends RxRelation<Model, ?>> extends OrmaConditionBase<Model, R> {

    final List<OrderSpec<Model>> orderSpecs;

    public RxRelation(RxOrmaConnection conn) {
        super(conn);
        this.orderSpecs = new ArrayList<>();
    }

    public RxRelation(RxRelation<Model, ?> relation) {
        super(relation);
        this.orderSpecs = new ArrayList<>(relation.orderSpecs);
    }

    public abstract RxSelector<Model, ?> selector();

    public abstract RxUpdater<Model, ?> updater();

    public abstract RxDeleter<Model, ?> deleter();

    /** Updates the model's row if it has one, otherwise inserts it; returns the stored model. */
    public abstract Model upsertWithoutTransaction(Model model);

    public RxInserter<Model> inserter() {
        return new RxInserter<>(conn, getSchema());
    }

    @SuppressWarnings("unchecked")
    protected R orderBy(OrderSpec<Model> orderSpec) {
        orderSpecs.add(orderSpec);
        return (R) this;
    }

    public boolean isEmpty() {
        return selector().isEmpty();
    }

    public List<Model> toList() {
        return selector().toList();
    }
}
