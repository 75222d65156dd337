/*
 * A generic progress-control model with a required direction and required children. Its styles are
 * optional and default to null, and their transitions are conditioned on Predicates.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ProgressControlModel")
data class ProgressControlModel <Children, Predicates>(
    val styles: LayoutStyle<ProgressControlElements, ConditionalStyleTransition<ProgressControlTransitions, Predicates>>? = null,
    val direction: Direction,
    val children: List<Children>,
)
