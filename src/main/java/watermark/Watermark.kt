package watermark

import android.graphics.drawable.Drawable

/** The mark drawn on a shared image. */
sealed interface Watermark

class DrawableWatermark(val watermarkDrawable: Drawable) : Watermark

class ResourceWatermark(val drawableRes: Int) : Watermark
