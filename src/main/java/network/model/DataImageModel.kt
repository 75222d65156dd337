package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * styles may be omitted and defaults to null. imageKey is required.
 */
@SerialName("com.raltetia.network.model.DataImageModel")
@Serializable
public data class DataImageModel<Predicates>(
    val styles: LayoutStyle<DataImageElements, ConditionalStyleTransition<DataImageTransitions, Predicates>>? = null,
    val imageKey: String
)
