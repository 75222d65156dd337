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
    override val node: DataIconModel<SealedNodeBase>,
) : SealedNodeBase()
