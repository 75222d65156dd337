/*
 * Holds optional own styles, encoded through CreativeResponseTransitionsSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = CreativeResponseTransitionsSerializer::class)
data class CreativeResponseTransitions(
		val own: CreativeResponseStyles? = null,
)
