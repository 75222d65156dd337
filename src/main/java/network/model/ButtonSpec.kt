/*
 * Holds a condition and a string value that CreativeCopyPredicateSerializer decodes, and the
 * constructor checks the read mask before keeping either one. Equality compares the condition by
 * identity and the value by content, while hashCode mixes both with multiplier 31.
 */
@file:OptIn(InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CreativeCopyPredicateSerializer::class)
class ButtonSpec(seen: kotlin.Int, condition: ExistenceState?, value: kotlin.String?) {
    val condition: ExistenceState
    val value: kotlin.String

    init {
        // Both elements are required.
        if (3 != (seen and 3)) {
            // Bit 1 marks condition and bit 2 marks value, so seen = 1 gives 1 and 3 = 1, which
            // differs from 3 and throws.
            throwMissingFieldException(seen, 3, CreativeCopyPredicateSerializer.descriptor)
        }
        this.condition = condition!!
        this.value = value!!
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean  {
        if (this === other) return true
        if (other !is ButtonSpec) return false
        if (condition !== other.condition) return false
        if (value != other.value) return false
        return true
    }

    public override fun hashCode(): kotlin.Int {
        var result = condition.hashCode()
        result = result * 31 + value.hashCode()
        return result
    }

    public override fun toString(): kotlin.String {
        return "CreativeCopyPredicate(condition=" + condition + ", value=" + value + ")"
    }
    public companion object ThemeSerializers {

    }
}
