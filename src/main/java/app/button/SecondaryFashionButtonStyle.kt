/*
 * Style for outlined secondary buttons. Its border defaults to the standard Material border width,
 * drawn as a solid brush in the colors' border color.
 */
package app.button

import foundation.Border
import graphics.SolidColor
import material.ButtonDefaults

data class SecondaryFashionButtonStyle(
    override val colors: OutlineFashionButtonColor,
    override val border: Border? = Border(
        width = ButtonDefaults.BorderWidth,
        brush = SolidColor(colors.borderColor)
    )
) : FashionButtonStyle
