/*
 * Declares the sealed, serializable SchemaPredicate base ElementSerializerSource2 with a writeSelf
 * companion hook and a lazily built serializer; LayoutNode2 aliases it.
 */
package network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable
sealed class ElementSerializerSource2 : SchemaPredicate {
    companion object {
        // No own properties to write.
        @JvmStatic
        fun writeSelf(self: ElementSerializerSource2, encoder: CompositeEncoder, serialDesc: SerialDescriptor) {
        }

        @JvmStatic
        private val lazySerializer by lazy(LazyThreadSafetyMode.PUBLICATION) {
            SerializerFactory.OUTER_LAYOUT_WHEN_PREDICATE()
        }
    }
}

public typealias LayoutNode2 = ElementSerializerSource2
