/*
 * Defines RichText, serialized under the name "RichText", holding a single RichTextModel in node.
 * Its secondary constructor checks the decoded-element mask, and equality, hashing and toString
 * are all based on node alone.
 */
package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
@SerialName("RichText")
class RichText(
    @JvmField
    val node: RichTextModel
) : ModelBase2() {
    // used by the serializer; seen1 marks which elements were decoded
    constructor(seen1: Int, node: RichTextModel) : this(node) {
        // Masking with 1 isolates bit 0. For example, seen1 = 0 gives 0, which is not 1, so the
        // missing-field exception is raised with required mask 1.
        if (1 != (seen1 and 1)) {
            throwMissingFieldException(seen1, 1, RichTextSerializer.descriptor)
        }
    }

    /**
     * Two RichText instances are equal when their node values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is RichText)
            return false

        if (node != other.node)
            return false

        return true
    }

    override fun hashCode(): Int = node.hashCode()

    override fun toString(): String = "RichText(node=$node)"

    companion object {
        fun serializer(): KSerializer<RichText> = RichTextSerializer
    }
}
