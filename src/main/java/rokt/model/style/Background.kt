package rokt.model.style

/**
 * A border: corner radius, colour, widths of the four sides and line style.
 */
data class Background(
    val radius: Float,
    val color: ThemeColorModel,
    val borderWidth: List<Float>,
    val style: CommonSettingsInstance,
    val autoNightMode: Boolean,
)
