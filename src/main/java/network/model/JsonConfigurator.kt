/*
 * Sets ignoreUnknownKeys to true on a JsonBuilder. Both predefined instances, and any kind value,
 * apply exactly that same setting.
 */
package network.model

import kotlinx.serialization.json.JsonBuilder

class JsonConfigurator private constructor(private val kind: Int) : ConfigBlock {
    override fun invoke(builder: JsonBuilder) {
        when (kind) {
            0 -> builder.ignoreUnknownKeys = true

            else -> {
                builder.ignoreUnknownKeys = true
            }
        }
    }

    companion object {
        val IGNORE_UNKNOWN_KEYS: JsonConfigurator = JsonConfigurator(0)
        val IGNORE_UNKNOWN_KEYS_COPY: JsonConfigurator = JsonConfigurator(1)
    }
}
