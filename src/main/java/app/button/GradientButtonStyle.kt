/*
 * Holds default colors, an optional border and an optional gradient brush for the button
 * background.
 */
package app.button

import foundation.Border
import graphics.Brush

data class GradientButtonStyle(
    override val colors: DefaultFashionButtonColor,
    override val border: Border? = null,
    val gradientBackground: Brush?
) : FashionButtonStyle
