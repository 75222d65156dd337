// Stand-in (stubs/): written from the app's callers.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in (stubs/) for the engine's Dart side. The plug-ins' handlers take what Dart sends
 * ({@link #dispatchMessage}); what the plug-ins send reaches the Dart handler, which a test
 * or the example sets, as Dart code would. Messages sent before that handler is set wait for it, as
 * in the engine's channel buffers.
 */
public final class DartExecutor implements BinaryMessenger {
    public interface DartMessageHandler {
        void onMessage(String channel, Object message, BinaryReply reply);
    }

    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private final List<Object[]> pending = new ArrayList<>();
    private volatile DartMessageHandler dartHandler;

    public void setDartMessageHandler(DartMessageHandler handler) {
        List<Object[]> waiting;
        synchronized (pending) {
            dartHandler = handler;
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (Object[] message : waiting) {
            send((String) message[0], message[1], (BinaryReply) message[2]);
        }
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        DartMessageHandler dart;
        synchronized (pending) {
            dart = dartHandler;
            if (dart == null) {
                pending.add(new Object[] {channel, message, callback});
                return;
            }
        }
        dart.onMessage(channel, message, callback == null ? reply -> { } : callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Dart sends a message on a channel; with no handler there, the reply is null. */
    public void dispatchMessage(String channel, Object message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }

    /** Dart calls a method on a method channel. */
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result result) {
        dispatchMessage(channel, new MethodCall(method, arguments), reply -> MethodChannel.deliver(reply, result));
    }
}
