/*
 * A CreativeNode named ZStack on the wire, holding a ZStackModel typed with CreativeNode and
 * WhenPredicate and using the generated serializer.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ZStack")
data class ZStack4(override val node: ZStackModel<CreativeNode, WhenPredicate>) : CreativeNode()
