/*
 * Pairs default colors with an optional border that stays null unless one is given.
 */
package app.button

import foundation.Border

data class DefaultFashionButtonStyle(
    override val colors: DefaultFashionButtonColor,
    override val border: Border? = null
) : FashionButtonStyle
