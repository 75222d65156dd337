/*
 * Wraps a ScrollableColumnModel<BaseElement, LayoutNode2> as an OuterLayoutSchemaModel, encoded by
 * ScrollableColumnSerializer under "ScrollableColumn".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ScrollableColumnSerializer::class)
@SerialName("ScrollableColumn")
public data class ScrollableColumn2(override val node: ScrollableColumnModel<BaseElement, LayoutNode2>) : OuterLayoutSchemaModel()
