/*
 * Wraps a StaticBooleanPredicate as a StyleNode, overriding predicate rather than node, encoded by
 * StaticBooleanSerializer under "StaticBoolean".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = StaticBooleanSerializer::class)
@SerialName("StaticBoolean")
public data class StaticBoolean(override val predicate: StaticBooleanPredicate) : StyleNode()
