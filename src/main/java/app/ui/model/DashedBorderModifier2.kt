package app.ui.model

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// Composed modifier body for a border whose sides differ in width (top, right, bottom, left, in
// dp): converts them and the corner radius to px and draws them with DashedBorderDrawer, dashed
// when the style is the dashed one (Alignment.START, as for the uniform border).
class DashedBorderModifier2(
    val widths: List<*>,
    val style: StrokeStyle,
    val radius: Float,
    val color: Color
) : (Modifier, Composer, Int) -> Modifier {

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val density: Density = composer.consume(LocalDensity)
        val sizes = widths.map { with(density) { (it as Number).toFloat().dp.toPx() } }
        val inset = with(density) { radius.dp.toPx() }
        val dashes = if (style == Alignment.START) PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f) else null
        return modifier.then(
            Modifier.drawWithCache(DashedBorderDrawer(sizes, color, inset, dashes) as CacheDrawScope.() -> DrawResult)
        )
    }
}
