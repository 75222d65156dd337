// Stand-in (stubs/): written from the app's callers.
package analytics;

import android.os.Bundle;

/** Stand-in (stubs/): a bundle handed back from the measurement service. */
public final class BundleWrapper {
    public final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }
}
