package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class YLSearchBarHistory_Deleter extends RxDeleter<YLSearchBarHistory, YLSearchBarHistory_Deleter> {

    public final YLSearchBarHistory_Schema schema;

    public YLSearchBarHistory_Deleter(RxOrmaConnection conn, YLSearchBarHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * The conditions already given will be copied to a newly created {@code YLSearchBarHistory_Deleter} instance
     */
    public YLSearchBarHistory_Deleter(YLSearchBarHistory_Deleter other) {
        super(other);
        this.schema = other.getSchema();
    }

    public YLSearchBarHistory_Deleter(YLSearchBarHistory_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public YLSearchBarHistory_Schema getSchema() {
        return schema;
    }

    @Override
    public YLSearchBarHistory_Deleter clone() {
        return new YLSearchBarHistory_Deleter(this);
    }

    /**
     * Add a condition clause of {@code id = ?}
     */
    public YLSearchBarHistory_Deleter idEq(int id) {
        return where(schema.id, "=", id);
    }

    /**
     * Add a condition clause of {@code id <> ?}
     */
    public YLSearchBarHistory_Deleter idNotEq(int id) {
        return where(schema.id, "<>", id);
    }

    /**
     * Add a condition clause of {@code id BETWEEN ? AND ?}
     */
    public YLSearchBarHistory_Deleter idBetween(int min, int max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * Add a condition clause of {@code id >= ?}
     */
    public YLSearchBarHistory_Deleter idGe(int val) {
        return where(schema.id, ">=", val);
    }

    /**
     * Add a condition clause of {@code id > ?}
     */
    public YLSearchBarHistory_Deleter idGt(int val) {
        return where(schema.id, ">", val);
    }

    /**
     * Add a condition clause of {@code id <= ?}
     */
    public YLSearchBarHistory_Deleter idLe(int val) {
        return where(schema.id, "<=", val);
    }

    /**
     * Add a condition clause of {@code id < ?}
     */
    public YLSearchBarHistory_Deleter idLt(int val) {
        return where(schema.id, "<", val);
    }

    /**
     * Add a condition clause of {@code id IN (?)}
     */
    public YLSearchBarHistory_Deleter idIn(Collection<Integer> val) {
        return in(false, schema.id, val);
    }

    /**
     * Add a condition clause of {@code id IN (?)}
     */
    public final YLSearchBarHistory_Deleter idIn(Integer... val) {
        return idIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code id NOT IN (?)}
     */
    public YLSearchBarHistory_Deleter idNotIn(Collection<Integer> val) {
        return in(true, schema.id, val);
    }

    /**
     * Add a condition clause of {@code id NOT IN (?)}
     */
    public final YLSearchBarHistory_Deleter idNotIn(Integer... val) {
        return idNotIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code keyword = ?}
     */
    public YLSearchBarHistory_Deleter keywordEq(String keyword) {
        return where(schema.keyword, "=", keyword);
    }

    /**
     * Add a condition clause of {@code keyword <> ?}
     */
    public YLSearchBarHistory_Deleter keywordNotEq(String keyword) {
        return where(schema.keyword, "<>", keyword);
    }

    /**
     * Add a condition clause of {@code keyword >= ?}
     */
    public YLSearchBarHistory_Deleter keywordGe(String val) {
        return where(schema.keyword, ">=", val);
    }

    /**
     * Add a condition clause of {@code keyword > ?}
     */
    public YLSearchBarHistory_Deleter keywordGt(String val) {
        return where(schema.keyword, ">", val);
    }

    /**
     * Add a condition clause of {@code keyword <= ?}
     */
    public YLSearchBarHistory_Deleter keywordLe(String val) {
        return where(schema.keyword, "<=", val);
    }

    /**
     * Add a condition clause of {@code keyword < ?}
     */
    public YLSearchBarHistory_Deleter keywordLt(String val) {
        return where(schema.keyword, "<", val);
    }

    /**
     * Add a condition clause of {@code keyword IN (?)}
     */
    public YLSearchBarHistory_Deleter keywordIn(Collection<String> val) {
        return in(false, schema.keyword, val);
    }

    /**
     * Add a condition clause of {@code keyword IN (?)}
     */
    public final YLSearchBarHistory_Deleter keywordIn(String... val) {
        return keywordIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code keyword NOT IN (?)}
     */
    public YLSearchBarHistory_Deleter keywordNotIn(Collection<String> val) {
        return in(true, schema.keyword, val);
    }

    /**
     * Add a condition clause of {@code keyword NOT IN (?)}
     */
    public final YLSearchBarHistory_Deleter keywordNotIn(String... val) {
        return keywordNotIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code keyword GLOB ?}
     */
    public YLSearchBarHistory_Deleter keywordGlob(String keyword) {
        return where(schema.keyword, "GLOB", keyword);
    }

    /**
     * Add a condition clause of {@code keyword LIKE ?}
     */
    public YLSearchBarHistory_Deleter keywordLike(String keyword) {
        return where(schema.keyword, "LIKE", keyword);
    }

    /**
     * Add a condition clause of {@code keyword NOT GLOB ?}
     */
    public YLSearchBarHistory_Deleter keywordNotGlob(String keyword) {
        return where(schema.keyword, "NOT GLOB", keyword);
    }

    /**
     * Add a condition clause of {@code keyword NOT LIKE ?}
     */
    public YLSearchBarHistory_Deleter keywordNotLike(String keyword) {
        return where(schema.keyword, "NOT LIKE", keyword);
    }

    /**
     * Add a condition clause of {@code url = ?}
     */
    public YLSearchBarHistory_Deleter urlEq(String url) {
        return where(schema.url, "=", url);
    }

    /**
     * Add a condition clause of {@code url <> ?}
     */
    public YLSearchBarHistory_Deleter urlNotEq(String url) {
        return where(schema.url, "<>", url);
    }

    /**
     * Add a condition clause of {@code url >= ?}
     */
    public YLSearchBarHistory_Deleter urlGe(String val) {
        return where(schema.url, ">=", val);
    }

    /**
     * Add a condition clause of {@code url > ?}
     */
    public YLSearchBarHistory_Deleter urlGt(String val) {
        return where(schema.url, ">", val);
    }

    /**
     * Add a condition clause of {@code url <= ?}
     */
    public YLSearchBarHistory_Deleter urlLe(String val) {
        return where(schema.url, "<=", val);
    }

    /**
     * Add a condition clause of {@code url < ?}
     */
    public YLSearchBarHistory_Deleter urlLt(String val) {
        return where(schema.url, "<", val);
    }

    /**
     * Add a condition clause of {@code url IN (?)}
     */
    public YLSearchBarHistory_Deleter urlIn(Collection<String> val) {
        return in(false, schema.url, val);
    }

    /**
     * Add a condition clause of {@code url IN (?)}
     */
    public final YLSearchBarHistory_Deleter urlIn(String... val) {
        return urlIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code url NOT IN (?)}
     */
    public YLSearchBarHistory_Deleter urlNotIn(Collection<String> val) {
        return in(true, schema.url, val);
    }

    /**
     * Add a condition clause of {@code url NOT IN (?)}
     */
    public final YLSearchBarHistory_Deleter urlNotIn(String... val) {
        return urlNotIn(Arrays.asList(val));
    }

    /**
     * Add a condition clause of {@code url GLOB ?}
     */
    public YLSearchBarHistory_Deleter urlGlob(String url) {
        return where(schema.url, "GLOB", url);
    }

    /**
     * Add a condition clause of {@code url LIKE ?}
     */
    public YLSearchBarHistory_Deleter urlLike(String url) {
        return where(schema.url, "LIKE", url);
    }

    /**
     * Add a condition clause of {@code url NOT GLOB ?}
     */
    public YLSearchBarHistory_Deleter urlNotGlob(String url) {
        return where(schema.url, "NOT GLOB", url);
    }

    /**
     * Add a condition clause of {@code url NOT LIKE ?}
     */
    public YLSearchBarHistory_Deleter urlNotLike(String url) {
        return where(schema.url, "NOT LIKE", url);
    }

}
