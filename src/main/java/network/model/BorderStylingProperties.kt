/*
 * Optional border styling values. Every field defaults to null, so any of them may be left out.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class BorderStylingProperties(
    val borderRadius: Float? = null,
    val borderColor: ThemeColor? = null,
    val borderWidth: String? = null,
    val borderStyle: LineStyle? = null,
)
