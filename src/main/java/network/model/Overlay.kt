/*
 * Holds an OverlayModel over ModelBase and LayoutNode2, serialized as Overlay through
 * OverlaySerializer.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = OverlaySerializer::class)
@SerialName("Overlay")
public data class Overlay(override val node: OverlayModel<ModelBase, LayoutNode2>) : BottomSheetNodeWriter() {
  public companion object
}
