/*
 * Bundles a string key, a Comparison and an Int value, encoded and decoded through
 * CustomStatePredicateSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = CustomStatePredicateSerializer::class)
data class CustomStatePredicate(
    val key: String,
    val condition: Comparison,
    val value: Int
) {
    companion object
}
