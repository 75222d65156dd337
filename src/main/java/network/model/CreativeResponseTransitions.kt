package network.model

import kotlinx.serialization.Serializable

/**
 * own has a null default, so the key may be absent when decoding.
 */
@Serializable
data class CreativeResponseTransitions(
		val own: CreativeResponseStyles? = null,
)
