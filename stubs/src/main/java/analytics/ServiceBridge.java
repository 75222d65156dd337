// Stand-in (stubs/): written from the app's callers.
package analytics;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (stubs/) for the bridge to the measurement service: its connection opens the store on
 * first use and hands out each app's bundle.
 */
public final class ServiceBridge {
    public static final class Connection {
        public AnalyticsStore store;
        private final Map<String, Bundle> bundles = new HashMap<>();

        public synchronized void ensureConnected() {
            if (store == null) {
                store = new AnalyticsStore();
            }
        }

        public synchronized Bundle fetchBundle(String appId) {
            Bundle bundle = bundles.get(appId);
            return bundle == null ? new Bundle() : new Bundle(bundle);
        }
    }

    public final Connection connection = new Connection();
}
