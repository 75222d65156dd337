/*
 * Serializable wrapper, with serial name CreativeResponse, that holds one generic
 * CreativeResponseModel node.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CreativeResponse")
data class CreativeResponse(override val node: CreativeResponseModel<SealedNodeBase, Action2>) : ModelBase2()
