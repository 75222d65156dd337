package app.animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The vector conversions of the animated style values that Compose has no converter for: padding
 * (start, top, end, bottom in dp; none is all zero), text size (in sp) and font weight.
 */
object StyleConverters {
    val paddingToVector: (PaddingValues?) -> AnimationVector4D = { padding ->
        if (padding == null) {
            AnimationVector4D(0f, 0f, 0f, 0f)
        } else {
            AnimationVector4D(
                padding.calculateStartPadding(LayoutDirection.Ltr).value,
                padding.calculateTopPadding().value,
                padding.calculateEndPadding(LayoutDirection.Ltr).value,
                padding.calculateBottomPadding().value
            )
        }
    }
    val vectorToPadding: (AnimationVector4D) -> PaddingValues? = { vector ->
        PaddingValues(vector.v1.dp, vector.v2.dp, vector.v3.dp, vector.v4.dp)
    }
    val textUnitToVector: (TextUnit) -> AnimationVector1D = { size -> AnimationVector1D(size.value) }
    val vectorToTextUnit: (AnimationVector1D) -> TextUnit = { vector ->
        // An unspecified size (NaN) stays unspecified.
        if (vector.value.isNaN()) TextUnit.Unspecified else vector.value.sp
    }
    val fontWeightToVector: (FontWeight) -> AnimationVector1D = { weight -> AnimationVector1D(weight.weight.toFloat()) }
    val vectorToFontWeight: (AnimationVector1D) -> FontWeight = { vector -> FontWeight(vector.value.toInt().coerceIn(1, 1000)) }
}
