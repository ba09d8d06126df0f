/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma;

import android.database.sqlite.SQLiteDatabase;

import com.github.gfx.android.orma.core.DefaultDatabaseStatement;

/** A compiled INSERT statement of a schema; {@link #close()} releases it. */
public class Inserter<Model> {

    final OrmaConnection conn;

    final Schema<Model> schema;

    final boolean withoutAutoId;

    final DefaultDatabaseStatement statement;

    /**
     * @param onConflictAlgorithm one of SQLiteDatabase.CONFLICT_*
     * @param withoutAutoId       true: the primary key is left to SQLite (AUTOINCREMENT)
     */
    public Inserter(OrmaConnection conn, Schema<Model> schema, int onConflictAlgorithm, boolean withoutAutoId) {
        this.conn = conn;
        this.schema = schema;
        this.withoutAutoId = withoutAutoId;
        this.statement = new DefaultDatabaseStatement(conn.getWritableDatabase()
                .compileStatement(schema.getInsertStatement(onConflictAlgorithm, withoutAutoId)));
    }

    public Inserter(OrmaConnection conn, Schema<Model> schema) {
        this(conn, schema, SQLiteDatabase.CONFLICT_NONE, true);
    }

    /** Inserts the model and returns the new row id. */
    public long execute(Model model) {
        statement.clearBindings();
        schema.bindArgs(conn, statement, model, withoutAutoId);
        return statement.executeInsert();
    }

    public void close() {
        statement.close();
    }
}
