/*
 * Builds filtered, ordered queries over YLBarcodeReaderHistory rows for an Rx Orma connection.
 * Each condition method hands a column object from the held schema, an SQL operator and the
 * caller's value to the inherited where, in or whereBetween, then returns the selector so calls
 * chain. The orderBy methods pass the column's ascending or descending sort term to the inherited
 * orderBy in the same way. The schema is fixed at construction, from a connection, a relation or
 * another selector, and every column reference goes through it. The In and NotIn methods each have
 * a collection form and a varargs form, and the varargs form wraps its array as a list and
 * forwards it.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

public class YLBarcodeReaderHistory_Selector extends RxSelector<YLBarcodeReaderHistory, YLBarcodeReaderHistory_Selector>
    {
    /**
     * Source of every column object used below; final and set once by each constructor, and
     * getSchema returns it so the base class and copies work against the same schema.
     */
    public final YLBarcodeReaderHistory_Schema schema;

    public YLBarcodeReaderHistory_Selector(RxOrmaConnection conn, YLBarcodeReaderHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }
    
    /**
     * Takes the schema from the relation rather than from a parameter, so a selector started from
     * a relation targets the same table description as that relation.
     */
    public YLBarcodeReaderHistory_Selector(YLBarcodeReaderHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }


    
    
     @Override
     public YLBarcodeReaderHistory_Schema getSchema() {
         return schema;
     }
     /**
      * Returns a new selector through the copy constructor below; the copy keeps the same schema
      * reference, and any other state comes from the superclass copy constructor.
      */
     @Override
     public YLBarcodeReaderHistory_Selector clone() {
         return new YLBarcodeReaderHistory_Selector(this);
     }
    
    
    /**
     * Reads the schema through original.getSchema(), which returns the field, so the copy and the
     * original share one schema object.
     */
    public YLBarcodeReaderHistory_Selector(YLBarcodeReaderHistory_Selector original) {
        super(original);
        this.schema = original.getSchema();
    }


    public YLBarcodeReaderHistory_Selector idEq(int id) {
        return where(schema.id, "=", id);
    }

    public YLBarcodeReaderHistory_Selector idNotEq(int id) {
        return where(schema.id, "<>", id);
    }

    /**
     * SQL BETWEEN is inclusive at both ends: idBetween(3, 5) matches ids 3, 4 and 5, and with the
     * bounds swapped, as in idBetween(5, 3), no row matches.
     */
    public YLBarcodeReaderHistory_Selector idBetween(int idLowerBound, int idUpperBound) {
        return whereBetween(schema.id, idLowerBound, idUpperBound);
    }

    public YLBarcodeReaderHistory_Selector idLt(int id) {
        return where(schema.id, "<", id);
    }

    public YLBarcodeReaderHistory_Selector idLe(int id) {
        return where(schema.id, "<=", id);
    }

    public YLBarcodeReaderHistory_Selector idGt(int id) {
        return where(schema.id, ">", id);
    }

    public YLBarcodeReaderHistory_Selector idGe(int id) {
        return where(schema.id, ">=", id);
    }
    
    /**
     * Passes false to in for a plain IN; the NotIn variants pass true for NOT IN, and that flag is
     * the only difference between the two.
     */
    public YLBarcodeReaderHistory_Selector idIn(Collection<Integer> id) {
        return in(false, schema.id, id);
    }
    
    /**
     * Wraps the array as a fixed-size list view and forwards it to the collection form; a null
     * array, as opposed to a null element, makes Arrays.asList throw NullPointerException.
     */
    public final YLBarcodeReaderHistory_Selector idIn(Integer... id) {
        return idIn(Arrays.asList(id));
    }
    
    public YLBarcodeReaderHistory_Selector idNotIn(Collection<Integer> id) {
        return in(true, schema.id, id);
    }
    
    public final YLBarcodeReaderHistory_Selector idNotIn(Integer... id) {
        return idNotIn(Arrays.asList(id));
    }
    
    
    
    public YLBarcodeReaderHistory_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLBarcodeReaderHistory_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    
    
    
    public YLBarcodeReaderHistory_Selector resultEq(String result) {
        return where(schema.result, "=", result);
    }

    public YLBarcodeReaderHistory_Selector resultNotEq(String result) {
        return where(schema.result, "<>", result);
    }

    /**
     * String comparisons follow the column's collation; under SQLite's default BINARY collation
     * "B" < "a", because uppercase letters come before lowercase by byte value.
     */
    public YLBarcodeReaderHistory_Selector resultLt(String result) {
        return where(schema.result, "<", result);
    }

    public YLBarcodeReaderHistory_Selector resultLe(String result) {
        return where(schema.result, "<=", result);
    }

    public YLBarcodeReaderHistory_Selector resultGt(String result) {
        return where(schema.result, ">", result);
    }

    public YLBarcodeReaderHistory_Selector resultGe(String result) {
        return where(schema.result, ">=", result);
    }
    
    public YLBarcodeReaderHistory_Selector resultIn(Collection<String> result) {
        return in(false, schema.result, result);
    }
    
    public final YLBarcodeReaderHistory_Selector resultIn(String... result) {
        return resultIn(Arrays.asList(result));
    }
    
    public YLBarcodeReaderHistory_Selector resultNotIn(Collection<String> result) {
        return in(true, schema.result, result);
    }
    
    public final YLBarcodeReaderHistory_Selector resultNotIn(String... result) {
        return resultNotIn(Arrays.asList(result));
    }
    
    /**
     * The pattern is passed unchanged, so the caller supplies any wildcards: resultLike("%abc%")
     * matches any value containing abc, while resultLike("abc") is an exact match apart from case,
     * since SQLite's LIKE ignores ASCII case by default.
     */
    public YLBarcodeReaderHistory_Selector resultLike(String result) {
        return where(schema.result, "LIKE", result);
    }
    
    public YLBarcodeReaderHistory_Selector resultNotLike(String result) {
        return where(schema.result, "NOT LIKE", result);
    }
    
    /**
     * GLOB uses * and ? as wildcards and, unlike LIKE, is case-sensitive: resultGlob("ABC*")
     * matches ABCdef but not abcdef.
     */
    public YLBarcodeReaderHistory_Selector resultGlob(String result) {
        return where(schema.result, "GLOB", result);
    }
    
    public YLBarcodeReaderHistory_Selector resultNotGlob(String result) {
        return where(schema.result, "NOT GLOB", result);
    }
    
    
    /**
     * Sorting on a text column uses the same collation as the comparison methods above, so with
     * BINARY collation, values starting with uppercase letters come before lowercase ones in
     * ascending order.
     */
    public YLBarcodeReaderHistory_Selector orderByResultAsc() {
        return orderBy(schema.result.orderInAscending());
    }

    public YLBarcodeReaderHistory_Selector orderByResultDesc() {
        return orderBy(schema.result.orderInDescending());
    }

    
    
    
    /**
     * The completion group mirrors the result group one for one, binding the same operators to
     * schema.completion instead.
     */
    public YLBarcodeReaderHistory_Selector completionEq(String completion) {
        return where(schema.completion, "=", completion);
    }

    public YLBarcodeReaderHistory_Selector completionNotEq(String completion) {
        return where(schema.completion, "<>", completion);
    }

    public YLBarcodeReaderHistory_Selector completionLt(String completion) {
        return where(schema.completion, "<", completion);
    }

    public YLBarcodeReaderHistory_Selector completionLe(String completion) {
        return where(schema.completion, "<=", completion);
    }

    public YLBarcodeReaderHistory_Selector completionGt(String completion) {
        return where(schema.completion, ">", completion);
    }

    public YLBarcodeReaderHistory_Selector completionGe(String completion) {
        return where(schema.completion, ">=", completion);
    }
    
    public YLBarcodeReaderHistory_Selector completionIn(Collection<String> completion) {
        return in(false, schema.completion, completion);
    }
    
    public final YLBarcodeReaderHistory_Selector completionIn(String... completion) {
        return completionIn(Arrays.asList(completion));
    }
    
    public YLBarcodeReaderHistory_Selector completionNotIn(Collection<String> completion) {
        return in(true, schema.completion, completion);
    }
    
    public final YLBarcodeReaderHistory_Selector completionNotIn(String... completion) {
        return completionNotIn(Arrays.asList(completion));
    }
    
    public YLBarcodeReaderHistory_Selector completionLike(String completion) {
        return where(schema.completion, "LIKE", completion);
    }
    
    public YLBarcodeReaderHistory_Selector completionNotLike(String completion) {
        return where(schema.completion, "NOT LIKE", completion);
    }
    
    public YLBarcodeReaderHistory_Selector completionGlob(String completion) {
        return where(schema.completion, "GLOB", completion);
    }
    
    public YLBarcodeReaderHistory_Selector completionNotGlob(String completion) {
        return where(schema.completion, "NOT GLOB", completion);
    }
    
    
    public YLBarcodeReaderHistory_Selector orderByCompletionAsc() {
        return orderBy(schema.completion.orderInAscending());
    }

    public YLBarcodeReaderHistory_Selector orderByCompletionDesc() {
        return orderBy(schema.completion.orderInDescending());
    }

  
}
