/*
 * Builds conditions on YLEcConnectSearchHistory rows as an Orma association condition, using a
 * plain, non-Rx OrmaConnection. Conditions cover three columns: the long id and updatedAt columns
 * with comparison, BETWEEN and IN forms, and the string keyword column, which adds NULL tests,
 * LIKE and GLOB but has no BETWEEN. Each method hands a schema column, an operator and the value
 * to the inherited where, in or whereBetween and returns the condition for chaining. No ordering
 * methods are offered. The schema is fixed per constructor and carried into clones.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class YLEcConnectSearchHistory_AssociationCondition extends AssociationCondition<YLEcConnectSearchHistory, YLEcConnectSearchHistory_AssociationCondition>
    {

    /**
     * Supplies every column object; final, set by each constructor and exposed through getSchema
     * so copies reuse it.
     */
    public final YLEcConnectSearchHistory_Schema schema;

    public YLEcConnectSearchHistory_AssociationCondition(OrmaConnection conn, YLEcConnectSearchHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Takes the schema from the relation, keeping the condition tied to the same table
     * description.
     */
    public YLEcConnectSearchHistory_AssociationCondition(YLEcConnectSearchHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }




     @Override
     public YLEcConnectSearchHistory_Schema getSchema() {
         return schema;
     }
     /**
      * Creates a new condition through the copy constructor, which copies the schema reference and
      * leaves the rest to the superclass.
      */
     @Override
     public YLEcConnectSearchHistory_AssociationCondition clone() {
         return new YLEcConnectSearchHistory_AssociationCondition(this);
     }


    public YLEcConnectSearchHistory_AssociationCondition(YLEcConnectSearchHistory_AssociationCondition original) {
        super(original);
        this.schema = original.getSchema();
    }


    public YLEcConnectSearchHistory_AssociationCondition idEq(long id) {
        return where(schema.id, "=", id);
    }

    public YLEcConnectSearchHistory_AssociationCondition idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * Inclusive bounds: idBetween(10L, 20L) matches ids 10 through 20, including both ends, and
     * swapped bounds match nothing.
     */
    public YLEcConnectSearchHistory_AssociationCondition idBetween(long idLowerBound, long idUpperBound) {
        return whereBetween(schema.id, idLowerBound, idUpperBound);
    }

    public YLEcConnectSearchHistory_AssociationCondition idLt(long id) {
        return where(schema.id, "<", id);
    }

    public YLEcConnectSearchHistory_AssociationCondition idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public YLEcConnectSearchHistory_AssociationCondition idGt(long id) {
        return where(schema.id, ">", id);
    }

    public YLEcConnectSearchHistory_AssociationCondition idGe(long id) {
        return where(schema.id, ">=", id);
    }
    
    /**
     * The false flag makes a plain IN; idNotIn passes true for NOT IN.
     */
    public YLEcConnectSearchHistory_AssociationCondition idIn(Collection<Long> id) {
        return in(false, schema.id, id);
    }
    
    /**
     * idIn(1L, 2L) becomes a two-element list before forwarding; a null array throws
     * NullPointerException from Arrays.asList.
     */
    public final YLEcConnectSearchHistory_AssociationCondition idIn(Long... id) {
        return idIn(Arrays.asList(id));
    }
    
    public YLEcConnectSearchHistory_AssociationCondition idNotIn(Collection<Long> id) {
        return in(true, schema.id, id);
    }
    
    public final YLEcConnectSearchHistory_AssociationCondition idNotIn(Long... id) {
        return idNotIn(Arrays.asList(id));
    }
    
    
    
    

    
    
    
    /**
     * Uses the two-argument where, which binds no value; the operator text carries its own leading
     * space.
     */
    public YLEcConnectSearchHistory_AssociationCondition keywordIsNull() {
        return where(schema.keyword, " IS NULL");
    }
    
    public YLEcConnectSearchHistory_AssociationCondition keywordIsNotNull() {
        return where(schema.keyword, " IS NOT NULL");
    }
    
    /**
     * In SQL, a comparison such as = or <> with NULL is never true, so rows whose keyword is NULL
     * are found only through keywordIsNull, and keywordNotEq("a") leaves them out too.
     */
    public YLEcConnectSearchHistory_AssociationCondition keywordEq(String keyword) {
        return where(schema.keyword, "=", keyword);
    }

    public YLEcConnectSearchHistory_AssociationCondition keywordNotEq(String keyword) {
        return where(schema.keyword, "<>", keyword);
    }

    public YLEcConnectSearchHistory_AssociationCondition keywordLt(String keyword) {
        return where(schema.keyword, "<", keyword);
    }

    public YLEcConnectSearchHistory_AssociationCondition keywordLe(String keyword) {
        return where(schema.keyword, "<=", keyword);
    }

    public YLEcConnectSearchHistory_AssociationCondition keywordGt(String keyword) {
        return where(schema.keyword, ">", keyword);
    }

    public YLEcConnectSearchHistory_AssociationCondition keywordGe(String keyword) {
        return where(schema.keyword, ">=", keyword);
    }
    
    /**
     * Rows with a NULL keyword are likewise excluded by both keywordIn and keywordNotIn, since IN
     * and NOT IN against NULL are never true.
     */
    public YLEcConnectSearchHistory_AssociationCondition keywordIn(Collection<String> keyword) {
        return in(false, schema.keyword, keyword);
    }
    
    public final YLEcConnectSearchHistory_AssociationCondition keywordIn(String... keyword) {
        return keywordIn(Arrays.asList(keyword));
    }
    
    public YLEcConnectSearchHistory_AssociationCondition keywordNotIn(Collection<String> keyword) {
        return in(true, schema.keyword, keyword);
    }
    
    public final YLEcConnectSearchHistory_AssociationCondition keywordNotIn(String... keyword) {
        return keywordNotIn(Arrays.asList(keyword));
    }
    
    /**
     * The pattern is passed as given, with % and _ as wildcards; keywordLike("%shoe%") matches any
     * keyword containing shoe, in any ASCII case.
     */
    public YLEcConnectSearchHistory_AssociationCondition keywordLike(String keyword) {
        return where(schema.keyword, "LIKE", keyword);
    }
    
    public YLEcConnectSearchHistory_AssociationCondition keywordNotLike(String keyword) {
        return where(schema.keyword, "NOT LIKE", keyword);
    }
    
    /**
     * GLOB is case-sensitive, with * and ? as wildcards: keywordGlob("Shoe*") matches Shoes but
     * not shoes.
     */
    public YLEcConnectSearchHistory_AssociationCondition keywordGlob(String keyword) {
        return where(schema.keyword, "GLOB", keyword);
    }
    
    public YLEcConnectSearchHistory_AssociationCondition keywordNotGlob(String keyword) {
        return where(schema.keyword, "NOT GLOB", keyword);
    }
    
    
    
    

    
    
    
    /**
     * The updatedAt group repeats the id group for the updatedAt column, comparing long values
     * numerically.
     */
    public YLEcConnectSearchHistory_AssociationCondition updatedAtEq(long updatedAt) {
        return where(schema.updatedAt, "=", updatedAt);
    }

    public YLEcConnectSearchHistory_AssociationCondition updatedAtNotEq(long updatedAt) {
        return where(schema.updatedAt, "<>", updatedAt);
    }

    /**
     * Both bounds are included: updatedAtBetween(100L, 200L) matches rows at 100 and at 200 as
     * well as everything between.
     */
    public YLEcConnectSearchHistory_AssociationCondition updatedAtBetween(long updatedAtLowerBound, long updatedAtUpperBound) {
        return whereBetween(schema.updatedAt, updatedAtLowerBound, updatedAtUpperBound);
    }

    public YLEcConnectSearchHistory_AssociationCondition updatedAtLt(long updatedAt) {
        return where(schema.updatedAt, "<", updatedAt);
    }

    public YLEcConnectSearchHistory_AssociationCondition updatedAtLe(long updatedAt) {
        return where(schema.updatedAt, "<=", updatedAt);
    }

    public YLEcConnectSearchHistory_AssociationCondition updatedAtGt(long updatedAt) {
        return where(schema.updatedAt, ">", updatedAt);
    }

    public YLEcConnectSearchHistory_AssociationCondition updatedAtGe(long updatedAt) {
        return where(schema.updatedAt, ">=", updatedAt);
    }
    
    public YLEcConnectSearchHistory_AssociationCondition updatedAtIn(Collection<Long> updatedAt) {
        return in(false, schema.updatedAt, updatedAt);
    }
    
    public final YLEcConnectSearchHistory_AssociationCondition updatedAtIn(Long... updatedAt) {
        return updatedAtIn(Arrays.asList(updatedAt));
    }
    
    /**
     * Passes true to in for NOT IN: updatedAtNotIn(5L) keeps every row whose updatedAt is not 5.
     */
    public YLEcConnectSearchHistory_AssociationCondition updatedAtNotIn(Collection<Long> updatedAt) {
        return in(true, schema.updatedAt, updatedAt);
    }
    
    public final YLEcConnectSearchHistory_AssociationCondition updatedAtNotIn(Long... updatedAt) {
        return updatedAtNotIn(Arrays.asList(updatedAt));
    }
    
    
    
    

    
    

}
