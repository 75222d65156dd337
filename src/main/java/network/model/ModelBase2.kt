/*
 * Declares the sealed base type ModelBase2 along with a lazily created serializer and an empty
 * write hook that its subclasses' serializers call.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable
public sealed abstract class ModelBase2 : SchemaNode {
    public companion object {
        /**
         * PUBLICATION mode lets concurrent callers run the initializer, but all of them then see
         * the first stored value.
         */
        public val lazySerializer =
                lazy(LazyThreadSafetyMode.PUBLICATION) { ModelSerializers.layoutVariantChildrenSerializer }
        
        // The base class has no properties of its own to write.
        @JvmStatic
        public fun writeSelf(self: ModelBase2, output: CompositeEncoder, serialDesc:
                SerialDescriptor) {
        }
    }
}
