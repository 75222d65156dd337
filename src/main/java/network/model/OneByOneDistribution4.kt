/*
 * Declares the OneByOneDistribution variant of BottomSheetNodeWriter, which wraps a
 * OneByOneDistributionModel over LayoutNode2 nodes.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("OneByOneDistribution")
internal data class OneByOneDistribution4(override val node: OneByOneDistributionModel<LayoutNode2>) : BottomSheetNodeWriter()
