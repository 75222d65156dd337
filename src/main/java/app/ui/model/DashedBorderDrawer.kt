/*
 * Draws a border on top of a node's content as eight pieces traced clockwise from the top side,
 * alternating straight sides and corner arcs. DashedBorderModifier2 turns dp widths and the radius
 * into px and passes this object to drawWithCache, which calls invoke to get the draw step.
 */
package app.ui.model

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.min

/**
 * Draws the content and then a border around it. [sizes] holds one stroke width per side
 * (top, right, bottom, left); the corners are arcs of radius [inset].
 */
public class DashedBorderDrawer(
    public val sizes: List<Float>,
    public val color: Color,
    public val inset: Float,
    public val stroke: PathEffect?
) : (CacheDrawScope) -> DrawResult {

    /**
     * Indexes sizes 0 through 3, so a list with fewer than four entries throws. A null stroke
     * gives solid lines.
     */
    override fun invoke(drawCache: CacheDrawScope): DrawResult {
        return drawCache.onDrawWithContent {
            drawContent()
            val width = size.width
            val height = size.height
            // Sides with no width are drawn transparent so no hairline shows
            val topColor = if (sizes[0] > 0f) color else Color.Transparent
            // Sides are centred half their stroke width in from the edge so the stroke stays
            // inside the bounds. Example: width 100, inset 8 and sizes 4, 2, 4, 2 put the top line
            // at y 2, running from x 9 to x 91.
            val right = width - inset
            drawLine(
                topColor,
                Offset(sizes[3] / 2 + inset, sizes[0] / 2),
                Offset(right - sizes[1] / 2, sizes[0] / 2),
                sizes[0],
                pathEffect = stroke
            )
            val diameter = inset * 2
            val rightArc = width - diameter
            // Quarter arc from 270 to 360 degrees, stroked at the thinner adjacent width and drawn
            // transparent if either width is zero. In the example its box starts at x 83, so its
            // centre x of 91 is where the top line ends, and its right edge at 99 is the right
            // side's x.
            drawArc(
                if (min(sizes[0], sizes[1]) > 0f) color else Color.Transparent, 270f, 90f, false,
                Offset(rightArc - sizes[1] / 2, sizes[0] / 2),
                Size(diameter, diameter),
                style = Stroke(width = min(sizes[0], sizes[1]), pathEffect = stroke)
            )
            val rightColor = if (sizes[1] > 0f) color else Color.Transparent
            // The right and left sides span inset to height minus inset, with no half-width shift.
            val bottom = height - inset
            drawLine(
                rightColor,
                Offset(width - sizes[1] / 2, inset),
                Offset(width - sizes[1] / 2, bottom),
                sizes[1],
                pathEffect = stroke
            )
            val bottomArc = height - diameter
            drawArc(
                if (min(sizes[1], sizes[2]) > 0f) color else Color.Transparent, 0f, 90f, false,
                Offset(rightArc - sizes[1] / 2, bottomArc - sizes[2] / 2),
                Size(diameter, diameter),
                style = Stroke(width = min(sizes[1], sizes[2]), pathEffect = stroke)
            )
            // Bottom and left sides are drawn backwards to keep the path clockwise, so each dash
            // pattern starts at the corner just passed.
            drawLine(
                if (sizes[2] > 0f) color else Color.Transparent,
                Offset(right - sizes[1] / 2, height - sizes[2] / 2),
                Offset(sizes[3] / 2 + inset, height - sizes[2] / 2),
                sizes[2],
                pathEffect = stroke
            )
            drawArc(
                if (min(sizes[2], sizes[3]) > 0f) color else Color.Transparent, 90f, 90f, false,
                Offset(sizes[3] / 2, bottomArc - sizes[2] / 2),
                Size(diameter, diameter),
                style = Stroke(width = min(sizes[2], sizes[3]), pathEffect = stroke)
            )
            drawLine(
                if (sizes[3] > 0f) color else Color.Transparent,
                Offset(sizes[3] / 2, bottom),
                Offset(sizes[3] / 2, inset),
                sizes[3],
                pathEffect = stroke
            )
            drawArc(
                if (min(sizes[3], sizes[0]) > 0f) color else Color.Transparent, 180f, 90f, false,
                Offset(sizes[3] / 2, sizes[0] / 2),
                Size(diameter, diameter),
                style = Stroke(width = min(sizes[3], sizes[0]), pathEffect = stroke)
            )
        }
    }
}
