/*
 * Builds read queries on the search-history table. Each id, keyword and url helper adds one
 * condition or ordering and returns this selector type, so calls chain. A selector can be built
 * from a connection and schema, copied from another selector by clone(), or built from a relation.
 * In every case it keeps the same schema object, whose column definitions the helpers use.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

/**
 * Selector for {@link YLSearchBarHistory}.
 */
public  class YLSearchBarHistory_Selector
        extends RxSelector<YLSearchBarHistory, YLSearchBarHistory_Selector> {
    
    /**
     * Column definitions used by every condition and order helper; shared with whatever selector
     * or relation this one was built from.
     */
    public final YLSearchBarHistory_Schema schema;

    public YLSearchBarHistory_Selector(RxOrmaConnection conn, YLSearchBarHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(); the schema comes from the source's getSchema(), which
     * returns its schema field.
     */
    public YLSearchBarHistory_Selector(YLSearchBarHistory_Selector selector) {
        super(selector);
        this.schema = (YLSearchBarHistory_Schema) selector.getSchema();
    }

    /**
     * Used by the relation's selector() method; the schema is taken from the relation's
     * getSchema().
     */
    public YLSearchBarHistory_Selector(YLSearchBarHistory_Relation relation) {
        super(relation);
        this.schema = (YLSearchBarHistory_Schema) relation.getSchema();
    }
    
    @Override
    public YLSearchBarHistory_Selector clone() {
        return new YLSearchBarHistory_Selector(this);
    }

    @Override
    public YLSearchBarHistory_Schema getSchema() {
        return schema;
    }

    /**
     * Id helpers compare the integer primary key with the given operator and return the narrowed
     * selector for chaining.
     */
    public YLSearchBarHistory_Selector idEq(int value) {
        return where(schema.id, "=", value);
    }
    
    public YLSearchBarHistory_Selector idNotEq(int value) {
        return where(schema.id, "<>", value);
    }
    
    public YLSearchBarHistory_Selector idGt(int value) {
        return where(schema.id, ">", value);
    }
    
    public YLSearchBarHistory_Selector idGe(int value) {
        return where(schema.id, ">=", value);
    }
    
    public YLSearchBarHistory_Selector idLt(int value) {
        return where(schema.id, "<", value);
    }
    
    public YLSearchBarHistory_Selector idLe(int value) {
        return where(schema.id, "<=", value);
    }
    
    /**
     * Both bounds go to whereBetween as given; their order is not checked here.
     */
    public YLSearchBarHistory_Selector idBetween(int lowerBound, int upperBound) {
        return whereBetween(schema.id, lowerBound, upperBound);
    }
    
    /**
     * in() takes a negation flag first: false here gives IN, and the NotIn helpers pass true for
     * NOT IN.
     */
    public YLSearchBarHistory_Selector idIn(Collection<Integer> in) {
        return in(false, schema.id, in);
    }
    
    /**
     * The varargs form wraps the array with Arrays.asList and delegates to the collection form.
     */
    public final YLSearchBarHistory_Selector idIn(Integer... in) {
        return idIn(Arrays.asList(in));
    }
    
    public YLSearchBarHistory_Selector idNotIn(Collection<Integer> notIn) {
        return in(true, schema.id, notIn);
    }
    
    public final YLSearchBarHistory_Selector idNotIn(Integer... notIn) {
        return idNotIn(Arrays.asList(notIn));
    }
                    
    /**
     * Keyword comparisons compare text under SQLite's default binary collation, since the table
     * defines none for this column.
     */
    public YLSearchBarHistory_Selector keywordEq(String value) {
        return where(schema.keyword, "=", value);
    }
    
    public YLSearchBarHistory_Selector keywordNotEq(String value) {
        return where(schema.keyword, "<>", value);
    }
    
    public YLSearchBarHistory_Selector keywordGt(String value) {
        return where(schema.keyword, ">", value);
    }
    
    public YLSearchBarHistory_Selector keywordGe(String value) {
        return where(schema.keyword, ">=", value);
    }
    
    public YLSearchBarHistory_Selector keywordLt(String value) {
        return where(schema.keyword, "<", value);
    }
    
    public YLSearchBarHistory_Selector keywordLe(String value) {
        return where(schema.keyword, "<=", value);
    }
    
    public YLSearchBarHistory_Selector keywordIn(Collection<String> in) {
        return in(false, schema.keyword, in);
    }
    
    public final YLSearchBarHistory_Selector keywordIn(String... in) {
        return keywordIn(Arrays.asList(in));
    }
    
    public YLSearchBarHistory_Selector keywordNotIn(Collection<String> notIn) {
        return in(true, schema.keyword, notIn);
    }
    
    public final YLSearchBarHistory_Selector keywordNotIn(String... notIn) {
        return keywordNotIn(Arrays.asList(notIn));
    }
    
    /**
     * LIKE in SQLite uses % and _ and ignores ASCII case by default, while GLOB uses * and ? and
     * is case-sensitive.
     */
    public YLSearchBarHistory_Selector keywordLike(String value) {
        return where(schema.keyword, "LIKE", value);
    }
    
    public YLSearchBarHistory_Selector keywordNotLike(String value) {
        return where(schema.keyword, "NOT LIKE", value);
    }
    
    public YLSearchBarHistory_Selector keywordGlob(String value) {
        return where(schema.keyword, "GLOB", value);
    }
    
    public YLSearchBarHistory_Selector keywordNotGlob(String value) {
        return where(schema.keyword, "NOT GLOB", value);
    }
                    
    /**
     * Url helpers offer the same operators on the url column as the keyword helpers do on keyword.
     */
    public YLSearchBarHistory_Selector urlEq(String value) {
        return where(schema.url, "=", value);
    }
    
    public YLSearchBarHistory_Selector urlNotEq(String value) {
        return where(schema.url, "<>", value);
    }
    
    public YLSearchBarHistory_Selector urlGt(String value) {
        return where(schema.url, ">", value);
    }
    
    public YLSearchBarHistory_Selector urlGe(String value) {
        return where(schema.url, ">=", value);
    }
    
    public YLSearchBarHistory_Selector urlLt(String value) {
        return where(schema.url, "<", value);
    }
    
    public YLSearchBarHistory_Selector urlLe(String value) {
        return where(schema.url, "<=", value);
    }
    
    public YLSearchBarHistory_Selector urlIn(Collection<String> in) {
        return in(false, schema.url, in);
    }
    
    public final YLSearchBarHistory_Selector urlIn(String... in) {
        return urlIn(Arrays.asList(in));
    }
    
    public YLSearchBarHistory_Selector urlNotIn(Collection<String> notIn) {
        return in(true, schema.url, notIn);
    }
    
    public final YLSearchBarHistory_Selector urlNotIn(String... notIn) {
        return urlNotIn(Arrays.asList(notIn));
    }
    
    public YLSearchBarHistory_Selector urlLike(String value) {
        return where(schema.url, "LIKE", value);
    }
    
    public YLSearchBarHistory_Selector urlNotLike(String value) {
        return where(schema.url, "NOT LIKE", value);
    }
    
    public YLSearchBarHistory_Selector urlGlob(String value) {
        return where(schema.url, "GLOB", value);
    }
    
    public YLSearchBarHistory_Selector urlNotGlob(String value) {
        return where(schema.url, "NOT GLOB", value);
    }
    
    /**
     * Adds the id column in ascending order to the selector's ordering; the other order helpers do
     * the same for their column and direction.
     */
    public YLSearchBarHistory_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLSearchBarHistory_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }
    
    public YLSearchBarHistory_Selector orderByKeywordAsc() {
        return orderBy(schema.keyword.orderInAscending());
    }

    public YLSearchBarHistory_Selector orderByKeywordDesc() {
        return orderBy(schema.keyword.orderInDescending());
    }
    
    public YLSearchBarHistory_Selector orderByUrlAsc() {
        return orderBy(schema.url.orderInAscending());
    }

    public YLSearchBarHistory_Selector orderByUrlDesc() {
        return orderBy(schema.url.orderInDescending());
    }
}
