/*
 * Converts OneByOneDistribution5 to and from a structure named "OneByOneDistribution" with one
 * element, "node", a OneByOneDistributionModel whose content uses the StyleNode serializer.
 * Decoding reads the node in fixed order or through an index loop, sets bit 0 of a mask when the
 * node is read, and passes node and mask to the OneByOneDistribution5 constructor. Encoding calls
 * CreativeNode.writeSelf with the same encoder and descriptor before writing the node, then closes
 * the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object OneByOneDistributionSerializer5 : GeneratedSerializer<OneByOneDistribution5> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("OneByOneDistribution", this, 1).apply {
            addElement("node", false)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(OneByOneDistributionModel.serializer(StyleNode.serializer()))
    }
    
    override fun deserialize(decoder: Decoder): OneByOneDistribution5 {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var node: OneByOneDistributionModel<StyleNode>? = null
        var seenMask = 0
        // When the format reports sequential decoding, the one element is read directly and the
        // mask ends as 1.
        if (compositeDecoder.decodeSequentially()) {
            node = compositeDecoder.decodeSerializableElement(descriptor, 0,
                    OneByOneDistributionModel.serializer(StyleNode.serializer()), node)
            seenMask = seenMask or (1 shl 0)
        } else {
            while (true) {
                // Index 0 is the only known element, so DECODE_DONE leaves the loop and any other
                // index throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        node = compositeDecoder.decodeSerializableElement(descriptor, 0,
                                OneByOneDistributionModel.serializer(StyleNode.serializer()), node)
                        seenMask = seenMask or (1 shl 0)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If the input had no node, the mask is 0 and node is null, and the constructor receives
        // both as they are.
        return OneByOneDistribution5(bitMask0 = seenMask, node = node)
    }
    
    override fun serialize(encoder: Encoder, value: OneByOneDistribution5) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        CreativeNode.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0,
            OneByOneDistributionModel.serializer(StyleNode.serializer()), value.node)
        compositeEncoder.endStructure(descriptor)
    }
}
