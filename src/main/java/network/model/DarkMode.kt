/*
 * A style node holding a DarkModePredicate, serialized under the name "DarkMode" through
 * DarkModeSerializer.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("DarkMode")
@Serializable(with = DarkModeSerializer::class)
data class DarkMode(
    override val predicate: DarkModePredicate,
) : StyleNode()
