/*
 * Reports a last-updated timestamp once one can be given, and otherwise logs at maintainer level
 * through AppUtils why none is available.
 */
package app.resource

import app.util2.AppUtils
import resource.ResourceIdentifier
import telemetry.InternalContext
import telemetry.TelemetryLevel
import tracking.TrackingState

class ResourceCache(
    val initialResourceIdentifier: ResourceIdentifier,
    val internalLogger: InternalContext
) {
    @Volatile var lastUpdated: Long? = null
    @Volatile var updatedAt: Long? = null
    @Volatile var cachedValue: Long? = null
    @Volatile var valueCached = false
    val lock = HashSet<Any>()
    @Volatile var trackingState = TrackingState(7)

    // Returns the cached value once fixed; otherwise logs why no value is available yet.
    fun getValue(): Long? {
        // Until a value is fixed, each call recomputes the result. It is null with a no-update log
        // while updatedAt is unset, null with a pending-resources log while lock holds any entry,
        // and lastUpdated otherwise. The outcome is stored in cachedValue.
        if (valueCached) return cachedValue
        val currentValue = when {
            updatedAt == null -> {
                AppUtils.logWithLevel(internalLogger, 2, TelemetryLevel.MAINTAINER, AccessLevel.noUpdate, null, false, 56)
                null
            }
            lock.size > 0 -> {
                AppUtils.logWithLevel(internalLogger, 2, TelemetryLevel.MAINTAINER, AccessLevel.pendingResources, null, false, 56)
                null
            }
            else -> lastUpdated
        }
        cachedValue = currentValue
        return cachedValue
    }
}
