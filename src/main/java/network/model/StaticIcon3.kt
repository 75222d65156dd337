package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("StaticIcon")
@Serializable(with = StaticIconSerializer4::class)
public data class StaticIcon3(
    override val node: StaticIconModel<LayoutNode2>
) : OuterLayoutSchemaModel() {
    override fun toString(): String = "StaticIcon(node=$node)"
}
