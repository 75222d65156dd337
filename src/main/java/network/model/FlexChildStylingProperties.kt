/*
 * Holds a child's optional flex weight, order and self-alignment, each null by default.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class FlexChildStylingProperties(
    val weight: Float? = null,
    val order: Int? = null,
    val alignSelf: ItemAlignment? = null
)
