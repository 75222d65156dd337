// Stand-in (stubs/): the consent SDK's JSON configuration.
package serialization

import kotlinx.serialization.json.Json

object JsonProvider {
    val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
}
