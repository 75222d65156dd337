/*
 * Holds a DataImageModel node as a LayoutNode, encoded under "DataImage" by DataImageSerializer3;
 * the serializer-facing constructor throws MissingFieldException when node arrives null, so an
 * instance always has a node.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(value = "DataImage")
@Serializable(with = DataImageSerializer3::class)
public data class DataImage2(
  public override val `node`: DataImageModel<Action2>
): LayoutNode() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: DataImageModel<Action2>?) : this(node ?: throw MissingFieldException("node", "DataImage"))

  override fun toString(): String = "DataImage(node=$node)"

  public companion object
}
