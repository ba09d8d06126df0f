/*
 * Describes the YLBarcodeReaderHistory table to Orma: its three columns with their SQL types and
 * flags, its DDL, and the mapping between model objects and rows. A registered INSTANCE without an
 * alias is created when the class loads, and other instances can carry a table alias that changes
 * the escaped alias and the FROM clause. Several members rely on the same column order,
 * completion, result, id: the default result columns, getColumns, the insert statements, bindArgs,
 * convertToArgs and newModelFromCursor. A cursor read or a statement bind works only while that
 * order matches. Writes are fed by bindArgs on a prepared statement, by the array from
 * convertToArgs, or by ContentValues.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.core.DatabaseStatement;
import com.github.gfx.android.orma.core.DefaultDatabaseStatement;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

/**
 * A schema for {@link YLBarcodeReaderHistory}.
 */
public class YLBarcodeReaderHistory_Schema implements Schema<YLBarcodeReaderHistory> {

    /**
     * Shared schema with no alias; the static block passes it through Schemas.register and keeps
     * the object that call returns.
     */
    public static final YLBarcodeReaderHistory_Schema INSTANCE;

    static {
        INSTANCE = Schemas.register(new YLBarcodeReaderHistory_Schema());
    }

    public final ColumnDef<YLBarcodeReaderHistory, Integer> id;

    public final ColumnDef<YLBarcodeReaderHistory, String> completion;

    public final ColumnDef<YLBarcodeReaderHistory, String> result;

    /**
     * Table alias taken from the column path, or null for a plain schema; getEscapedTableAlias,
     * getTableAlias and getSelectFromTableClause all depend on it.
     */
    public final String $alias;

    /**
     * Qualified names in the order completion, result, id, which newModelFromCursor reads as
     * offsets 0, 1 and 2.
     */
    public final String[] $defaultResultColumns;

    public YLBarcodeReaderHistory_Schema() {
        // Passing no column path means no alias, which is how INSTANCE is built.
        this(null);
    }
    
    public YLBarcodeReaderHistory_Schema(Aliases.ColumnPath columnPath) {
        $alias = columnPath != null ? columnPath.getAlias() : null;
        // id is the auto-assigned, autoincrementing primary key; its accessors read the model's
        // int id, boxed as Integer.
        id = new ColumnDef<YLBarcodeReaderHistory, Integer>(
            this,
            "id",
            int.class,
            "INTEGER",
            ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT | ColumnDef.INDEXED) {
            @Override
            public Integer getSerialized(YLBarcodeReaderHistory model) {
                return model.getId();
            }

            @Override
            public Integer getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                // Reads the column as an int at the index the caller supplies.
                return cursor.getInt(index);
            }

            @Override
            public Integer get(YLBarcodeReaderHistory model) {
                return model.getId();
            }
         };

        // completion is a TEXT column flagged as indexed, and getCreateIndexStatements creates the
        // matching index.
        completion = new ColumnDef<YLBarcodeReaderHistory, String>(
            this,
            "completion",
            String.class,
            "TEXT",
            ColumnDef.INDEXED) {
            @Override
            public String getSerialized(YLBarcodeReaderHistory model) {
                return model.getCompletion();
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return cursor.getString(index);
            }

            @Override
            public String get(YLBarcodeReaderHistory model) {
                return model.getCompletion();
            }
         };

        // result has the same TEXT type, indexed flag and string accessors as completion.
        result = new ColumnDef<YLBarcodeReaderHistory, String>(
            this,
            "result",
            String.class,
            "TEXT",
            ColumnDef.INDEXED) {
            @Override
            public String getSerialized(YLBarcodeReaderHistory model) {
                return model.getResult();
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return cursor.getString(index);
            }

            @Override
            public String get(YLBarcodeReaderHistory model) {
                return model.getResult();
            }
         };

