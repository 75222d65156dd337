package sdk.core

import app.executor.MessageFactory
import app.stubs.NoOpSdkCore
import sdk.api.AnonymousId
import sdk.builder.SdkCoreBuilder
import sdk.ids.AnonymousIdFactory
import sdk.instances.CoreRegistryMap
import sdk.internal.InternalLoggers
import sdk.logging.TelemetryLevel
import sdk.store.LocalStore

/**
 * A process-wide singleton. Lookups lock on the registry map.
 */
object CoreRegistry {

    val registry = CoreRegistryMap(InternalLoggers.logger)
    val pool = AnonymousIdFactory(21)
    var limit = Int.MAX_VALUE

    /**
     * Creates a [SdkCoreBuilder] whose store is bound to the default SDK core.
     *
     * @return a [SdkCoreBuilder] for the default instance
     */
    fun createBuilder(): SdkCoreBuilder {
        // Binds the builder's store to the default core, or to NoOpSdkCore when no default core is
        // registered.
        val core = getCore(null)
        val builder = SdkCoreBuilder()
        builder.store = LocalStore(core)
        return builder
    }

    /**
     * Returns the core registered with the specified [name], or with the default
     * name when [name] is `null`. Returns the "no-op" instance if none is registered.
     *
     * @param name the name of the SDK instance to be retrieved, it is case sensitive.
     * @return The instance registered with the specified name.
     */
    fun getCore(name: String?): AnonymousId {
        return synchronized(registry) {
            // A null name selects the default instance key. Names are matched case-sensitively.
            val targetName = name ?: "_dd.sdk_core.default"
            val instance = registry.instances[targetName] as AnonymousId?
            if (instance == null) {
                // A missing core is logged with a freshly filled stack trace that shows the
                // calling site. The no-op core is then returned instead of throwing.
                InternalLoggers.logger.logWithLevel(
                    4,
                    TelemetryLevel.USER,
                    MessageFactory(28, targetName,
                        Throwable().fillInStackTrace()
                    )
                )
                // synchronized is inline, so this returns from getCore itself and releases the
                // lock.
                return NoOpSdkCore
            }

            instance
        }
    }
}
