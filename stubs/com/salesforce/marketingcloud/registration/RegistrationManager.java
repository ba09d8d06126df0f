/* Stand-in for the Salesforce Marketing Cloud MobilePush SDK 7.x (com.salesforce.marketingcloud:marketingcloudsdk, not served): only what the app calls. */
package com.salesforce.marketingcloud.registration;

import java.util.HashMap;
import java.util.Map;

/** The device's registration: contact key and attributes (kept in memory: there is no server to send them to). */
public final class RegistrationManager {

    private final Map<String, String> attributes = new HashMap<>();
    private String contactKey;

    public Editor edit() {
        return new Editor();
    }

    /** Collects changes and applies them on {@link #commit()}. */
    public final class Editor {
        private final Map<String, String> attributes = new HashMap<>();
        private String contactKey;

        public Editor setAttribute(String key, String value) {
            attributes.put(key, value);
            return this;
        }

        public Editor setContactKey(String contactKey) {
            this.contactKey = contactKey;
            return this;
        }

        public boolean commit() {
            synchronized (RegistrationManager.this) {
                RegistrationManager.this.attributes.putAll(attributes);
                if (contactKey != null) RegistrationManager.this.contactKey = contactKey;
            }
            return true;
        }
    }
}
