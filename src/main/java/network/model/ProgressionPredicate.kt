/*
 * Pairs a Comparison with a string value, encoded through ProgressionPredicateSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = ProgressionPredicateSerializer::class)
data class ProgressionPredicate(
    val condition: Comparison,
    val value: String,
)
