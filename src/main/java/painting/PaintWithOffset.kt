/*
 * Draws a filled background and then a graphics layer, used as a function that receives a
 * DrawScope. invoke casts its argument and hands it to drawOverlay. drawOverlay fills the scope
 * with the resolved background color and then draws the layer, shifted by the stored offset minus
 * the font's icon offset when that difference is set and nonzero.
 */
package painting

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import geometry.isSpecified
import util.LayerDrawing

class PaintWithOffset(
    private val iconPackElement: Font,
    private val size: Offset,
    private val iconPackEntryPainter: GraphicsLayer
) : (Any?) -> Any {
    override fun invoke(s: Any?): Any {
        val scope = s as DrawScope
        drawOverlay(
            scope, iconPackElement, iconPackEntryPainter, size
        )

        return Unit
    }

    private fun drawOverlay(
        scope: DrawScope,
        iconPackEntry: Font,
        painter: GraphicsLayer,
        iconSize: Offset,
    ) {
        with(scope) {
            scope.drawRect(
                requireBackgroundColor(iconPackEntry)
            )
            renderPainterIcon(iconPackEntry, painter, iconSize)
        }
    }

    /**
     * Takes the item's own color first, then colors.background, then defaults.background, keeping
     * the first that is not Color.Unspecified, and throws if all three are unspecified.
     */
    private fun requireBackgroundColor(item: Font): Color {
        val backgroundColor = item.backgroundColor
            .takeIf { it != Color.Unspecified } ?: item.colors.background
        .takeIf { it != Color.Unspecified } ?: item.defaults.background
        .takeIf { it != Color.Unspecified } ?: throw IllegalArgumentException("backgroundColor not specified. Please provide a color.")

        return backgroundColor
    }

    private fun DrawScope.renderPainterIcon(
        iconPackEntry: Font, painter: GraphicsLayer, size: Offset
    ) {
        // For example, a size of (10, 20) and an iconOffset of (4, 4) translate the layer by (6,
        // 16).
        val offset = size - iconPackEntry.iconOffset
        // Translate only when the offset is set and not zero.
        val isDrawOffsetCentered = offset.isSpecified && offset != Offset.Zero
        if (isDrawOffsetCentered) {
            val x = offset.x
            val y = offset.y
            drawContext.transform.translate(x, y)
            // Undoing the translation in finally keeps a throwing draw from leaving later drawing
            // in this scope shifted.
            try {
                LayerDrawing.draw(this, painter)
            } finally {
                drawContext.transform.translate(-x, -y)
            }
        } else {
            LayerDrawing.draw(this, painter)
        }
    }

}
