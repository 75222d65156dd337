/*
 * Draws a box-shadow-style shape behind a composable. The shadow rectangle is the bounds grown by
 * spread and shifted by the offsets, and it is blurred only when blurRadius is non-zero. Only the
 * part lying outside the rounded bounds is painted.
 */
package app.ui.model

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.nativePaint
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// drawBehind block: paints a rounded shadow around the bounds, with the bounds themselves clipped out.
class ShadowDrawer(
    val spread: Dp,
    val offsetX: Dp,
    val offsetY: Dp,
    val color: Color,
    val blurRadius: Dp,
    val cornerRadius: Dp
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val canvas: Canvas = drawContext.canvas
            // A fresh Compose Paint is made on each draw. Its native Android paint is configured
            // below so that the blur mask filter applies when drawing with it.
            val paintDelegate: androidx.compose.ui.graphics.Paint = androidx.compose.ui.graphics.Paint()

            val innerSpread: Float = spread.toPx()

            // Example at density 1 with size 100x50, spread 4dp and offsets 2dp and 3dp: left is
            // -2, top is -1, right is 106 and bottom is 57.
            val shadowLeft: Float = -innerSpread + offsetX.toPx()

            val shadowTop: Float = -innerSpread + offsetY.toPx()

            val shadowRight: Float = size.width + innerSpread + offsetX.toPx()

            val shadowBottom: Float = size.height + innerSpread + offsetY.toPx()
            val paint: Paint = paintDelegate.nativePaint

            paint.setColor(color.toArgb())

            // A zero blur leaves the mask filter unset, which gives a hard edge.
            if (blurRadius != 0.dp) {
                paint.setMaskFilter(
                    BlurMaskFilter(
                        blurRadius.toPx(),
                        BlurMaskFilter.Blur.NORMAL
                    )
                )
            }

            val clipOutPath: Path = Path()

            val radius: Float = cornerRadius.toPx()
            // The clip shape is the unshifted bounds, using the same corner radius as the shadow.
            clipOutPath.addRoundRect(
                RoundRect(
                    0.0f,
                    0.0f,
                    size.width,
                    size.height,
                    CornerRadius(radius, radius)
                )
            )

            // Difference clipping hides any shadow that falls under the composable itself.
            clipPath(clipOutPath, ClipOp.Difference) {
                val shadowPath: Path = Path()

                val radius2: Float = cornerRadius.toPx()
                shadowPath.addRoundRect(
                    RoundRect(
                        shadowLeft,
                        shadowTop,
                        shadowRight,
                        shadowBottom,
                        CornerRadius(radius2, radius2)
                    )
                )

                // The shadow is drawn through the raw canvas, which the clip above still
                // restricts.
                canvas.drawPath(shadowPath, paintDelegate)
            }
        }
    }
}
