/*
 * Pairs a containment condition with a Boolean value, serialized by DarkModePredicateSerializer.
 */
package network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.MissingFieldException

/**
 * Only condition can be missing: the serializer-side constructor throws MissingFieldException for
 * a null one and takes value as passed.
 */
@Serializable(with = DarkModePredicateSerializer::class)
public data class DarkModePredicate(val condition: ContainmentCheck, val value: Boolean) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, condition: ContainmentCheck?, value: Boolean) : this(condition ?: throw MissingFieldException("condition", DarkModePredicateSerializer.descriptor.serialName), value)
}
