/*
 * Holds an image's optional own styles for a transition, with a plugin-generated serializer.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.raltetia.network.model.DataImageTransitions")
@Serializable
data class DataImageTransitions(val own: DataImageStyles? = null)
