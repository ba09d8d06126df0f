/*
 * Builds the conditions for deleting rows from the YLBarcodeReaderHistory table on top of the Orma
 * Rx deleter base class. Each filter method hands a column from the held schema, an SQL operator
 * and a value to the inherited where, in or whereBetween, and returns this deleter type so calls
 * can be chained before the deletion runs. The schema is fixed at construction: it is given with a
 * connection, copied from another deleter, or taken from a relation. Every filter refers to its
 * column definitions. The id, completion and result columns each get the same set of comparison
 * and membership filters, and the two text columns add LIKE and GLOB.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * A deleter for {@link YLBarcodeReaderHistory}.
 */
public class YLBarcodeReaderHistory_Deleter extends RxDeleter<YLBarcodeReaderHistory, YLBarcodeReaderHistory_Deleter> { 
    
    /**
     * Column definitions that every filter below names; each constructor sets it once and
     * getSchema returns it.
     */
    public final YLBarcodeReaderHistory_Schema schema;
    
    public YLBarcodeReaderHistory_Deleter(RxOrmaConnection conn, YLBarcodeReaderHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * A copy constructor.
     *
     * @param deleter deleter
     */
    public YLBarcodeReaderHistory_Deleter(YLBarcodeReaderHistory_Deleter deleter) {
        // Copies the other deleter's base state through the library copy constructor, then takes
        // its schema so the copy filters on the same columns.
        super(deleter);
        this.schema = deleter.getSchema();
    }

    /**
     * Creates a deleter from a relation.
     */
    public YLBarcodeReaderHistory_Deleter(YLBarcodeReaderHistory_Relation relation) {
        // Starts from the relation's state through the library constructor and reuses the
        // relation's schema, so column references match the relation's table and alias.
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLBarcodeReaderHistory_Deleter clone() {
        // Goes through the copy constructor so clone returns the concrete subtype and callers need
        // no cast.
        return new YLBarcodeReaderHistory_Deleter(this);
    }

    @Override
    public YLBarcodeReaderHistory_Schema getSchema() {
        return schema;
    }


    /**
     * Equality on the integer primary key; for example idEq(5) limits the deletion to the row
     * whose id is 5.
     */
    public YLBarcodeReaderHistory_Deleter idEq(int value) {
        return where(schema.id, "=", value);
    }

    public YLBarcodeReaderHistory_Deleter idNotEq(int value) {
        return where(schema.id, "<>", value);
    }

    public YLBarcodeReaderHistory_Deleter idGt(int value) {
        return where(schema.id, ">", value);
    }

    public YLBarcodeReaderHistory_Deleter idGe(int value) {
        return where(schema.id, ">=", value);
    }

    public YLBarcodeReaderHistory_Deleter idLt(int value) {
        return where(schema.id, "<", value);
    }

    public YLBarcodeReaderHistory_Deleter idLe(int value) {
        return where(schema.id, "<=", value);
    }

    /**
     * The false flag makes the inherited in build a plain IN test, while idNotIn passes true for
     * the negated form.
     */
    public YLBarcodeReaderHistory_Deleter idIn(Collection<Integer> value) {
        return in(false, schema.id, value);
    }

    /**
     * The varargs form wraps the array with Arrays.asList and forwards it to the Collection
     * overload, so both spellings build the same condition; a call with no arguments passes an
     * empty list.
     */
    public final YLBarcodeReaderHistory_Deleter idIn(Integer... value) {
        return idIn(Arrays.asList(value));
    }

    public YLBarcodeReaderHistory_Deleter idNotIn(Collection<Integer> value) {
        return in(true, schema.id, value);
    }

    public final YLBarcodeReaderHistory_Deleter idNotIn(Integer... value) {
        return idNotIn(Arrays.asList(value));
    }

    /**
     * Passes both bounds to the inherited whereBetween, with min given before max.
     */
    public YLBarcodeReaderHistory_Deleter idBetween(int min, int max) {
        return whereBetween(schema.id, min, max);
    }

    public YLBarcodeReaderHistory_Deleter completionEq(String value) {
        return where(schema.completion, "=", value);
    }

    public YLBarcodeReaderHistory_Deleter completionNotEq(String value) {
        return where(schema.completion, "<>", value);
    }

    /**
     * On a TEXT column SQLite compares strings character by character, not as numbers, so
     * completionGt("9") matches "90" but not "10".
     */
    public YLBarcodeReaderHistory_Deleter completionGt(String value) {
        return where(schema.completion, ">", value);
    }

    public YLBarcodeReaderHistory_Deleter completionGe(String value) {
        return where(schema.completion, ">=", value);
    }

    public YLBarcodeReaderHistory_Deleter completionLt(String value) {
        return where(schema.completion, "<", value);
    }

    public YLBarcodeReaderHistory_Deleter completionLe(String value) {
        return where(schema.completion, "<=", value);
    }

    /**
     * SQLite LIKE uses % and _ as wildcards and ignores ASCII case, so completionLike("ab%") also
     * matches "ABC".
     */
    public YLBarcodeReaderHistory_Deleter completionLike(String value) {
        return where(schema.completion, "LIKE", value);
    }

    public YLBarcodeReaderHistory_Deleter completionNotLike(String value) {
        return where(schema.completion, "NOT LIKE", value);
    }

    /**
     * GLOB uses * and ? as wildcards and is case-sensitive, so completionGlob("ab*") matches "abc"
     * but not "ABC".
     */
    public YLBarcodeReaderHistory_Deleter completionGlob(String value) {
        return where(schema.completion, "GLOB", value);
    }

    public YLBarcodeReaderHistory_Deleter completionNotGlob(String value) {
        return where(schema.completion, "NOT GLOB", value);
    }

    public YLBarcodeReaderHistory_Deleter completionIn(Collection<String> value) {
        return in(false, schema.completion, value);
    }

    public final YLBarcodeReaderHistory_Deleter completionIn(String... value) {
        return completionIn(Arrays.asList(value));
    }

    /**
     * The true flag gives NOT IN over the listed completion strings.
     */
    public YLBarcodeReaderHistory_Deleter completionNotIn(Collection<String> value) {
        return in(true, schema.completion, value);
    }

    public final YLBarcodeReaderHistory_Deleter completionNotIn(String... value) {
        return completionNotIn(Arrays.asList(value));
    }

    /**
     * The result filters repeat the completion filters on the result column, with the same text
     * comparison and pattern rules.
     */
    public YLBarcodeReaderHistory_Deleter resultEq(String value) {
        return where(schema.result, "=", value);
    }

    public YLBarcodeReaderHistory_Deleter resultNotEq(String value) {
        return where(schema.result, "<>", value);
    }

    public YLBarcodeReaderHistory_Deleter resultGt(String value) {
        return where(schema.result, ">", value);
    }

    public YLBarcodeReaderHistory_Deleter resultGe(String value) {
        return where(schema.result, ">=", value);
    }

    public YLBarcodeReaderHistory_Deleter resultLt(String value) {
        return where(schema.result, "<", value);
    }

    public YLBarcodeReaderHistory_Deleter resultLe(String value) {
        return where(schema.result, "<=", value);
    }

    public YLBarcodeReaderHistory_Deleter resultLike(String value) {
        return where(schema.result, "LIKE", value);
    }

    public YLBarcodeReaderHistory_Deleter resultNotLike(String value) {
        return where(schema.result, "NOT LIKE", value);
    }

    public YLBarcodeReaderHistory_Deleter resultGlob(String value) {
        return where(schema.result, "GLOB", value);
    }

    public YLBarcodeReaderHistory_Deleter resultNotGlob(String value) {
        return where(schema.result, "NOT GLOB", value);
    }

    public YLBarcodeReaderHistory_Deleter resultIn(Collection<String> value) {
        return in(false, schema.result, value);
    }

    public final YLBarcodeReaderHistory_Deleter resultIn(String... value) {
        return resultIn(Arrays.asList(value));
    }

    public YLBarcodeReaderHistory_Deleter resultNotIn(Collection<String> value) {
        return in(true, schema.result, value);
    }

    public final YLBarcodeReaderHistory_Deleter resultNotIn(String... value) {
        return resultNotIn(Arrays.asList(value));
    }

}
