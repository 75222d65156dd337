/*
 * A StorageCategory subtype holding fade-in-out transition settings, encoded as "FadeInOut" by
 * FadeInOutSerializer.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("FadeInOut")
@Serializable(with = FadeInOutSerializer::class)
data class FadeInOut(val settings: FadeInOutTransitionSettings) : StorageCategory()
