/*
 * Wraps a ZStack model typed by ModelBase2 and Action2, itself a ModelBase2 subtype.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ZStack")
data class ZStack8(
    val node: ZStackModel<ModelBase2, Action2>,
) : ModelBase2()
