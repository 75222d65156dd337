package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "DataImage" identifies this SealedNodeBase subtype when it is encoded.
 */
@Serializable
@SerialName("DataImage")
data class DataImage(override val node: DataImageModel<Action2>) : SealedNodeBase() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: DataImageModel<Action2>?) : this(node ?: throw MissingFieldException("node", "DataImage"))
}
