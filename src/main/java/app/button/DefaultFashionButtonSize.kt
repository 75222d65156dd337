/*
 * Groups a fashion button's sizing values: content padding, icon size and spacing, shape and text
 * style.
 */
package app.button

import app.density.Dp
import graphics.Shape
import layout.PaddingValues
import text.TextStyle

data class DefaultFashionButtonSize(
    val paddingValues: PaddingValues,
    val iconSize: Dp,
    val iconSpacing: Dp,
    val shape: Shape,
    val textStyle: TextStyle
)
