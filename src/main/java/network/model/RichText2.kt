package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is "RichText", not the class name, and toString prints the same name.
 */
@SerialName("RichText") @Serializable data class RichText2(
  override val node: RichTextModel<WhenPredicate>,
) : CreativeNode() {
  override fun toString(): String = "RichText(node=$node)"
}
