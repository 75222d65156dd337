// Stand-in (stubs/): written from the app's callers.
package com.adjust.sdk;

import java.util.Map;

/** Stand-in (stubs/): one activity for the attribution server: its path and parameters. */
public final class ActivityPackage {
    public final String path;
    public final Map<String, String> parameters;

    public ActivityPackage(String path, Map<String, String> parameters) {
        this.path = path;
        this.parameters = parameters;
    }
}
