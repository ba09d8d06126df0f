/*
 * Builds WHERE conditions over the YLBarcodeReaderHistory table's completion, id and result
 * columns. Each column gets a family of typed helpers. Each helper forwards to the base class's
 * where, in or whereBetween with the schema's column object and an SQL operator, and returns this
 * condition type so calls can be chained. A condition can be created from a connection and schema,
 * copied from another condition, or derived from a relation. In every case it carries the schema
 * whose columns the helpers read.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class YLBarcodeReaderHistory_AssociationCondition extends AssociationCondition<YLBarcodeReaderHistory, YLBarcodeReaderHistory_AssociationCondition> {
    /**
     * Source of the column objects that every helper passes on; set once in each constructor.
     */
    public final YLBarcodeReaderHistory_Schema schema;

    public YLBarcodeReaderHistory_AssociationCondition(OrmaConnection conn, YLBarcodeReaderHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone. The schema comes from the source condition, and the base
     * constructor copies the rest of its state.
     */
    public YLBarcodeReaderHistory_AssociationCondition(YLBarcodeReaderHistory_AssociationCondition condition) {
        super(condition);
        this.schema = condition.getSchema();
    }

    /**
     * Starts from a relation and takes the relation's schema, so the column helpers refer to the
     * same table.
     */
    public YLBarcodeReaderHistory_AssociationCondition(YLBarcodeReaderHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLBarcodeReaderHistory_Schema getSchema() {
        return schema;
    }

    /**
     * Returns a new instance built through the copy constructor rather than through Object.clone.
     */
    @Override
    public YLBarcodeReaderHistory_AssociationCondition clone() {
        return new YLBarcodeReaderHistory_AssociationCondition(this);
    }

    public YLBarcodeReaderHistory_AssociationCondition completionEq(String value) {
        return where(schema.completion, "=", value);
    }

    /**
     * With <, >, <= and >=, string values compare as SQLite text under the column's collation, not
     * as numbers; under the default binary collation "10" sorts before "9".
     */
    public YLBarcodeReaderHistory_AssociationCondition completionLt(String value) {
        return where(schema.completion, "<", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition completionGt(String value) {
        return where(schema.completion, ">", value);
    }

    /**
     * As in SQL, a row whose completion is NULL satisfies neither this condition nor completionEq.
     */
    public YLBarcodeReaderHistory_AssociationCondition completionNotEq(String value) {
        return where(schema.completion, "<>", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition completionLe(String value) {
        return where(schema.completion, "<=", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition completionGe(String value) {
        return where(schema.completion, ">=", value);
    }

    /**
     * Passing false selects IN. The NotIn variant passes true for NOT IN and otherwise makes the
     * same base call.
     */
    public YLBarcodeReaderHistory_AssociationCondition completionIn(Collection<String> values) {
        return in(false, schema.completion, values);
    }

    /**
     * Varargs convenience that wraps the array with Arrays.asList and defers to the Collection
     * overload; completionIn("a", "b") becomes completionIn(Arrays.asList("a", "b")).
     */
    public final YLBarcodeReaderHistory_AssociationCondition completionIn(String... values) {
        return completionIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_AssociationCondition completionNotIn(Collection<String> values) {
        return in(true, schema.completion, values);
    }

    public final YLBarcodeReaderHistory_AssociationCondition completionNotIn(String... values) {
        return completionNotIn(Arrays.asList(values));
    }

    /**
     * LIKE uses % and _ as wildcards and, in SQLite, ignores case for ASCII letters by default, so
     * completionLike("ab%") also matches "ABc".
     */
    public YLBarcodeReaderHistory_AssociationCondition completionLike(String value) {
        return where(schema.completion, "LIKE", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition completionNotLike(String value) {
        return where(schema.completion, "NOT LIKE", value);
    }

    /**
     * GLOB uses * and ? as wildcards and is case-sensitive, so completionGlob("ab*") matches "abc"
     * but not "ABc".
     */
    public YLBarcodeReaderHistory_AssociationCondition completionGlob(String value) {
        return where(schema.completion, "GLOB", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition completionNotGlob(String value) {
        return where(schema.completion, "NOT GLOB", value);
    }

    /**
     * The id helpers take an int, which is boxed when passed to where; the In variants take
     * Integer collections for the same column.
     */
    public YLBarcodeReaderHistory_AssociationCondition idEq(int value) {
        return where(schema.id, "=", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition idLt(int value) {
        return where(schema.id, "<", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition idGt(int value) {
        return where(schema.id, ">", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition idNotEq(int value) {
        return where(schema.id, "<>", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition idLe(int value) {
        return where(schema.id, "<=", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition idGe(int value) {
        return where(schema.id, ">=", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition idIn(Collection<Integer> values) {
        return in(false, schema.id, values);
    }

    public final YLBarcodeReaderHistory_AssociationCondition idIn(Integer... values) {
        return idIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_AssociationCondition idNotIn(Collection<Integer> values) {
        return in(true, schema.id, values);
    }

    public final YLBarcodeReaderHistory_AssociationCondition idNotIn(Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * Delegates to whereBetween. SQL BETWEEN includes both ends, so idBetween(3, 5) matches ids 3,
     * 4 and 5, and a min greater than max matches nothing.
     */
    public YLBarcodeReaderHistory_AssociationCondition idBetween(int min, int max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * The result column has the same set of helpers as completion; only the schema column passed
     * on differs.
     */
    public YLBarcodeReaderHistory_AssociationCondition resultEq(String value) {
        return where(schema.result, "=", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition resultLt(String value) {
        return where(schema.result, "<", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition resultGt(String value) {
        return where(schema.result, ">", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition resultNotEq(String value) {
        return where(schema.result, "<>", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition resultLe(String value) {
        return where(schema.result, "<=", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition resultGe(String value) {
        return where(schema.result, ">=", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition resultIn(Collection<String> values) {
        return in(false, schema.result, values);
    }

    public final YLBarcodeReaderHistory_AssociationCondition resultIn(String... values) {
        return resultIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_AssociationCondition resultNotIn(Collection<String> values) {
        return in(true, schema.result, values);
    }

    public final YLBarcodeReaderHistory_AssociationCondition resultNotIn(String... values) {
        return resultNotIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_AssociationCondition resultLike(String value) {
        return where(schema.result, "LIKE", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition resultNotLike(String value) {
        return where(schema.result, "NOT LIKE", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition resultGlob(String value) {
        return where(schema.result, "GLOB", value);
    }

    public YLBarcodeReaderHistory_AssociationCondition resultNotGlob(String value) {
        return where(schema.result, "NOT GLOB", value);
    }
}
