package app.ui.model

import ui.alignment.Alignment
import ui.scale.ContentScale
import ui.graphics.Color

/**
 * backDropBackgroundColor is always set, while backgroundColor may be null.
 */
data class OverlayUiModel(
    val properties: ArrayList<PropertyUiModel>?,
    val overlayAlignment: Alignment,
    val backdropImageUrl: ThemeUrlUiModel?,
    val backdropImagePosition: Alignment,
    val backdropImageScale: ContentScale,
    val allowBackdropToClose: Boolean,
    val backDropBackgroundColor: Color,
    val overlayProperties: ArrayList<PropertyUiModel>?,
    val children: ArrayList<LayoutUiModel>,
    val backgroundImageUiModel: BackgroundImageUiModel?,
    val backgroundColor: Color?,
    val overflow: List<LayoutUiModel>,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: ArrayList<TransitionPredicate>?,
    val transitionDuration: Int,
) : ItemsContainer {
    /**
     * items narrows to PropertyUiModel and returns properties only. overlayProperties and children
     * are not part of this view.
     */
    override val items: List<PropertyUiModel>?
        get() = properties
}
