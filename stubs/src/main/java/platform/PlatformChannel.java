// Stand-in (stubs/): written from the app's callers.
package platform;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/** Stand-in (stubs/): one of the engine's own method channels, under the name the sources call. */
public class PlatformChannel extends MethodChannel {
    public PlatformChannel(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public void send(String method, Object arguments, Result callback) {
        invokeMethod(method, arguments, callback);
    }
}
