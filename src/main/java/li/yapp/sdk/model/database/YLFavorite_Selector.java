/*
 * Builds the conditions and ordering for reading YLFavorite rows. Each method hands a column from
 * the shared schema to the inherited where, in, whereBetween or orderBy helper and returns the
 * selector for chaining. A selector can be made from a connection and schema, copied by clone(),
 * or built from a relation by its selector(). That last path is the one reload and the relation's
 * upsert use to fetch rows by id. The varargs in-list forms convert their arrays with
 * Arrays.asList before reaching the collection forms.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

/** Builds conditions for selecting YLFavorite rows. */
public class YLFavorite_Selector extends RxSelector<YLFavorite, YLFavorite_Selector> {
    /**
     * Holds the column definitions read by every condition and ordering method.
     */
    public final YLFavorite_Schema schema;

    public YLFavorite_Selector(RxOrmaConnection conn, YLFavorite_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public YLFavorite_Selector(YLFavorite_Selector another) {
        super(another);
        this.schema = another.getSchema();
    }

    @Override
    public YLFavorite_Selector clone() {
        return new YLFavorite_Selector(this);
    }

    /**
     * Reached through YLFavorite_Relation.selector(); it takes the relation and that relation's
     * schema object.
     */
    public YLFavorite_Selector(YLFavorite_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLFavorite_Schema getSchema() {
        return schema;
    }

    /**
     * Arrays.asList wraps the varargs array, so idIn(1, 2, 3) reaches the collection form as the
     * list [1, 2, 3].
     */
    public final YLFavorite_Selector idIn(Integer... values) {
        return idIn(Arrays.asList(values));
    }

    public final YLFavorite_Selector idNotIn(Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLFavorite_Selector idIn(Collection<Integer> values) {
        return this.in(false, schema.id, values);
    }

    /**
     * Passes true to in, which asks for NOT IN.
     */
    public YLFavorite_Selector idNotIn(Collection<Integer> values) {
        return this.in(true, schema.id, values);
    }

    public YLFavorite_Selector idLt(int value) {
        return where(schema.id, "<", value);
    }

    public YLFavorite_Selector idGt(int value) {
        return where(schema.id, ">", value);
    }

    public YLFavorite_Selector idLe(int value) {
        return where(schema.id, "<=", value);
    }

    public YLFavorite_Selector idGe(int value) {
        return where(schema.id, ">=", value);
    }

    public YLFavorite_Selector idNotEq(int value) {
        return where(schema.id, "<>", value);
    }

    /**
     * Used by the relation's reload and upsert to fetch the single row with a given id.
     */
    public YLFavorite_Selector idEq(int value) {
        return where(schema.id, "=", value);
    }

    /**
     * Both bounds are handed to whereBetween in the order given, left first.
     */
    public YLFavorite_Selector idBetween(int left, int right) {
        return whereBetween(schema.id, left, right);
    }

    /**
     * Orders by the primary key column's ascending order term; the Desc form uses its descending
     * term.
     */
    public YLFavorite_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLFavorite_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    public final YLFavorite_Selector entryIdIn(String... values) {
        return entryIdIn(Arrays.asList(values));
    }

    public final YLFavorite_Selector entryIdNotIn(String... values) {
        return entryIdNotIn(Arrays.asList(values));
    }

    public YLFavorite_Selector entryIdIn(Collection<String> values) {
        return this.in(false, schema.entryId, values);
    }

    public YLFavorite_Selector entryIdNotIn(Collection<String> values) {
        return this.in(true, schema.entryId, values);
    }

    /**
     * Patterns use SQLite LIKE wildcards, so "a%" matches every entry_id starting with a, ignoring
     * ASCII case.
     */
    public YLFavorite_Selector entryIdLike(String like) {
        return where(schema.entryId, "LIKE", like);
    }

    public YLFavorite_Selector entryIdNotLike(String like) {
        return where(schema.entryId, "NOT LIKE", like);
    }

    public YLFavorite_Selector entryIdGlob(String glob) {
        return where(schema.entryId, "GLOB", glob);
    }

    public YLFavorite_Selector entryIdNotGlob(String glob) {
        return where(schema.entryId, "NOT GLOB", glob);
    }

    /**
     * Compares as text, so entryIdLt("b") keeps "a1" but not "b" or "ba".
     */
    public YLFavorite_Selector entryIdLt(String value) {
        return where(schema.entryId, "<", value);
    }

    public YLFavorite_Selector entryIdGt(String value) {
        return where(schema.entryId, ">", value);
    }

    public YLFavorite_Selector entryIdLe(String value) {
        return where(schema.entryId, "<=", value);
    }

    public YLFavorite_Selector entryIdGe(String value) {
        return where(schema.entryId, ">=", value);
    }

    public YLFavorite_Selector entryIdNotEq(String value) {
        return where(schema.entryId, "<>", value);
    }

    public YLFavorite_Selector entryIdEq(String value) {
        return where(schema.entryId, "=", value);
    }

    /**
     * Matches rows whose entry_id is SQL NULL, which is what the relation's upsert stores when the
     * model's entryId is null.
     */
    public YLFavorite_Selector entryIdIsNull() {
        return where(schema.entryId, " IS NULL");
    }

    public YLFavorite_Selector entryIdIsNotNull() {
        return where(schema.entryId, " IS NOT NULL");
    }

    /**
     * Sorts by entry_id, the column the schema indexes.
     */
    public YLFavorite_Selector orderByEntryIdAsc() {
        return orderBy(schema.entryId.orderInAscending());
    }

    public YLFavorite_Selector orderByEntryIdDesc() {
        return orderBy(schema.entryId.orderInDescending());
    }
}
