/*
 * Wraps a ProgressIndicatorModel over WhenPredicate as a CreativeNode named "ProgressIndicator".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ProgressIndicator")
data class ProgressIndicator2(
    override val node: ProgressIndicatorModel<WhenPredicate>
): CreativeNode()
