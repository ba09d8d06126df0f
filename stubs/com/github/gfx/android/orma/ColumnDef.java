/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma;

import android.database.Cursor;

/** A column of a schema; the generated schemas subclass it per column. */
public abstract class ColumnDef<Model, Type> {

    public static final int PRIMARY_KEY = 1;

    public static final int AUTO_VALUE = 1 << 1;

    public static final int AUTOINCREMENT = 1 << 2;

    public static final int NULLABLE = 1 << 3;

    public static final int INDEXED = 1 << 4;

    public final Schema<Model> schema;

    public final String name;

    public final Class<Type> type;

    public final String storageType;

    public final int flags;

    public ColumnDef(Schema<Model> schema, String name, Class<Type> type, String storageType, int flags) {
        this.schema = schema;
        this.name = name;
        this.type = type;
        this.storageType = storageType;
        this.flags = flags;
    }

    /** {@code `table`.`column`}, or the table's alias in place of its name. */
    public String getQualifiedName() {
        String table = schema.getEscapedTableAlias();
        return (table != null ? table : schema.getEscapedTableName()) + ".`" + name + "`";
    }

    public OrderSpec<Model> orderInAscending() {
        return new OrderSpec<>(this, OrderSpec.ASC);
    }

    public OrderSpec<Model> orderInDescending() {
        return new OrderSpec<>(this, OrderSpec.DESC);
    }

    /** {@code FUNCTION(`table`.`column`)}, e.g. for MAX or SUM. */
    public String buildCallExpr(String function) {
        return function + "(" + getQualifiedName() + ")";
    }

    public abstract Type get(Model model);

    public abstract Type getSerialized(Model model);

    public abstract Type getFromCursor(OrmaConnection conn, Cursor cursor, int index);
}
