// Stand-in (stubs/): written from the app's callers.
package com.adjust.sdk;

import org.json.JSONObject;

/** Stand-in (stubs/): the attribution server's answer to one activity package. */
public final class ResponseData {
    public final ActivityPackage activityPackage;
    public boolean success;
    public String message;
    public String timestamp;
    public String adid;
    public JSONObject jsonResponse;

    public ResponseData(ActivityPackage activityPackage) {
        this.activityPackage = activityPackage;
    }
}
