package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * allowBackdropToClose and children are required; only styles may be omitted.
 */
@SerialName("com.raltetia.network.model.OverlayModel")
@Serializable
data class OverlayModel<Children, Predicates>(
    val allowBackdropToClose: Boolean,
    val styles: LayoutStyle<OverlayElements, ConditionalStyleTransition<OverlayTransitions, Predicates>>? = null,
    val children: List<Children>
)
