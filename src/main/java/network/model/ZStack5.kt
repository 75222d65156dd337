/*
 * A SealedBase case named "ZStack" that wraps one ZStackModel and serializes through
 * ZStackSerializer6.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ZStackSerializer6::class)
@SerialName("ZStack")
public data class ZStack5(
    public override val node: ZStackModel<SealedBase, StyleNode>,
) : SealedBase() {
    override fun toString(): String = "ZStack(node=$node)"
}
