package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class YLSearchBarHistory_AssociationCondition
        extends AssociationCondition<YLSearchBarHistory, YLSearchBarHistory_AssociationCondition> {

    public final YLSearchBarHistory_Schema schema;

    public YLSearchBarHistory_AssociationCondition(OrmaConnection conn, YLSearchBarHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * The conditions already given will be copied to a newly created {@code YLSearchBarHistory_AssociationCondition} instance
     */
    public YLSearchBarHistory_AssociationCondition(YLSearchBarHistory_AssociationCondition other) {
        super(other);
        this.schema = other.getSchema();
    }

    public YLSearchBarHistory_AssociationCondition(YLSearchBarHistory_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public YLSearchBarHistory_Schema getSchema() {
        return schema;
    }

    @Override
    public YLSearchBarHistory_AssociationCondition clone() {
        return new YLSearchBarHistory_AssociationCondition(this);
    }

    /**
     * Add a condition clause of {@code id = ?}
     */
    public YLSearchBarHistory_AssociationCondition idEq(int id) {
        return where(schema.id, "=", id);
    }

    /**
     * Add a condition clause of {@code id <> ?}
     */
    public YLSearchBarHistory_AssociationCondition idNotEq(int id) {
        return where(schema.id, "<>", id);
    }

    /**
     * Add a condition clause of {@code id BETWEEN ? AND ?}
     */
    public YLSearchBarHistory_AssociationCondition idBetween(int min, int max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * Add a condition clause of {@code id >= ?}
     */
    public YLSearchBarHistory_AssociationCondition idGe(int val) {
        return where(schema.id, ">=", val);
    }

    /**
     * Add a condition clause of {@code id > ?}
     */
    public YLSearchBarHistory_AssociationCondition idGt(int val) {
        return where(schema.id, ">", val);
    }

    /**
     * Add a condition clause of {@code id <= ?}
     */
    public YLSearchBarHistory_AssociationCondition idLe(int val) {
        return where(schema.id, "<=", val);
    }

    /**
     * Add a condition clause of {@code id < ?}
     */
    public YLSearchBarHistory_AssociationCondition idLt(int val) {
        return where(schema.id, "<", val);
    }

    /**
     * Add a condition clause of {@code id IN (?)}
     */
    public YLSearchBarHistory_AssociationCondition idIn(Collection<Integer> val) {
        return in(false, schema.id, val);
    }

    /**
     * Add a condition clause of {@code id IN (?)}
     */
    public final YLSearchBarHistory_AssociationCondition idIn(Integer... val) {
        return idIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code id NOT IN (?)}
     */
    public YLSearchBarHistory_AssociationCondition idNotIn(Collection<Integer> val) {
        return in(true, schema.id, val);
    }

    /**
     * Add a condition clause of {@code id NOT IN (?)}
     */
    public final YLSearchBarHistory_AssociationCondition idNotIn(Integer... val) {
        return idNotIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code keyword = ?}
     */
    public YLSearchBarHistory_AssociationCondition keywordEq(String keyword) {
        return where(schema.keyword, "=", keyword);
    }

    /**
     * Add a condition clause of {@code keyword <> ?}
     */
    public YLSearchBarHistory_AssociationCondition keywordNotEq(String keyword) {
        return where(schema.keyword, "<>", keyword);
    }

    /**
     * Add a condition clause of {@code keyword >= ?}
     */
    public YLSearchBarHistory_AssociationCondition keywordGe(String val) {
        return where(schema.keyword, ">=", val);
    }

    /**
     * Add a condition clause of {@code keyword > ?}
     */
    public YLSearchBarHistory_AssociationCondition keywordGt(String val) {
        return where(schema.keyword, ">", val);
    }

    /**
     * Add a condition clause of {@code keyword <= ?}
     */
    public YLSearchBarHistory_AssociationCondition keywordLe(String val) {
        return where(schema.keyword, "<=", val);
    }

    /**
     * Add a condition clause of {@code keyword < ?}
     */
    public YLSearchBarHistory_AssociationCondition keywordLt(String val) {
        return where(schema.keyword, "<", val);
    }

    /**
     * Add a condition clause of {@code keyword IN (?)}
     */
    public YLSearchBarHistory_AssociationCondition keywordIn(Collection<String> val) {
        return in(false, schema.keyword, val);
    }

    /**
     * Add a condition clause of {@code keyword IN (?)}
     */
    public final YLSearchBarHistory_AssociationCondition keywordIn(String... val) {
        return keywordIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code keyword NOT IN (?)}
     */
    public YLSearchBarHistory_AssociationCondition keywordNotIn(Collection<String> val) {
        return in(true, schema.keyword, val);
    }

    /**
     * Add a condition clause of {@code keyword NOT IN (?)}
     */
    public final YLSearchBarHistory_AssociationCondition keywordNotIn(String... val) {
        return keywordNotIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code keyword GLOB ?}
     */
    public YLSearchBarHistory_AssociationCondition keywordGlob(String keyword) {
        return where(schema.keyword, "GLOB", keyword);
    }

    /**
     * Add a condition clause of {@code keyword LIKE ?}
     */
    public YLSearchBarHistory_AssociationCondition keywordLike(String keyword) {
        return where(schema.keyword, "LIKE", keyword);
    }

    /**
     * Add a condition clause of {@code keyword NOT GLOB ?}
     */
    public YLSearchBarHistory_AssociationCondition keywordNotGlob(String keyword) {
        return where(schema.keyword, "NOT GLOB", keyword);
    }

    /**
     * Add a condition clause of {@code keyword NOT LIKE ?}
     */
    public YLSearchBarHistory_AssociationCondition keywordNotLike(String keyword) {
        return where(schema.keyword, "NOT LIKE", keyword);
    }

    /**
     * Add a condition clause of {@code url = ?}
     */
    public YLSearchBarHistory_AssociationCondition urlEq(String url) {
        return where(schema.url, "=", url);
    }

    /**
     * Add a condition clause of {@code url <> ?}
     */
    public YLSearchBarHistory_AssociationCondition urlNotEq(String url) {
        return where(schema.url, "<>", url);
    }

    /**
     * Add a condition clause of {@code url >= ?}
     */
    public YLSearchBarHistory_AssociationCondition urlGe(String val) {
        return where(schema.url, ">=", val);
    }

    /**
     * Add a condition clause of {@code url > ?}
     */
    public YLSearchBarHistory_AssociationCondition urlGt(String val) {
        return where(schema.url, ">", val);
    }

    /**
     * Add a condition clause of {@code url <= ?}
     */
    public YLSearchBarHistory_AssociationCondition urlLe(String val) {
        return where(schema.url, "<=", val);
    }

    /**
     * Add a condition clause of {@code url < ?}
     */
    public YLSearchBarHistory_AssociationCondition urlLt(String val) {
        return where(schema.url, "<", val);
    }

    /**
     * Add a condition clause of {@code url IN (?)}
     */
    public YLSearchBarHistory_AssociationCondition urlIn(Collection<String> val) {
        return in(false, schema.url, val);
    }

    /**
     * Add a condition clause of {@code url IN (?)}
     */
    public final YLSearchBarHistory_AssociationCondition urlIn(String... val) {
        return urlIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code url NOT IN (?)}
     */
    public YLSearchBarHistory_AssociationCondition urlNotIn(Collection<String> val) {
        return in(true, schema.url, val);
    }

    /**
     * Add a condition clause of {@code url NOT IN (?)}
     */
    public final YLSearchBarHistory_AssociationCondition urlNotIn(String... val) {
        return urlNotIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code url GLOB ?}
     */
    public YLSearchBarHistory_AssociationCondition urlGlob(String url) {
        return where(schema.url, "GLOB", url);
    }

    /**
     * Add a condition clause of {@code url LIKE ?}
     */
    public YLSearchBarHistory_AssociationCondition urlLike(String url) {
        return where(schema.url, "LIKE", url);
    }

    /**
     * Add a condition clause of {@code url NOT GLOB ?}
     */
    public YLSearchBarHistory_AssociationCondition urlNotGlob(String url) {
        return where(schema.url, "NOT GLOB", url);
    }

    /**
     * Add a condition clause of {@code url NOT LIKE ?}
     */
    public YLSearchBarHistory_AssociationCondition urlNotLike(String url) {
        return where(schema.url, "NOT LIKE", url);
    }

}
