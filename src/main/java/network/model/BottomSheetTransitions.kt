package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null when the input omits them.
 */
@Serializable
data class BottomSheetTransitions(
    @SerialName("own")
    val own: BottomSheetStyles? = null,
    @SerialName("wrapper")
    val wrapper: BottomSheetWrapperStyles? = null
)
