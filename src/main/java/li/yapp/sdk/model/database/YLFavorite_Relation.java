/*
 * Describes a set of YLFavorite rows through id and entry_id conditions and ordering, and turns
 * that set into a selector, updater or deleter built from this relation and its schema. The
 * condition methods mirror those of the selector and deleter and delegate to the inherited where,
 * in, whereBetween and orderBy helpers. reload and upsertWithoutTransaction both look rows up by
 * primary key through selector(). The upsert also writes, either through updater() or through the
 * connection's insert, and then reads the stored row back.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;

/** Builds relations to select, update and delete YLFavorite rows. */
public class YLFavorite_Relation extends RxRelation<YLFavorite, YLFavorite_Relation> {
    /**
     * Shared by all condition methods and passed on to every builder created from this relation.
     */
    public final YLFavorite_Schema schema;

    public YLFavorite_Relation(RxOrmaConnection conn, YLFavorite_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public YLFavorite_Relation(YLFavorite_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLFavorite_Relation clone() {
        return new YLFavorite_Relation(this);
    }

    @Override
    public YLFavorite_Schema getSchema() {
        return schema;
    }

    /**
     * Each call builds a fresh selector from this relation; reload and the upsert rely on it for
     * their lookups by id.
     */
    @Override
    public YLFavorite_Selector selector() {
        return new YLFavorite_Selector(this);
    }

    /**
     * Used by the upsert to change an existing row in place.
     */
    @Override
    public YLFavorite_Updater updater() {
        return new YLFavorite_Updater(this);
    }

    @Override
    public YLFavorite_Deleter deleter() {
        return new YLFavorite_Deleter(this);
    }

    public final YLFavorite_Relation idIn(Integer... values) {
        return idIn(Arrays.asList(values));
    }

    public final YLFavorite_Relation idNotIn(Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLFavorite_Relation idIn(Collection<Integer> values) {
        return this.in(false, schema.id, values);
    }

    public YLFavorite_Relation idNotIn(Collection<Integer> values) {
        return this.in(true, schema.id, values);
    }

    public YLFavorite_Relation idLt(int value) {
        return where(schema.id, "<", value);
    }

    public YLFavorite_Relation idGt(int value) {
        return where(schema.id, ">", value);
    }

    public YLFavorite_Relation idLe(int value) {
        return where(schema.id, "<=", value);
    }

    public YLFavorite_Relation idGe(int value) {
        return where(schema.id, ">=", value);
    }

    public YLFavorite_Relation idNotEq(int value) {
        return where(schema.id, "<>", value);
    }

    public YLFavorite_Relation idEq(int value) {
        return where(schema.id, "=", value);
    }

    public YLFavorite_Relation idBetween(int left, int right) {
        return whereBetween(schema.id, left, right);
    }

    public YLFavorite_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLFavorite_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    public final YLFavorite_Relation entryIdIn(String... values) {
        return entryIdIn(Arrays.asList(values));
    }

    public final YLFavorite_Relation entryIdNotIn(String... values) {
        return entryIdNotIn(Arrays.asList(values));
    }

    public YLFavorite_Relation entryIdIn(Collection<String> values) {
        return this.in(false, schema.entryId, values);
    }

    public YLFavorite_Relation entryIdNotIn(Collection<String> values) {
        return this.in(true, schema.entryId, values);
    }

    public YLFavorite_Relation entryIdLike(String like) {
        return where(schema.entryId, "LIKE", like);
    }

    public YLFavorite_Relation entryIdNotLike(String like) {
        return where(schema.entryId, "NOT LIKE", like);
    }

    public YLFavorite_Relation entryIdGlob(String glob) {
        return where(schema.entryId, "GLOB", glob);
    }

    public YLFavorite_Relation entryIdNotGlob(String glob) {
        return where(schema.entryId, "NOT GLOB", glob);
    }

    public YLFavorite_Relation entryIdLt(String value) {
        return where(schema.entryId, "<", value);
    }

    public YLFavorite_Relation entryIdGt(String value) {
        return where(schema.entryId, ">", value);
    }

    public YLFavorite_Relation entryIdLe(String value) {
        return where(schema.entryId, "<=", value);
    }

    public YLFavorite_Relation entryIdGe(String value) {
        return where(schema.entryId, ">=", value);
    }

    public YLFavorite_Relation entryIdNotEq(String value) {
        return where(schema.entryId, "<>", value);
    }

    public YLFavorite_Relation entryIdEq(String value) {
        return where(schema.entryId, "=", value);
    }

    public YLFavorite_Relation entryIdIsNull() {
        return where(schema.entryId, " IS NULL");
    }

    public YLFavorite_Relation entryIdIsNotNull() {
        return where(schema.entryId, " IS NOT NULL");
    }

    public YLFavorite_Relation orderByEntryIdAsc() {
        return orderBy(schema.entryId.orderInAscending());
    }

    public YLFavorite_Relation orderByEntryIdDesc() {
        return orderBy(schema.entryId.orderInDescending());
    }

    /**
     * Only the model's id is used, so the returned object carries the stored column values
     * whatever the passed model holds.
     */
    public YLFavorite reload(YLFavorite model) {
        return selector()
            .idEq(model.getId())
            .value();
    }

    // Updates the row with the model's id if there is one, otherwise inserts a new row
    @Override
    public YLFavorite upsertWithoutTransaction(YLFavorite model) {
        // Keys carry backquotes as in the table's SQL. Both columns are always put, so an update
        // also clears a column whose model value is null.
        ContentValues values = new ContentValues();
        if (model.getEntryId() != null ) {
            values.put("`entry_id`", model.getEntryId());
        } else {
            // The cast picks the put(String, String) overload; a bare null would match several
            // ContentValues.put overloads and fail to compile.
            values.put("`entry_id`", (String) null);
        }
        if (model.getUpdatedAt() != null ) {
            values.put("`updated_at`", model.getUpdatedAt());
        } else {
            values.put("`updated_at`", (String) null);
        }
        // An id of 0 skips the update and goes straight to insert; id is flagged as an auto-value
        // primary key in the schema.
        if (model.getId() != 0) {
            int affectedRows = updater()
                .idEq(model.getId())
                .putAll(values)
                .execute();
            // Zero affected rows means no row had this id, for example a model with id 7 whose row
            // was deleted, and the code falls through to insert.
            if (affectedRows != 0) {
                return selector().idEq(model.getId()).value();
            }
        }
        // The id is not in values, so the database assigns one, and the id-7 example comes back
        // with a new id rather than 7. Code 0 is the value getInsertStatement maps to a plain
        // INSERT with no OR clause.
        long rowId = conn.insert(schema, values, 0);
        // Reads the new row back, so the returned model carries the generated id.
        return conn.findByRowId(schema, rowId);
    }
}
