/*
 * Holds a WhenModel node as an Element, encoded under "When" by WhenSerializer2; the
 * serializer-facing constructor throws MissingFieldException when node is null.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(value = "When")
@Serializable(with = WhenSerializer2::class)
public data class When2(
  public override val `node`: WhenModel<Element, LayoutNode2>
): Element() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: WhenModel<Element, LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "When"))

  /**
   * Prints the serial name When, not When2.
   */
  override fun toString(): String = "When(node=$node)"

  public companion object
}
