/*
 * Holds the data for a bottom sheet as an ItemsContainer: per-state property blocks, backdrop
 * color and a backdrop-close flag, optional radius and background image, children, overflow and
 * transition settings.
 */
package app.ui.model

import androidx.compose.ui.graphics.Color

data class BottomSheetUiModel(
    override val properties: ArrayList<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    val backDropBackgroundColor: Color,
    val borderRadius: Int?,
    val allowBackdropToClose: Boolean,
    val children: ArrayList<Leg>,
    val backgroundImageUiModel: BackgroundImageUiModel?,
    val backgroundColor: Color,
    val overflow: List<String>,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: ArrayList<Condition>?,
    val transitionDuration: Int
) : ItemsContainer
