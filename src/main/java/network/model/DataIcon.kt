package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A data-bound icon node.
 */
@Serializable
@SerialName("DataIcon")
data class DataIcon(
    /**
     * Represents the node of the data icon.
     */
    val node: DataIconModel<SealedNodeBase>,
) : SealedNodeBase()
