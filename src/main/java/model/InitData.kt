package model

/** What init ends with: the fonts stored before, and those it downloaded (family to file name). */
data class InitData(
    val fontFilePathMap: Map<String, String>,
    val downloadedFonts: Map<String, String>?,
)
