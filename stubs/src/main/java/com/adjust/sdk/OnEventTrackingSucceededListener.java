// Stand-in (stubs/): written from the app's callers.
package com.adjust.sdk;

/** Stand-in (stubs/): told of each event that the attribution server took. */
public interface OnEventTrackingSucceededListener {
    void onEventTrackingSucceeded(AdjustEventSuccess success);
}
