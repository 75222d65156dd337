// Stand-in (stubs/): written from the app's callers.
package com.iovation.mobile.android;

/** Stand-in (stubs/) for the device fingerprint SDK's settings: the defaults are all it has. */
public final class FraudForceConfiguration {
    private FraudForceConfiguration() {
    }

    public static final class Builder {
        public FraudForceConfiguration build() {
            return new FraudForceConfiguration();
        }
    }
}
