package settings

/** Who calls the SDK: sent with each request. */
data class AppConfig(
    val packageName: String,
    val appVersion: String,
    val roktTagId: String,
    val frameworkType: String,
)

enum class ColorMode { LIGHT, DARK, SYSTEM }

data class PartnerAppConfigMode(val colorMode: ColorMode)
