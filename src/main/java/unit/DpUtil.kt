package unit

import androidx.compose.ui.unit.Dp

/**
 * Dp values that Java code holds as plain floats, compared and printed as Dp.
 */
object DpUtil {
    @JvmStatic
    fun areEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()
}
