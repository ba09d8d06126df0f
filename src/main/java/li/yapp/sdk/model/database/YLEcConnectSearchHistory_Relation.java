/*
 * Starting point for work on the search-history table: it holds filter and sort terms and builds a
 * selector, updater or deleter from itself. The filter methods add the same id, keyword and
 * updatedAt tests as the deleter, and the orderBy methods add sort terms from each column's
 * ascending or descending ordering. upsertWithoutTransaction writes a model by updating its row
 * when the id is nonzero and the update changes a row; otherwise it inserts the model and reads it
 * back by row id. reload re-reads a model through a fresh selector, using its id alone.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;

public class YLEcConnectSearchHistory_Relation extends RxRelation<YLEcConnectSearchHistory, YLEcConnectSearchHistory_Relation> {

    /**
     * Column definitions used by every filter and sort method; passed on to derived objects
     * through getSchema.
     */
    public final YLEcConnectSearchHistory_Schema schema;

    public YLEcConnectSearchHistory_Relation(RxOrmaConnection c, YLEcConnectSearchHistory_Schema schema) {
        super(c);
        this.schema = schema;
    }

    /**
     * Inclusive range: idBetween(10, 12) keeps ids 10, 11 and 12.
     */
    public YLEcConnectSearchHistory_Relation idBetween(long lowerInclusive, long upperInclusive) {
        return whereBetween(schema.id, lowerInclusive, upperInclusive);
    }

    public YLEcConnectSearchHistory_Relation idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLEcConnectSearchHistory_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLEcConnectSearchHistory_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }

    /**
     * false gives IN; the NOT IN forms below pass true.
     */
    public YLEcConnectSearchHistory_Relation idIn(final Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLEcConnectSearchHistory_Relation idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLEcConnectSearchHistory_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLEcConnectSearchHistory_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLEcConnectSearchHistory_Relation idNotIn(final Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLEcConnectSearchHistory_Relation idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Relation keywordEq(String value) {
        return where(schema.keyword, "=", value);
    }

    public YLEcConnectSearchHistory_Relation keywordGe(String value) {
        return where(schema.keyword, ">=", value);
    }

    public YLEcConnectSearchHistory_Relation keywordGlob(String value) {
        return where(schema.keyword, "GLOB", value);
    }

    public YLEcConnectSearchHistory_Relation keywordGt(String value) {
        return where(schema.keyword, ">", value);
    }

    public YLEcConnectSearchHistory_Relation keywordIn(final Collection<String> values) {
        return in(false, schema.keyword, values);
    }

    public final YLEcConnectSearchHistory_Relation keywordIn(String... values) {
        return keywordIn(Arrays.asList(values));
    }

    /**
     * Takes no bound value; the operator text starts with a space.
     */
    public YLEcConnectSearchHistory_Relation keywordIsNotNull() {
        return where(schema.keyword, " IS NOT NULL");
    }

    public YLEcConnectSearchHistory_Relation keywordIsNull() {
        return where(schema.keyword, " IS NULL");
    }

    public YLEcConnectSearchHistory_Relation keywordLe(String value) {
        return where(schema.keyword, "<=", value);
    }

    /**
     * LIKE uses % and _ wildcards; GLOB above uses * and ? and respects case.
     */
    public YLEcConnectSearchHistory_Relation keywordLike(String value) {
        return where(schema.keyword, "LIKE", value);
    }

    public YLEcConnectSearchHistory_Relation keywordLt(String value) {
        return where(schema.keyword, "<", value);
    }

    public YLEcConnectSearchHistory_Relation keywordNotEq(String value) {
        return where(schema.keyword, "<>", value);
    }

    public YLEcConnectSearchHistory_Relation keywordNotGlob(String value) {
        return where(schema.keyword, "NOT GLOB", value);
    }

    public YLEcConnectSearchHistory_Relation keywordNotIn(final Collection<String> values) {
        return in(true, schema.keyword, values);
    }

    public final YLEcConnectSearchHistory_Relation keywordNotIn(String... values) {
        return keywordNotIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Relation keywordNotLike(String value) {
        return where(schema.keyword, "NOT LIKE", value);
    }

    /**
     * Sorts by id from low to high; with AUTOINCREMENT in the schema, ids grow with each insert.
     */
    public YLEcConnectSearchHistory_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLEcConnectSearchHistory_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    public YLEcConnectSearchHistory_Relation orderByKeywordAsc() {
        return orderBy(schema.keyword.orderInAscending());
    }

    public YLEcConnectSearchHistory_Relation orderByKeywordDesc() {
        return orderBy(schema.keyword.orderInDescending());
    }

    public YLEcConnectSearchHistory_Relation orderByUpdatedAtAsc() {
        return orderBy(schema.updatedAt.orderInAscending());
    }

    public YLEcConnectSearchHistory_Relation orderByUpdatedAtDesc() {
        return orderBy(schema.updatedAt.orderInDescending());
    }

    /**
     * Only model.getId() is read; other fields of the passed model play no part in the lookup.
     */
    public YLEcConnectSearchHistory reload(final YLEcConnectSearchHistory model) {
        return selector().idEq(model.getId()).value();
    }

    @Override
    public YLEcConnectSearchHistory upsertWithoutTransaction(final YLEcConnectSearchHistory model) {
        // Keys are backquoted column names; no id is put, so the update never rewrites the key and
        // the insert lets the database choose it.
        final ContentValues values = new ContentValues();
        // A null keyword is stored as SQL NULL in both the update and the insert.
        values.put("`keyword`", model.getKeyword() == null ? null : model.getKeyword());
        values.put("`updated_at`", model.getUpdatedAt());
        // Id 0 marks a model that was never saved, so it skips the update; a nonzero id that
        // changes no row, e.g. id 7 after row 7 was deleted, also falls through to the insert.
        if (model.getId() != 0L && 0 != this.updater().idEq(model.getId()).putAll(values).execute()) {
            // Re-reads the row so the caller gets the stored state under the same id.
            return selector().idEq(model.getId()).value();
        }
        // insert a new row, then load it back by its row id
        final long id = conn.insert(schema, values, 0);
        // The insert has no conflict clause (0), and its row id is the new primary key, so a model
        // that came in with id 7 but had no row comes back with whatever id the database assigned.
        return conn.findByRowId(schema, id);
    }

    /**
     * Inclusive range on updatedAt: updatedAtBetween(100, 200) keeps rows with 100 and 200
     * themselves.
     */
    public YLEcConnectSearchHistory_Relation updatedAtBetween(long lowerInclusive, long upperInclusive) {
        return whereBetween(schema.updatedAt, lowerInclusive, upperInclusive);
    }

    public YLEcConnectSearchHistory_Relation updatedAtEq(long value) {
        return where(schema.updatedAt, "=", value);
    }

    public YLEcConnectSearchHistory_Relation updatedAtGe(long value) {
        return where(schema.updatedAt, ">=", value);
    }

    public YLEcConnectSearchHistory_Relation updatedAtGt(long value) {
        return where(schema.updatedAt, ">", value);
    }

    public YLEcConnectSearchHistory_Relation updatedAtIn(final Collection<Long> values) {
        return in(false, schema.updatedAt, values);
    }

    public final YLEcConnectSearchHistory_Relation updatedAtIn(Long... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Relation updatedAtLe(long value) {
        return where(schema.updatedAt, "<=", value);
    }

    public YLEcConnectSearchHistory_Relation updatedAtLt(long value) {
        return where(schema.updatedAt, "<", value);
    }

    public YLEcConnectSearchHistory_Relation updatedAtNotEq(long value) {
        return where(schema.updatedAt, "<>", value);
    }

    public YLEcConnectSearchHistory_Relation updatedAtNotIn(final Collection<Long> values) {
        return in(true, schema.updatedAt, values);
    }

    public final YLEcConnectSearchHistory_Relation updatedAtNotIn(Long... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }

    @Override
    public YLEcConnectSearchHistory_Schema getSchema() {
        return schema;
    }

    /**
     * Copies through the copy constructor at the bottom, keeping this schema.
     */
    @Override
    public YLEcConnectSearchHistory_Relation clone()
    {
        return new YLEcConnectSearchHistory_Relation(this);
    }

    /**
     * Gives the deleter this relation's schema through the Relation-taking constructor of the
     * deleter.
     */
    @Override
    public YLEcConnectSearchHistory_Deleter deleter() {
        return new YLEcConnectSearchHistory_Deleter(this);
    }

    @Override
    public YLEcConnectSearchHistory_Selector selector() {
        return new YLEcConnectSearchHistory_Selector(this);
    }

    @Override
    public YLEcConnectSearchHistory_Updater updater() {
        return new YLEcConnectSearchHistory_Updater(this);
    }

    /**
     * super(inherit) takes the base-class state; the schema object is reused, not rebuilt.
     */
    public YLEcConnectSearchHistory_Relation(YLEcConnectSearchHistory_Relation inherit) {
        super(inherit);
        schema = inherit.getSchema();
    }
}
