/*
 * Holds an optional ScrollableRowStyle, null by default, serialized by
 * ScrollableRowTransitionsSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = ScrollableRowTransitionsSerializer::class)
data class ScrollableRowTransitions(
    val own: ScrollableRowStyle? = null
)
