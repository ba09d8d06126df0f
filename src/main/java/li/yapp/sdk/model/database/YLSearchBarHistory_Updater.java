/*
 * Builds SQL UPDATE statements over YLSearchBarHistory rows through chained calls: condition
 * methods narrow which rows change, and the keyword and url setters record new column values.
 * Every condition method reads its column object from the schema field and hands it, with an SQL
 * operator, to the inherited where, whereBetween or in methods. Each constructor fills that field,
 * from the schema argument, the copied updater or the relation. The setters write into the
 * inherited contents map and return this, so conditions and new values can be mixed in one chain.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.internal.OrmaConditionBase;
import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

public class YLSearchBarHistory_Updater extends RxUpdater<YLSearchBarHistory, YLSearchBarHistory_Updater> {
    /**
     * The id, keyword and url column objects all come from this schema, so it must be set before
     * any condition method runs; all three constructors assign it.
     */
    public final YLSearchBarHistory_Schema schema;

    /**
     * Hands the inherited code the same schema object that the public field holds.
     */
    @androidx.annotation.NonNull
    @Override
    public YLSearchBarHistory_Schema getSchema()
    {
        return schema;
    }

    public YLSearchBarHistory_Updater(RxOrmaConnection conn, YLSearchBarHistory_Schema schema)
    {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone; it takes the schema from the source updater, so the copy
     * filters on the same columns.
     */
    public YLSearchBarHistory_Updater(YLSearchBarHistory_Updater updater)
    {
        super(updater);
        schema = updater.getSchema();
    }

    @androidx.annotation.NonNull
    @Override
    @SuppressWarnings("unchecked")
    public YLSearchBarHistory_Updater clone()
    {
        // Builds the copy through the copy constructor rather than Object.clone, which lets the
        // final schema field be assigned.
        return new YLSearchBarHistory_Updater(this);
    }

    /**
     * Starts an updater from a relation and takes the schema from that relation.
     */
    public YLSearchBarHistory_Updater(YLSearchBarHistory_Relation relation)
    {
        super(relation);
        schema = relation.getSchema();
    }

    public YLSearchBarHistory_Updater idEq(int value)
    {
        return where(schema.id, "=", value);
    }

    public YLSearchBarHistory_Updater idNotEq(int value)
    {
        return where(schema.id, "<>", value);
    }

    public YLSearchBarHistory_Updater idGt(int value)
    {
        return where(schema.id, ">", value);
    }

    public YLSearchBarHistory_Updater idGe(int value)
    {
        return where(schema.id, ">=", value);
    }

    public YLSearchBarHistory_Updater idLt(int value)
    {
        return where(schema.id, "<", value);
    }

    public YLSearchBarHistory_Updater idLe(int value)
    {
        return where(schema.id, "<=", value);
    }

    public YLSearchBarHistory_Updater idBetween(int lower, int upper)
    {
        // SQL BETWEEN includes both ends, so idBetween(3, 5) matches ids 3, 4 and 5.
        return whereBetween(schema.id, lower, upper);
    }

    public YLSearchBarHistory_Updater idIn(Collection<Integer> values)
    {
        // The false flag asks the inherited in method for a plain IN; idNotIn passes true to get
        // NOT IN instead.
        return in(false, schema.id, values);
    }

    public final YLSearchBarHistory_Updater idIn(Integer... values)
    {
        // Wraps the varargs array in a list view and delegates, so idIn(1, 2, 3) behaves like idIn
        // with a three-element collection.
        return idIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Updater idNotIn(Collection<Integer> values)
    {
        return in(true, schema.id, values);
    }

    public final YLSearchBarHistory_Updater idNotIn(Integer... values)
    {
        return idNotIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Updater keywordEq(String value)
    {
        return where(schema.keyword, "=", value);
    }

    public YLSearchBarHistory_Updater keywordNotEq(String value)
    {
        return where(schema.keyword, "<>", value);
    }

    /**
     * Text columns compare by SQLite text ordering, so keywordGt("b") matches "ba" and "c" but not
     * "a".
     */
    public YLSearchBarHistory_Updater keywordGt(String value)
    {
        return where(schema.keyword, ">", value);
    }

    public YLSearchBarHistory_Updater keywordGe(String value)
    {
        return where(schema.keyword, ">=", value);
    }

    public YLSearchBarHistory_Updater keywordLt(String value)
    {
        return where(schema.keyword, "<", value);
    }

    public YLSearchBarHistory_Updater keywordLe(String value)
    {
        return where(schema.keyword, "<=", value);
    }

    public YLSearchBarHistory_Updater keywordGlob(String value)
    {
        // GLOB takes * and ? wildcards and is case-sensitive, while LIKE below takes % and _ and
        // by default ignores ASCII case.
        return where(schema.keyword, "GLOB", value);
    }

    public YLSearchBarHistory_Updater keywordNotGlob(String value)
    {
        return where(schema.keyword, "NOT GLOB", value);
    }

    public YLSearchBarHistory_Updater keywordLike(String value)
    {
        return where(schema.keyword, "LIKE", value);
    }

    public YLSearchBarHistory_Updater keywordNotLike(String value)
    {
        return where(schema.keyword, "NOT LIKE", value);
    }

    public YLSearchBarHistory_Updater keywordIn(Collection<String> values)
    {
        return in(false, schema.keyword, values);
    }

    public final YLSearchBarHistory_Updater keywordIn(String... values)
    {
        return keywordIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Updater keywordNotIn(Collection<String> values)
    {
        return in(true, schema.keyword, values);
    }

    public final YLSearchBarHistory_Updater keywordNotIn(String... values)
    {
        return keywordNotIn(Arrays.asList(values));
    }


    public YLSearchBarHistory_Updater keyword(String value)
    {
        // The key is the backquoted column name, so the value becomes the new keyword in the
        // update; a second call replaces the first value under the same key.
        contents.put("`keyword`", value);
        return this;
    }

    public YLSearchBarHistory_Updater urlEq(String value)
    {
        return where(schema.url, "=", value);
    }

    public YLSearchBarHistory_Updater urlNotEq(String value)
    {
        return where(schema.url, "<>", value);
    }

    public YLSearchBarHistory_Updater urlGt(String value)
    {
        return where(schema.url, ">", value);
    }

    public YLSearchBarHistory_Updater urlGe(String value)
    {
        return where(schema.url, ">=", value);
    }

    public YLSearchBarHistory_Updater urlLt(String value)
    {
        return where(schema.url, "<", value);
    }

    public YLSearchBarHistory_Updater urlLe(String value)
    {
        return where(schema.url, "<=", value);
    }

    public YLSearchBarHistory_Updater urlGlob(String value)
    {
        return where(schema.url, "GLOB", value);
    }

    public YLSearchBarHistory_Updater urlNotGlob(String value)
    {
        return where(schema.url, "NOT GLOB", value);
    }

    public YLSearchBarHistory_Updater urlLike(String value)
    {
        return where(schema.url, "LIKE", value);
    }

    public YLSearchBarHistory_Updater urlNotLike(String value)
    {
        return where(schema.url, "NOT LIKE", value);
    }

    public YLSearchBarHistory_Updater urlIn(Collection<String> values)
    {
        return in(false, schema.url, values);
    }

    public final YLSearchBarHistory_Updater urlIn(String... values)
    {
        return urlIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Updater urlNotIn(Collection<String> values)
    {
        return in(true, schema.url, values);
    }

    public final YLSearchBarHistory_Updater urlNotIn(String... values)
    {
        return urlNotIn(Arrays.asList(values));
    }


    public YLSearchBarHistory_Updater url(String value)
    {
        // Same pattern as keyword: the value is stored under the backquoted url column and a
        // repeated call replaces it.
        contents.put("`url`", value);
        return this;
    }


}
