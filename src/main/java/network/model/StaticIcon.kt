/*
 * Wraps a StaticIconModel typed with Action2 as a NodeBase subtype, encoded under the name
 * "StaticIcon".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("StaticIcon")
@Serializable
data class StaticIcon(override val node: StaticIconModel<Action2>) : NodeBase()
