/*
 * Groups optional text styling values such as colour, font, alignment, spacing, decoration and a
 * line limit. Each defaults to null so unset fields stay absent, and
 * TextStylingPropertiesSerializer handles encoding.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = TextStylingPropertiesSerializer::class)
data class TextStylingProperties(
    val textColor: ThemeColor? = null,
    val fontSize: Float? = null,
    val fontFamily: String? = null,
    val fontWeight: FontWeight? = null,
    val lineHeight: Float? = null,
    val horizontalTextAlign: TextAlign? = null, // Text arrangement horizontally
    val baselineTextAlign: VerticalAlign? = null, // Text arrangment vertically, aligned to the baseline of the text
    val fontStyle: FontStyle? = null,
    val textTransform: TextTransform? = null,
    val letterSpacing: Float? = null,
    val textDecoration: TextDecoration? = null,
    val lineLimit: Int? = null,
)
