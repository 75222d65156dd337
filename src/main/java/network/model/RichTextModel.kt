/*
 * Pairs a required text value with optional layout styles, whose conditional transitions are
 * parameterized by Predicates, and an optional link target; RichTextModelSerializer handles its
 * encoding.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RichTextModelSerializer::class)
@SerialName(value = "com.raltetia.network.model.RichTextModel")
public data class RichTextModel<Predicates>(
    val styles: LayoutStyle<RichTextElements, ConditionalStyleTransition<RichTextTransitions, Predicates>>? = null,
    val openLinks: ScrollTarget? = null,
    val value: String
) {
    override fun toString(): String = "RichTextModel(styles=$styles, openLinks=$openLinks, value=$value)"
}
