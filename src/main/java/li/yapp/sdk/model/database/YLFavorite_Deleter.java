/*
 * Adds WHERE conditions on the id and entry_id columns of the YLFavorite table to an Orma delete
 * builder. Each method passes a column definition from the shared schema to the inherited where,
 * in or whereBetween helper and returns the deleter, so calls can be chained. The schema comes
 * from one of three places: an explicit argument, another deleter when copying, or a relation,
 * which is how YLFavorite_Relation.deleter() hands itself over. The varargs in-list overloads
 * convert their arrays with Arrays.asList and defer to the collection forms.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/** Builds conditions for deleting YLFavorite rows. */
public class YLFavorite_Deleter extends RxDeleter<YLFavorite, YLFavorite_Deleter> {
    /**
     * Holds the column definitions read by every condition method; it is set once in each
     * constructor and returned by getSchema.
     */
    public final YLFavorite_Schema schema;

    public YLFavorite_Deleter(RxOrmaConnection conn, YLFavorite_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone(); it reuses the source's schema object rather than building a
     * new one.
     */
    public YLFavorite_Deleter(YLFavorite_Deleter another) {
        super(another);
        this.schema = another.getSchema();
    }

    @Override
    public YLFavorite_Deleter clone() {
        return new YLFavorite_Deleter(this);
    }

    /**
     * Reached from YLFavorite_Relation.deleter(), which passes the relation itself, and this
     * constructor takes the relation's schema object.
     */
    public YLFavorite_Deleter(YLFavorite_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLFavorite_Schema getSchema() {
        return schema;
    }

    public final YLFavorite_Deleter idIn(Integer... values) {
        return idIn(Arrays.asList(values));
    }

    public final YLFavorite_Deleter idNotIn(Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * The first argument false asks for IN. The NotIn form passes true for NOT IN, and both share
     * the same column and value handling.
     */
    public YLFavorite_Deleter idIn(Collection<Integer> values) {
        return this.in(false, schema.id, values);
    }

    public YLFavorite_Deleter idNotIn(Collection<Integer> values) {
        return this.in(true, schema.id, values);
    }

    /**
     * The int is boxed to Integer on its way to where, so idLt(10) limits the delete to rows whose
     * id is below 10.
     */
    public YLFavorite_Deleter idLt(int value) {
        return where(schema.id, "<", value);
    }

    public YLFavorite_Deleter idGt(int value) {
        return where(schema.id, ">", value);
    }

    public YLFavorite_Deleter idLe(int value) {
        return where(schema.id, "<=", value);
    }

    public YLFavorite_Deleter idGe(int value) {
        return where(schema.id, ">=", value);
    }

    public YLFavorite_Deleter idNotEq(int value) {
        return where(schema.id, "<>", value);
    }

    public YLFavorite_Deleter idEq(int value) {
        return where(schema.id, "=", value);
    }

    public YLFavorite_Deleter idBetween(int left, int right) {
        return whereBetween(schema.id, left, right);
    }

    public final YLFavorite_Deleter entryIdIn(String... values) {
        return entryIdIn(Arrays.asList(values));
    }

    public final YLFavorite_Deleter entryIdNotIn(String... values) {
        return entryIdNotIn(Arrays.asList(values));
    }

    public YLFavorite_Deleter entryIdIn(Collection<String> values) {
        return this.in(false, schema.entryId, values);
    }

    public YLFavorite_Deleter entryIdNotIn(Collection<String> values) {
        return this.in(true, schema.entryId, values);
    }

    /**
     * The pattern follows SQLite LIKE rules: % matches any run of characters and _ matches one
     * character, so "news%" covers every entry_id starting with news.
     */
    public YLFavorite_Deleter entryIdLike(String like) {
        return where(schema.entryId, "LIKE", like);
    }

    public YLFavorite_Deleter entryIdNotLike(String like) {
        return where(schema.entryId, "NOT LIKE", like);
    }

    /**
     * GLOB uses * and ? as wildcards and, unlike LIKE in SQLite, is case sensitive.
     */
    public YLFavorite_Deleter entryIdGlob(String glob) {
        return where(schema.entryId, "GLOB", glob);
    }

    public YLFavorite_Deleter entryIdNotGlob(String glob) {
        return where(schema.entryId, "NOT GLOB", glob);
    }

    public YLFavorite_Deleter entryIdLt(String value) {
        return where(schema.entryId, "<", value);
    }

    public YLFavorite_Deleter entryIdGt(String value) {
        return where(schema.entryId, ">", value);
    }

    public YLFavorite_Deleter entryIdLe(String value) {
        return where(schema.entryId, "<=", value);
    }

    public YLFavorite_Deleter entryIdGe(String value) {
        return where(schema.entryId, ">=", value);
    }

    public YLFavorite_Deleter entryIdNotEq(String value) {
        return where(schema.entryId, "<>", value);
    }

    public YLFavorite_Deleter entryIdEq(String value) {
        return where(schema.entryId, "=", value);
    }

    /**
     * No value is passed; the operator text alone forms the test.
     */
    public YLFavorite_Deleter entryIdIsNull() {
        return where(schema.entryId, " IS NULL");
    }

    public YLFavorite_Deleter entryIdIsNotNull() {
        return where(schema.entryId, " IS NOT NULL");
    }
}
