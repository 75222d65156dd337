package network.model

import kotlinx.serialization.Serializable

/**
 * A response of a creative (a button's choice) as the server sends it, keyed in the creative
 * layout's responseOptions; its fields are those of the placement's ResponseOption.
 */
@Serializable
data class ResponseOption(
    val id: String,
    val action: PlaybackMode? = null,
    val instanceGuid: String,
    val token: String,
    val signalType: SignalMode,
    val shortLabel: String,
    val longLabel: String,
    val shortSuccessLabel: String? = null,
    val isPositive: Boolean,
    val url: String? = null,
    val ignoreBranch: Boolean? = null,
)
