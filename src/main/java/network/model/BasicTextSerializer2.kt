/*
 * Converts BasicText2 to and from a kotlinx.serialization format as a structure named "BasicText"
 * with one element, node, which holds a BasicTextModel2 over StyleNode2. Decoding reads node in
 * fixed order or through an index loop and records which elements arrived in a bit mask. It then
 * passes the mask and the value to the BasicText2 constructor. Encoding lets CreativeNode2.write
 * emit into the open structure first, then writes node.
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

internal object BasicTextSerializer2 : GeneratedSerializer<BasicText2> {
    /**
     * Passing false marks node as not optional, so the descriptor reports it as a required
     * element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("BasicText", this, 1).apply {
        addElement("node", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BasicTextModel2.serializer(StyleNode2.serializer()))

    override fun deserialize(decoder: Decoder): BasicText2 {
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var node: BasicTextModel2<StyleNode2>? = null
        // A sequential decoder delivers elements in declaration order, so element 0 is read
        // directly without asking for an index.
        if (output.decodeSequentially()) {
            node = output.decodeSerializableElement(
                descriptor,
                0,
                BasicTextModel2.serializer(StyleNode2.serializer()),
                null
            )
            bitMask0 = bitMask0 or 1
        } else {
            // Indices are read until DECODE_DONE, and any index except 0 throws
            // UnknownFieldException. The node read so far is passed in as the previous value when
            // the key repeats.
            loop@while (true) {
                val index = output.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        node = output.decodeSerializableElement(
                            descriptor,
                            0,
                            BasicTextModel2.serializer(StyleNode2.serializer()),
                            node
                        )
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        output.endStructure(descriptor)

        // If node never appeared, the mask is 0 and node is null, and both reach the constructor
        // unchanged.
        return BasicText2(bitMask0, node)
    }

    override fun serialize(encoder: Encoder, `value`: BasicText2) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // This runs before element 0, so anything CreativeNode2.write emits comes ahead of node in
        // the output.
        CreativeNode2.write(value, output, descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            BasicTextModel2.serializer(StyleNode2.serializer()),
            value.node
        )
        output.endStructure(descriptor)
    }
}
