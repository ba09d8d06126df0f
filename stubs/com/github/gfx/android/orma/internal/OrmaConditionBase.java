/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma.internal;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The WHERE clause that relations, selectors, updaters and deleters build: each condition is added with AND,
 * its values are bound to the {@code ?} placeholders.
 */
public abstract class OrmaConditionBase<Model, C extends OrmaConditionBase<Model, ?>> {

    protected final OrmaConnection conn;

    private String whereClause;

    private final List<Object> bindArgs;

    public OrmaConditionBase(OrmaConnection conn) {
        this.conn = conn;
        this.bindArgs = new ArrayList<>();
    }

    /** Copies the conditions of another one. */
    public OrmaConditionBase(OrmaConditionBase<Model, ?> condition) {
        this.conn = condition.conn;
        this.whereClause = condition.whereClause;
        this.bindArgs = new ArrayList<>(condition.bindArgs);
    }

    public abstract Schema<Model> getSchema();

    /** {@code column + operator}, for operators without a value such as {@code " IS NULL"}. */
    protected C where(ColumnDef<Model, ?> column, String operator) {
        return where(column.getQualifiedName() + operator);
    }

    /** {@code column operator ?}, e.g. {@code =}, {@code <>}, {@code LIKE}, {@code NOT GLOB}. */
    protected C where(ColumnDef<Model, ?> column, String operator, Object value) {
        return where(column.getQualifiedName() + " " + operator + " ?", value);
    }

    /** {@code column BETWEEN ? AND ?} (both ends included). */
    protected C whereBetween(ColumnDef<Model, ?> column, Object start, Object end) {
        return where(column.getQualifiedName() + " BETWEEN ? AND ?", start, end);
    }

    /** {@code column IN (?, …)}, or {@code NOT IN} when {@code not}. */
    protected C in(boolean not, ColumnDef<Model, ?> column, Collection<?> values) {
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            placeholders.append(i == 0 ? "?" : ", ?");
        }
        return where(column.getQualifiedName() + (not ? " NOT IN (" : " IN (") + placeholders + ")", values.toArray());
    }

    @SuppressWarnings("unchecked")
    protected C where(String clause, Object... args) {
        whereClause = whereClause == null ? "(" + clause + ")" : whereClause + " AND (" + clause + ")";
        Collections.addAll(bindArgs, args);
        return (C) this;
    }

    /** The conditions joined with AND, or null when there is none. */
    protected String getWhereClause() {
        return whereClause;
    }

    /** The values of the placeholders, as SQLite binds them (numbers compare by the column's affinity). */
    protected String[] getBindArgs() {
        String[] args = new String[bindArgs.size()];
        for (int i = 0; i < args.length; i++) {
            Object arg = bindArgs.get(i);
            args[i] = arg == null ? null : arg.toString();
        }
        return args;
    }
}
