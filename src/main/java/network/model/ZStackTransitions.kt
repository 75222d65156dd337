package network.model

import kotlinx.serialization.Serializable

/**
 * own defaults to null, so an empty object still decodes.
 */
@Serializable
data class ZStackTransitions(
    val own: ZStackStyle? = null
)
