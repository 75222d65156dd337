// Stand-in (stubs/): written from the app's callers.
package com.adjust.sdk;

import org.json.JSONObject;

/** Stand-in (stubs/): an event that the attribution server took, with its answer. */
public final class AdjustEventSuccess {
    public String message;
    public String timestamp;
    public String adid;
    public String eventToken;
    public String callbackId;
    public JSONObject jsonResponse;
}
