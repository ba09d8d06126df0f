/*
 * Model that reuses YLBioJSON's structure and adds no fields.
 */
package li.yapp.sdk.model.gson.fragmented;

public class YLPrJSON extends YLBioJSON {

    public YLPrJSON(){
        super();
    }
}
