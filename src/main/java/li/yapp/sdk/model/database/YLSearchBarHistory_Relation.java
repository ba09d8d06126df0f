/*
 * Reads and writes rows of the search-history table through one shared schema object. Each id,
 * keyword and url helper adds one condition or ordering and returns this relation type, so calls
 * chain. selector(), updater() and deleter() build query, update and delete objects from this
 * relation. upsertWithoutTransaction first tries an update by id for an element that has a nonzero
 * id. If that touches no row, it inserts a new row and reads the stored row back by its row id.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;

/**
 * Relation class for {@link YLSearchBarHistory}.
 */
public  class YLSearchBarHistory_Relation
        extends RxRelation<YLSearchBarHistory, YLSearchBarHistory_Relation> {
    
    /**
     * Column definitions that every condition and order helper refers to; a relation copied from
     * this one gets the same schema object.
     */
    public final YLSearchBarHistory_Schema schema;

    public YLSearchBarHistory_Relation(RxOrmaConnection conn, YLSearchBarHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(); the schema is taken from the source's getSchema(), which
     * returns its schema field, so the cast cannot fail for a source of this type.
     */
    public YLSearchBarHistory_Relation(YLSearchBarHistory_Relation relation) {
        super(relation);
        this.schema = (YLSearchBarHistory_Schema) relation.getSchema();
    }

    @Override
    public YLSearchBarHistory_Schema getSchema() {
        return schema;
    }


    /**
     * Returns a new relation built by the copy constructor, so later conditions on the copy go
     * through a separate object.
     */
    @Override
    public YLSearchBarHistory_Relation clone() {
        return new YLSearchBarHistory_Relation(this);
    }

    /**
     * The selector is built from this relation and takes its schema from getSchema().
     */
    @Override
    public YLSearchBarHistory_Selector selector() {
        return new YLSearchBarHistory_Selector(this);
    }

    @Override
    public YLSearchBarHistory_Updater updater() {
        return new YLSearchBarHistory_Updater(this);
    }

    @Override
    public YLSearchBarHistory_Deleter deleter() {
        return new YLSearchBarHistory_Deleter(this);
    }

    /**
     * Upsert writes only url and keyword; the id is never put in values, so an insert lets the
     * database choose it. Example: element id 7 with row 7 present updates 1 row, and row 7 is
     * read back; if row 7 is gone, the update counts 0 and a new row with a fresh id is inserted.
     */
    @Override
    public YLSearchBarHistory upsertWithoutTransaction(YLSearchBarHistory element) {
        
        // Keys are backtick-quoted column names, unlike the plain names used by the schema's
        // convertToContentValues.
        ContentValues values = new ContentValues();
        
        values.put("`url`", element.getUrl());
        
        values.put("`keyword`", element.getKeyword());

        // An id of 0 marks an element that was never stored, so the update attempt is skipped and
        // the code goes straight to insert.
        if (element.getId() != 0) {
            int updated = updater()
                    .idEq(element.getId())
                    .putAll(values)
                    .execute();
            // A count of zero means no row has this id, so control falls through to the insert
            // path.
            if (updated != 0) {
                return selector()
                        .idEq(element.getId())
                        .value();
            }
        }
        // Conflict algorithm 0 is the value the schema's getInsertStatement maps to a plain INSERT
        // with no OR clause; the returned row id is what findByRowId uses to read back the stored
        // row with its assigned id.
        long id = conn.insert(schema, values, 0);
        YLSearchBarHistory new_element = conn.findByRowId(schema, id);
        
        return new_element;
    }
    


    /**
     * Reads the row whose id equals the given object's id, so values changed in the database since
     * the object was read show up in the result.
     */
    public YLSearchBarHistory reload(YLSearchBarHistory object) {
        return selector()
                .idEq(object.getId())
                .value();
    }

    
    /**
     * Id helpers compare the integer primary key with the given operator and return the narrowed
     * relation so conditions can be chained.
     */
    public YLSearchBarHistory_Relation idEq(int value) {
        return where(schema.id, "=", value);
    }
    
    public YLSearchBarHistory_Relation idNotEq(int value) {
        return where(schema.id, "<>", value);
    }
    
    public YLSearchBarHistory_Relation idGt(int value) {
        return where(schema.id, ">", value);
    }
    
    public YLSearchBarHistory_Relation idGe(int value) {
        return where(schema.id, ">=", value);
    }
    
    public YLSearchBarHistory_Relation idLt(int value) {
        return where(schema.id, "<", value);
    }
    
    public YLSearchBarHistory_Relation idLe(int value) {
        return where(schema.id, "<=", value);
    }
    
    /**
     * Both bounds are passed as given to whereBetween; the order of the two arguments is not
     * checked here.
     */
    public YLSearchBarHistory_Relation idBetween(int lowerBound, int upperBound) {
        return whereBetween(schema.id, lowerBound, upperBound);
    }
    
    /**
     * The first argument to in() is the negation flag: false builds an IN condition, and the NotIn
     * helpers pass true.
     */
    public YLSearchBarHistory_Relation idIn(Collection<Integer> in) {
        return in(false, schema.id, in);
    }
    
    /**
     * The varargs form wraps the array with Arrays.asList and delegates to the collection form.
     */
    public final YLSearchBarHistory_Relation idIn(Integer... in) {
        return idIn(Arrays.asList(in));
    }
    
    public YLSearchBarHistory_Relation idNotIn(Collection<Integer> notIn) {
        return in(true, schema.id, notIn);
    }
    
    public final YLSearchBarHistory_Relation idNotIn(Integer... notIn) {
        return idNotIn(Arrays.asList(notIn));
    }
                    
    /**
     * Keyword comparisons compare text; the create statement sets no collation, so SQLite's
     * default binary ordering decides > and <.
     */
    public YLSearchBarHistory_Relation keywordEq(String value) {
        return where(schema.keyword, "=", value);
    }
    
    public YLSearchBarHistory_Relation keywordNotEq(String value) {
        return where(schema.keyword, "<>", value);
    }
    
    public YLSearchBarHistory_Relation keywordGt(String value) {
        return where(schema.keyword, ">", value);
    }
    
    public YLSearchBarHistory_Relation keywordGe(String value) {
        return where(schema.keyword, ">=", value);
    }
    
    public YLSearchBarHistory_Relation keywordLt(String value) {
        return where(schema.keyword, "<", value);
    }
    
    public YLSearchBarHistory_Relation keywordLe(String value) {
        return where(schema.keyword, "<=", value);
    }
    
    public YLSearchBarHistory_Relation keywordIn(Collection<String> in) {
        return in(false, schema.keyword, in);
    }
    
    public final YLSearchBarHistory_Relation keywordIn(String... in) {
        return keywordIn(Arrays.asList(in));
    }
    
    public YLSearchBarHistory_Relation keywordNotIn(Collection<String> notIn) {
        return in(true, schema.keyword, notIn);
    }
    
    public final YLSearchBarHistory_Relation keywordNotIn(String... notIn) {
        return keywordNotIn(Arrays.asList(notIn));
    }
    
    /**
     * LIKE in SQLite matches % and _ wildcards and ignores ASCII case by default, while GLOB
     * matches * and ? and is case-sensitive.
     */
    public YLSearchBarHistory_Relation keywordLike(String value) {
        return where(schema.keyword, "LIKE", value);
    }
    
    public YLSearchBarHistory_Relation keywordNotLike(String value) {
        return where(schema.keyword, "NOT LIKE", value);
    }
    
    public YLSearchBarHistory_Relation keywordGlob(String value) {
        return where(schema.keyword, "GLOB", value);
    }
    
    public YLSearchBarHistory_Relation keywordNotGlob(String value) {
        return where(schema.keyword, "NOT GLOB", value);
    }
                    
    /**
     * Url helpers offer the same operators on the url column as the keyword helpers do on keyword.
     */
    public YLSearchBarHistory_Relation urlEq(String value) {
        return where(schema.url, "=", value);
    }
    
    public YLSearchBarHistory_Relation urlNotEq(String value) {
        return where(schema.url, "<>", value);
    }
    
    public YLSearchBarHistory_Relation urlGt(String value) {
        return where(schema.url, ">", value);
    }
    
    public YLSearchBarHistory_Relation urlGe(String value) {
        return where(schema.url, ">=", value);
    }
    
    public YLSearchBarHistory_Relation urlLt(String value) {
        return where(schema.url, "<", value);
    }
    
    public YLSearchBarHistory_Relation urlLe(String value) {
        return where(schema.url, "<=", value);
    }
    
    public YLSearchBarHistory_Relation urlIn(Collection<String> in) {
        return in(false, schema.url, in);
    }
    
    public final YLSearchBarHistory_Relation urlIn(String... in) {
        return urlIn(Arrays.asList(in));
    }
    
    public YLSearchBarHistory_Relation urlNotIn(Collection<String> notIn) {
        return in(true, schema.url, notIn);
    }
    
    public final YLSearchBarHistory_Relation urlNotIn(String... notIn) {
        return urlNotIn(Arrays.asList(notIn));
    }
    
    public YLSearchBarHistory_Relation urlLike(String value) {
        return where(schema.url, "LIKE", value);
    }
    
    public YLSearchBarHistory_Relation urlNotLike(String value) {
        return where(schema.url, "NOT LIKE", value);
    }
    
    public YLSearchBarHistory_Relation urlGlob(String value) {
        return where(schema.url, "GLOB", value);
    }
    
    public YLSearchBarHistory_Relation urlNotGlob(String value) {
        return where(schema.url, "NOT GLOB", value);
    }
    
    /**
     * Adds the id column in ascending order to this relation's ordering; the other order helpers
     * do the same for their column and direction.
     */
    public YLSearchBarHistory_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLSearchBarHistory_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }
    
    public YLSearchBarHistory_Relation orderByKeywordAsc() {
        return orderBy(schema.keyword.orderInAscending());
    }

    public YLSearchBarHistory_Relation orderByKeywordDesc() {
        return orderBy(schema.keyword.orderInDescending());
    }
    
    public YLSearchBarHistory_Relation orderByUrlAsc() {
        return orderBy(schema.url.orderInAscending());
    }

    public YLSearchBarHistory_Relation orderByUrlDesc() {
        return orderBy(schema.url.orderInDescending());
    }
}
