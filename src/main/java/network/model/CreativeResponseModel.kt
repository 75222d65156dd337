/*
 * Holds a creative response: a required key and list of children, plus styles and a link target
 * that default to null when absent.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class CreativeResponseModel<Children, Predicates>(
    val responseKey: String,
    val styles: LayoutStyle<CreativeResponseElements, ConditionalStyleTransition<CreativeResponseTransitions, Predicates>>? = null,
    val openLinks: ScrollTarget? = null,
    val children: List<Children>
)
