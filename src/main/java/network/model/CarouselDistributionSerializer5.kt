/*
 * Reads and writes CarouselDistribution4 as a structure with one required element, "node", which
 * holds a CarouselDistributionModel of LayoutNode2. When the format guarantees declared order,
 * decoding reads that element directly. Otherwise it loops over element indices. Either way, it
 * then passes a bit mask of what was seen, together with the value, to the CarouselDistribution4
 * constructor. Encoding calls BaseSerialModel.writeSelf before it writes the node element.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CarouselDistributionSerializer5 : GeneratedSerializer<CarouselDistribution4> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("CarouselDistribution", this, 1).apply {
            addElement("node", isOptional = false)
        }

    /**
     * Index 0 here must stay the same serializer that deserialize and serialize use for element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(CarouselDistributionModel.serializer(LayoutNode2.serializer()))
    }

    override fun deserialize(decoder: Decoder): CarouselDistribution4 {
        return decoder.decodeStructure<CarouselDistribution4>(descriptor) {
            // Bit 0 is set once the node element has been read.
            var bitMask = 0
            var node: CarouselDistributionModel<LayoutNode2>? = null
            // A sequential decoder yields every element in declared order, so element 0 is read
            // once without asking for an index.
            if (decodeSequentially()) {
                node = decodeSerializableElement(
                    descriptor,
                    0,
                    CarouselDistributionModel.serializer(LayoutNode2.serializer()),
                    node
                )
                bitMask = bitMask or 1
            } else {
                var bit0 = true
                while (bit0) {
                    // An index of -1 means the structure has ended. Any index other than 0 names
                    // an element this descriptor does not declare and aborts decoding.
                    val index = decodeElementIndex(descriptor)
                    when (index) {
                        -1 -> {
                            bit0 = false
                        }
                        0 -> {
                            // The earlier node is passed as the previous value, so a repeated
                            // "node" key is decoded with the first result available to the
                            // serializer.
                            node = decodeSerializableElement(
                                descriptor,
                                0,
                                CarouselDistributionModel.serializer(LayoutNode2.serializer()),
                                node
                            )
                            bitMask = bitMask or 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // If "node" never appeared, node is null and bit 0 is clear, so the mask is 0 rather
            // than 1.
            CarouselDistribution4(bitMask, node)
        }
    }

    override fun serialize(encoder: Encoder, value: CarouselDistribution4) {
        encoder.encodeStructure(descriptor) {
            BaseSerialModel.writeSelf(value, this, descriptor)
            encodeSerializableElement(
                descriptor,
                0,
                CarouselDistributionModel.serializer(LayoutNode2.serializer()),
                value.node
            )
        }
    }

    /**
     * CarouselDistribution4 has no type parameters, so no serializers are reported.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
