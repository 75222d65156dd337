package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name "DataImage", not the class name, identifies this subtype in encoded data.
 */
@SerialName("DataImage")
@Serializable
public data class DataImage3(
    public override val node: DataImageModel<WhenPredicate>,
) : CreativeNode() {
    override fun toString(): String = "DataImage(node=$node)"

    public companion object
}
