/*
 * Keeps a session expiry time, which resetExpiry sets to the current time plus the configured
 * timeout; before the first reset it holds Long.MIN_VALUE.
 */
package app.events

import app.core.TimeProvider
import config.SdkConfig

internal class SessionTimer(
    private val timeProvider: TimeProvider,
    private val sdkConfig: SdkConfig,
) {
    private var expiresAt = Long.MIN_VALUE

    fun resetExpiry() {
        expiresAt = timeProvider.currentTimeMillis + sdkConfig.timeoutMillis
    }

    private var pendingId: String? = null
}
