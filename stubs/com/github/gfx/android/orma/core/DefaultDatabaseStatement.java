/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma.core;

import android.database.sqlite.SQLiteStatement;

/** A {@link DatabaseStatement} on android.database.sqlite. */
public class DefaultDatabaseStatement implements DatabaseStatement {

    private final SQLiteStatement statement;

    public DefaultDatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public void close() {
        statement.close();
    }
}
