/*
 * Holds a ZStackModel over BaseSerialModel and LayoutNode2, serialized as ZStack through
 * ZStackSerializer10.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ZStackSerializer10::class)
@SerialName("ZStack")
public data class ZStack9(override val node: ZStackModel<BaseSerialModel, LayoutNode2>) : BaseSerialModel() {
  public companion object
}
