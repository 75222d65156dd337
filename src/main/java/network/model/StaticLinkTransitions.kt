/*
 * StaticLinkTransitions wraps an optional StaticLinkStyles encoded through
 * StaticLinkTransitionsSerializer. Equality compares own.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = StaticLinkTransitionsSerializer::class)
class StaticLinkTransitions(
        val own: StaticLinkStyles? = null,
) {
    override fun equals(other: Any?): Boolean =
            this === other || other is StaticLinkTransitions && own == other.own

    override fun hashCode(): Int {
        // A null own hashes to 0.
        return own?.hashCode() ?: 0
    }

    override fun toString(): String = "StaticLinkTransitions(own=$own)"
}
