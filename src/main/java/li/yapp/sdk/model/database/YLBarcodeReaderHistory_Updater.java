/*
 * Builds an UPDATE on YLBarcodeReaderHistory rows through an Rx Orma connection. The where-style
 * methods choose which rows change, using the same operators and column objects as the matching
 * selector. The result and completion methods write new column values into the inherited contents,
 * keyed by backtick-quoted column names. Both kinds return the updater, so one chain can mix
 * conditions and assignments. Only result and completion have setters, so id is never assigned
 * through this class.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

public class YLBarcodeReaderHistory_Updater extends RxUpdater<YLBarcodeReaderHistory, YLBarcodeReaderHistory_Updater>
    {

    /**
     * Column objects for every condition below; final, set once by each constructor and returned
     * by getSchema, so clones share it.
     */
    public final YLBarcodeReaderHistory_Schema schema;

    public YLBarcodeReaderHistory_Updater(RxOrmaConnection conn, YLBarcodeReaderHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Takes the schema from the relation, so an updater started from a relation addresses the same
     * table description.
     */
    public YLBarcodeReaderHistory_Updater(YLBarcodeReaderHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }




     @Override
     public YLBarcodeReaderHistory_Schema getSchema() {
         return schema;
     }
     /**
      * Returns a new updater through the copy constructor, which copies the schema reference; the
      * remaining state is left to the superclass copy constructor.
      */
     @Override
     public YLBarcodeReaderHistory_Updater clone() {
         return new YLBarcodeReaderHistory_Updater(this);
     }


    public YLBarcodeReaderHistory_Updater(YLBarcodeReaderHistory_Updater original) {
        super(original);
        this.schema = original.getSchema();
    }


    public YLBarcodeReaderHistory_Updater idEq(int id) {
        return where(schema.id, "=", id);
    }

    public YLBarcodeReaderHistory_Updater idNotEq(int id) {
        return where(schema.id, "<>", id);
    }

    /**
     * Inclusive on both ends: idBetween(3, 5) updates rows with ids 3, 4 and 5, and reversed
     * bounds such as idBetween(5, 3) select no rows.
     */
    public YLBarcodeReaderHistory_Updater idBetween(int idLowerBound, int idUpperBound) {
        return whereBetween(schema.id, idLowerBound, idUpperBound);
    }

    public YLBarcodeReaderHistory_Updater idLt(int id) {
        return where(schema.id, "<", id);
    }

    public YLBarcodeReaderHistory_Updater idLe(int id) {
        return where(schema.id, "<=", id);
    }

    public YLBarcodeReaderHistory_Updater idGt(int id) {
        return where(schema.id, ">", id);
    }

    public YLBarcodeReaderHistory_Updater idGe(int id) {
        return where(schema.id, ">=", id);
    }

    /**
     * The false flag gives IN, and the NotIn forms pass true for NOT IN; otherwise the two share
     * the same inherited in call.
     */
    public YLBarcodeReaderHistory_Updater idIn(Collection<Integer> id) {
        return in(false, schema.id, id);
    }

    /**
     * Forwards the varargs as a list view; passing a null array makes Arrays.asList throw
     * NullPointerException before any condition is added.
     */
    public final YLBarcodeReaderHistory_Updater idIn(Integer... id) {
        return idIn(Arrays.asList(id));
    }

    public YLBarcodeReaderHistory_Updater idNotIn(Collection<Integer> id) {
        return in(true, schema.id, id);
    }

    public final YLBarcodeReaderHistory_Updater idNotIn(Integer... id) {
        return idNotIn(Arrays.asList(id));
    }




    /**
     * Conditions decide which rows are updated, not what they become: resultEq("x").result("y")
     * rewrites rows whose result is x so that it becomes y.
     */
    public YLBarcodeReaderHistory_Updater resultEq(String result) {
        return where(schema.result, "=", result);
    }

    public YLBarcodeReaderHistory_Updater resultNotEq(String result) {
        return where(schema.result, "<>", result);
    }

    public YLBarcodeReaderHistory_Updater resultLt(String result) {
        return where(schema.result, "<", result);
    }

    public YLBarcodeReaderHistory_Updater resultLe(String result) {
        return where(schema.result, "<=", result);
    }

    public YLBarcodeReaderHistory_Updater resultGt(String result) {
        return where(schema.result, ">", result);
    }

    public YLBarcodeReaderHistory_Updater resultGe(String result) {
        return where(schema.result, ">=", result);
    }

    public YLBarcodeReaderHistory_Updater resultIn(Collection<String> result) {
        return in(false, schema.result, result);
    }

    public final YLBarcodeReaderHistory_Updater resultIn(String... result) {
        return resultIn(Arrays.asList(result));
    }

    public YLBarcodeReaderHistory_Updater resultNotIn(Collection<String> result) {
        return in(true, schema.result, result);
    }

    public final YLBarcodeReaderHistory_Updater resultNotIn(String... result) {
        return resultNotIn(Arrays.asList(result));
    }

    /**
     * The pattern is used as given, with % and _ as wildcards; SQLite's LIKE ignores ASCII case by
     * default, so resultLike("ab%") also hits rows starting with AB.
     */
    public YLBarcodeReaderHistory_Updater resultLike(String result) {
        return where(schema.result, "LIKE", result);
    }

    public YLBarcodeReaderHistory_Updater resultNotLike(String result) {
        return where(schema.result, "NOT LIKE", result);
    }

    /**
     * GLOB is case-sensitive and uses * and ?, so resultGlob("ab*") does not match AB.
     */
    public YLBarcodeReaderHistory_Updater resultGlob(String result) {
        return where(schema.result, "GLOB", result);
    }

    public YLBarcodeReaderHistory_Updater resultNotGlob(String result) {
        return where(schema.result, "NOT GLOB", result);
    }


    /**
     * Stores the new value under the key `result`, backticks included, so the key must match the
     * column name exactly; it returns this same updater, so the assignment stays on the instance
     * the chain is building.
     */
    public YLBarcodeReaderHistory_Updater result(String result) {
        contents.put("`result`", result);
        return this;
    }




    /**
     * The completion conditions repeat the result conditions one for one, against
     * schema.completion.
     */
    public YLBarcodeReaderHistory_Updater completionEq(String completion) {
        return where(schema.completion, "=", completion);
    }

    public YLBarcodeReaderHistory_Updater completionNotEq(String completion) {
        return where(schema.completion, "<>", completion);
    }

    public YLBarcodeReaderHistory_Updater completionLt(String completion) {
        return where(schema.completion, "<", completion);
    }

    public YLBarcodeReaderHistory_Updater completionLe(String completion) {
        return where(schema.completion, "<=", completion);
    }

    public YLBarcodeReaderHistory_Updater completionGt(String completion) {
        return where(schema.completion, ">", completion);
    }

    public YLBarcodeReaderHistory_Updater completionGe(String completion) {
        return where(schema.completion, ">=", completion);
    }

    public YLBarcodeReaderHistory_Updater completionIn(Collection<String> completion) {
        return in(false, schema.completion, completion);
    }

    public final YLBarcodeReaderHistory_Updater completionIn(String... completion) {
        return completionIn(Arrays.asList(completion));
    }

    public YLBarcodeReaderHistory_Updater completionNotIn(Collection<String> completion) {
        return in(true, schema.completion, completion);
    }

    public final YLBarcodeReaderHistory_Updater completionNotIn(String... completion) {
        return completionNotIn(Arrays.asList(completion));
    }

    public YLBarcodeReaderHistory_Updater completionLike(String completion) {
        return where(schema.completion, "LIKE", completion);
    }

    public YLBarcodeReaderHistory_Updater completionNotLike(String completion) {
        return where(schema.completion, "NOT LIKE", completion);
    }

    public YLBarcodeReaderHistory_Updater completionGlob(String completion) {
        return where(schema.completion, "GLOB", completion);
    }

    public YLBarcodeReaderHistory_Updater completionNotGlob(String completion) {
        return where(schema.completion, "NOT GLOB", completion);
    }


    /**
     * Like result, puts the value under the backtick-quoted key `completion` and returns this
     * updater for further chaining.
     */
    public YLBarcodeReaderHistory_Updater completion(String completion) {
        contents.put("`completion`", completion);
        return this;
    }

}
