/*
 * Wraps a StaticIconModel over Action2 as a LayoutNode serialized under the name StaticIcon.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("StaticIcon")
@Serializable
public data class StaticIcon5(public override val node: StaticIconModel<Action2>) : LayoutNode()
