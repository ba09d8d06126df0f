/*
 * Gives the same JSON mapping as YLAppJSON under a separate type.
 */
package li.yapp.sdk.model.gson.fragmented;

public class YLAppEnterpriseJSON extends YLAppJSON {
}
