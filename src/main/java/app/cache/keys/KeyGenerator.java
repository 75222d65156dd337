package app.cache.keys;

import request.Dispatcher;

/**
 * Converts an object to a string key.
 */
public interface KeyGenerator {
    /**
     * Returns the string key for data. Options are handed to each implementation unchanged.
     */
    String key(Object data, Dispatcher options);
}
