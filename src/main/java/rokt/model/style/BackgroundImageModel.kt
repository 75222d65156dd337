package rokt.model.style

/**
 * A background picture: its light/dark urls, where it sits and how it scales.
 */
data class BackgroundImageModel(
    val url: ThemeUrlModel,
    val position: CommonSettingsInstance?,
    val scale: CommonSettingsInstance?,
)
