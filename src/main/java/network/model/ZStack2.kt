/*
 * Wraps a ZStackModel<Element, LayoutNode2> as an Element, encoded by ZStackSerializer2 under
 * "ZStack".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ZStackSerializer2::class)
@SerialName("ZStack")
public data class ZStack2(override val node: ZStackModel<Element, LayoutNode2>) : Element()
