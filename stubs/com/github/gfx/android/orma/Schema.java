/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma;

import android.content.ContentValues;
import android.database.Cursor;

import com.github.gfx.android.orma.core.DatabaseStatement;

import java.util.List;

/** The table of a model class; implemented by the generated *_Schema classes. */
public interface Schema<Model> {

    Class<Model> getModelClass();

    String getTableName();

    String getEscapedTableName();

    String getEscapedTableAlias();

    /** The FROM clause of a SELECT: the escaped table name and its alias, if any. */
    String getSelectFromTableClause();

    String getCreateTableStatement();

    List<String> getCreateIndexStatements();

    /** The qualified columns a SELECT returns, in the order {@link #newModelFromCursor} reads them. */
    String[] getDefaultResultColumns();

    ColumnDef<Model, ?> getPrimaryKey();

    String getInsertStatement(int onConflictAlgorithm, boolean withoutAutoId);

    void bindArgs(OrmaConnection conn, DatabaseStatement statement, Model model, boolean withoutAutoId);

    Object[] convertToArgs(OrmaConnection conn, Model model, boolean withoutAutoId);

    ContentValues convertToContentValues(OrmaConnection conn, Model model, boolean withoutAutoId);

    Model newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset);
}
