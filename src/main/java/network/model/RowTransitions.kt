package network.model

import kotlinx.serialization.Serializable

/**
 * own is optional, and absent input decodes to null.
 */
@Serializable
data class RowTransitions(

    val own: RowStyle? = null
)
