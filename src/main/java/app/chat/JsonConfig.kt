/*
 * Json builder settings that write default values, skip unknown keys and accept lenient input.
 */
package app.chat

import kotlinx.serialization.json.JsonBuilder

internal fun JsonBuilder.JsonConfig() {
    encodeDefaults = true
    ignoreUnknownKeys = true
    isLenient = true
}
