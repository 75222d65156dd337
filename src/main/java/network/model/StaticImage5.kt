/*
 * Wraps a StaticImageModel over StyleNode as a CreativeNode serialized under the name StaticImage.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("StaticImage")
@Serializable
public data class StaticImage5(public override val node: StaticImageModel<StyleNode>) : CreativeNode()
