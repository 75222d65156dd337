package network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Sealed and serializable, so a subclass is chosen by its serial name, and every subclass must be
 * declared in this package and module.
 */
@Serializable
public sealed class LayoutNode : SchemaNode {
    public companion object {
        // The base class has no properties of its own to write.
        @JvmStatic
        public fun writeSelf(self: LayoutNode, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        }
    }
}

public typealias ScrollableLayoutVariantChildren = LayoutNode
