/*
 * A StyleNode named Progression on the wire that carries a ProgressionPredicate, encoded by
 * ProgressionSerializer.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ProgressionSerializer::class)
@SerialName("Progression")
data class Progression(override val predicate: ProgressionPredicate) : StyleNode()
