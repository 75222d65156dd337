/*
 * Holds the Material button colors together with the ripple color for a default-style fashion
 * button.
 */
package app.button

import graphics.Color
import material.ButtonColors

data class DefaultFashionButtonColor(
    override val buttonColors: ButtonColors,
    val rippleColor: Color
) : FashionButtonColors
