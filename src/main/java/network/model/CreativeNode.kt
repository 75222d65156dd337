package network.model

import kotlinx.serialization.Serializable

/**
 * Sealed, so the set of subtypes is fixed at compile time, and each is chosen on decode by its
 * serial name.
 */
@Serializable
sealed class CreativeNode : SchemaNode {

    companion object {

    }
}
