package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When encoded polymorphically, this Action2 subtype is identified by "DomainState", not by the
 * class name.
 */
@SerialName(value = "DomainState")
@Serializable
public data class DomainState2(
    public override val predicate: DomainStatePredicate<OfferEvent>,
) : Action2()
