/*
 * Shadow parameters: four optional float measures that default to null and a required ThemeColor.
 * The serializer-facing constructor ignores its seen mask and throws MissingFieldException for a
 * null color, so decoding without color fails.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable(with = ShadowSerializer::class)
data class Shadow(
    val offsetX: Float? = null,
    val offsetY: Float? = null,
    val blurRadius: Float? = null,
    val spreadRadius: Float? = null,
    val color: ThemeColor,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, offsetX: Float?, offsetY: Float?, blurRadius: Float?, spreadRadius: Float?, color: ThemeColor?) : this(offsetX, offsetY, blurRadius, spreadRadius, color ?: throw MissingFieldException("color", "com.raltetia.network.model.Shadow"))
}
