/*
 * Maps YLFavorite objects to the YLFavorite SQLite table for Orma. Three column definitions read
 * values from cursors and models. The schema supplies the table, index, insert and drop SQL, the
 * code that binds a model to statement arguments, and the code that builds a model from a cursor
 * row. The column order entry_id, updated_at, id is shared by the default result columns,
 * getColumns, the insert statement and newModelFromCursor, so a change to one needs the same
 * change in all of them. The quoteValues flag decides throughout whether id is written, and it
 * needs the same value when a statement is built and when its arguments are bound.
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

public class YLFavorite_Schema implements Schema<YLFavorite> {
  /**
   * Primary key flagged as auto-value and autoincrement; it is read with getInt, so a stored id
   * comes back as an int with no null check.
   */
  public final ColumnDef<YLFavorite, Integer> id =
      new ColumnDef<YLFavorite, Integer>(this, "id", int.class, "INTEGER", ColumnDef.PRIMARY_KEY
                                                            | ColumnDef.AUTO_VALUE
                                                            | ColumnDef.AUTOINCREMENT) {
    @Override public Integer getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
      return cursor.getInt(columnIndex);
    }

    @Override public Integer get(YLFavorite object) {
      return object.getId();
    }

    @Override public Integer getSerialized(YLFavorite object) {
      return get(object);
    }
  };

  /**
   * Nullable and indexed, which matches the index created in getCreateIndexStatements; the reader
   * checks isNull first so a SQL NULL is returned as Java null explicitly.
   */
  public final ColumnDef<YLFavorite, String> entryId =
      new ColumnDef<YLFavorite, String>(this, "entry_id", String.class, "TEXT", ColumnDef.NULLABLE
                                                                                           | ColumnDef.INDEXED) {
    @Override public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
      return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
    }

    @Override public String get(YLFavorite object) {
      return object.getEntryId();
    }

    @Override public String getSerialized(YLFavorite object) {
      return get(object);
    }
  };

  /**
   * Nullable text with no index; getSerialized returns the model value unchanged, as it does for
   * the other two columns.
   */
  public final ColumnDef<YLFavorite, String> updatedAt =
      new ColumnDef<YLFavorite, String>(this, "updated_at", String.class, "TEXT", ColumnDef.NULLABLE) {
    @Override public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
      return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
    }

    @Override public String get(YLFavorite object) {
      return object.getUpdatedAt();
    }

    @Override public String getSerialized(YLFavorite object) {
      return get(object);
    }
  };

  public final String[] $defaultResultColumns;

  public final String $alias;

  /**
   * Created and registered with Orma's Schemas in the static block when the class loads, before
   * any caller can read it.
   */
  public static final YLFavorite_Schema INSTANCE;

  static {
    YLFavorite_Schema schema = new YLFavorite_Schema();
    Schemas.register(schema);
    INSTANCE = schema;
  }

  public YLFavorite_Schema() {
    this(null);
  }

  /**
   * A null alias, as passed by the no-argument constructor, leaves the table unaliased;
   * getEscapedTableAlias then returns null and the FROM clause has no AS part.
   */
  public YLFavorite_Schema(Aliases.ColumnPath $alias) {
    this.$alias = $alias != null ? $alias.getAlias() : null;
    // Java runs the column field initializers before this body, so the column objects already
    // exist here. This order must match the offsets 0, 1 and 2 in newModelFromCursor.
    this.$defaultResultColumns = new String[] { entryId.getQualifiedName(), updatedAt.getQualifiedName(), id.getQualifiedName() };
  }

  @Override
  public Class<YLFavorite> getModelClass() {
    return YLFavorite.class;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public List<ColumnDef<YLFavorite, ?>> getColumns() {
    return (List) Arrays.asList(entryId, updatedAt, id);
  }

  @Override public String getEscapedTableName() {
    return "`YLFavorite`";
  }

  @Override
  public String getTableName() {
    return "YLFavorite";
  }

  public String getTableAlias() {
    return $alias;
  }

  @Override public String getEscapedTableAlias() {
    return $alias != null ? '`' + $alias + '`' : null;
  }

  @Override
  public List<String> getCreateIndexStatements() {
    return Arrays.asList(
        "CREATE INDEX `index_entry_id_on_YLFavorite` ON `YLFavorite` (`entry_id`)"
      );
  }

  @Override
  public String getCreateTableStatement() {
    return "CREATE TABLE `YLFavorite` (`entry_id` TEXT , `updated_at` TEXT , `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
  }

  @Override public String[] getDefaultResultColumns() {
    return $defaultResultColumns;
  }

  @Override
  public ColumnDef<YLFavorite, Integer> getPrimaryKey() {
    return id;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public String getInsertStatement(int onConflict, boolean quoteValues) {
    // For example, onConflict 4 with quoteValues true gives INSERT OR IGNORE INTO `YLFavorite`
    // (`entry_id`,`updated_at`) VALUES (?,?). With quoteValues false, the id column and a third
    // placeholder are added.
    StringBuilder sb = new StringBuilder("INSERT");

    switch (onConflict) {
      case 5:
        sb.append(" OR REPLACE");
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
      case 0:
        break;
      // Codes outside 0 to 5 are rejected with IllegalArgumentException instead of producing SQL.
      default:
        throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
    }

    if (quoteValues) {
      sb.append(" INTO `YLFavorite` (`entry_id`,`updated_at`) VALUES (?,?)");
    }
    else {
      sb.append(" INTO `YLFavorite` (`entry_id`,`updated_at`,`id`) VALUES (?,?,?)");
    }

    return sb.toString();
  }

  @Override
  public String getSelectFromTableClause() {
    // With alias f the clause is `YLFavorite` AS `f`; without an alias it is just the escaped
    // table name.
    return new StringBuilder("`YLFavorite`")
        .append($alias != null ? new StringBuilder(" AS ")
                .append('`').append($alias).append('`').toString() : "")
        .toString();
  }

  public String getDropTableStatement() {
    return "DROP TABLE IF EXISTS `YLFavorite`";
  }

  @Override
  public void bindArgs(OrmaConnection conn, DatabaseStatement st, YLFavorite object, boolean quoteValues) {
    // Placeholders are 1-based and follow the insert column order; a null string is bound with
    // bindNull.
    if (object.getEntryId() != null)  {
      st.bindString(1, object.getEntryId());
    } else {
      st.bindNull(1);
    }

    if (object.getUpdatedAt() != null)  {
      st.bindString(2, object.getUpdatedAt());
    } else {
      st.bindNull(2);
    }

    // Index 3 exists only in the statement built with quoteValues false.
    if (!quoteValues) {
      st.bindLong(3, object.getId());
    }
  }

  @Override
  public Object[] convertToArgs(OrmaConnection conn, YLFavorite object, boolean quoteValues) {
    // The array length tracks the placeholder count, 2 or 3; a null field stays as the array's
    // default null.
    Object[] result = new Object[quoteValues ? 2 : 3];

    if (object.getEntryId() != null)  {
      result[0] = object.getEntryId();
    }

    if (object.getUpdatedAt() != null)  {
      result[1] = object.getUpdatedAt();
    }

    if (!quoteValues) {
      result[2] = object.getId();
    }

    return result;
  }

  @Override
  public ContentValues convertToContentValues(OrmaConnection conn, YLFavorite object, boolean quoteValues) {
    ContentValues result = new ContentValues();

    // Keys here are unquoted, unlike the backquoted keys the relation's upsert builds by hand.
    if (object.getEntryId() != null)  {
      result.put("entry_id", object.getEntryId());
    } else {
      result.putNull("entry_id");
    }

    if (object.getUpdatedAt() != null)  {
      result.put("updated_at", object.getUpdatedAt());
    } else {
      result.putNull("updated_at");
    }

    if (!quoteValues) {
      result.put("id", object.getId());
    }

    return result;
  }

  @Override
  public YLFavorite newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset) {
    // offset is the cursor column where this table's columns begin, so offset 3 reads entry_id,
    // updated_at and id from columns 3, 4 and 5.
    YLFavorite result = new YLFavorite();

    result.setEntryId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));

    result.setUpdatedAt(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));

    result.setId(cursor.getInt(offset + 2));

    return result;
  }
}
