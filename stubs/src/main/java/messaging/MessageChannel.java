// Stand-in (stubs/): written from the app's callers.
package messaging;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Stand-in (stubs/): the engine's channel of plain string messages (Flutter's basic message
 * channel with a string codec), under the name the sources call. Dart's answer, if any, reaches
 * the reply as it is.
 */
public class MessageChannel {
    public interface Reply {
        void reply(Object reply);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MessageChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void send(String message) {
        send(message, null);
    }

    public void send(String message, Reply callback) {
        messenger.send(name, message, callback == null ? null : callback::reply);
    }
}
