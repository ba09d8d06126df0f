/*
 * Holds a chainable query scope over the YLBarcodeReaderHistory table and creates the deleters,
 * selectors and updaters for it. Filter and ordering methods hand a schema column to the inherited
 * where, in, whereBetween or orderBy and return this relation type, so conditions and sort order
 * build up across chained calls. upsertWithoutTransaction combines the updater, the selector and
 * the raw connection. It updates by id when the model carries one and a matching row exists, and
 * otherwise inserts a new row and reads it back. The deleter made here takes its schema from this
 * relation.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;

/**
 * A relation for {@link YLBarcodeReaderHistory}.
 */
public class YLBarcodeReaderHistory_Relation extends RxRelation<YLBarcodeReaderHistory, YLBarcodeReaderHistory_Relation> { 

    /**
     * Source of the column definitions for every filter and ordering method; getSchema returns it,
     * and a deleter built from this relation copies it.
     */
    public final YLBarcodeReaderHistory_Schema schema;

    public YLBarcodeReaderHistory_Relation(RxOrmaConnection conn, YLBarcodeReaderHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }
    
    /**
     * A copy constructor.
     */
    public YLBarcodeReaderHistory_Relation(YLBarcodeReaderHistory_Relation deleter) {
        // Copies the given relation's library-held state, then its schema, so clone yields a new
        // relation object over the same schema.
        super(deleter);
        this.schema = deleter.getSchema();
    }

    @Override
    public YLBarcodeReaderHistory_Relation clone() {
        return new YLBarcodeReaderHistory_Relation(this);
    }
    
    @Override
    public YLBarcodeReaderHistory_Deleter deleter() {
        // Passes this relation to the deleter's relation constructor, so the deleter starts from
        // this relation's state and schema.
        return new YLBarcodeReaderHistory_Deleter(this);
    }

    @Override
    public YLBarcodeReaderHistory_Selector selector() {
        // The selector is built from this relation; upsertWithoutTransaction and reload use it to
        // read rows back by id.
        return new YLBarcodeReaderHistory_Selector(this);
    }

    @Override
    public YLBarcodeReaderHistory_Updater updater() {
        // The updater is built from this relation; upsertWithoutTransaction narrows it by id
        // before running it.
        return new YLBarcodeReaderHistory_Updater(this);
    }

    @Override
    public YLBarcodeReaderHistory upsertWithoutTransaction(YLBarcodeReaderHistory model) {
        // Only completion and result are put, under backquoted column names. Leaving id out lets
        // an insert have the AUTOINCREMENT key assign it.
        ContentValues values = new ContentValues();
        values.put("`completion`", model.getCompletion());
        values.put("`result`", model.getResult());
        // An id of 0 marks a model that has not been stored, so the update attempt is skipped and
        // control goes straight to the insert.
        if (model.getId() != 0) {
            // The update is narrowed to the model's id, and execute returns how many rows it
            // changed.
            int updatedRows = updater()
                .idEq(model.getId())
                .putAll(values)
                .execute();
            // A nonzero count means the row existed, so it is read back by id and the returned
            // model reflects what is stored. A zero count, for example id 7 when no row 7 exists,
            // falls through to the insert.
            if (updatedRows != 0) {
                return selector().idEq(model.getId())
                    .value();
            }
        }

        // Inserts with conflict algorithm 0. Because id is not among the values, the new row gets
        // a fresh key, not the model's id: in the id-7 case, if the largest key ever used is 3,
        // the row is stored as 4.
        long id = conn.insert(schema, values, 0);
        // findByRowId fetches the inserted row using the row id returned by the insert. For an
        // INTEGER PRIMARY KEY table the row id and the id column hold the same value.
        return conn.findByRowId(schema, id);
    }

    @Override
    public YLBarcodeReaderHistory_Schema getSchema() {
        return schema;
    }

    /**
     * Reloads the model from the database.
     */
    public YLBarcodeReaderHistory reload(YLBarcodeReaderHistory model) {
        // Selects only by the model's id, ignoring the model's other fields, so the result
        // reflects the database rather than the argument.
        return selector()
            .idEq(model.getId())
            .value();
    }


    /**
     * These id filters match the deleter's filters but return this relation, narrowing its scope
     * instead of a deletion.
     */
    public YLBarcodeReaderHistory_Relation idEq(int value) {
        return where(schema.id, "=", value);
    }

    public YLBarcodeReaderHistory_Relation idNotEq(int value) {
        return where(schema.id, "<>", value);
    }

    public YLBarcodeReaderHistory_Relation idGt(int value) {
        return where(schema.id, ">", value);
    }

    public YLBarcodeReaderHistory_Relation idGe(int value) {
        return where(schema.id, ">=", value);
    }

    public YLBarcodeReaderHistory_Relation idLt(int value) {
        return where(schema.id, "<", value);
    }

    public YLBarcodeReaderHistory_Relation idLe(int value) {
        return where(schema.id, "<=", value);
    }

    /**
     * Collection form of the membership test: false selects IN, and idNotIn passes true for NOT
     * IN.
     */
    public YLBarcodeReaderHistory_Relation idIn(Collection<Integer> value) {
        return in(false, schema.id, value);
    }

    /**
     * The varargs overload wraps the arguments in Arrays.asList and forwards them to the
     * Collection form.
     */
    public final YLBarcodeReaderHistory_Relation idIn(Integer... value) {
        return idIn(Arrays.asList(value));
    }

