package app.holders

import app.configuration.ZentenixConfiguration

/** Product and SDK configuration, set by the plug-in before a try-on screen opens. */
object ZentenixConfigurationHolder {
    @Volatile var product: PlatformZentenixProduct? = null
    @Volatile var configuration: ZentenixConfiguration? = null
}
