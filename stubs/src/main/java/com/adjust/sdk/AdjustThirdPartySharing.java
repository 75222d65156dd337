// Stand-in (stubs/): written from the app's callers.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in (stubs/): options of sharing with partners, by partner and key; null leaves sharing as it is. */
public final class AdjustThirdPartySharing {
    final Boolean isEnabled;
    final Map<String, Map<String, String>> granularOptions = new LinkedHashMap<>();

    public AdjustThirdPartySharing(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void addGranularOption(String partnerName, String key, String value) {
        granularOptions.computeIfAbsent(partnerName, name -> new LinkedHashMap<>()).put(key, value);
    }
}
