package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * iconKey has no default, so input without it fails to decode.
 */
@SerialName("com.raltetia.network.model.DataIconModel")
@Serializable
data class DataIconModel<Predicates>(
    val styles: LayoutStyle<DataIconElements, ConditionalStyleTransition<DataIconTransitions, Predicates>>? = null,
    val iconKey: String,
)
