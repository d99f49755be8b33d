/* Stand-in for Linphone's Address (see Factory): a SIP address with a display name and headers. */
package org.linphone.core;

import java.util.HashMap;
import java.util.Map;

public class Address {
    private final String uri;
    private final Map<String, String> headers = new HashMap<>();
    private String displayName;

    Address(String uri) {
        this.uri = uri;
    }

    public String asString() {
        return displayName == null ? uri : "\"" + displayName + "\" <" + uri + ">";
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }
}
