/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma;

import com.github.gfx.android.orma.internal.OrmaConditionBase;

/** A condition on the models of a schema (the generated *_AssociationCondition classes). */
public abstract class AssociationCondition<Model, C extends AssociationCondition<Model, ?>> extends OrmaConditionBase<Model, C> {

    public AssociationCondition(OrmaConnection conn) {
        super(conn);
    }

    /** Copies the conditions of another condition, relation, selector… */
    public AssociationCondition(OrmaConditionBase<Model, ?> condition) {
        super(condition);
    }
}
