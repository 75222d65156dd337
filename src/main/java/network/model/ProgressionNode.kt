/*
 * Action subtype serialized under the name "Progression", carrying one predicate.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Progression")
data class ProgressionNode(val predicate: ProgressionPredicate) : Action()
