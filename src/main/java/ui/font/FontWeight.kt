package ui.font

/**
 * Describes the thickness of font glyphs.
 *
 * The common weight values have predefined [FontWeight] instances such as [Thin], [Bold],
 * etc.
 *
 * @param weight Value from 1 to 1000.
 */
class FontWeight(val weight: Int) : Comparable<FontWeight> {


    /**
     * Rejects weights outside 1..1000 at construction, so every instance, including the predefined
     * ones, holds a value in that range; FontWeight(0) and FontWeight(1001) throw
     * IllegalArgumentException.
     */
    init {
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    /**
     * Compares this object with the specified object for order. Returns zero if this object is
     * equal to the specified object, a negative number if it's less than the specified object,
     * or a positive number if it's greater than the specified object.
     */
    override fun compareTo(other: FontWeight): Int {
        // Orders by numeric weight only, so Thin < Normal < Black. This matches equals, which also
        // looks only at weight.
        return weight.compareTo(other.weight)
    }

    /**
     * Separately created instances with the same weight are equal, e.g. FontWeight(700) == Bold.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is FontWeight &&
                weight == other.weight
    }

    /**
     * Equal weights give equal hashes, as equals requires.
     */
    override fun hashCode(): Int {
        return weight.hashCode()
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    /**
     * Each alias holds the same instance as its target, so both identity and equality hold between
     * them.
     */
    companion object {
        /**
         * Thin, the least thick
         */
        val Thin = FontWeight(100)

        /**
         * Extra Light (Ultra Light)
         */
        val ExtraLight = FontWeight(200)

        /**
         * Light
         */
        val Light = FontWeight(300)

        /**
         * Normal (Regular)
         */
        val Normal = FontWeight(400)

        /**
         * Medium
         */
        val Medium = FontWeight(500)

        /**
         * Semi Bold (Demi Bold)
         */
        val SemiBold = FontWeight(600)

        /**
         * Bold
         */
        val Bold = FontWeight(700)

        /**
         * Extra Bold (Ultra Bold)
         */
        val ExtraBold = FontWeight(800)

        /**
         * Black (Heavy)
         */
        val Black = FontWeight(900)

        /**
         * Alias for [Thin].
         */
        val ThinAlias = Thin

        /**
         * Alias for [ExtraLight].
         */
        val ExtraLightAlias = ExtraLight

        /**
         * Alias for [Light].
         */
        val LightAlias = Light

        /**
         * Alias for [Normal].
         */
        val NormalAlias = Normal

        /**
         * Alias for [Medium].
         */
        val MediumAlias = Medium

        /**
         * Alias for [SemiBold].
         */
        val SemiBoldAlias = SemiBold

        /**
         * Alias for [Bold].
         */
        val BoldAlias = Bold

        /**
         * Alias for [ExtraBold].
         */
        val ExtraBoldAlias = ExtraBold

        /**
         * Alias for [Black].
         */
        val BlackAlias = Black
    }
}
