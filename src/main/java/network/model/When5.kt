/*
 * Wraps a WhenModel<ModelBase2, Action2> as a ModelBase2 serialized under the name When; the
 * serializer constructor rejects a null node with MissingFieldException.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("When")
@Serializable
public data class When5(
    public override val node: WhenModel<ModelBase2, Action2>,
) : ModelBase2() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: WhenModel<ModelBase2, Action2>?) : this(node ?: throw MissingFieldException("node", "When"))

    /**
     * Prints When to match the serial name.
     */
    override fun toString(): String = "When(node=$node)"

    public companion object
}
