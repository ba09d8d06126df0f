package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

@SuppressWarnings("all")
public class YLEcConnectSearchHistory_Updater extends RxUpdater<YLEcConnectSearchHistory, YLEcConnectSearchHistory_Updater> {
    public final YLEcConnectSearchHistory_Schema schema;

    public YLEcConnectSearchHistory_Updater(RxOrmaConnection conn,
                                          YLEcConnectSearchHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    @Override
    public YLEcConnectSearchHistory_Schema getSchema() {
        return schema;
    }

    /**
     * SET {@code column[keyword] = value}
     *
     * @param value null for updating {@code column[keyword]} to {@code NULL}.
     */
    public YLEcConnectSearchHistory_Updater keyword(String value) {
        if (value == null) {
            contents.putNull("`keyword`");
        } else {
            contents.put("`keyword`", value);
        }
        return this;
    }

    /**
     * SET {@code column[updated_at] = value}
     */
    public YLEcConnectSearchHistory_Updater updatedAt(long value) {
        contents.put("`updated_at`", value);
        return this;
    }

    /**
     * {@code column[id] = t}
     */
    public YLEcConnectSearchHistory_Updater idEq(long t) {
        return where(schema.id, "=", t);
    }

    /**
     * {@code column[id] <> t} (this is {@code !=})
     */
    public YLEcConnectSearchHistory_Updater idNotEq(long t) {
        return where(schema.id, "<>", t);
    }

    /**
     * {@code column[id] < t}
     */
    public YLEcConnectSearchHistory_Updater idLt(long t) {
        return where(schema.id, "<", t);
    }

    /**
     * {@code column[id] <= t}
     */
    public YLEcConnectSearchHistory_Updater idLe(long t) {
        return where(schema.id, "<=", t);
    }

    /**
     * {@code column[id] > t}
     */
    public YLEcConnectSearchHistory_Updater idGt(long t) {
        return where(schema.id, ">", t);
    }

    /**
     * {@code column[id] >= t}
     */
    public YLEcConnectSearchHistory_Updater idGe(long t) {
        return where(schema.id, ">=", t);
    }

    /**
     * {@code column[id] BETWEEN start AND end}
     *
     * @param start The start value (inclusive)
     * @param end The end value (inclusive)
     */
    public YLEcConnectSearchHistory_Updater idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }

    /**
     * {@code column[id] IN (...)}
     */
    public YLEcConnectSearchHistory_Updater idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    /**
     * {@code column[id] IN (...)}
     */
    public final YLEcConnectSearchHistory_Updater idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    /**
     * {@code column[id] NOT IN (...)}
     */
    public YLEcConnectSearchHistory_Updater idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * {@code column[id] NOT IN (...)}
     */
    public final YLEcConnectSearchHistory_Updater idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * {@code column[keyword] = t}
     */
    public YLEcConnectSearchHistory_Updater keywordEq(String t) {
        return where(schema.keyword, "=", t);
    }

    /**
     * {@code column[keyword] <> t} (this is {@code !=})
     */
    public YLEcConnectSearchHistory_Updater keywordNotEq(String t) {
        return where(schema.keyword, "<>", t);
    }

    /**
     * column[keyword] IS NULL
     */
    public YLEcConnectSearchHistory_Updater keywordIsNull() {
        return where(schema.keyword, " IS NULL");
    }

    /**
     * column[keyword] IS NOT NULL
     */
    public YLEcConnectSearchHistory_Updater keywordIsNotNull() {
        return where(schema.keyword, " IS NOT NULL");
    }

    /**
     * column[keyword] LIKE t
     *
     * @param t String with wildcards (% and _)
     */
    public YLEcConnectSearchHistory_Updater keywordLike(String t) {
        return where(schema.keyword, "LIKE", t);
    }

    /**
     * column[keyword] NOT LIKE t
     *
     * @param t String with wildcards (% and _)
     */
    public YLEcConnectSearchHistory_Updater keywordNotLike(String t) {
        return where(schema.keyword, "NOT LIKE", t);
    }

    /**
     * column[keyword] GLOB t (case sensitive)
     *
     * @param t Unix shell style wildcard (* and ?)
     */
    public YLEcConnectSearchHistory_Updater keywordGlob(String t) {
        return where(schema.keyword, "GLOB", t);
    }

    /**
     * column[keyword] NOT GLOB t (case sensitive)
     *
     * @param t Unix shell style wildcard (* and ?)
     */
    public YLEcConnectSearchHistory_Updater keywordNotGlob(String t) {
        return where(schema.keyword, "NOT GLOB", t);
    }

