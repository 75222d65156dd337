package network.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty object decodes with all dimensions unset.
 */
@Serializable
data class DimensionStylingProperties(
    val minWidth: Float? = null,
    val maxWidth: Float? = null,
    val width: DimensionUnits? = null,
    val minHeight: Float? = null,
    val maxHeight: Float? = null,
    val height: Length? = null,
    val rotateZ: Float? = null
)
