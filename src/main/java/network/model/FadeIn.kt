/*
 * InTransition subtype carrying required FadeInTransitionSettings, serialized by FadeInSerializer
 * as FadeIn.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = FadeInSerializer::class)
@SerialName("FadeIn")
data class FadeIn(
    val settings: FadeInTransitionSettings
) : InTransition()
