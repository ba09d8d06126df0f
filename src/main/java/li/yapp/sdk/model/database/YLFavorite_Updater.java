package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

public class YLFavorite_Updater extends RxUpdater<YLFavorite, YLFavorite_Updater> {

    public final YLFavorite_Schema schema;

    public YLFavorite_Updater(RxOrmaConnection connection, YLFavorite_Schema schema) {
        super(connection);
        this.schema = schema;
    }

    /**
     * The conditions already given will be copied to a newly created {@code YLFavorite_Updater} instance
     */
    public YLFavorite_Updater(YLFavorite_Updater other) {
        super(other);
        this.schema = other.getSchema();
    }

    public YLFavorite_Updater(YLFavorite_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public YLFavorite_Schema getSchema() {
        return schema;
    }

    @Override
    public YLFavorite_Updater clone() {
        return new YLFavorite_Updater(this);
    }

    public YLFavorite_Updater entryId(String entryId) {
        if (entryId == null) {
            contents.putNull("`entry_id`");
        } else {
            contents.put("`entry_id`", entryId);
        }
        return this;
    }

    public YLFavorite_Updater updatedAt(String updatedAt) {
        if (updatedAt == null) {
            contents.putNull("`updated_at`");
        } else {
            contents.put("`updated_at`", updatedAt);
        }
        return this;
    }

    /**
     * Add a condition clause of {@code id = ?}
     */
    public YLFavorite_Updater idEq(int id) {
        return where(schema.id, "=", id);
    }

    /**
     * Add a condition clause of {@code id <> ?}
     */
    public YLFavorite_Updater idNotEq(int id) {
        return where(schema.id, "<>", id);
    }

    /**
     * Add a condition clause of {@code id BETWEEN ? AND ?}
     */
    public YLFavorite_Updater idBetween(int min, int max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * Add a condition clause of {@code id >= ?}
     */
    public YLFavorite_Updater idGe(int val) {
        return where(schema.id, ">=", val);
    }

    /**
     * Add a condition clause of {@code id > ?}
     */
    public YLFavorite_Updater idGt(int val) {
        return where(schema.id, ">", val);
    }

    /**
     * Add a condition clause of {@code id <= ?}
     */
    public YLFavorite_Updater idLe(int val) {
        return where(schema.id, "<=", val);
    }

    /**
     * Add a condition clause of {@code id < ?}
     */
    public YLFavorite_Updater idLt(int val) {
        return where(schema.id, "<", val);
    }

    /**
     * Add a condition clause of {@code id IN (?)}
     */
    public YLFavorite_Updater idIn(Collection<Integer> val) {
        return in(false, schema.id, val);
    }

    /**
     * Add a condition clause of {@code id IN (?)}
     */
    public final YLFavorite_Updater idIn(Integer... val) {
        return idIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code id NOT IN (?)}
     */
    public YLFavorite_Updater idNotIn(Collection<Integer> val) {
        return in(true, schema.id, val);
    }

    /**
     * Add a condition clause of {@code id NOT IN (?)}
     */
    public final YLFavorite_Updater idNotIn(Integer... val) {
        return idNotIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code entry_id = ?}
     */
    public YLFavorite_Updater entryIdEq(String entryId) {
        return where(schema.entryId, "=", entryId);
    }

    /**
     * Add a condition clause of {@code entry_id <> ?}
     */
    public YLFavorite_Updater entryIdNotEq(String entryId) {
        return where(schema.entryId, "<>", entryId);
    }

    /**
     * Add a condition clause of {@code entry_id IS NULL}
     */
    public YLFavorite_Updater entryIdIsNull() {
        return where(schema.entryId, " IS NULL");
    }

    /**
     * Add a condition clause of {@code entry_id IS NOT NULL}
     */
    public YLFavorite_Updater entryIdIsNotNull() {
        return where(schema.entryId, " IS NOT NULL");
    }

    /**
     * Add a condition clause of {@code entry_id >= ?}
     */
    public YLFavorite_Updater entryIdGe(String val) {
        return where(schema.entryId, ">=", val);
    }

    /**
     * Add a condition clause of {@code entry_id > ?}
     */
    public YLFavorite_Updater entryIdGt(String val) {
        return where(schema.entryId, ">", val);
    }

    /**
     * Add a condition clause of {@code entry_id <= ?}
     */
    public YLFavorite_Updater entryIdLe(String val) {
        return where(schema.entryId, "<=", val);
    }

    /**
     * Add a condition clause of {@code entry_id < ?}
     */
    public YLFavorite_Updater entryIdLt(String val) {
        return where(schema.entryId, "<", val);
    }

    /**
     * Add a condition clause of {@code entry_id IN (?)}
     */
    public YLFavorite_Updater entryIdIn(Collection<String> val) {
        return in(false, schema.entryId, val);
    }

    /**
     * Add a condition clause of {@code entry_id IN (?)}
     */
    public final YLFavorite_Updater entryIdIn(String... val) {
        return entryIdIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code entry_id NOT IN (?)}
     */
    public YLFavorite_Updater entryIdNotIn(Collection<String> val) {
        return in(true, schema.entryId, val);
    }

    /**
     * Add a condition clause of {@code entry_id NOT IN (?)}
     */
    public final YLFavorite_Updater entryIdNotIn(String... val) {
        return entryIdNotIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code entry_id GLOB ?}
     */
    public YLFavorite_Updater entryIdGlob(String entryId) {
        return where(schema.entryId, "GLOB", entryId);
    }

    /**
     * Add a condition clause of {@code entry_id LIKE ?}
     */
    public YLFavorite_Updater entryIdLike(String entryId) {
        return where(schema.entryId, "LIKE", entryId);
    }

    /**
     * Add a condition clause of {@code entry_id NOT GLOB ?}
     */
    public YLFavorite_Updater entryIdNotGlob(String entryId) {
        return where(schema.entryId, "NOT GLOB", entryId);
    }

    /**
     * Add a condition clause of {@code entry_id NOT LIKE ?}
     */
    public YLFavorite_Updater entryIdNotLike(String entryId) {
        return where(schema.entryId, "NOT LIKE", entryId);
    }

}
