/*
 * Holds the current try-on configuration, readable across threads; it is null when unset.
 */
package app.tryonholders

import app.tryonconfig.TryOnConfiguration

object ZentenixTryOnConfigurationHolder {
    @Volatile var configuration: TryOnConfiguration? = null
}
