/*
 * Serializable holder for an optional ColumnStyle, own, that is null by default.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class ColumnTransitions(public val own: ColumnStyle? = null)