    public YLBarcodeReaderHistory_Relation idNotIn(Collection<Integer> value) {
        return in(true, schema.id, value);
    }

    public final YLBarcodeReaderHistory_Relation idNotIn(Integer... value) {
        return idNotIn(Arrays.asList(value));
    }

    public YLBarcodeReaderHistory_Relation idBetween(int min, int max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * Adds an ascending sort on id through the column's orderInAscending term; orderByIdDesc uses
     * the descending term instead.
     */
    public YLBarcodeReaderHistory_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLBarcodeReaderHistory_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }
    
    public YLBarcodeReaderHistory_Relation completionEq(String value) {
        return where(schema.completion, "=", value);
    }

    public YLBarcodeReaderHistory_Relation completionNotEq(String value) {
        return where(schema.completion, "<>", value);
    }

    /**
     * Text comparison, not numeric: completionGt("9") keeps "90" and drops "10", since SQLite
     * compares the strings character by character.
     */
    public YLBarcodeReaderHistory_Relation completionGt(String value) {
        return where(schema.completion, ">", value);
    }

    public YLBarcodeReaderHistory_Relation completionGe(String value) {
        return where(schema.completion, ">=", value);
    }

    public YLBarcodeReaderHistory_Relation completionLt(String value) {
        return where(schema.completion, "<", value);
    }

    public YLBarcodeReaderHistory_Relation completionLe(String value) {
        return where(schema.completion, "<=", value);
    }

    /**
     * LIKE uses % and _ as wildcards and ignores ASCII case, so completionLike("ab%") matches both
     * "abc" and "ABC".
     */
    public YLBarcodeReaderHistory_Relation completionLike(String value) {
        return where(schema.completion, "LIKE", value);
    }

    public YLBarcodeReaderHistory_Relation completionNotLike(String value) {
        return where(schema.completion, "NOT LIKE", value);
    }

    /**
     * GLOB uses * and ? as wildcards and is case-sensitive, so completionGlob("ab*") matches "abc"
     * but not "ABC".
     */
    public YLBarcodeReaderHistory_Relation completionGlob(String value) {
        return where(schema.completion, "GLOB", value);
    }

    public YLBarcodeReaderHistory_Relation completionNotGlob(String value) {
        return where(schema.completion, "NOT GLOB", value);
    }

    public YLBarcodeReaderHistory_Relation completionIn(Collection<String> value) {
        return in(false, schema.completion, value);
    }

    public final YLBarcodeReaderHistory_Relation completionIn(String... value) {
        return completionIn(Arrays.asList(value));
    }

    public YLBarcodeReaderHistory_Relation completionNotIn(Collection<String> value) {
        return in(true, schema.completion, value);
    }

    public final YLBarcodeReaderHistory_Relation completionNotIn(String... value) {
        return completionNotIn(Arrays.asList(value));
    }

    /**
     * Sorts by completion in text order, so "10" comes before "9" in ascending order.
     */
    public YLBarcodeReaderHistory_Relation orderByCompletionAsc() {
        return orderBy(schema.completion.orderInAscending());
    }

    public YLBarcodeReaderHistory_Relation orderByCompletionDesc() {
        return orderBy(schema.completion.orderInDescending());
    }

    
    /**
     * The result filters and orderings repeat the completion ones on the result column, with the
     * same text comparison and pattern rules.
     */
    public YLBarcodeReaderHistory_Relation resultEq(String value) {
        return where(schema.result, "=", value);
    }

    public YLBarcodeReaderHistory_Relation resultNotEq(String value) {
        return where(schema.result, "<>", value);
    }

    public YLBarcodeReaderHistory_Relation resultGt(String value) {
        return where(schema.result, ">", value);
    }

    public YLBarcodeReaderHistory_Relation resultGe(String value) {
        return where(schema.result, ">=", value);
    }

    public YLBarcodeReaderHistory_Relation resultLt(String value) {
        return where(schema.result, "<", value);
    }

    public YLBarcodeReaderHistory_Relation resultLe(String value) {
        return where(schema.result, "<=", value);
    }

    public YLBarcodeReaderHistory_Relation resultLike(String value) {
        return where(schema.result, "LIKE", value);
    }

    public YLBarcodeReaderHistory_Relation resultNotLike(String value) {
        return where(schema.result, "NOT LIKE", value);
    }

    public YLBarcodeReaderHistory_Relation resultGlob(String value) {
        return where(schema.result, "GLOB", value);
    }

    public YLBarcodeReaderHistory_Relation resultNotGlob(String value) {
        return where(schema.result, "NOT GLOB", value);
    }

    public YLBarcodeReaderHistory_Relation resultIn(Collection<String> value) {
        return in(false, schema.result, value);
    }

    public final YLBarcodeReaderHistory_Relation resultIn(String... value) {
        return resultIn(Arrays.asList(value));
    }

    public YLBarcodeReaderHistory_Relation resultNotIn(Collection<String> value) {
        return in(true, schema.result, value);
    }

    public final YLBarcodeReaderHistory_Relation resultNotIn(String... value) {
        return resultNotIn(Arrays.asList(value));
    }

    public YLBarcodeReaderHistory_Relation orderByResultAsc() {
        return orderBy(schema.result.orderInAscending());
    }

    public YLBarcodeReaderHistory_Relation orderByResultDesc() {
        return orderBy(schema.result.orderInDescending());
    }

}
