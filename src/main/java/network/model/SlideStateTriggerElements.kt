/*
 * Serializable element lists; only own is required, and the other three default to null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class SlideStateTriggerElements(
    val own: List<Element>,
    val thumb: List<Element>? = null,
    val label: List<Element>? = null,
    val fill: List<Element>? = null
)
