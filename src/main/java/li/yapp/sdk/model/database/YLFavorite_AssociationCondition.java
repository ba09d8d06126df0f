package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

@SuppressWarnings("all")
public class YLFavorite_AssociationCondition extends AssociationCondition<YLFavorite, YLFavorite_AssociationCondition> {
    public final YLFavorite_Schema schema;

    public YLFavorite_AssociationCondition(OrmaConnection conn,
                                                    YLFavorite_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    @Override
    public YLFavorite_Schema getSchema() {
        return schema;
    }

    /**
     * {@code column[id] = t}
     */
    public YLFavorite_AssociationCondition idEq(int t) {
        return where(schema.id, "=", t);
    }

    /**
     * {@code column[id] <> t} (this is {@code !=})
     */
    public YLFavorite_AssociationCondition idNotEq(int t) {
        return where(schema.id, "<>", t);
    }

    /**
     * {@code column[id] < t}
     */
    public YLFavorite_AssociationCondition idLt(int t) {
        return where(schema.id, "<", t);
    }

    /**
     * {@code column[id] <= t}
     */
    public YLFavorite_AssociationCondition idLe(int t) {
        return where(schema.id, "<=", t);
    }

    /**
     * {@code column[id] > t}
     */
    public YLFavorite_AssociationCondition idGt(int t) {
        return where(schema.id, ">", t);
    }

    /**
     * {@code column[id] >= t}
     */
    public YLFavorite_AssociationCondition idGe(int t) {
        return where(schema.id, ">=", t);
    }

    /**
     * {@code column[id] BETWEEN start AND end}
     *
     * @param start The start value (inclusive)
     * @param end The end value (inclusive)
     */
    public YLFavorite_AssociationCondition idBetween(int start, int end) {
        return whereBetween(schema.id, start, end);
    }

    /**
     * {@code column[id] IN (...)}
     */
    public YLFavorite_AssociationCondition idIn(Collection<Integer> values) {
        return in(false, schema.id, values);
    }

    /**
     * {@code column[id] IN (...)}
     */
    public final YLFavorite_AssociationCondition idIn(Integer... values) {
        return idIn(Arrays.asList(values));
    }

    /**
     * {@code column[id] NOT IN (...)}
     */
    public YLFavorite_AssociationCondition idNotIn(Collection<Integer> values) {
        return in(true, schema.id, values);
    }

    /**
     * {@code column[id] NOT IN (...)}
     */
    public final YLFavorite_AssociationCondition idNotIn(Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * {@code column[entry_id] = t}
     */
    public YLFavorite_AssociationCondition entryIdEq(String t) {
        return where(schema.entryId, "=", t);
    }

    /**
     * {@code column[entry_id] <> t} (this is {@code !=})
     */
    public YLFavorite_AssociationCondition entryIdNotEq(String t) {
        return where(schema.entryId, "<>", t);
    }

    /**
     * column[entry_id] IS NULL
     */
    public YLFavorite_AssociationCondition entryIdIsNull() {
        return where(schema.entryId, " IS NULL");
    }

    /**
     * column[entry_id] IS NOT NULL
     */
    public YLFavorite_AssociationCondition entryIdIsNotNull() {
        return where(schema.entryId, " IS NOT NULL");
    }

    /**
     * column[entry_id] LIKE t
     *
     * @param t String with wildcards (% and _)
     */
    public YLFavorite_AssociationCondition entryIdLike(String t) {
        return where(schema.entryId, "LIKE", t);
    }

    /**
     * column[entry_id] NOT LIKE t
     *
     * @param t String with wildcards (% and _)
     */
    public YLFavorite_AssociationCondition entryIdNotLike(String t) {
        return where(schema.entryId, "NOT LIKE", t);
    }

    /**
     * column[entry_id] GLOB t (case sensitive)
     *
     * @param t Unix shell style wildcard (* and ?)
     */
    public YLFavorite_AssociationCondition entryIdGlob(String t) {
        return where(schema.entryId, "GLOB", t);
    }

    /**
     * column[entry_id] NOT GLOB t (case sensitive)
     *
     * @param t Unix shell style wildcard (* and ?)
     */
    public YLFavorite_AssociationCondition entryIdNotGlob(String t) {
        return where(schema.entryId, "NOT GLOB", t);
    }

    /**
     * {@code column[entry_id] < t}
     */
    public YLFavorite_AssociationCondition entryIdLt(String t) {
        return where(schema.entryId, "<", t);
    }

    /**
     * {@code column[entry_id] <= t}
     */
    public YLFavorite_AssociationCondition entryIdLe(String t) {
        return where(schema.entryId, "<=", t);
    }

    /**
     * {@code column[entry_id] > t}
     */
    public YLFavorite_AssociationCondition entryIdGt(String t) {
        return where(schema.entryId, ">", t);
    }

    /**
     * {@code column[entry_id] >= t}
     */
    public YLFavorite_AssociationCondition entryIdGe(String t) {
        return where(schema.entryId, ">=", t);
    }

    /**
     * {@code column[entry_id] IN (...)}
     */
    public YLFavorite_AssociationCondition entryIdIn(Collection<String> values) {
        return in(false, schema.entryId, values);
    }

    /**
     * {@code column[entry_id] IN (...)}
     */
    public final YLFavorite_AssociationCondition entryIdIn(String... values) {
        return entryIdIn(Arrays.asList(values));
    }

    /**
     * {@code column[entry_id] NOT IN (...)}
     */
    public YLFavorite_AssociationCondition entryIdNotIn(Collection<String> values) {
        return in(true, schema.entryId, values);
    }

    /**
     * {@code column[entry_id] NOT IN (...)}
     */
    public final YLFavorite_AssociationCondition entryIdNotIn(String... values) {
        return entryIdNotIn(Arrays.asList(values));
    }


    @Override
    public YLFavorite_AssociationCondition clone() {
        return new YLFavorite_AssociationCondition(this);
    }

    public YLFavorite_AssociationCondition(YLFavorite_AssociationCondition condition) {
        super(condition);
        this.schema  = condition.getSchema();
    }

    public YLFavorite_AssociationCondition(YLFavorite_Relation relation) {
        super(relation);
        this.schema  = relation.getSchema();
    }
}
