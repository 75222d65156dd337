/*
 * A serializable LayoutNode2 subtype named "StaticBoolean" that wraps one StaticBooleanPredicate,
 * encoded with StaticBooleanPredicateSerializer. Equals, hashCode and toString all defer to that
 * predicate.
 */
package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The mask-taking constructor ignores seen1 and throws MissingFieldException naming "predicate"
 * only when the decoded predicate is null.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Serializable
@SerialName("StaticBoolean")
internal class StaticBooleanPredicate2(@Serializable(with = StaticBooleanPredicateSerializer::class) override val predicate: StaticBooleanPredicate) :
    LayoutNode2() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, predicate: StaticBooleanPredicate?) : this(predicate ?: throw MissingFieldException("predicate", "StaticBoolean"))

    /**
     * Equality rests only on predicate, matching hashCode below, so equal wrappers always hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaticBooleanPredicate2) return false
        if (predicate != other.predicate) return false
        return true
    }

    override fun hashCode(): Int {
        return predicate.hashCode()
    }

    override fun toString(): String {
        return "StaticBoolean(predicate=$predicate)"
    }

    companion object
}
