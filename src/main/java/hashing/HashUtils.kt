package hashing

/**
 * The hash steps that the style models' hashCode methods share.
 */
object HashUtils {
    /** Adds [value]'s hash to [result] and multiplies by [factor]. */
    @JvmStatic
    fun combine(value: Int, result: Int, factor: Int): Int = (result + Integer.hashCode(value)) * factor

    @JvmStatic
    fun combine(value: Float, result: Int, factor: Int): Int = (result + java.lang.Float.hashCode(value)) * factor

    @JvmStatic
    fun combine(value: List<*>, result: Int, factor: Int): Int = (result + value.hashCode()) * factor

    @JvmStatic
    fun combine(value: Long, result: Int, factor: Int): Int = (result + java.lang.Long.hashCode(value)) * factor

    @JvmStatic
    fun combineBoolean(result: Int, factor: Int, value: Boolean): Int = (result + java.lang.Boolean.hashCode(value)) * factor

    /** The hash of an enum constant kept as its code. */
    @JvmStatic
    fun enumHash(code: Int): Int = Integer.hashCode(code)
}
