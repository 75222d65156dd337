package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A [Column] layout node.
 */
@Serializable(with = ColumnSerializer10::class)
@SerialName("Column")
data class Column(
    /**
     * The model of the [Column].
     */
    override val node: ColumnModel<Element, LayoutNode2>,
) : Element()
