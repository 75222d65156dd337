/*
 * Reads and writes a StaticImage6 as a structure named "StaticImage" with one required element,
 * node, which holds a StaticImageModel parameterized by Action2. Decoding uses the fixed-order
 * path when the decoder offers it. Otherwise it loops over indices until the decoder reports done
 * and fails if node never appeared. Encoding first hands the value and the open output to
 * LayoutNode.writeSelf, then writes node.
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
import kotlinx.serialization.internal.throwMissingFieldException

public object StaticImageSerializer6 : GeneratedSerializer<StaticImage6> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("StaticImage", StaticImageSerializer6, 1)
        serialDesc.addElement("node", false)
        descriptor = serialDesc
    }
    /**
     * Each use builds a new StaticImageModel serializer from Action2's serializer; the same
     * composition is repeated in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StaticImageModel.serializer<Action2>(Action2.serializer()))
    override fun deserialize(decoder: Decoder): StaticImage6 {
        val input = decoder.beginStructure(descriptor)
        if (input.decodeSequentially()) {
            val node = input.decodeSerializableElement(descriptor, 0, StaticImageModel.serializer<Action2>(Action2.serializer()), null)
            input.endStructure(descriptor)
            return StaticImage6(node = node)
        }
        var node: StaticImageModel<Action2>? = null
        // Bit 0 marks "node" as read
        var seen = 0
        loop@ while (true) {
            // The -1 case is the decoder's end-of-structure signal, the value of
            // CompositeDecoder.DECODE_DONE.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    node = input.decodeSerializableElement(descriptor, 0, StaticImageModel.serializer<Action2>(Action2.serializer()), node)
                    // With a single element, setting the mask to 1 is enough. A repeated node key
                    // passes the earlier node back as the previous value.
                    seen = 1
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // If the loop ended without index 0, seen is still 0, and 0 and 1 is 0, so node is
        // reported missing.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return StaticImage6(node = node as StaticImageModel<Action2>)
    }
    override fun serialize(encoder: Encoder, value: StaticImage6) {
        val output = encoder.beginStructure(descriptor)
        // writeSelf gets the open output before node is written, so anything it emits precedes
        // element 0 in the same structure.
        LayoutNode.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(descriptor, 0, StaticImageModel.serializer<Action2>(Action2.serializer()), value.node)
        output.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
