/*
 * Declares the When variant of OuterLayoutChildren, which wraps a WhenModel over BaseSerialModel
 * and LayoutNode2.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("When")
internal data class When6(override val node: WhenModel<BaseSerialModel, LayoutNode2>) : OuterLayoutChildren()
