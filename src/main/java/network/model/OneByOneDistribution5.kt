/*
 * Serializable creative node named OneByOneDistribution, wrapping a OneByOneDistributionModel over
 * WhenPredicate. Its internal serializer constructor rejects a null node with
 * MissingFieldException.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("OneByOneDistribution")
@Serializable
data class OneByOneDistribution5(
  override val node: OneByOneDistributionModel<WhenPredicate>,
): CreativeNode() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(bitMask0: Int, node: OneByOneDistributionModel<WhenPredicate>?) : this(node ?: throw MissingFieldException("node", "OneByOneDistribution"))
}
