/*
 * Pairs a Comparison with a string value, written and read by PositionPredicateSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = PositionPredicateSerializer::class)
data class PositionPredicate(
    val condition: Comparison,
    val value: String
) {
    companion object
}
