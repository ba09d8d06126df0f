/*
 * Builds the conditions of a DELETE on the search-history table. Each public method other than
 * getSchema and clone adds one test on id, keyword or updatedAt through the RxDeleter base and
 * returns a deleter of this type, so tests can be chained before the delete runs. The column
 * definitions come from the schema given to the constructor, or from the relation or deleter this
 * one is built from, and every test reads them. The varargs overloads wrap their arrays with
 * Arrays.asList and hand them to the Collection forms.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class YLEcConnectSearchHistory_Deleter extends RxDeleter<YLEcConnectSearchHistory, YLEcConnectSearchHistory_Deleter> {

    /**
     * Column definitions read by every test method and returned by getSchema; set once in each
     * constructor and shared, not copied, by the copy constructors.
     */
    public final YLEcConnectSearchHistory_Schema schema;

    public YLEcConnectSearchHistory_Deleter(RxOrmaConnection conn, YLEcConnectSearchHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Both bounds are inclusive: idBetween(3, 5) marks ids 3, 4 and 5 for deletion.
     */
    public YLEcConnectSearchHistory_Deleter idBetween(long lowerInclusive, long upperInclusive) {
        return whereBetween(schema.id, lowerInclusive, upperInclusive);
    }

    public YLEcConnectSearchHistory_Deleter idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLEcConnectSearchHistory_Deleter idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLEcConnectSearchHistory_Deleter idGt(long value) {
        return where(schema.id, ">", value);
    }

    /**
     * The false flag makes a plain IN test; the varargs overload ends up here too.
     */
    public YLEcConnectSearchHistory_Deleter idIn(final Collection<Long> values) {
        return in(false, schema.id, values);
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array, so no copy is made.
     */
    public final YLEcConnectSearchHistory_Deleter idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Deleter idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLEcConnectSearchHistory_Deleter idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLEcConnectSearchHistory_Deleter idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /**
     * The true flag turns the same test into NOT IN.
     */
    public YLEcConnectSearchHistory_Deleter idNotIn(final Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLEcConnectSearchHistory_Deleter idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Deleter keywordEq(String value) {
        return where(schema.keyword, "=", value);
    }

    public YLEcConnectSearchHistory_Deleter keywordGe(String value) {
        return where(schema.keyword, ">=", value);
    }

    /**
     * GLOB is SQLite's case-sensitive pattern match with * and ? wildcards, unlike LIKE below.
     */
    public YLEcConnectSearchHistory_Deleter keywordGlob(String value) {
        return where(schema.keyword, "GLOB", value);
    }

    public YLEcConnectSearchHistory_Deleter keywordGt(String value) {
        return where(schema.keyword, ">", value);
    }

    public YLEcConnectSearchHistory_Deleter keywordIn(final Collection<String> values) {
        return in(false, schema.keyword, values);
    }

    public final YLEcConnectSearchHistory_Deleter keywordIn(String... values) {
        return keywordIn(Arrays.asList(values));
    }

    /**
     * The operator text carries its own leading space and takes no bound value, unlike the
     * comparison tests.
     */
    public YLEcConnectSearchHistory_Deleter keywordIsNotNull() {
        return where(schema.keyword, " IS NOT NULL");
    }

    public YLEcConnectSearchHistory_Deleter keywordIsNull() {
        return where(schema.keyword, " IS NULL");
    }

    public YLEcConnectSearchHistory_Deleter keywordLe(String value) {
        return where(schema.keyword, "<=", value);
    }

    /**
     * LIKE matches with % and _ wildcards and, by SQLite's default, ignores ASCII case.
     */
    public YLEcConnectSearchHistory_Deleter keywordLike(String value) {
        return where(schema.keyword, "LIKE", value);
    }

    public YLEcConnectSearchHistory_Deleter keywordLt(String value) {
        return where(schema.keyword, "<", value);
    }

    public YLEcConnectSearchHistory_Deleter keywordNotEq(String value) {
        return where(schema.keyword, "<>", value);
    }

    public YLEcConnectSearchHistory_Deleter keywordNotGlob(String value) {
        return where(schema.keyword, "NOT GLOB", value);
    }

    public YLEcConnectSearchHistory_Deleter keywordNotIn(final Collection<String> values) {
        return in(true, schema.keyword, values);
    }

    public final YLEcConnectSearchHistory_Deleter keywordNotIn(String... values) {
        return keywordNotIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Deleter keywordNotLike(String value) {
        return where(schema.keyword, "NOT LIKE", value);
    }

    /**
     * Inclusive on both ends, like idBetween; updatedAt holds a long, so the bounds are compared
     * as numbers.
     */
    public YLEcConnectSearchHistory_Deleter updatedAtBetween(long lowerInclusive, long upperInclusive) {
        return whereBetween(schema.updatedAt, lowerInclusive, upperInclusive);
    }

    public YLEcConnectSearchHistory_Deleter updatedAtEq(long value) {
        return where(schema.updatedAt, "=", value);
    }

    public YLEcConnectSearchHistory_Deleter updatedAtGe(long value) {
        return where(schema.updatedAt, ">=", value);
    }

    public YLEcConnectSearchHistory_Deleter updatedAtGt(long value) {
        return where(schema.updatedAt, ">", value);
    }

    public YLEcConnectSearchHistory_Deleter updatedAtIn(final Collection<Long> values) {
        return in(false, schema.updatedAt, values);
    }

    public final YLEcConnectSearchHistory_Deleter updatedAtIn(Long... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Deleter updatedAtLe(long value) {
        return where(schema.updatedAt, "<=", value);
    }

    public YLEcConnectSearchHistory_Deleter updatedAtLt(long value) {
        return where(schema.updatedAt, "<", value);
    }

    public YLEcConnectSearchHistory_Deleter updatedAtNotEq(long value) {
        return where(schema.updatedAt, "<>", value);
    }

    public YLEcConnectSearchHistory_Deleter updatedAtNotIn(final Collection<Long> values) {
        return in(true, schema.updatedAt, values);
    }

    public final YLEcConnectSearchHistory_Deleter updatedAtNotIn(Long... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }

    /**
     * Returns the same schema object, which the copy constructors below read from their source.
     */
    @Override
    public YLEcConnectSearchHistory_Schema getSchema() {
        return schema;
    }

    /**
     * Builds the copy through the copy constructor, so the copy keeps this schema.
     */
    @Override
    public YLEcConnectSearchHistory_Deleter clone()
    {
        return new YLEcConnectSearchHistory_Deleter(this);
    }

    /**
     * super(inherit) takes the base-class state from the source deleter; the schema reference is
     * reused.
     */
    public YLEcConnectSearchHistory_Deleter(YLEcConnectSearchHistory_Deleter inherit) {
        super(inherit);
        schema = inherit.getSchema();
    }

    /**
     * Used by the relation's deleter(); the new deleter gets the relation's schema and whatever
     * base-class state super(inherit) takes from it.
     */
    public YLEcConnectSearchHistory_Deleter(YLEcConnectSearchHistory_Relation inherit) {
        super(inherit);
        schema = inherit.getSchema();
    }
}
