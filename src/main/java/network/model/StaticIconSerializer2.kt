/*
 * Reads and writes StaticIcon2 as a one-element structure under the serial name "StaticIcon". Its
 * required "node" element is a StaticIconModel of LayoutNode2. The same StaticIconModel serializer
 * appears in childSerializers(), deserialize and serialize, so all three must change together.
 * Decoding tracks whether node arrived in a bit mask and rejects input that lacks it. Encoding
 * writes node unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object StaticIconSerializer2 : GeneratedSerializer<StaticIcon2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("StaticIcon", StaticIconSerializer2, 1).apply {
        addElement("node", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(

            StaticIconModel.serializer(LayoutNode2.serializer()),
        )
    }

    override fun deserialize(decoder: Decoder): StaticIcon2 {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read
        var seen = 0
        var decoding = true
        var node: Any? = null
        // Sequential formats supply elements in order without indices, so the single element is
        // decoded directly.
        if (compositeDecoder.decodeSequentially()) {
            node = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                StaticIconModel.serializer(LayoutNode2.serializer()),
                null,
            )
            seen = 1
        } else {
            while (decoding) {
                val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> decoding = false
                    0 -> {
                        // The value already held is passed as the previous value, so an element
                        // that repeats is decoded with the earlier result available to the
                        // serializer.
                        node = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            StaticIconModel.serializer(LayoutNode2.serializer()),
                            node,
                        )
                        seen = 1
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Bit 0 stands for node. It stays clear only if index 0 never came up, and then the
        // missing-field exception is raised instead of a failed cast.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        @Suppress("UNCHECKED_CAST")
        return StaticIcon2(node as StaticIconModel<LayoutNode2>)
    }

    override fun serialize(encoder: Encoder, value: StaticIcon2) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            StaticIconModel.serializer(LayoutNode2.serializer()),
            value.node,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
