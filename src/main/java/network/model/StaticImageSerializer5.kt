/*
 * Encodes and decodes StaticImage5 as a structure named "StaticImage" with one element, node. Node
 * is handled by a StaticImageModel serializer built over StyleNode's serializer. When writing,
 * CreativeNode writes its part and node follows. When reading, node is accepted either in one
 * sequential pass or by index, and a bit flag records whether it was seen. The flag and the value
 * both go to StaticImage5's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object StaticImageSerializer5 : GeneratedSerializer<StaticImage5> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("StaticImage", this, 1).apply {
            // Element 0 is marked non-optional, so formats treat node as required.
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StaticImageModel.serializer(StyleNode.serializer()))
    }

    override fun serialize(encoder: Encoder, value: StaticImage5) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // CreativeNode writes its part into the same open structure before element 0.
        CreativeNode.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor, 0, StaticImageModel.serializer(StyleNode.serializer()), value.node
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StaticImage5 {
        val descriptor = descriptor
        var flags = 0
        var bitMask0: StaticImageModel<StyleNode>? = null
        val input = decoder.beginStructure(descriptor)
        // This branch runs when the format guarantees ordered, complete elements, so node is read
        // directly as element 0.
        if (input.decodeSequentially()) {
            bitMask0 = input.decodeSerializableElement(
                descriptor, 0, StaticImageModel.serializer(StyleNode.serializer()), bitMask0
            )
            flags = 1
        } else {
            var notDone = true
            while (notDone) {
                // An index of -1 stops the loop. Any index other than 0 throws
                // UnknownFieldException.
                when (val i = input.decodeElementIndex(descriptor)) {
                    -1 -> notDone = false
                    0 -> {
                        bitMask0 = input.decodeSerializableElement(
                            descriptor, 0, StaticImageModel.serializer(StyleNode.serializer()), bitMask0
                        )
                        flags = flags or 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        input.endStructure(descriptor)
        // For example, if input has node then flags is 1. If it lacks node, flags is 0 and
        // bitMask0 is null.
        return StaticImage5(flags, bitMask0)
    }
}
