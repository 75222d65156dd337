/*
 * Encodes and decodes CarouselDistribution2 as a structure named "CarouselDistribution" with one
 * element, node. Node is handled by a CarouselDistributionModel serializer built over StyleNode's
 * serializer. When writing, CreativeNode writes its part first and node follows. When reading,
 * node is tracked in a bit flag, and the flag and the value both go to CarouselDistribution2's
 * constructor. The file-level suppressions let it reach internal serialization types.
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

internal object CarouselDistributionSerializer2 : GeneratedSerializer<CarouselDistribution2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("CarouselDistribution", this, 1).apply {
            // Element 0 is marked non-optional, so formats treat node as required.
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(CarouselDistributionModel.serializer(StyleNode.serializer()))
    }

    override fun serialize(encoder: Encoder, value: CarouselDistribution2) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes CreativeNode's part into the same open structure before element 0.
        CreativeNode.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor, 0, CarouselDistributionModel.serializer(StyleNode.serializer()), value.node
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CarouselDistribution2 {
        val descriptor = descriptor
        var flags = 0
        var bitMask0: CarouselDistributionModel<StyleNode>? = null
        val input = decoder.beginStructure(descriptor)
        // This branch runs when the format promises every element in order, so node is read
        // directly as element 0.
        if (input.decodeSequentially()) {
            bitMask0 = input.decodeSerializableElement(
                descriptor, 0, CarouselDistributionModel.serializer(StyleNode.serializer()), bitMask0
            )
            flags = 1
        } else {
            var notDone = true
            while (notDone) {
                // An index of -1 ends the loop. Any index other than 0 is an unknown field and
                // aborts decoding.
                when (val i = input.decodeElementIndex(descriptor)) {
                    -1 -> notDone = false
                    0 -> {
                        bitMask0 = input.decodeSerializableElement(
                            descriptor, 0, CarouselDistributionModel.serializer(StyleNode.serializer()), bitMask0
                        )
                        flags = flags or 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        input.endStructure(descriptor)
        // flags is 1 when node was read. It is 0 when node was absent, and then bitMask0 stays
        // null.
        return CarouselDistribution2(flags, bitMask0)
    }
}
