package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the discriminator "ProgressControl", and the node field is required.
 */
@Serializable
@SerialName("ProgressControl")
public data class ProgressControl2(val node: ProgressControlModel) : BaseSerialModel() {}
