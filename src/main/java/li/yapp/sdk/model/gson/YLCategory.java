/*
 * Holds one feed category as a scheme key, a term value and a label; build sets only the scheme
 * and term.
 */
package li.yapp.sdk.model.gson;

public class YLCategory {
    public String _scheme = "";
    public String _term   = "";
    public String _label  = "";

    public static YLCategory build(String scheme, String term){
        final YLCategory result = new YLCategory();
        result._scheme = scheme;
        result._term = term;
        return result;
    }
}
