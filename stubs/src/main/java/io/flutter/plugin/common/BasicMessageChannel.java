// Stand-in (stubs/): written from the app's callers.
package io.flutter.plugin.common;

/**
 * Stand-in (stubs/) for the engine's channel of single messages: values pass in-process as they
 * are, so the codec only names the format; Dart's answer, if any, reaches the reply.
 */
public final class BasicMessageChannel<T> {
    public interface Reply<T> {
        void reply(T reply);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public void send(T message, Reply<T> callback) {
        messenger.send(name, message, callback == null ? null : reply -> callback.reply((T) reply));
    }
}
