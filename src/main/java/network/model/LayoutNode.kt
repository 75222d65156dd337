package network.model

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so a subclass is chosen by its serial name, and every subclass must be
 * declared in this package and module.
 */
@Serializable
public sealed class LayoutNode
