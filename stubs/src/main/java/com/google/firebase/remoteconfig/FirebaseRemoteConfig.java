// Stand-in (stubs/): written from the app's callers.
package com.google.firebase.remoteconfig;

import app.network.error.TaskResult;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;
import remoteconfig.ServerException;
import remoteconfig.ThrottledException;

/**
 * Stand-in (stubs/) for the remote-config SDK. It fetches a JSON object of values from the server
 * that the setting "remoteconfig.base.url" names (a local stand-in) and activates them; a
 * fetch within the minimum interval after the last one is throttled.
 */
public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private Map<String, String> active = new HashMap<>();
    private long minimumFetchIntervalMillis = 12 * 60 * 60 * 1000L;
    private long lastFetchMillis = -1;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setMinimumFetchIntervalInSeconds(long seconds) {
        minimumFetchIntervalMillis = seconds * 1000;
    }

    public synchronized Map<String, String> getAll() {
        return new HashMap<>(active);
    }

    /** True when the fetched values differ from the active ones. */
    public TaskResult<Boolean> fetchAndActivate() {
        return TaskResult.call(() -> {
            synchronized (this) {
                long now = System.currentTimeMillis();
                // A fetch inside the interval fails here as throttled, unlike the SDK, which
                // completes such a fetch from its cached values.
                if (lastFetchMillis >= 0 && now - lastFetchMillis < minimumFetchIntervalMillis) {
                    throw new ThrottledException("Fetch was throttled.", null);
                }
                Map<String, String> fetched = fetch();
                lastFetchMillis = now;
                // This gives whether the fetched values differ from the active ones, unlike the
                // SDK, which gives whether this call activated the fetched values.
                boolean changed = !fetched.equals(active);
                active = fetched;
                return changed;
            }
        });
    }

    private static Map<String, String> fetch() throws IOException, ServerException {
        String url = System.getProperty("remoteconfig.base.url");
        if (url == null) {
            throw new IOException("No remote-config server: the setting remoteconfig.base.url is unset");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != 200) {
                throw new ServerException("Fetch failed: the server returned " + code,
                        new IOException(code + " " + connection.getResponseMessage()));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            JSONObject entries = new JSONObject(body.toString("UTF-8"));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, entries.getString(key));
            }
            return values;
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }
}
