/*
 * Describes a background image: a required URL, plus an optional position and scale that both
 * default to null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundImage(
    val url: StaticImageUrl,
    val position: Alignment? = null,
    val scale: ImageScaleMode? = null,
)
