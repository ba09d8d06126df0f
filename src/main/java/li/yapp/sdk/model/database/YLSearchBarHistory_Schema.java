/*
 * Maps the search-history model to the url, keyword and id columns of one table. It holds the SQL
 * for creating the table, its indexes, dropping it and inserting into it. It turns a model into
 * ContentValues, an argument array or bound statement parameters, and builds a model back from a
 * cursor. The static block builds one instance and registers it; an instance made with an alias
 * path carries a table alias for the FROM clause. The url, keyword, id order is shared by the
 * default result columns, the insert SQL, the argument array, the bind indexes and the cursor
 * offsets.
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

public class YLSearchBarHistory_Schema implements Schema<YLSearchBarHistory> {
    /**
     * Table alias from the alias path, or null when the schema is built without one.
     */
    public final String $alias;
    /**
     * {@link YLSearchBarHistory#url url} := {@code `url`}
     */
    public final ColumnDef<YLSearchBarHistory, String> url;
    /**
     * {@link YLSearchBarHistory#keyword keyword} := {@code `keyword`}
     */
    public final ColumnDef<YLSearchBarHistory, String> keyword;
    /**
     * {@link YLSearchBarHistory#id id} := {@code `id`}
     */
    public final ColumnDef<YLSearchBarHistory, Integer> id;
    /**
     * Column names in url, keyword, id order; newModelFromCursor reads cursor columns at offsets
     * 0, 1 and 2 in this same order.
     */
    public final String[] $defaultResultColumns;
    
    public static final YLSearchBarHistory_Schema INSTANCE;

    static {
        // Runs once when the class is loaded: the instance is registered with Schemas and then
        // stored in INSTANCE.
        YLSearchBarHistory_Schema schema = new YLSearchBarHistory_Schema();
        Schemas.register(schema);
        INSTANCE = schema;
    }

    /**
     * Builds a schema with no alias, as used for INSTANCE.
     */
    public YLSearchBarHistory_Schema() {
        this(null);
    }

    
    public YLSearchBarHistory_Schema(Aliases.ColumnPath aliasPath) {
        $alias = aliasPath != null ? aliasPath.getAlias() : null;
        
        // Id column flags: primary key, value assigned by the database, autoincrement and indexed;
        // get and getSerialized both return the model's int id, and cursor values are read with
        // getInt.
        this.id = new ColumnDef<YLSearchBarHistory,  Integer >(YLSearchBarHistory_Schema.this, "id", int.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT | ColumnDef.INDEXED) {
        
            @Override
            public Integer getSerialized(YLSearchBarHistory m) {
                return m.getId();
            }
            
             @Override
             public  Integer  get(YLSearchBarHistory m) {
                 return m.getId();
             }
     
             @Override
             public  Integer   getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                 return (cursor.getInt(index));
             }
        };
        
        // Url column is TEXT and indexed; its value is stored and read back unchanged as a String.
        this.url = new ColumnDef<YLSearchBarHistory,  String >(YLSearchBarHistory_Schema.this, "url", String.class, "TEXT", ColumnDef.INDEXED) {
        
            @Override
            public String getSerialized(YLSearchBarHistory m) {
                return m.getUrl();
            }
            
             @Override
             public  String  get(YLSearchBarHistory m) {
                 return m.getUrl();
             }
     
             @Override
             public  String   getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                 return (cursor.getString(index));
             }
        };
        
        // Keyword column mirrors url: TEXT, indexed, read from the cursor with getString.
        this.keyword = new ColumnDef<YLSearchBarHistory,  String >(YLSearchBarHistory_Schema.this, "keyword", String.class, "TEXT", ColumnDef.INDEXED) {
        
            @Override
            public String getSerialized(YLSearchBarHistory m) {
                return m.getKeyword();
            }
            
             @Override
             public  String  get(YLSearchBarHistory m) {
                 return m.getKeyword();
             }
     
             @Override
             public  String   getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                 return (cursor.getString(index));
             }
        };
        
        // Built after the three columns exist, since it calls getQualifiedName on each.
        this.$defaultResultColumns = new String[]{
            
            url.getQualifiedName(),
            
            keyword.getQualifiedName(),
            
            id.getQualifiedName(),
        };
    }

    @Override
    public Class<YLSearchBarHistory> getModelClass() {
        return YLSearchBarHistory.class;
    }

    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }
    
    @Override
    public String getEscapedTableName() {
        return "`YLSearchBarHistory`";
    }
    
    @Override
    public String getTableName() {
        return "YLSearchBarHistory";
    }
    
    public String getTableAlias() {
        return $alias;
    }
    
    /**
     * Wraps the alias in backticks, for example alias s1 gives `s1`, and returns null when there
     * is no alias.
     */
    @Override
    public String getEscapedTableAlias() {
        return $alias != null
                ? new StringBuilder().append('`').append($alias).append('`').toString()
                : null;
    }
    
    /**
     * With alias s1 this gives `YLSearchBarHistory` AS `s1`; with no alias it is just
     * `YLSearchBarHistory`.
     */
    @Override
    public String getSelectFromTableClause() {
        return new StringBuilder("`YLSearchBarHistory`")
                .append(
                        $alias != null
                        ? new StringBuilder(" AS `").append($alias).append('`').toString()
                        : ""
                ).toString();
    }
    
    @Override
    public ColumnDef<YLSearchBarHistory, Integer> getPrimaryKey() {
        return id;
    }

    public List<ColumnDef<YLSearchBarHistory, ?>> getColumns() {
        return Arrays.<ColumnDef<YLSearchBarHistory, ?>>asList(
            url,
            keyword,
            id
        );
    }

    /**
     * Only url and keyword get separate indexes; the id is an INTEGER PRIMARY KEY, which SQLite
     * stores as the rowid and looks up without one.
     */
    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.asList(
            "CREATE INDEX `index_url_on_YLSearchBarHistory` ON `YLSearchBarHistory` (`url`)",
            "CREATE INDEX `index_keyword_on_YLSearchBarHistory` ON `YLSearchBarHistory` (`keyword`)"
        );
    }

    @Override
    public String getCreateTableStatement() {
        // url and keyword are NOT NULL, matching the null checks in convertToArgs; AUTOINCREMENT
        // stops SQLite from reusing ids of deleted rows.
        return "CREATE TABLE `YLSearchBarHistory` (`url` TEXT NOT NULL, `keyword` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `YLSearchBarHistory`";
    }

    /**
     * Codes 0 to 5 map to plain INSERT, ROLLBACK, ABORT, FAIL, IGNORE and REPLACE; any other code
     * throws. Example: (4, true) gives INSERT OR IGNORE INTO `YLSearchBarHistory`
     * (`url`,`keyword`) VALUES (?,?).
     */
    @Override
    public String getInsertStatement(int conflictAlgorithm, boolean excludePrimaryKey) {
        StringBuilder builder = new StringBuilder("INSERT");
        switch(conflictAlgorithm) {
            case 0:
                break;
            case 5:
                builder.append(" OR REPLACE");
                break;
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
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflictAlgorithm);
        }
        
        // Leaving out id lets the database assign one; with it, the third placeholder takes the
        // model's id.
        if (excludePrimaryKey) {
            builder.append(" INTO `YLSearchBarHistory` (`url`,`keyword`) VALUES (?,?)");
        }
        else {
            builder.append(" INTO `YLSearchBarHistory` (`url`,`keyword`,`id`) VALUES (?,?,?)");
        }
        
        return builder.toString();
    }

    /**
     * Puts url and keyword under plain column names, and adds id only when the primary key is not
     * excluded; null url or keyword is not checked here.
     */
    @Override
    public ContentValues convertToContentValues(OrmaConnection conn, YLSearchBarHistory model, boolean excludePrimaryKey) {
        ContentValues values = new ContentValues();
        
        values.put("url", model.getUrl());
        
        values.put("keyword", model.getKeyword());
        
        if (!excludePrimaryKey) {
            values.put("id", model.getId());
        }
        return values;
    }
    
    @Override
    public Object[] convertToArgs(OrmaConnection conn, YLSearchBarHistory model, boolean excludePrimaryKey) {
        // Array length is 2 without the primary key and 3 with it, matching the placeholders of
        // getInsertStatement for the same flag.
        Object[] args = new Object[excludePrimaryKey ? 2 : 3];
        
        // A null url or keyword throws IllegalArgumentException before any argument is returned,
        // because both columns are NOT NULL.
        if (model.getUrl() != null) {
            args[0] = model.getUrl();
        }
        else {
            throw new IllegalArgumentException("YLSearchBarHistory.url must not be null, or use @Nullable to declare it as NULL");
        }
        
        if (model.getKeyword() != null) {
            args[1] = model.getKeyword();
        }
        else {
            throw new IllegalArgumentException("YLSearchBarHistory.keyword must not be null, or use @Nullable to declare it as NULL");
        }
        
        if (!excludePrimaryKey) {
            args[2] = model.getId();
        }
        return args;
    }
    
    /**
     * Statement indexes start at 1, so url, keyword and id bind to 1, 2 and 3 to match the insert
     * statement's column order.
     */
    @Override
    public void bindArgs(OrmaConnection conn, DatabaseStatement stmt, YLSearchBarHistory model, boolean excludePrimaryKey) {
        stmt.bindString(1, model.getUrl());
        
        stmt.bindString(2, model.getKeyword());
        
        if (!excludePrimaryKey) {
            // The int id is widened to long for bindLong.
            stmt.bindLong(3, model.getId());
        }
    }

    /**
     * The offset allows reading from a cursor whose model columns start later; with offset 3, url
     * is read at 3, keyword at 4 and id at 5.
     */
    @Override
    public YLSearchBarHistory newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset) {
        YLSearchBarHistory model = new YLSearchBarHistory();
        
        model.setUrl(cursor.getString(offset + 0));
        
        model.setKeyword(cursor.getString(offset + 1));
        
        model.setId(cursor.getInt(offset + 2));
        return model;
    }

}
