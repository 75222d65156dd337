/*
 * Implements the dashed border's drawing as one function type whose kind field picks its role. It
 * is either the builder passed to drawWithCache or the per-frame content drawer that the builder
 * registers.
 */
package app.ui.model

import android.graphics.DashPathEffect
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

// Kind 0 draws the content and a dashed rounded outline over it; any other kind
// registers a kind-0 drawer on a cache draw scope.
class DashedPathDrawer(
    val strokeWidth: Float,
    val dashLength: Float,
    val kind: Int,
    val color: Color
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {

                // The dash intervals are fixed at 10px drawn and 10px gap whatever dashLength is,
                // and the stroke is rebuilt on each draw.
                val _dashPattern: FloatArray = floatArrayOf(10f, 10f)
                val _pathEffect: DashPathEffect = DashPathEffect(_dashPattern, 0f)
                val pathEffect: PathEffect = _pathEffect.toComposePathEffect()
                val stroke: Stroke =
                    Stroke(width = strokeWidth, pathEffect = pathEffect)

                val contentScope: ContentDrawScope = scope as ContentDrawScope
                // Content is drawn first so the outline paints over it.
                contentScope.drawContent()
                // dashLength supplies the corner radius. With no topLeft or size given, the
                // outline spans the whole draw area.
                contentScope.drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(dashLength, dashLength),
                    style = stroke
                )
                return Unit
            }
            else -> {

                // This runs whenever the cache block is built. The scope cast fails if the kind
                // does not match the caller's scope.
                return (scope as CacheDrawScope).onDrawWithContent(
                    DashedPathDrawer(
                        strokeWidth,
                        dashLength,
                        0,
                        color
                    ) as ContentDrawScope.() -> Unit
                )
            }
        }
    }
}
