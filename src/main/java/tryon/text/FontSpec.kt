package tryon.text

import kotlinx.serialization.Serializable

/** A font that the init answer names. */
@Serializable
data class FontSpec(
    val family: String,
    val url: String,
    val postScriptName: String? = null,
    val fontName: String,
    val weight: String = "400",
    val style: FontStyle = FontStyle.Normal,
    val fileName: String? = null,
)
