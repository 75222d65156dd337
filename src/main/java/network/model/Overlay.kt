package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the class name, identifies this type when serialized.
 */
@Serializable
@SerialName("Overlay")
public data class Overlay(val node: OverlayModel<BaseSerialModel, LayoutNode2>) : BottomSheetNodeWriter() {
  public companion object
}
