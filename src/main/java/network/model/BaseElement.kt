package network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Sealed, so the serialization plugin can enumerate its subclasses for polymorphic encoding and
 * decoding.
 */
@Serializable
sealed class BaseElement : SchemaNode {

    companion object {
        // The base class has no properties of its own to write.
        @JvmStatic
        public fun writeSelf(self: BaseElement, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        }
    }
}
