/*
 * Outlined-button colors that add a border color to the ripple color.
 */
package app.button

import graphics.Color
import material.ButtonColors

data class OutlineFashionButtonColor(
    override val buttonColors: ButtonColors,
    val rippleColor: Color,
    val borderColor: Color
) : FashionButtonColors
