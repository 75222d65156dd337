/*
 * A transition node holding its settings, encoded by FadeOutSerializer under the serial name
 * FadeOut.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(value = "FadeOut")
@Serializable(with = FadeOutSerializer::class)
public data class FadeOut(
    public val settings: FadeOutTransitionSettings,
) : TransitionNode()
