/*
 * Sealed serializable root for layout models that declares no properties of its own; its companion
 * holds one lazily built shared value and a static writeSelf that writes nothing.
 */
package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@OptIn(InternalSerializationApi::class)
@Serializable
sealed class BaseSerialModel : SchemaNode {
    /**
     * With PUBLICATION, racing threads may each call the factory, but only the first stored result
     * is kept and every reader gets that one instance.
     */
    @OptIn(ExperimentalSerializationApi::class)
    companion object {
        // Created on first access; PUBLICATION allows concurrent initialization
        val observers = lazy(LazyThreadSafetyMode.PUBLICATION) {
            SerializerFactory.OUTER_LAYOUT_CHILDREN()
        }

        /**
         * It leaves the encoder untouched, so calling it before other elements changes neither
         * their content nor their order.
         */
        @JvmStatic
        fun writeSelf(self: BaseSerialModel, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // The base class has no own properties to write.
        }
    }
}

/**
 * Both aliases name the same class, so values typed with either are interchangeable.
 */
typealias OuterLayoutChildren = BaseSerialModel
typealias SerialLayoutBase = BaseSerialModel
