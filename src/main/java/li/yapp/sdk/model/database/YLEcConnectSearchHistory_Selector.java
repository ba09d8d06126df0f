package li.yapp.sdk.model.database;

import android.database.Cursor;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

@SuppressWarnings("all")
public class YLEcConnectSearchHistory_Selector extends RxSelector<YLEcConnectSearchHistory, YLEcConnectSearchHistory_Selector> {
    public final YLEcConnectSearchHistory_Schema schema;

    public YLEcConnectSearchHistory_Selector(RxOrmaConnection conn,
                                           YLEcConnectSearchHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    @Override
    public YLEcConnectSearchHistory_Schema getSchema() {
        return schema;
    }

    /**
     * {@code column[id] = t}
     */
    public YLEcConnectSearchHistory_Selector idEq(long t) {
        return where(schema.id, "=", t);
    }

    /**
     * {@code column[id] <> t} (this is {@code !=})
     */
    public YLEcConnectSearchHistory_Selector idNotEq(long t) {
        return where(schema.id, "<>", t);
    }

    /**
     * {@code column[id] < t}
     */
    public YLEcConnectSearchHistory_Selector idLt(long t) {
        return where(schema.id, "<", t);
    }

    /**
     * {@code column[id] <= t}
     */
    public YLEcConnectSearchHistory_Selector idLe(long t) {
        return where(schema.id, "<=", t);
    }

    /**
     * {@code column[id] > t}
     */
    public YLEcConnectSearchHistory_Selector idGt(long t) {
        return where(schema.id, ">", t);
    }

    /**
     * {@code column[id] >= t}
     */
    public YLEcConnectSearchHistory_Selector idGe(long t) {
        return where(schema.id, ">=", t);
    }

    /**
     * {@code column[id] BETWEEN start AND end}
     *
     * @param start The start value (inclusive)
     * @param end The end value (inclusive)
     */
    public YLEcConnectSearchHistory_Selector idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }

    /**
     * {@code column[id] IN (...)}
     */
    public YLEcConnectSearchHistory_Selector idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    /**
     * {@code column[id] IN (...)}
     */
    public final YLEcConnectSearchHistory_Selector idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    /**
     * {@code column[id] NOT IN (...)}
     */
    public YLEcConnectSearchHistory_Selector idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * {@code column[id] NOT IN (...)}
     */
    public final YLEcConnectSearchHistory_Selector idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * ORDER BY {@code column[id] ASC}
     */
    public YLEcConnectSearchHistory_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    /**
     * ORDER BY {@code column[id] DESC}
     */
    public YLEcConnectSearchHistory_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    /**
     * {@code column[keyword] = t}
     */
    public YLEcConnectSearchHistory_Selector keywordEq(String t) {
        return where(schema.keyword, "=", t);
    }

    /**
     * {@code column[keyword] <> t} (this is {@code !=})
     */
    public YLEcConnectSearchHistory_Selector keywordNotEq(String t) {
        return where(schema.keyword, "<>", t);
    }

    /**
     * column[keyword] IS NULL
     */
    public YLEcConnectSearchHistory_Selector keywordIsNull() {
        return where(schema.keyword, " IS NULL");
    }

    /**
     * column[keyword] IS NOT NULL
     */
    public YLEcConnectSearchHistory_Selector keywordIsNotNull() {
        return where(schema.keyword, " IS NOT NULL");
    }

    /**
     * column[keyword] LIKE t
     *
     * @param t String with wildcards (% and _)
     */
    public YLEcConnectSearchHistory_Selector keywordLike(String t) {
        return where(schema.keyword, "LIKE", t);
    }

    /**
     * column[keyword] NOT LIKE t
     *
     * @param t String with wildcards (% and _)
     */
    public YLEcConnectSearchHistory_Selector keywordNotLike(String t) {
        return where(schema.keyword, "NOT LIKE", t);
    }

    /**
     * column[keyword] GLOB t (case sensitive)
     *
     * @param t Unix shell style wildcard (* and ?)
     */
    public YLEcConnectSearchHistory_Selector keywordGlob(String t) {
        return where(schema.keyword, "GLOB", t);
    }

    /**
     * column[keyword] NOT GLOB t (case sensitive)
     *
     * @param t Unix shell style wildcard (* and ?)
     */
    public YLEcConnectSearchHistory_Selector keywordNotGlob(String t) {
        return where(schema.keyword, "NOT GLOB", t);
    }

    /**
     * {@code column[keyword] < t}
     */
    public YLEcConnectSearchHistory_Selector keywordLt(String t) {
        return where(schema.keyword, "<", t);
    }

    /**
     * {@code column[keyword] <= t}
     */
    public YLEcConnectSearchHistory_Selector keywordLe(String t) {
        return where(schema.keyword, "<=", t);
    }

    /**
     * {@code column[keyword] > t}
     */
    public YLEcConnectSearchHistory_Selector keywordGt(String t) {
        return where(schema.keyword, ">", t);
    }

    /**
     * {@code column[keyword] >= t}
     */
    public YLEcConnectSearchHistory_Selector keywordGe(String t) {
        return where(schema.keyword, ">=", t);
    }

    /**
     * {@code column[keyword] IN (...)}
     */
    public YLEcConnectSearchHistory_Selector keywordIn(Collection<String> values) {
        return in(false, schema.keyword, values);
    }

