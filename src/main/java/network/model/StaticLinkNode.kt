/*
 * Holds a link's src, open target, optional styles and children; Predicates is the condition type
 * its style transitions use. The serializer builds it through the internal constructor, which
 * takes its arguments in a different order and ignores the seen mask.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name differs from the class name. A null src, open or children throws
 * MissingFieldException naming that field, while a null styles stays null.
 */
@SerialName("com.raltetia.network.model.StaticLinkModel")
@Serializable(with = StaticLinkModelSerializer::class)
data class StaticLinkNode<Children, Predicates>(
    val src: String,
    val open: ScrollTarget,
    val styles: LayoutStyle<StaticLinkElements, ConditionalStyleTransition<StaticLinkTransitions, Predicates>>? = null,
    val children: List<Children>
) {
    // used by the serializer, which passes its seen-fields mask and the children before the styles
    internal constructor(
        seen1: Int,
        src: String?,
        children: List<Children>?,
        styles: LayoutStyle<StaticLinkElements, ConditionalStyleTransition<StaticLinkTransitions, Predicates>>?,
        open: ScrollTarget?
    ) : this(
        src ?: throw MissingFieldException("src", "com.raltetia.network.model.StaticLinkModel"),
        open ?: throw MissingFieldException("open", "com.raltetia.network.model.StaticLinkModel"),
        styles,
        children ?: throw MissingFieldException("children", "com.raltetia.network.model.StaticLinkModel")
    )
}