        $defaultResultColumns = new String[] {
            completion.getQualifiedName(),
            result.getQualifiedName(),
            id.getQualifiedName()
        };
    }

    @Override
    public Class<YLBarcodeReaderHistory> getModelClass() {
        return YLBarcodeReaderHistory.class;
    }

    @Override
    public String getTableName() {
        return "YLBarcodeReaderHistory";
    }

    public List<ColumnDef<YLBarcodeReaderHistory, ?>> getColumns() {
        return Arrays.asList(
                completion, result, id
        );
    }

    @Override
    public ColumnDef<YLBarcodeReaderHistory, Integer> getPrimaryKey() {
        return id;
    }
        
    @Override
    public String getEscapedTableName() {
        return "`YLBarcodeReaderHistory`";
    }

    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backquotes, so alias h gives `h`; with no alias it returns null.
        return $alias != null ? new StringBuilder().append('`').append($alias).append('`').toString() : null;
    }

    public String getTableAlias() {
        return $alias;
    }

    @Override
    public String getSelectFromTableClause() {
        // With alias h this yields `YLBarcodeReaderHistory` AS `h`, and with no alias only the
        // escaped table name.
        return new StringBuilder("`YLBarcodeReaderHistory`")
                .append($alias != null ? new StringBuilder(" AS `").append($alias).append('`').toString() : "")
                .toString();
    }


    @Override
    public String getCreateTableStatement() {
        // completion and result are NOT NULL, which convertToArgs also checks before a write.
        // Declared as INTEGER PRIMARY KEY, id is the SQLite row id.
        return "CREATE TABLE `YLBarcodeReaderHistory` (`completion` TEXT NOT NULL, `result` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    public String getDropTableStatement() {
        // IF EXISTS turns dropping a missing table into a no-op rather than an error.
        return "DROP TABLE IF EXISTS `YLBarcodeReaderHistory`";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        // One index each for completion and result; id needs no separate index because it is the
        // primary key.
        return Arrays.asList(
                "CREATE INDEX `index_completion_on_YLBarcodeReaderHistory` ON `YLBarcodeReaderHistory` (`completion`)",
                "CREATE INDEX `index_result_on_YLBarcodeReaderHistory` ON `YLBarcodeReaderHistory` (`result`)");
    }

    @Override
    public String getInsertStatement(int onConflictAlgorithm, boolean hasId) {
        // Codes 0 to 5 give no clause, OR ROLLBACK, OR ABORT, OR FAIL, OR IGNORE and OR REPLACE,
        // so 4 yields INSERT OR IGNORE.
        StringBuilder sb = new StringBuilder("INSERT");

        // 0 means no conflict clause
        switch (onConflictAlgorithm) {
            case 0:
                break;
            case 1:
                sb.append(" OR ROLLBACK");
                break;
            case 2:
                sb.append(" OR ABORT");
                break;
            case 3:
                sb.append(" OR FAIL");
                break;
            case 4:
                sb.append(" OR IGNORE");
                break;
            case 5:
                sb.append(" OR REPLACE");
                break;
            default:
                // Any code outside 0 to 5 is rejected before the column part is appended; 6, for
                // example, throws IllegalArgumentException.
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }

        // When hasId is true, the id column and its placeholder are left out, leaving two
        // parameters; otherwise there are three. Code 5 with hasId false gives INSERT OR REPLACE
        // INTO `YLBarcodeReaderHistory` (`completion`,`result`,`id`) VALUES (?,?,?).
        if (hasId) {
            sb.append(" INTO `YLBarcodeReaderHistory` (`completion`,`result`) VALUES (?,?)");
        } else {
            sb.append(" INTO `YLBarcodeReaderHistory` (`completion`,`result`,`id`) VALUES (?,?,?)");
        }
        return sb.toString();
    }

    @Override
    public void bindArgs(OrmaConnection conn, DatabaseStatement stmt, YLBarcodeReaderHistory model, boolean ignoreId) {
        // Parameter indexes 1 and 2 follow the column order of getInsertStatement. The ignoreId
        // passed here must agree with the statement chosen there, since parameter 3 exists only in
        // the three-column form.
        String serializedCompletion = model.getCompletion();
        stmt.bindString(1, serializedCompletion); // completion

        String serializedResult = model.getResult();
        stmt.bindString(2, serializedResult); // result
        if (!ignoreId) {
            // The int id is widened to long for bindLong.
            long serializedId = model.getId();
            stmt.bindLong(3, serializedId);
        }
    }


    @Override
    public YLBarcodeReaderHistory newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset) {
        // Reads by position from offset and assumes the cursor follows $defaultResultColumns: with
        // offset 3, completion comes from column 3, result from 4 and id from 5.
        YLBarcodeReaderHistory model = new YLBarcodeReaderHistory();
        model.setCompletion(cursor.getString(offset + 0));
        model.setResult(cursor.getString(offset + 1));
        model.setId(cursor.getInt(offset + 2));
        return model;
    }


    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, YLBarcodeReaderHistory model, boolean insert) {
        // An insert leaves id out and needs 2 slots; any other use adds the id as slot 2.
        Object[] args = new Object[insert ? 2 : 3];

        // Null text is rejected because the table declares these columns NOT NULL. completion is
        // checked first, so a model with both fields null reports completion.
        if (model.getCompletion() == null) {
            throw new IllegalArgumentException("YLBarcodeReaderHistory.completion must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = model.getCompletion();

        if (model.getResult() == null) {
            throw new IllegalArgumentException("YLBarcodeReaderHistory.result must not be null, or use @Nullable to declare it as NULL");
        }
        args[1] = model.getResult();

        if (!insert){
            args[2] = model.getId();
        }
        return args;
    }

    @Override
    public ContentValues convertToContentValues(OrmaConnection conn, YLBarcodeReaderHistory model, boolean ignoreId) {
        // Keys are bare column names, and id is added only when ignoreId is false.
        final ContentValues values = new ContentValues();
        values.put("completion", model.getCompletion());
        values.put("result", model.getResult());
        if (!ignoreId){
            values.put("id", model.getId());
        }
        return values;
    }
}
