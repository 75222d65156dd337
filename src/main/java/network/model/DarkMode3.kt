/*
 * A layout node carrying a dark-mode predicate, encoded under the name DarkMode by
 * DarkModeSerializer3.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.MissingFieldException

/**
 * If the predicate was not decoded, the serializer-side constructor throws MissingFieldException,
 * naming the descriptor's serial name.
 */
@Serializable(with = DarkModeSerializer3::class)
@SerialName("DarkMode")
public data class DarkMode3(override val predicate: DarkModePredicate) : LayoutNode2() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen: Int, predicate: DarkModePredicate?) : this(predicate ?: throw MissingFieldException("predicate", DarkModeSerializer3.descriptor.serialName))
}
