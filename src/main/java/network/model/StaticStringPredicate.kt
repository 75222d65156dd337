/*
 * Holds an input string, a ContainmentCheck condition and a value string, all serialized by
 * StaticStringPredicateSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = StaticStringPredicateSerializer::class)
data class StaticStringPredicate(
    val input: String,
    val condition: ContainmentCheck,
    val value: String,
)
