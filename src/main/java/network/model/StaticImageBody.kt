/*
 * An ImageElement variant tagged "StaticImage" that wraps a StaticImageModel as its node.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("StaticImage")
data class StaticImageBody(
    override val node: StaticImageModel
) : ImageElement()
