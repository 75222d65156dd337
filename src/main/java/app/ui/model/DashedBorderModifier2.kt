package app.ui.model

import android.graphics.DashPathEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * dashSizes are dp values in top, right, bottom, left order; they are converted to px here.
 */
public fun Modifier.dashedBorder(dashSizes: List<Float>, style: BorderStyle, radius: Dp, color: Color): Modifier =
    composed {
        val density = LocalDensity.current
        val sizesPx = dashSizes.map { with(density) { it.dp.toPx() } }
        val radiusPx = with(density) { radius.toPx() }
        // Only DashedBorderStyle gets dashes: 10px on and 10px off, in raw pixels that don't scale
        // with density. Any other style draws solid strokes.
        val pathEffect: PathEffect? = if (style == DashedBorderStyle) {
            DashPathEffect(floatArrayOf(10f, 10f), 0f).asComposePathEffect()
        } else {
            null
        }
        then(Modifier.drawWithCache(DashedBorderDrawer(sizesPx, color, radiusPx, pathEffect)))
    }
