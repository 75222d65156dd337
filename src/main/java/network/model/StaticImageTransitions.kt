/*
 * A serializable holder with one nullable StaticImageStyles field, "own", defaulting to null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticImageTransitions(
    val own: StaticImageStyles? = null
) {
    companion object
}
