// Stand-in (stubs/): written from the app's callers.
package io.flutter.plugin.common;

/**
 * Stand-in (stubs/) for the Flutter engine's messenger: messages pass in-process as plain
 * values, with no codec in between.
 */
public interface BinaryMessenger {
    interface BinaryReply {
        void reply(Object reply);
    }

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    /** Sends a message to Dart; the reply, if any, reaches the callback. */
    void send(String channel, Object message, BinaryReply callback);

    /** Handles the messages that Dart sends on the channel; null removes the handler. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
