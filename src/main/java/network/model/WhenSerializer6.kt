/*
 * Converts WhenNode to and from a structure named When whose single required element, node, is a
 * WhenModel parameterised over CreativeNode and WhenPredicate. serialize writes node at index 0.
 * deserialize reads node in one step when the format decodes sequentially, and otherwise loops
 * over the reported indices until DECODE_DONE. Bit 0x1 of a mask records that node was seen, and
 * the check after endStructure throws if it was not, so a WhenNode is built only from a non-null
 * node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object WhenSerializer6 : GeneratedSerializer<WhenNode> {
    /**
     * The WhenModel serializer takes its type-argument serializers in declaration order,
     * CreativeNode first and then WhenPredicate. The same pairing is repeated in serialize and in
     * both decode paths, and all of them must stay identical.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            network.model.WhenModel.serializer(
                CreativeNode.serializer(),
                WhenPredicate.serializer()
            )
        )

    override fun serialize(encoder: Encoder, value: WhenNode) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            network.model.WhenModel.serializer(
                CreativeNode.serializer(),
                WhenPredicate.serializer()
            ),
            value.node
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): WhenNode {
        val localDesc = descriptor
        var bitMask0 = 0
        var local0: network.model.WhenModel<CreativeNode, WhenPredicate>? = null
        val cinput = decoder.beginStructure(localDesc)
        if (cinput.decodeSequentially()) {
            local0 = cinput.decodeSerializableElement(
                localDesc,
                0,
                network.model.WhenModel.serializer(
                    CreativeNode.serializer(),
                    WhenPredicate.serializer()
                ),
                null
            )
            bitMask0 = 1
        } else {
            loop@ while (true) {
                val index = cinput.decodeElementIndex(localDesc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // A repeated node key is decoded with the earlier WhenModel passed as the
                        // previous value. With only one bit in use, the mask is set to 1 rather
                        // than combined with an or.
                        local0 = cinput.decodeSerializableElement(
                            localDesc,
                            0,
                            network.model.WhenModel.serializer(
                                CreativeNode.serializer(),
                                WhenPredicate.serializer()
                            ),
                            local0
                        )
                        bitMask0 = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        cinput.endStructure(localDesc)
        // The node element is required.
        if (bitMask0 and 0x1 == 0) throwMissingFieldException(bitMask0, 0x1, localDesc)
        return WhenNode(
            node = local0!!
        )
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("When", this, 1).apply {
            addElement("node", false)
        }
}
