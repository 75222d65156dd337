/*
 * Holds seven optional dimension settings that all default to null. The serializer's constructor
 * drops the seen mask and passes every value through unchanged, so a field missing from the input
 * ends up null, the same as its default.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = DimensionStylingPropertiesSerializer::class)
data class DimensionStylingProperties(
    val minWidth: Float? = null,
    val maxWidth: Float? = null,
    val width: DimensionUnits? = null,
    val minHeight: Float? = null,
    val maxHeight: Float? = null,
    val height: Length? = null,
    val rotateZ: Float? = null
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, minWidth: Float?, maxWidth: Float?, width: DimensionUnits?, minHeight: Float?, maxHeight: Float?, height: Length?, rotateZ: Float?) : this(minWidth, maxWidth, width, minHeight, maxHeight, height, rotateZ)
}
