/*
 * Tells Orma the search-history table's name, the SQL to create, index and drop it, and its three
 * columns. It also gives how a model becomes insert arguments, bound statement values or
 * ContentValues, and how it is read back from a cursor. The column order keyword, updated_at, id
 * holds across the create statement, getColumns, the default result columns, the argument arrays,
 * the bind indexes and the cursor offsets, so a change to one must be made in all. A ColumnPath
 * alias, when given, is kept in $alias for the escaped alias and the FROM clause. INSTANCE is the
 * unaliased schema, registered once at class load.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.core.DatabaseStatement;
import com.github.gfx.android.orma.core.DefaultDatabaseStatement;
import com.github.gfx.android.orma.internal.Aliases.ColumnPath;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

public class YLEcConnectSearchHistory_Schema implements Schema<YLEcConnectSearchHistory> {

    /**
     * Built with no alias and passed through Schemas.register in the static block at the end; the
     * value register returns is what gets stored.
     */
    public static final YLEcConnectSearchHistory_Schema INSTANCE;

    public final ColumnDef<YLEcConnectSearchHistory, String> keyword;

    public final ColumnDef<YLEcConnectSearchHistory, Long> updatedAt;

    public final ColumnDef<YLEcConnectSearchHistory, Long> id;

    /**
     * Null when the schema is built without a ColumnPath or the path gives no alias; then no alias
     * appears in either table clause.
     */
    public final String $alias;

    public final String[] $defaultResultColumns;

    @Override
    public String getEscapedTableName() {
        return "`YLEcConnectSearchHistory`";
    }

    @Override
    public String getEscapedTableAlias() {
        // An alias of s yields `s` with backquotes; with no alias the method yields null.
        return $alias != null ? new StringBuilder().append('`').append($alias).append('`').toString() : null;
    }

    @Override
    public String getSelectFromTableClause() {
        return new StringBuilder().append("`YLEcConnectSearchHistory`")
                .append($alias != null? new StringBuilder().append(" AS `").append($alias).append('`').toString() : "")
                .toString();
    }

    @Override
    public String getTableName() {
        return "YLEcConnectSearchHistory";
    }

    public String getTableAlias() {
        return $alias;
    }

    @Override
    public Class<YLEcConnectSearchHistory> getModelClass()
    {
        return YLEcConnectSearchHistory.class;
    }

    @Override
    public String getCreateTableStatement() {
        // keyword may be NULL while updated_at may not; AUTOINCREMENT keeps SQLite from reusing
        // the ids of deleted rows.
        return "CREATE TABLE `YLEcConnectSearchHistory` (`keyword` TEXT , `updated_at` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.asList("CREATE INDEX `index_keyword_on_YLEcConnectSearchHistory` ON `YLEcConnectSearchHistory` (`keyword`)",
                "CREATE INDEX `index_updated_at_on_YLEcConnectSearchHistory` ON `YLEcConnectSearchHistory` (`updated_at`)");
    }

    public List<ColumnDef<YLEcConnectSearchHistory, ?>> getColumns() {
        return Arrays.asList(
                keyword,
                updatedAt,
                id
        );
    }

    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, YLEcConnectSearchHistory model, boolean insertAutoId) {
        int i = 0;
        // insertAutoId true leaves id out so the database assigns it, giving two slots; false adds
        // id as a third slot.
        final Object[] args = new Object[insertAutoId ? 2 : 3];

        // A null keyword leaves slot 0 at the array's default null, and i still advances below so
        // updatedAt lands at index 1.
        if (model.getKeyword() != null) {
            args[i] = model.getKeyword();
        }
        i++;
        args[i] = model.getUpdatedAt();
        i++;
        if (!insertAutoId) {
            args[i] = model.getId();
            i++;
        }
        return args;
    }

    @Override
    public void bindArgs(OrmaConnection conn, DatabaseStatement stmt, YLEcConnectSearchHistory model, boolean insertAutoId) {
        // Bind indexes are 1-based and match getInsertStatement's placeholders: keyword null,
        // updatedAt 50 and insertAutoId true bind NULL to 1 and 50 to 2.
        if (model.getKeyword() != null) {
            stmt.bindString(1, model.getKeyword());
        } else {
            stmt.bindNull(1);
        }
        stmt.bindLong(2, model.getUpdatedAt());
        if (!insertAutoId) {
            stmt.bindLong(3, model.getId());
        }
    }

    @Override
    public String getInsertStatement(int conflictAlgorithm, boolean insertAutoId) {
        // e.g. conflictAlgorithm 4 with insertAutoId true gives INSERT OR IGNORE INTO
        // `YLEcConnectSearchHistory` (`keyword`,`updated_at`) VALUES (?,?).
        final StringBuilder builder = new StringBuilder()
                .append("INSERT");
        // 0 adds no conflict clause
        switch(conflictAlgorithm) {
            case 1:
                builder.append(" OR ROLLBACK");
                break;
            case 2:
                builder.append(" OR ABORT");
                break;
            case 3:
                builder.append(" OR FAIL");
                break;
            case 4:
                builder.append(" OR IGNORE");
                break;
            case 5:
                builder.append(" OR REPLACE");
                break;
            case 0:
                break;
            // Any value other than 0 to 5 is rejected before a statement is built.
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflictAlgorithm);
        }
        if (insertAutoId) {
            builder.append(" INTO `YLEcConnectSearchHistory` (`keyword`,`updated_at`) VALUES (?,?)");
        } else {
            builder.append(" INTO `YLEcConnectSearchHistory` (`keyword`,`updated_at`,`id`) VALUES (?,?,?)");
        }

        return builder.toString();
    }

    @Override
    public ContentValues convertToContentValues(OrmaConnection conn, YLEcConnectSearchHistory model, boolean insertAutoId) {
        // Keys here are bare column names, unlike the backquoted keys in the relation's upsert,
        // and id is added only when insertAutoId is false.
        final ContentValues values = new ContentValues();

        if (model.getKeyword() != null) {
            values.put("keyword", model.getKeyword());
        } else {
            values.putNull("keyword");
        }
        values.put("updated_at", model.getUpdatedAt());
        if (!insertAutoId) {
            values.put("id", model.getId());
        }
        return values;
    }

    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `YLEcConnectSearchHistory`";
    }

    @Override
    public ColumnDef<YLEcConnectSearchHistory, Long> getPrimaryKey()
    {
        return id;
    }

    @Override
    public YLEcConnectSearchHistory newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset) {
        // Reads three columns starting at offset, in keyword, updated_at, id order, so the model's
        // columns can sit later in a wider cursor row.
        int i = offset;
        final YLEcConnectSearchHistory model = new YLEcConnectSearchHistory();
        // Only keyword checks isNull; the other two columns are declared NOT NULL or primary key.
        model.setKeyword((cursor.isNull(i + 0)) ? null : cursor.getString(i + 0));
        model.setUpdatedAt(cursor.getLong(i + 1));
        model.setId(cursor.getLong(i + 2));

        return model;
    }

    public YLEcConnectSearchHistory_Schema() {
        this((ColumnPath)null);
    }

    public YLEcConnectSearchHistory_Schema(ColumnPath path) {
        $alias = path != null ? path.getAlias() : null;

        keyword = new ColumnDef<YLEcConnectSearchHistory, String>(this, "keyword", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(YLEcConnectSearchHistory model) {
                return model.getKeyword();
            }

            @Override
            public String getSerialized(YLEcConnectSearchHistory model) {
                return model.getKeyword();
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return (cursor.isNull(index)) ? null : cursor.getString(index);
            }
        };

        // No NULLABLE flag, matching NOT NULL in the create statement; get boxes the value to
        // Long.
        updatedAt = new ColumnDef<YLEcConnectSearchHistory, Long>(this, "updated_at", long.class, "INTEGER", ColumnDef.INDEXED) {

            @Override
            public Long get(YLEcConnectSearchHistory model) {
                return model.getUpdatedAt();
            }

            @Override
            public Long getSerialized(YLEcConnectSearchHistory model) {
                return model.getUpdatedAt();
            }

            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return cursor.getLong(index);
            }
        };

        id = new ColumnDef<YLEcConnectSearchHistory, Long>(this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {

            @Override
            public Long get(YLEcConnectSearchHistory model) {
                return model.getId();
            }

            @Override
            public Long getSerialized(YLEcConnectSearchHistory model) {
                return model.getId();
            }

            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return cursor.getLong(index);
            }
        };

        // Must stay after the three column assignments, since it reads each column's qualified
        // name.
        $defaultResultColumns = new String[] {
                keyword.getQualifiedName(),
                updatedAt.getQualifiedName(),
                id.getQualifiedName()
        };
    }

    static {
        // Runs once when the class loads, so INSTANCE is registered before any use of it.
        INSTANCE = Schemas.register(new YLEcConnectSearchHistory_Schema());
    }
}
