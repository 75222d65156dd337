/*
 * A background's optional colour and optional image; either may be null.
 */
package rokt.model.style

data class BackgroundModel(
    val color: ThemeColorModel?,
    val image: BackgroundImageModel?,
)
