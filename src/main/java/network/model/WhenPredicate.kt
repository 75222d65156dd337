package network.model

import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, each subclass decodes polymorphically using its serial name as the
 * type discriminator.
 */
@Serializable
public sealed class WhenPredicate
