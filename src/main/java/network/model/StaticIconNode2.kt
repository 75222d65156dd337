package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded under the polymorphic name "StaticIcon". The icon model is its only payload.
 */
@Serializable
@SerialName("StaticIcon")
data class StaticIconNode2(override val node: StaticIconModel<LayoutNode2>) : ModelBase()
