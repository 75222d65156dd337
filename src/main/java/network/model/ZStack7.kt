package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ZStack
 */
@SerialName(value = "ZStack")
@Serializable
public data class ZStack7(
    public override val node: ZStackModel<BaseElement, LayoutNode2>,
) : BaseElement()
