/*
 * Holds one author's name from a feed's author list.
 */
package li.yapp.sdk.model.gson;

public class YLAuthor {
    public String name;
}
