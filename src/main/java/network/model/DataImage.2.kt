/*
 * NodeBase subclass wrapping a required DataImageModel, named "DataImage" when serialized.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("DataImage")
@Serializable
data class DataImage(
		val node: DataImageModel
) : NodeBase()
