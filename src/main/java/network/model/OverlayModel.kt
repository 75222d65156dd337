/*
 * Describes an overlay with a required backdrop-close flag, a required list of children of type
 * Children, and optional styles generic in Predicates.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In the secondary constructor the Boolean cannot be null, so bit 0 of seen1 records whether it
 * was read. For example, seen1 = 6 gives 6 and 1 = 0 and throws MissingFieldException. The
 * children list is checked by null instead.
 */
@SerialName("com.raltetia.network.model.OverlayModel")
@Serializable
data class OverlayModel<Children, Predicates>(
    val allowBackdropToClose: Boolean,
    val styles: LayoutStyle<OverlayElements, ConditionalStyleTransition<OverlayTransitions, Predicates>>? = null,
    val children: List<Children>
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, allowBackdropToClose: Boolean, styles: LayoutStyle<OverlayElements, ConditionalStyleTransition<OverlayTransitions, Predicates>>?, children: List<Children>?) : this(if ((seen1 and 1) == 0) throw MissingFieldException("allowBackdropToClose", "com.raltetia.network.model.OverlayModel") else allowBackdropToClose, styles, children ?: throw MissingFieldException("children", "com.raltetia.network.model.OverlayModel"))
}
