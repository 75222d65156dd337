/*
 * Pairs a generic domain-state key with a Comparison and an Int value as a serializable predicate.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.raltetia.network.model.DomainStatePredicate")
@Serializable
data class DomainStatePredicate<DomainStateKey>(
    val key: DomainStateKey,
    val condition: Comparison,
    val value: Int,
)
