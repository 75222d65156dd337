package network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Sealed and serializable, so a subclass is chosen by its serial name.
 */
@Serializable
public sealed class SealedNodeBase : SchemaNode {
    public companion object {
        // The base class has no properties of its own to write.
        @JvmStatic
        public fun writeSelf(self: SealedNodeBase, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        }
    }
}
