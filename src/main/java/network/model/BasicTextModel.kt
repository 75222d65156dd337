/*
 * Holds a text value and optional layout styles whose conditional transitions are generic in
 * Predicates. Only the text value is required when decoding.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A null value handed to the secondary constructor raises MissingFieldException, while a missing
 * styles entry simply stays null.
 */
@SerialName("com.raltetia.network.model.BasicTextModel")
@Serializable
data class BasicTextModel<Predicates>(
    val styles: LayoutStyle<BasicTextElements, ConditionalStyleTransition<BasicTextTransitions, Predicates>>? = null,
    val value: String
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, styles: LayoutStyle<BasicTextElements, ConditionalStyleTransition<BasicTextTransitions, Predicates>>?, value: String?) : this(styles, value ?: throw MissingFieldException("value", "com.raltetia.network.model.BasicTextModel"))
}
