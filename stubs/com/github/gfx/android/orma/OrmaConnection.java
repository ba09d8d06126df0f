/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * The SQLite database behind a generated OrmaDatabase. The file is opened on first use, and the tables of the
 * schemas it lacks are created then.
 */
public class OrmaConnection {

    private final Context context;

    private final String name;

    private final List<Schema<?>> schemas;

    private SQLiteDatabase db;

    public OrmaConnection(OrmaDatabaseBuilderBase<?> builder, List<Schema<?>> schemas) {
        this.context = builder.context;
        this.name = builder.name;
        this.schemas = schemas;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        if (db == null) {
            // The file is opened with no database version stored or compared, unlike Orma, whose
            // connection opens it through a versioned SQLite helper.
            db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
            createMissingTables(db);
        }
        return db;
    }

    /** Creates the tables (and their indexes) of the schemas that the database does not have yet. */
    public void migrate() {
        createMissingTables(getWritableDatabase());
    }

    private void createMissingTables(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            for (Schema<?> schema : schemas) {
                long found = DatabaseUtils.longForQuery(db,
                        "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                        new String[]{schema.getTableName()});
                // A table that already exists is left as it is even when its schema now has other
                // columns or indexes, whereas Orma's migration brings such tables up to the
                // schema.
                if (found == 0) {
                    db.execSQL(schema.getCreateTableStatement());
                    for (String statement : schema.getCreateIndexStatements()) {
                        db.execSQL(statement);
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Deletes the rows of every table. */
    public void deleteAll() {
        transactionSync(new Runnable() {
            @Override
            public void run() {
                for (Schema<?> schema : schemas) {
                    getWritableDatabase().delete(schema.getEscapedTableName(), null, null);
                }
            }
        });
    }

    public void transactionSync(Runnable task) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            task.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void transactionNonExclusiveSync(Runnable task) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransactionNonExclusive();
        try {
            task.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Inserts the model the factory makes and returns it as stored (with its id). */
    public <T> T createModel(final Schema<T> schema, final ModelFactory<T> factory) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            Inserter<T> inserter = new Inserter<>(this, schema);
            long rowId;
            try {
                rowId = inserter.execute(factory.call());
            } finally {
                inserter.close();
            }
            T model = findByRowId(schema, rowId);
            db.setTransactionSuccessful();
            return model;
        } finally {
            db.endTransaction();
        }
    }

    /** Inserts a row; {@code onConflictAlgorithm} is one of SQLiteDatabase.CONFLICT_*. Returns the row id. */
    public long insert(Schema<?> schema, ContentValues values, int onConflictAlgorithm) {
        return getWritableDatabase().insertWithOnConflict(schema.getEscapedTableName(), null, values, onConflictAlgorithm);
    }

    public <T> T findByRowId(Schema<T> schema, long rowId) {
        Cursor cursor = rawQuery("SELECT " + TextUtils.join(", ", schema.getDefaultResultColumns())
                + " FROM " + schema.getSelectFromTableClause() + " WHERE rowid = ?", String.valueOf(rowId));
        try {
            if (!cursor.moveToFirst()) {
                throw new NoSuchElementException("no row " + rowId + " in " + schema.getTableName());
            }
            return schema.newModelFromCursor(this, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    public Cursor rawQuery(String sql, String... bindArgs) {
        return getWritableDatabase().rawQuery(sql, bindArgs);
    }

    public int update(Schema<?> schema, ContentValues values, String whereClause, String[] bindArgs) {
        return getWritableDatabase().update(schema.getEscapedTableName(), values, whereClause, bindArgs);
    }

    public int delete(Schema<?> schema, String whereClause, String[] bindArgs) {
        return getWritableDatabase().delete(schema.getEscapedTableName(), whereClause, bindArgs);
    }
}
