/*
 * Serializable wrapper around a ProgressIndicatorModel node, named "ProgressIndicator" and encoded
 * by ProgressIndicatorSerializer.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ProgressIndicator")
@Serializable(with = ProgressIndicatorSerializer::class)
data class ProgressIndicator(
    override val node: ProgressIndicatorModel<LayoutNode2>
) : BottomSheetNodeWriter()
