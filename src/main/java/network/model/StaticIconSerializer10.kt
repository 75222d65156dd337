/*
 * Converts StaticIconNode2 to and from a structure named "StaticIcon" with one element, "node", a
 * StaticIconModel whose content uses the LayoutNode2 serializer. Decoding reads the node in fixed
 * order or through an index loop, records its presence in bit 0 of a mask, and gives node and mask
 * to the StaticIconNode2 constructor. Encoding calls ModelBase.write with the same encoder and
 * descriptor before writing the node.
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

internal object StaticIconSerializer10 : GeneratedSerializer<StaticIconNode2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("StaticIcon", this, 1).apply {
            addElement("node", false)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StaticIconModel.serializer(LayoutNode2.serializer()))
    }
    
    override fun deserialize(decoder: Decoder): StaticIconNode2 {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var node: StaticIconModel<LayoutNode2>? = null
        var seenMask = 0
        // Sequential decoding reads the single element directly, so on this path the mask always
        // ends as 1.
        if (compositeDecoder.decodeSequentially()) {
            node = compositeDecoder.decodeSerializableElement(descriptor, 0,
                    StaticIconModel.serializer(LayoutNode2.serializer()), node)
            seenMask = seenMask or (1 shl 0)
        } else {
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        // Passing the current node as the previous value lets a repeated "node"
                        // key reach the model serializer together with the earlier result.
                        node = compositeDecoder.decodeSerializableElement(descriptor, 0,
                                StaticIconModel.serializer(LayoutNode2.serializer()), node)
                        seenMask = seenMask or (1 shl 0)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // When the input has no node, the mask stays 0 and node is still null when the constructor
        // is called.
        return StaticIconNode2(bitMask0 = seenMask, node = node)
    }
    
    override fun serialize(encoder: Encoder, value: StaticIconNode2) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        ModelBase.write(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0,
            StaticIconModel.serializer(LayoutNode2.serializer()), value.node)
        compositeEncoder.endStructure(descriptor)
    }
}
