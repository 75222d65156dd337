/*
 * Describes an overlay container: where the overlay sits, an optional backdrop image with its
 * position and scale, a backdrop color and the allowBackdropToClose flag, overlay-specific
 * property blocks, children, an optional background image and color, and overflow styles per
 * state. It also carries the same transition property, predicates and duration fields as the other
 * item models, which the container reads through the items view.
 */
package app.ui.model

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color

/**
 * backDropBackgroundColor is non-null while backgroundColor and backgroundImageUiModel are
 * nullable, so the backdrop always has a color but the overlay body may have none.
 */
data class OverlayUiModel(
    override val properties: ArrayList<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    val overlayAlignment: Alignment,
    val backdropImageUrl: ThemeUrlUiModel?,
    val backdropImagePosition: Alignment,
    val backdropImageScale: ContentScale,
    val allowBackdropToClose: Boolean,
    val backDropBackgroundColor: Color,
    val overlayProperties: ArrayList<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    val children: ArrayList<Leg>,
    val backgroundImageUiModel: BackgroundImageUiModel?,
    val backgroundColor: Color?,
    val overflow: List<StatelessStyleUiModel<Overflow>>,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: ArrayList<Condition>?,
    val transitionDuration: Int,
) : ItemsContainer {
    /**
     * items narrows to BasicStateBlockUiModel<ModifierPropertiesUiModel> and returns properties only. overlayProperties and children
     * are not part of this view.
     */
    override val items: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?
        get() = properties
}
