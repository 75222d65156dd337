package unit

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

/**
 * A DpOffset that Java code holds packed in a long (x in the high, y in the low 32 bits).
 */
object DpOffsetUtil {
    @JvmStatic
    fun format(packed: Long): String =
        DpOffset(Dp(Float.fromBits((packed ushr 32).toInt())), Dp(Float.fromBits(packed.toInt()))).toString()
}
