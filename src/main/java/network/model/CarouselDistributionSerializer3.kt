/*
 * Encodes and decodes CarouselDistributionWrapper as a structure with one required element, node,
 * which holds a CarouselDistributionModel built over LayoutNode's serializer. serialize opens the
 * structure and lets BottomSheetNodeWriter write into that same encoder. It then writes node at
 * index 0 and closes the structure. deserialize reads node either in one sequential pass or
 * through an index loop, and records in a bit mask whether node was seen. It passes that mask and
 * the value to the wrapper's constructor. The descriptor, childSerializers and both methods all
 * depend on node being at index 0 with mask bit 0x1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CarouselDistributionSerializer3 :
    GeneratedSerializer<CarouselDistributionWrapper> {

    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "CarouselDistribution",
            this,
            elementsCount = 1
        )
        serialDescriptor.addElement(
            name = "node",
            isOptional = false
        )
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CarouselDistributionModel.serializer(LayoutNode.serializer())
    )

    override fun serialize(
        encoder: Encoder,
        value: CarouselDistributionWrapper
    ) {
        // Every write must happen on elementOutput between this beginStructure and the matching
        // endStructure below.
        val elementOutput = encoder.beginStructure(descriptor)

        // Writes the properties declared by the parent type first
        BottomSheetNodeWriter.writeSelf(
            value,
            elementOutput,
            descriptor
        )
        elementOutput.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = CarouselDistributionModel.serializer(LayoutNode.serializer()),
            value = value.node
        )
        elementOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CarouselDistributionWrapper {

        val elementDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var value1: CarouselDistributionModel<LayoutNode>? = null
        var bitMask0 = 0

        // A format that returns true promises all elements in declaration order, so node is read
        // once without asking for an index.
        if (elementDecoder.decodeSequentially()) {
            value1 = elementDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = CarouselDistributionModel.serializer(LayoutNode.serializer()),
                previousValue = value1
            )
            bitMask0 = 0b1
        } else {
            loop@ while (true) {
                // -1 marks the end of the structure, and any index other than -1 or 0 throws
                // UnknownFieldException.
                val index = elementDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        break@loop
                    }
                    0 -> {
                        // previousValue holds the earlier result when index 0 repeats, and the
                        // later read is the one kept.
                        value1 = elementDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = CarouselDistributionModel.serializer(LayoutNode.serializer()),
                            previousValue = value1
                        )
                        // If node never appears, value1 stays null and bitMask0 stays 0, and the
                        // constructor receives both unchanged.
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        elementDecoder.endStructure(descriptor)

        return CarouselDistributionWrapper(
            bitMask0,
            value1
        )
    }
}
