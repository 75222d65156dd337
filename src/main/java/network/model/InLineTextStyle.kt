/*
 * Wraps one InlineTextStylingProperties value, serialized by InLineTextStyleSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = InLineTextStyleSerializer::class)
data class InLineTextStyle(
    val text: InlineTextStylingProperties
) {
    companion object
}
