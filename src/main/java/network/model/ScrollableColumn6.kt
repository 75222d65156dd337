package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ScrollableColumn
 */
@SerialName(value = "ScrollableColumn")
@Serializable
public data class ScrollableColumn6(
    public override val node: ScrollableColumnModel<ModelBase, LayoutNode2>,
) : ModelBase()
