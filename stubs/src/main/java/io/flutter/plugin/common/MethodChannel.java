// Stand-in (stubs/): written from the app's callers.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in (stubs/): a named channel of method calls. A reply travels as a one-element list
 * (success), a three-element list (code, message, details: error), or null (not implemented).
 */
public class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMethodCall((MethodCall) message, replier(reply)));
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments),
                callback == null ? null : reply -> deliver(reply, callback));
    }

    /** Encodes what a handler answers into a reply. */
    public static Result replier(BinaryMessenger.BinaryReply reply) {
        return new Result() {
            @Override
            public void success(Object result) {
                reply.reply(Collections.singletonList(result));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply.reply(Arrays.asList(errorCode, errorMessage, errorDetails));
            }

            @Override
            public void notImplemented() {
                reply.reply(null);
            }
        };
    }

    /** Decodes a reply into the result's callbacks. */
    public static void deliver(Object reply, Result result) {
        List<?> envelope = (List<?>) reply;
        if (envelope == null) {
            result.notImplemented();
        } else if (envelope.size() == 1) {
            result.success(envelope.get(0));
        } else {
            result.error((String) envelope.get(0), (String) envelope.get(1), envelope.get(2));
        }
    }
}
