/*
 * LayoutNode subtype holding a BasicTextModel<Action2>, serialized by BasicTextSerializer9 as
 * BasicText.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = BasicTextSerializer9::class)
@SerialName("BasicText")
data class BasicText6(
    override val node: BasicTextModel<Action2>
) : LayoutNode()
