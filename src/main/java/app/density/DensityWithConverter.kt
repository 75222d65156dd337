/*
 * Converts between dp and sp with a font-scale converter instead of a plain linear font scale, and
 * packs or unpacks each value together with its unit type.
 */
package app.density

import app.onboarding.ComposeUtils
import fontscaling.FontScaleConverter

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {
    // 4294967296L is the packed Sp unit type
    override fun toSp(
        value: Float
    ): Long = ComposeUtils.packFloat(
        converter.convertDpToSp(value),
        4294967296L
    )
    
    override fun toPx(
        value: Long
    ): Float {
        // Any packed value whose unit type is not Sp is rejected with an IllegalStateException
        // before conversion.
        if (!TextUnitType.areEqual(
                TextUnitKt.typeOf(value),
                4294967296L
            )
        ) {
            error("Only Sp can convert to Px")
        }
        // The unpacked sp number is mapped back to dp by the converter.
        return converter.convertSpToDp(TextUnitKt.valueOf(value))
    }
}
