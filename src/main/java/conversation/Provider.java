/*
 * Single-method source that supplies a ConnectionStatus each time it is called.
 */
package conversation;

import conversationkit.ConnectionStatus;

public interface Provider {
    ConnectionStatus provide();
}
