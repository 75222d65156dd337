/*
 * Chooses the base URL for network calls: domains.b when domains.a() returns true, otherwise a
 * fixed URL picked by networkMode's ordinal (0 or 1); any other ordinal throws CodedException.
 */
package app.usercentrics.network

import app.error.CodedException
import com.usercentrics.sdk.UsercentricsDomains
import config.NetworkMode

class ServiceUrlResolver(
    val networkMode: NetworkMode,
    val domains: UsercentricsDomains,
) {
    fun resolveBaseUrl(): String {
        if (domains.a()) {
            return domains.b
        }

        return when (networkMode.ordinal) {
            0 -> "https://api.usercentrics.eu"
            1 -> "https://config.eu.usercentrics.eu"
            else -> throw CodedException(false)
        }
    }
}
