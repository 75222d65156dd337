package network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class BasicTextElements2(
    val own: List<Any>,
) {
    /**
     * Replaces the data-class toString, so output reads BasicTextElements(own=...).
     */
    override fun toString(): String = "BasicTextElements(own=$own)"
}
