package network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Sealed, so the set of subtypes is fixed at compile time, and each is chosen on decode by its
 * serial name.
 */
@Serializable
sealed class CreativeNode : SchemaNode {

    companion object {
        // The base class has no properties of its own to write.
        @JvmStatic
        fun writeSelf(self: CreativeNode, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        }
    }
}
