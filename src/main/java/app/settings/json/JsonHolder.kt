/*
 * Holds one shared Json instance that ignores unknown keys while decoding.
 */
package app.settings.json

import kotlinx.serialization.json.Json

public abstract class JsonHolder {
    public companion object {
        @JvmField
        val DEFAULT: Json = Json { ignoreUnknownKeys = true }
    }
}
