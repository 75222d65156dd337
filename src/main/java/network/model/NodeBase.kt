/*
 * Declares NodeBase, the serializable sealed root. Its companion holds a lazily created serializer
 * and a writeSelf hook. The serializer uses PUBLICATION mode, so concurrent first accesses may
 * each run the initializer but only one result is kept.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable
public sealed class NodeBase : SchemaNode {
    public companion object {
        public val lazySerializer: Lazy<KSerializer<NodeBase>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            ModelSerializers.layoutVariantSchemaModelSerializer
        }

        // The base class has no properties of its own to write.
        public fun writeSelf(self: NodeBase, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        }
    }
}
