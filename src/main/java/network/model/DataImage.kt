package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "DataImage" identifies this SealedNodeBase subtype when it is encoded.
 */
@Serializable
@SerialName("DataImage")
data class DataImage(override val node: DataImageModel<Action2>) : SealedNodeBase()
