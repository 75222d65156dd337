/*
 * Wraps a RichTextModel of WhenPredicate as a CreativeNode under serial name "RichText". A null
 * node throws MissingFieldException, and toString prints "RichText" instead of "RichText2".
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("RichText") @Serializable data class RichText2(
  override val node: RichTextModel<WhenPredicate>,
) : CreativeNode() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: RichTextModel<WhenPredicate>?) : this(node ?: throw MissingFieldException("node", "RichText"))

  override fun toString(): String = "RichText(node=$node)"
}
