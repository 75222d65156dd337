package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "OneByOneDistribution", not the class name, identifies this CreativeNode subtype
 * in encoded data.
 */
@SerialName("OneByOneDistribution")
@Serializable
data class OneByOneDistribution5(
  override val node: OneByOneDistributionModel<WhenPredicate>,
): CreativeNode()
