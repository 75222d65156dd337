/*
 * Row element whose RowModel node is encoded by RowSerializer2 under serial name "Row".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RowSerializer2::class)
@SerialName("Row")
public data class Row2(
    override val node: RowModel<BaseSerialModel, LayoutNode2>
) : OuterLayoutSchemaModel()
