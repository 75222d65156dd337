/*
 * WhenPredicate case wrapping a domain-state predicate, encoded under "DomainState" by
 * DomainStateSerializer rather than a derived serializer.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = DomainStateSerializer::class)
@SerialName("DomainState")
public data class DomainState(
  public override val predicate: LayoutSchemaDomainStatePredicate
): WhenPredicate() {
  public companion object
}
