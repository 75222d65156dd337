/*
 * Holds a BasicTextModel over LayoutNode2, serialized as BasicText through BasicTextSerializer6.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = BasicTextSerializer6::class)
@SerialName("BasicText")
public data class BasicText4(override val node: BasicTextModel<LayoutNode2>) : BaseSerialModel() {
  public companion object
}
