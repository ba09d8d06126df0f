/*
 * Holds a contributor's name and uri, and checks whether the uri ends with a given activation code
 * parameter.
 */
package li.yapp.sdk.model.gson;

/**
 * 現在はシリアルコードが載っているだけ。
 */
public class YLContributor {
    public String name;
    public String uri;

    public boolean hasActivationCode(String activationCode){
        if(activationCode == null || activationCode.isEmpty()){
            return false;
        }

        // With uri "a?code=ABC", the code "ABC" matches but "BC" does not, because "=" must come
        // right before the code.
        return uri.endsWith("="+activationCode);
    }
}
