/*
 * Wraps one required PositionPredicate as a WhenPredicate that is serialized under the name
 * Position through PositionSerializer. The constructor checks bit 1 of the read mask before
 * keeping the predicate, and equality and hashCode depend on the predicate alone.
 */
@file:OptIn(InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@SerialName("Position")
@Serializable(with = PositionSerializer::class)
class TextNode(seen: Int, predicate: PositionPredicate?) : WhenPredicate() {
    override val predicate: PositionPredicate

    init {
        // The predicate element is required.
        if (1 != (seen and 1)) {
            // With seen = 0 no predicate was read, so 0 and 1 = 0 differs from 1 and this throws.
            throwMissingFieldException(seen, 1, PositionSerializer.descriptor)
        }
        this.predicate = predicate!!
    }

    public override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other !is TextNode) return false
        if (predicate != other.predicate) return false
        return true
    }

    public override fun hashCode(): Int {
        return predicate.hashCode()
    }

    public override fun toString(): String {
        return "Position(predicate=" + predicate + ")"
    }
    public companion object DecorationSerializers {}
}