    /**
     * {@code column[keyword] < t}
     */
    public YLEcConnectSearchHistory_Updater keywordLt(String t) {
        return where(schema.keyword, "<", t);
    }

    /**
     * {@code column[keyword] <= t}
     */
    public YLEcConnectSearchHistory_Updater keywordLe(String t) {
        return where(schema.keyword, "<=", t);
    }

    /**
     * {@code column[keyword] > t}
     */
    public YLEcConnectSearchHistory_Updater keywordGt(String t) {
        return where(schema.keyword, ">", t);
    }

    /**
     * {@code column[keyword] >= t}
     */
    public YLEcConnectSearchHistory_Updater keywordGe(String t) {
        return where(schema.keyword, ">=", t);
    }

    /**
     * {@code column[keyword] IN (...)}
     */
    public YLEcConnectSearchHistory_Updater keywordIn(Collection<String> values) {
        return in(false, schema.keyword, values);
    }

    /**
     * {@code column[keyword] IN (...)}
     */
    public final YLEcConnectSearchHistory_Updater keywordIn(String... values) {
        return keywordIn(Arrays.asList(values));
    }

    /**
     * {@code column[keyword] NOT IN (...)}
     */
    public YLEcConnectSearchHistory_Updater keywordNotIn(Collection<String> values) {
        return in(true, schema.keyword, values);
    }

    /**
     * {@code column[keyword] NOT IN (...)}
     */
    public final YLEcConnectSearchHistory_Updater keywordNotIn(String... values) {
        return keywordNotIn(Arrays.asList(values));
    }

    /**
     * {@code column[updated_at] = t}
     */
    public YLEcConnectSearchHistory_Updater updatedAtEq(long t) {
        return where(schema.updatedAt, "=", t);
    }

    /**
     * {@code column[updated_at] <> t} (this is {@code !=})
     */
    public YLEcConnectSearchHistory_Updater updatedAtNotEq(long t) {
        return where(schema.updatedAt, "<>", t);
    }

    /**
     * {@code column[updated_at] < t}
     */
    public YLEcConnectSearchHistory_Updater updatedAtLt(long t) {
        return where(schema.updatedAt, "<", t);
    }

    /**
     * {@code column[updated_at] <= t}
     */
    public YLEcConnectSearchHistory_Updater updatedAtLe(long t) {
        return where(schema.updatedAt, "<=", t);
    }

    /**
     * {@code column[updated_at] > t}
     */
    public YLEcConnectSearchHistory_Updater updatedAtGt(long t) {
        return where(schema.updatedAt, ">", t);
    }

    /**
     * {@code column[updated_at] >= t}
     */
    public YLEcConnectSearchHistory_Updater updatedAtGe(long t) {
        return where(schema.updatedAt, ">=", t);
    }

    /**
     * {@code column[updated_at] BETWEEN start AND end}
     *
     * @param start The start value (inclusive)
     * @param end The end value (inclusive)
     */
    public YLEcConnectSearchHistory_Updater updatedAtBetween(long start, long end) {
        return whereBetween(schema.updatedAt, start, end);
    }

    /**
     * {@code column[updated_at] IN (...)}
     */
    public YLEcConnectSearchHistory_Updater updatedAtIn(Collection<Long> values) {
        return in(false, schema.updatedAt, values);
    }

    /**
     * {@code column[updated_at] IN (...)}
     */
    public final YLEcConnectSearchHistory_Updater updatedAtIn(Long... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    /**
     * {@code column[updated_at] NOT IN (...)}
     */
    public YLEcConnectSearchHistory_Updater updatedAtNotIn(Collection<Long> values) {
        return in(true, schema.updatedAt, values);
    }

    /**
     * {@code column[updated_at] NOT IN (...)}
     */
    public final YLEcConnectSearchHistory_Updater updatedAtNotIn(Long... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }


    @Override
    public YLEcConnectSearchHistory_Updater clone() {
        return new YLEcConnectSearchHistory_Updater(this);
    }

    public YLEcConnectSearchHistory_Updater(YLEcConnectSearchHistory_Updater updater) {
        super(updater);
        this.schema  = updater.getSchema();
    }

    public YLEcConnectSearchHistory_Updater(YLEcConnectSearchHistory_Relation relation) {
        super(relation);
        this.schema  = relation.getSchema();
    }
}
