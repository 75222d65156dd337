/*
 * A ModelBase2 element holding a RowModel of ModelBase2 children and Action2 actions, serialized
 * under "Row".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("Row")
@Serializable
public data class Row5(
    public override val node: RowModel<ModelBase2, Action2>
) : ModelBase2() {
    override fun toString(): String = "Row(node=$node)"

    public companion object
}
