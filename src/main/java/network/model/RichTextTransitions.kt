/*
 * Pairs an optional own text style with an optional link style, encoded by
 * RichTextTransitionsSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = RichTextTransitionsSerializer::class)
public data class RichTextTransitions(
    public val own: RichTextStyle? = null,
    public val link: InLineTextStyle? = null,
)
