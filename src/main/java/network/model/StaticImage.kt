/*
 * Defines StaticImage, serialized as "StaticImage" through StaticImageSerializer, wrapping a
 * StaticImageModel over Action2 as node. The secondary constructor rejects a mask without bit 0,
 * and equality, hashing and toString depend only on node.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The with argument sends serialization of this class to StaticImageSerializer.
 */
@Serializable(with = StaticImageSerializer::class)
@SerialName("StaticImage")
class StaticImage(
    override val node: StaticImageModel<Action2>
) : SealedNodeBase() {
    // used by the serializer; seen1 marks which elements were decoded
    constructor(seen1: Int, node: StaticImageModel<Action2>) : this(node) {
        // Only bit 0 is tested. A mask of 0 raises the missing-field error against
        // StaticImageSerializer's descriptor.
        if (1 != (seen1 and 1)) {
            throwMissingFieldException(seen1, 1, StaticImageSerializer.descriptor)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is StaticImage)
            return false

        // Equality is decided by node alone.
        if (node != other.node)
            return false

        return true
    }

    override fun hashCode(): Int = node.hashCode()

    override fun toString(): String = "StaticImage(node=$node)"

    companion object
}
