/*
 * Holds the first layer's style values, each of them optional; as a data class it compares and
 * hashes by all eight fields.
 */
package app.consent.mediation

import app.layout.Layout

data class FirstLayerStyleSettings(
    val layout: Layout?,
    val headerImage: HeaderImage?,
    val title: TextStyle?,
    val message: Message?,
    val buttonLayout: ButtonLayout?,
    val backgroundColor: Int?,
    val cornerRadius: Int?,
    val overlayColor: Int?,
)
