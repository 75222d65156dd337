package app.cache.keys;

import coil.request.Options;

/**
 * Converts an object to a string key.
 */
public interface KeyGenerator {
    /**
     * Returns the string key for data. Options are handed to each implementation unchanged.
     */
    String key(Object data, Options options);
}