    /**
     * {@code column[keyword] IN (...)}
     */
    public final YLEcConnectSearchHistory_Selector keywordIn(String... values) {
        return keywordIn(Arrays.asList(values));
    }

    /**
     * {@code column[keyword] NOT IN (...)}
     */
    public YLEcConnectSearchHistory_Selector keywordNotIn(Collection<String> values) {
        return in(true, schema.keyword, values);
    }

    /**
     * {@code column[keyword] NOT IN (...)}
     */
    public final YLEcConnectSearchHistory_Selector keywordNotIn(String... values) {
        return keywordNotIn(Arrays.asList(values));
    }

    /**
     * ORDER BY {@code column[keyword] ASC}
     */
    public YLEcConnectSearchHistory_Selector orderByKeywordAsc() {
        return orderBy(schema.keyword.orderInAscending());
    }

    /**
     * ORDER BY {@code column[keyword] DESC}
     */
    public YLEcConnectSearchHistory_Selector orderByKeywordDesc() {
        return orderBy(schema.keyword.orderInDescending());
    }

    /**
     * {@code column[updated_at] = t}
     */
    public YLEcConnectSearchHistory_Selector updatedAtEq(long t) {
        return where(schema.updatedAt, "=", t);
    }

    /**
     * {@code column[updated_at] <> t} (this is {@code !=})
     */
    public YLEcConnectSearchHistory_Selector updatedAtNotEq(long t) {
        return where(schema.updatedAt, "<>", t);
    }

    /**
     * {@code column[updated_at] < t}
     */
    public YLEcConnectSearchHistory_Selector updatedAtLt(long t) {
        return where(schema.updatedAt, "<", t);
    }

    /**
     * {@code column[updated_at] <= t}
     */
    public YLEcConnectSearchHistory_Selector updatedAtLe(long t) {
        return where(schema.updatedAt, "<=", t);
    }

    /**
     * {@code column[updated_at] > t}
     */
    public YLEcConnectSearchHistory_Selector updatedAtGt(long t) {
        return where(schema.updatedAt, ">", t);
    }

    /**
     * {@code column[updated_at] >= t}
     */
    public YLEcConnectSearchHistory_Selector updatedAtGe(long t) {
        return where(schema.updatedAt, ">=", t);
    }

    /**
     * {@code column[updated_at] BETWEEN start AND end}
     *
     * @param start The start value (inclusive)
     * @param end The end value (inclusive)
     */
    public YLEcConnectSearchHistory_Selector updatedAtBetween(long start, long end) {
        return whereBetween(schema.updatedAt, start, end);
    }

    /**
     * {@code column[updated_at] IN (...)}
     */
    public YLEcConnectSearchHistory_Selector updatedAtIn(Collection<Long> values) {
        return in(false, schema.updatedAt, values);
    }

    /**
     * {@code column[updated_at] IN (...)}
     */
    public final YLEcConnectSearchHistory_Selector updatedAtIn(Long... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    /**
     * {@code column[updated_at] NOT IN (...)}
     */
    public YLEcConnectSearchHistory_Selector updatedAtNotIn(Collection<Long> values) {
        return in(true, schema.updatedAt, values);
    }

    /**
     * {@code column[updated_at] NOT IN (...)}
     */
    public final YLEcConnectSearchHistory_Selector updatedAtNotIn(Long... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }

    /**
     * ORDER BY {@code column[updated_at] ASC}
     */
    public YLEcConnectSearchHistory_Selector orderByUpdatedAtAsc() {
        return orderBy(schema.updatedAt.orderInAscending());
    }

    /**
     * ORDER BY {@code column[updated_at] DESC}
     */
    public YLEcConnectSearchHistory_Selector orderByUpdatedAtDesc() {
        return orderBy(schema.updatedAt.orderInDescending());
    }

    /**
     * Executes {@code SELECT avg(column[updated_at]) FROM ...}
     *
     * @return the average of the column values.
     */
    public Double avgByUpdatedAt() {
        Cursor cursor = executeWithColumns(schema.updatedAt.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes {@code SELECT sum(column[updated_at]) FROM ...}
     *
     * @return the summed value of the column values.
     */
    public Long sumByUpdatedAt() {
        Cursor cursor = executeWithColumns(schema.updatedAt.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes {@code SELECT max(column[updated_at]) FROM ...}
     *
     * @return the maximum of the column values.
     */
    public Long maxByUpdatedAt() {
        Cursor cursor = executeWithColumns(schema.updatedAt.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.updatedAt.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes {@code SELECT min(column[updated_at]) FROM ...}
     *
     * @return the minimum of the column values.
     */
    public Long minByUpdatedAt() {
        Cursor cursor = executeWithColumns(schema.updatedAt.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.updatedAt.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }


    @Override
    public YLEcConnectSearchHistory_Selector clone() {
        return new YLEcConnectSearchHistory_Selector(this);
    }

    public YLEcConnectSearchHistory_Selector(YLEcConnectSearchHistory_Selector selector) {
        super(selector);
        this.schema  = selector.getSchema();
    }

    public YLEcConnectSearchHistory_Selector(YLEcConnectSearchHistory_Relation relation) {
        super(relation);
        this.schema  = relation.getSchema();
    }
}
