/*
 * A named method-channel handler that answers each call through its result.
 */
package app.banner;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface MethodHandler {
    String getName();

    void handle(MethodCall call, MethodChannel.Result result) throws Throwable;
}
