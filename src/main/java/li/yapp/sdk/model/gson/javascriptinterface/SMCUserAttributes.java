/*
 * Holds a subscriber key and a string attribute map, both starting empty rather than null.
 */
package li.yapp.sdk.model.gson.javascriptinterface;

import java.util.HashMap;
import java.util.Map;

public class SMCUserAttributes {
    public String subscriberKey = "";
    public Map<String, String> attributes = new HashMap<>();
}
