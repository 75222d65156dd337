/*
 * CreativeNode subtype wrapping ProgressControlModel<CreativeNode, WhenPredicate>, serialized by
 * default as ProgressControl.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ProgressControl")
internal data class ProgressControl4(
    override val node: ProgressControlModel<CreativeNode, WhenPredicate>
) : CreativeNode()
