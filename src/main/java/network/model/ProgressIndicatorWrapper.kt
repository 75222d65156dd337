/*
 * Wraps a ProgressIndicatorModel node under the serial name ProgressIndicator.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper for a progress indicator node.
 */
@SerialName("ProgressIndicator")
@Serializable
public data class ProgressIndicatorWrapper(
    override val node: ProgressIndicatorModel<LayoutNode2>
) : ModelBase() {
    /**
     * Prints the serial name instead of the class name.
     */
    override fun toString(): String = "ProgressIndicator(node=$node)"
}
