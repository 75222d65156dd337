/*
 * Serializable wrapper around a CloseButtonModel node, named "CloseButton" and encoded by
 * CloseButtonSerializer.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CloseButton")
@Serializable(with = CloseButtonSerializer::class)
data class CloseButton(
    override val node: CloseButtonModel<Element, LayoutNode2>
) : BaseSerialModel()
