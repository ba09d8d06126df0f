/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma;

import android.content.Context;

/** The generated OrmaDatabase.Builder's base: the context and the database file name. */
public abstract class OrmaDatabaseBuilderBase<T extends OrmaDatabaseBuilderBase<?>> {

    final Context context;

    String name;

    public OrmaDatabaseBuilderBase(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public abstract String getSchemaHash();

    /** Fills what was not set; the file name defaults to {@code <package name>.orma.db}. */
    @SuppressWarnings("unchecked")
    protected T fillDefaults() {
        if (name == null) {
            name = context.getPackageName() + ".orma.db";
        }
        return (T) this;
    }
}
