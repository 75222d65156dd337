/*
 * Wraps a ZStackModel as a ModelBase under the serial name ZStack.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(value = "ZStack")
@Serializable
internal data class ZStack(
    override val node: ZStackModel<ModelBase, LayoutNode2>
) : ModelBase()
