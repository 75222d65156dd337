package network.model

import kotlinx.serialization.Serializable

/**
 * The only field is optional, so an empty object decodes with own null.
 */
@Serializable
public data class StaticIconTransitions(
    val own: StaticIconStyles? = null
) {
    public companion object
}
