// Stand-in (stubs/): written from the app's callers.
package analytics;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in (stubs/): the measurement service's stored values by key. */
public final class AnalyticsStore {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public Object fetch(String key) {
        return values.get(key);
    }
}
