package network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable
public sealed class Element : SchemaNode {
    public companion object {
        // The base class has no properties of its own to write.
        @JvmStatic
        public fun writeSelf(self: Element, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        }
    }
}
