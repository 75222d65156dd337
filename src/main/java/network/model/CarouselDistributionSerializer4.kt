/*
 * Serializes CarouselDistribution3 as a structure with a single required element, node, carrying a
 * CarouselDistributionModel over LayoutNode2. deserialize gathers node and a presence bit mask,
 * taking either the sequential path or an index-driven loop, then builds the result from both.
 * serialize lets BaseElement.writeSelf contribute first and then writes node. The descriptor is a
 * private file-level value created from the companion's shared instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class CarouselDistributionSerializer4 : GeneratedSerializer<CarouselDistribution3> {
    override val descriptor: SerialDescriptor
        get() = CarouselDistributionSerializerDescriptor

    /**
     * Lists the serializer for element 0; deserialize and serialize pass this same one, so all
     * three must stay in step with the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            CarouselDistributionModel.serializer(LayoutNode2.serializer()),
        )
    }

    override fun deserialize(decoder: Decoder): CarouselDistribution3 {
        val serialDesc = descriptor
        // After node is decoded the mask is 0x00000001; a structure without node leaves it 0 and
        // local0 null.
        var bitMask0 = 0
        var local0: CarouselDistributionModel<LayoutNode2>? = null
        val compositeDecoder = decoder.beginStructure(serialDesc)
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeSerializableElement(
                serialDesc,
                0,
                CarouselDistributionModel.serializer(LayoutNode2.serializer()),
                local0,
            )
            bitMask0 = bitMask0 or 0x00000001
        } else {
            var decodingFrom0 = true
            // Repeats until decodeElementIndex returns -1; an index other than 0 aborts with
            // UnknownFieldException.
            while (decodingFrom0) {
                when (val index0 = compositeDecoder.decodeElementIndex(serialDesc)) {
                    -1 -> decodingFrom0 = false
                    0 -> {
                        // local0 is passed as the previous value, so a repeated node entry
                        // receives the earlier decoded value.
                        local0 = compositeDecoder.decodeSerializableElement(
                            serialDesc,
                            0,
                            CarouselDistributionModel.serializer(LayoutNode2.serializer()),
                            local0,
                        )
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    else -> throw UnknownFieldException(index0)
                }
            }
        }
        compositeDecoder.endStructure(serialDesc)
        return CarouselDistribution3(
            bitMask0 = bitMask0,
            node = local0,
        )
    }

    override fun serialize(encoder: Encoder, value: CarouselDistribution3) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // the base class writes its own part first
        BaseElement.writeSelf(value, compositeEncoder, serialDesc)
        compositeEncoder.encodeSerializableElement(
            serialDesc,
            0,
            CarouselDistributionModel.serializer(LayoutNode2.serializer()),
            value.node,
        )
        compositeEncoder.endStructure(serialDesc)
    }
    companion object {
        val instance = CarouselDistributionSerializer4() }
    }

    /**
     * Serial name CarouselDistribution with one element; isOptional = false agrees with serialize
     * writing node every time.
     */
    private val CarouselDistributionSerializerDescriptor =
        PluginGeneratedSerialDescriptor("CarouselDistribution", CarouselDistributionSerializer4.instance, 1).apply { addElement("node", isOptional = false) }
