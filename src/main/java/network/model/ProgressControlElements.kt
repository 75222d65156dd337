package network.model

import kotlinx.serialization.Serializable

/**
 * own has no default, so decoded input must always supply it.
 */
@Serializable
public data class ProgressControlElements(
    val own: List<BasicStateStylingBlock<ProgressControlStyle>>
)
