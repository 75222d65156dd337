/*
 * Wraps a CustomStatePredicate as a WhenPredicate subtype serialized under the name CustomState.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CustomState")
@Serializable
public data class CustomState(public override val predicate: CustomStatePredicate) : WhenPredicate()
