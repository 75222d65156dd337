package network.model

import kotlinx.serialization.Serializable

/**
 * own defaults to null, so input may leave the key out.
 */
@Serializable
data class OneByOneDistributionTransitions(
    val own: OneByOneDistributionStyles? = null
)
