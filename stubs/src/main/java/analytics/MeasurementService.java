// Stand-in (stubs/): written from the app's callers.
package analytics;

import android.util.Log;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in (stubs/) for the analytics measurement service: per app its stored consent (none
 * stored: nothing denied) and its app instance id, made on first request and kept.
 */
public class MeasurementService {
    /** The service's log, one channel per level. */
    public static final class Logger {
        public final Channel info = new Channel(Log.INFO);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Analytics", message);
        }
    }

    public static final class Identity {
        private final String id;

        Identity(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    private final Map<String, ConsentSettings> consents = new HashMap<>();
    private final Map<String, Identity> identities = new HashMap<>();
    private final Logger logger = new Logger();

    public static <T> T checkNotNull(T component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        return component;
    }

    public ConsentSettings getConsentSettings(String appId) {
        ConsentSettings stored = consents.get(appId);
        return stored != null ? stored : ConsentSettings.create(100, null);
    }

    public Identity getAppInstanceIdentity(InstanceIdRequest request) {
        Identity identity = identities.get(request.appId);
        if (identity == null) {
            identity = new Identity(UUID.randomUUID().toString().replace("-", ""));
            identities.put(request.appId, identity);
        }
        return identity;
    }

    public Logger getLogger() {
        return logger;
    }
}
