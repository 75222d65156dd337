/*
 * Builds the layer content, the full and short message states and the title state from the owner's
 * layer texts, styled by the optional first-layer style settings. If source or its sub-style is
 * null, every style field is null. The kind number picks the branch, and each instance backs one
 * lazy in LinksViewModel.
 */
package app.links.state

import content.FirstLayerContent
import app.consent.mediation.FirstLayerStyleSettings

// StateSupplier: kind 0 -> layer content; kind 1 -> full message; kind 2 -> short message; other kinds -> title.
class StateSupplier(
    val owner: LinksViewModel,
    val source: FirstLayerStyleSettings?,
    val kind: Int,
) : () -> Any? {
    /**
     * The header flag is true only when the headerImage lazy yields a state.
     */
    override fun invoke(): Any? = when (kind) {
        // layer content
        0 -> FirstLayerContent.create(
            owner.headerImage.value as HeaderImageState? != null,
            source?.contentStyle,
            owner.items.value as List<*>?,
            owner.theme,
            owner.config
        )

        // full message
        1 -> {
            val texts = owner.layerData.texts
            // When linkColor is null and textColor is set, links get textColor; with no message
            // style, all style arguments are null.
            val fs = source?.message
            MessageTextState(
                texts.message,
                fs?.typeface,
                fs?.textSize,
                fs?.alignment,
                fs?.textColor,
                // links fall back to the regular text colour
                fs?.linkColor ?: fs?.textColor,
                fs?.underlineLinks
            )
        }

        // short message, only when a short text is present
        2 -> {
            val texts = owner.layerData.texts
            // A null short text gives null, so messageState shows the full message and moreLabel
            // is null.
            texts.shortMessage?.let {
                val fs = source?.message
                MessageTextState(
                    it,
                    fs?.typeface,
                    fs?.textSize,
                    fs?.alignment,
                    fs?.textColor,
                    fs?.linkColor ?: fs?.textColor,
                    fs?.underlineLinks
                )
            }
        }

        // title
        else -> {
            val texts = owner.layerData.texts
            // The title takes textColor before alignment, the reverse of the message states.
            val b = source?.title
            TitleTextState(
                texts.title,
                b?.typeface,
                b?.textSize,
                b?.textColor,
                b?.alignment
            )
        }
    }
}
