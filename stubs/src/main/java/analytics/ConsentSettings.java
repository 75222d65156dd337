// Stand-in (stubs/): written from the app's callers.
package analytics;

import android.os.Bundle;

/**
 * Stand-in (stubs/): consent read from a bundle of consent keys and "granted"/"denied", with the
 * priority of its source; a kind the bundle does not name is not denied.
 */
public final class ConsentSettings {
    public final int priority;
    private final Bundle values;

    private ConsentSettings(int priority, Bundle values) {
        this.priority = priority;
        this.values = values;
    }

    public static ConsentSettings create(int priority, Bundle source) {
        return new ConsentSettings(priority, source == null ? new Bundle() : new Bundle(source));
    }

    public boolean hasConsent(ConsentType type) {
        return !"denied".equals(values.getString(type.key));
    }
}
