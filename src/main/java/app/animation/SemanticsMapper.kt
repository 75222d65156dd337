/*
 * Packs fourteen one-argument functions into one class keyed by a variant number, each exposed as
 * a shared instance in the companion object. Some are semantics blocks run on a
 * SemanticsPropertyReceiver: they set a content description or an image role, or do nothing beyond
 * casting the receiver. The rest are paired converters between AnimationVector4D and FontWeight, a
 * padding type or TextUnit, so those values can be animated as four-component vectors.
 */
package app.animation

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

class SemanticsMapper(arity: Int, @JvmField val variant: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // Variants 0, 3, 11, 12 and the else branch only cast the argument, so they add no
        // semantics but still throw ClassCastException for any other type.
        return when (variant) {
            0 -> {
                value as SemanticsPropertyReceiver
                Unit
            }
            1 -> {
                val receiver = value as SemanticsPropertyReceiver
                (receiver as O0.j).d(O0.r_2.m, Unit)
                Unit
            }
            2 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription = "Close"
                Unit
            }
            3 -> {
                value as SemanticsPropertyReceiver
                Unit
            }
            // Converters between animated values and AnimationVector4D.
            4 -> {
                val fontWeight = value as FontWeight
                val weight = fontWeight.weight.toFloat()
                // The weight fills all four lanes; variant 5 reads back only v1.
                AnimationVector4D(weight, weight, weight, weight)
            }
            5 -> {
                val vector = value as AnimationVector4D
                // Snaps to a multiple of 100. A v1 of 449.7 becomes 449, then 4.49, then 400. A v1
                // of 450.2 becomes 450, then 4.5, and roundToInt rounds that tie up to 500.
                FontWeight((vector.v1.toInt() / 100f).roundToInt() * 100)
            }
            6 -> {
                // A null padding maps to the zero vector; otherwise the same d() value fills all
                // four lanes.
                val padding = value as C.m0_2?
                AnimationVector4D(
                    padding?.d() ?: 0f,
                    padding?.d() ?: 0f,
                    padding?.d() ?: 0f,
                    padding?.d() ?: 0f
                )
            }
            7 -> {
                val vector = value as AnimationVector4D
                // The zero vector maps back to null, so a null padding survives a round trip
                // through variants 6 and 7.
                if (vector.v1.dp == 0.dp && vector.v2.dp == 0.dp && vector.v3.dp == 0.dp && vector.v4.dp == 0.dp) {
                    null
                } else {
                    C.n0_2(vector.v1, vector.v2, vector.v3, vector.v4)
                }
            }
            8 -> {
                val textUnit = value as TextUnit
                // Unspecified maps to the zero vector instead of having its value read.
                if (textUnit == TextUnit.Unspecified) {
                    AnimationVector4D(0f, 0f, 0f, 0f)
                } else {
                    AnimationVector4D(textUnit.value, textUnit.value, textUnit.value, textUnit.value)
                }
            }
            9 -> {
                val vector = value as AnimationVector4D
                // Only v1 is read and the result is always sp, so an Unspecified input comes back
                // as 0.sp.
                vector.v1.sp
            }
            10 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.role = Role.Image
                Unit
            }
            11 -> {
                value as SemanticsPropertyReceiver
                Unit
            }
            12 -> {
                value as SemanticsPropertyReceiver
                Unit
            }
            else -> {
                value as SemanticsPropertyReceiver
                Unit
            }
        }
    }

    /**
     * One shared instance per variant, all of arity 1.
     */
    companion object {
        @JvmField val PLAIN_SEMANTICS = SemanticsMapper(1, 0)
        @JvmField val FLAGGED_SEMANTICS = SemanticsMapper(1, 1)
        @JvmField val CLOSE_DESCRIPTION = SemanticsMapper(1, 2)
        @JvmField val EMPTY_SEMANTICS = SemanticsMapper(1, 3)
        @JvmField val FONT_WEIGHT_TO_VECTOR = SemanticsMapper(1, 4)
        @JvmField val VECTOR_TO_FONT_WEIGHT = SemanticsMapper(1, 5)
        @JvmField val PADDING_TO_VECTOR = SemanticsMapper(1, 6)
        @JvmField val VECTOR_TO_PADDING = SemanticsMapper(1, 7)
        @JvmField val TEXT_UNIT_TO_VECTOR = SemanticsMapper(1, 8)
        @JvmField val VECTOR_TO_TEXT_UNIT = SemanticsMapper(1, 9)
        @JvmField val IMAGE_ROLE = SemanticsMapper(1, 10)
        @JvmField val DEFAULT_SEMANTICS = SemanticsMapper(1, 11)
        @JvmField val BLANK_SEMANTICS = SemanticsMapper(1, 12)
        @JvmField val NO_OP_SEMANTICS = SemanticsMapper(1, 13)
    }
}
