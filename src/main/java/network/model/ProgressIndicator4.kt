/*
 * Wraps a ProgressIndicatorModel as an OuterLayoutChildren entry, serialized as ProgressIndicator
 * by ProgressIndicatorSerializer3; toString prints that name as well.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ProgressIndicatorSerializer3::class)
@SerialName("ProgressIndicator")
public data class ProgressIndicator4(public override val node: ProgressIndicatorModel<LayoutNode2>) : OuterLayoutChildren() {
    companion object {}

    override fun toString(): String = "ProgressIndicator(node=$node)"
}
