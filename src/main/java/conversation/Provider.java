package conversation;

import kit.ConnectionState;

/**
 * Supplies the current ConnectionState each time it is asked.
 */
public interface Provider {
    ConnectionState provide();
}
