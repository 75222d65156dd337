package transition

/**
 * How a distribution moves between offers: a fade in and out of this duration (the flag is false
 * for it, the only transition the schema has).
 */
data class TransitionSettings(val duration: Int, val flag: Boolean)
