// Stand-in (stubs/): written from the app's callers.
package com.adjust.sdk;

/** Stand-in (stubs/): an event to track, by its token, with the caller's id for it. */
public final class AdjustEvent {
    final String eventToken;
    String callbackId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }
}
