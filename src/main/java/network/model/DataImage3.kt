/*
 * Wraps a DataImageModel<WhenPredicate> as a CreativeNode serialized under the name DataImage; a
 * null node fails with MissingFieldException.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("DataImage")
@Serializable
public data class DataImage3(
    public override val node: DataImageModel<WhenPredicate>,
) : CreativeNode() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: DataImageModel<WhenPredicate>?) : this(node ?: throw MissingFieldException("node", "DataImage"))

    /**
     * Prints DataImage, matching the serial name rather than the class name.
     */
    override fun toString(): String = "DataImage(node=$node)"

    public companion object
}
