/*
 * Keeps one ButtonLayout per AnonymousId in a shared insertion-ordered map and returns it on
 * lookup, or a new NoOpFeature when none is registered. Each lookup locks the map, so writers must
 * lock the same map to stay consistent with readers.
 */
package sdk.registry

import app.file.TaskRunner
import sdk.api.AnonymousId
import sdk.logging.TelemetryLevel
import sdk.noop.NoOpFeature
import java.util.LinkedHashMap

@Suppress("NestedBlockDepth")
abstract class CoreFeatureRegistry {

    companion object {

        val instances = LinkedHashMap<AnonymousId, ButtonLayout>()

        fun getFeatureFor(sdkCore: AnonymousId): ButtonLayout {
            return synchronized(instances) {
                val instance: ButtonLayout? = instances[sdkCore]
                // On a miss, the core's logger, if there is one, records a TaskRunner message at
                // level 4 for users; nothing is stored, so later lookups miss again.
                if (instance == null) {
                    if (sdkCore is AnonymousId) {
                        sdkCore.internalLogger?.let { internalLogger ->
                            internalLogger.logWithLevel(
                                4,
                                TelemetryLevel.USER,
                                TaskRunner(sdkCore, 4)
                            )

                        }
                    }
                    return NoOpFeature()
                }

                instance
            }
        }
    }
}
