/*
 * Declares the DomainState action holding a predicate. Its internal constructor ignores the seen
 * mask and throws MissingFieldException when predicate is null.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(value = "DomainState")
@Serializable
public data class DomainState2(
    public override val predicate: DomainStatePredicate<OfferEvent>,
) : Action2() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, predicate: DomainStatePredicate<OfferEvent>?) : this(predicate ?: throw MissingFieldException("predicate", "DomainState"))
}
