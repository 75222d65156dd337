/*
 * A generic serializable model with nullable styles, a required name and an optional description,
 * where Predicates only parameterizes the styles' ConditionalStyleTransition. The internal
 * constructor drops seen and delegates to the primary one.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticIconModel")
data class StaticIconModel<Predicates>(
    val styles: LayoutStyle<StaticIconElements, ConditionalStyleTransition<StaticIconTransitions, Predicates>>? = null,
    val name: String,
    val description: String? = null,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen: Int, styles: LayoutStyle<StaticIconElements, ConditionalStyleTransition<StaticIconTransitions, Predicates>>?, name: String, description: String?) : this(styles, name, description)

    /**
     * Lists the three properties in declaration order.
     */
    override fun toString(): String = "StaticIconModel(styles=$styles, name=$name, description=$description)"
}
