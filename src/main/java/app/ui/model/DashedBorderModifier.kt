/*
 * Adds a dashed rounded border to a modifier as a composed-modifier function. The composable
 * invoke builds a DashedPathDrawer that acts as the drawWithCache builder, and reuses it across
 * recompositions until its px sizes or color change.
 */
package app.ui.model

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Composed modifier body: converts the sizes to px and remembers the drawWithCache block keyed on them.
class DashedBorderModifier(
    val strokeWidth: Dp,
    val dashLength: Dp,
    val color: Color
) : (Modifier, Composer, Int) -> Modifier {

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-1945369590)

        val density: Density = composer.consume(
            LocalDensity
        )

        val strokeWidthPx: Float = with(density) { strokeWidth.toPx() }

        val dashLengthPx: Float = with(density) { dashLength.toPx() }
        // The non-short-circuit or makes all three changed calls run on every pass, which keeps
        // the composer's slot order stable.
        var invalid: Boolean = composer.changed(strokeWidthPx as Any?)
        invalid = invalid or composer.changed(dashLengthPx as Any?)
        invalid = invalid or composer.changed(color)
        var drawer: Any? = composer.rememberedValue()

        // Composer.Empty means nothing has been remembered yet, as on first composition.
        if (invalid || drawer === Composer.Empty) {
            // Kind 1 makes the drawer act as the drawWithCache builder. For example, at density 2
            // a strokeWidth of 1.dp becomes 2f px.
            drawer = DashedPathDrawer(
                strokeWidthPx,
                dashLengthPx,
                1,
                color
            )
            composer.updateRememberedValue(drawer)
        }

        val then: Modifier = modifier.then(
            Modifier.drawWithCache(
                drawer as CacheDrawScope.() -> DrawResult
            )
        )

        // This call must pair with the start call above on every path.
        composer.endReplaceableGroup()
        return then
    }
}
