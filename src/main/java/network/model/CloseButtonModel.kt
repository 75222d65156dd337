/*
 * Holds a close button's optional layout styles, its required list of children and an optional
 * dismissal method string, under a qualified serial name. The internal constructor ignores its
 * mask and throws MissingFieldException only when children is null, so styles and dismissalMethod
 * may stay null.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.raltetia.network.model.CloseButtonModel")
@Serializable
data class CloseButtonModel<Children, Predicates>(
  val styles: LayoutStyle<CloseButtonElements, ConditionalStyleTransition<CloseButtonTransitions, Predicates>>? = null,
  val children: List<Children>,
  val dismissalMethod: String? = null,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, styles: LayoutStyle<CloseButtonElements, ConditionalStyleTransition<CloseButtonTransitions, Predicates>>?, children: List<Children>?, dismissalMethod: String?) : this(styles, children ?: throw MissingFieldException("children", "com.raltetia.network.model.CloseButtonModel"), dismissalMethod)
}
