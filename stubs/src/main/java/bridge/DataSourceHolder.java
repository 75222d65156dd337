// Stand-in (stubs/): written from the app's callers.
package bridge;

import io.flutter.plugin.common.BinaryMessenger;
import platform.PlatformChannel;

/**
 * Stand-in (stubs/) for the engine's localization channel "flutter/localization": the channel on
 * which the engine pushes the device locales, and the listener that the locale owner sets.
 */
public final class DataSourceHolder {
    public static final String CHANNEL = "flutter/localization";

    public final Object channel;
    public Object listener;

    public DataSourceHolder(BinaryMessenger messenger) {
        channel = new PlatformChannel(messenger, CHANNEL);
    }
}
