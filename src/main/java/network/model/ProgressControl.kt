/*
 * Serializable progress-control element under serial name ProgressControl that wraps one node
 * model as its only declared property.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ProgressControl")
@Serializable
public data class ProgressControl(
    override val node: ProgressControlModel<BaseElement, LayoutNode2>,
) : BaseElement()
