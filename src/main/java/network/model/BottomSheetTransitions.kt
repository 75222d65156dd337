/*
 * Holds optional own and wrapper bottom-sheet styles that default to null, encoded and decoded by
 * BottomSheetTransitionsSerializer; the extra constructor drops its Int mask argument.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = BottomSheetTransitionsSerializer::class)
data class BottomSheetTransitions(
    @SerialName("own")
    val own: BottomSheetStyles? = null,
    @SerialName("wrapper")
    val wrapper: BottomSheetWrapperStyles? = null
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, own: BottomSheetStyles?, wrapper: BottomSheetWrapperStyles?) : this(own, wrapper)
}
