/*
 * Scales the drawable to fit a box sized from the bitmap, renders it into its own ARGB bitmap, and
 * paints that near the bottom-right corner, changing the given bitmap in place.
 */
package app.util3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import kotlin.math.min

/** The shared image's watermark drawing (the same helper stands in `pj.CommonUtils`, out of the build). */
object CommonUtils {
    @JvmStatic
    fun drawWatermark(bitmap: Bitmap, drawable: Drawable) {
        val canvas = Canvas(bitmap)
        val portrait = bitmap.height > bitmap.width
        val widthRatio = if (portrait) 0.5f else 0.25f
        val heightRatio = if (portrait) 0.15f else 0.1f
        val maxWidth = bitmap.width * widthRatio
        val maxHeight = bitmap.height * heightRatio
        // The scale is capped at 1, so the drawable is never enlarged. For example, a 1000x2000
        // portrait bitmap gives a 500x300 box; an 800x200 drawable scales by min(0.625, 1) = 0.625
        // to 500x125.
        val scale = min(
            (maxWidth / drawable.intrinsicWidth).coerceAtMost(1.0f),
            (maxHeight / drawable.intrinsicHeight).coerceAtMost(1.0f)
        )
        val width = (drawable.intrinsicWidth * scale).toInt()
        val height = (drawable.intrinsicHeight * scale).toInt()
        drawable.setBounds(0, 0, width, height)
        val watermark = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(watermark))
        // The margin is 5% of the shorter side, e.g. 50 for 1000x2000, applied from both the right
        // and bottom edges.
        val margin = min(bitmap.width, bitmap.height) * 0.05f
        canvas.drawBitmap(
            watermark,
            bitmap.width - watermark.width - margin,
            bitmap.height - watermark.height - margin,
            Paint(7)
        )
        // Frees only the temporary watermark; the caller keeps the target bitmap.
        watermark.recycle()
    }
}
