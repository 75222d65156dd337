/*
 * Maps StaticIconNode to a structure with one required element, node, a StaticIconModel
 * parameterized by the LayoutNode2 serializer. deserialize collects node and a presence mask
 * through the sequential path or the index loop, then calls the two-argument constructor after
 * closing the structure. serialize opens a structure, lets BaseElement.writeSelf write first,
 * writes node and closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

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

@OptIn(InternalSerializationApi::class)
object StaticIconNodeSerializer : GeneratedSerializer<StaticIconNode> {
    /**
     * The serial name here is StaticIcon rather than the class name, and node is marked
     * non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("StaticIcon", this, 1).apply {
        addElement("node", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StaticIconModel.`serializer`(LayoutNode2.serializer()),
        )

    @Suppress("ComplexMethod")
    override fun deserialize(
        decoder: Decoder,
    ): StaticIconNode {
        val dec = decoder.beginStructure(descriptor)
        var input0: StaticIconModel<LayoutNode2>? = null
        // bits0 records whether node was present: 1 after it is read, 0 if the structure ended
        // without it.
        var bits0 = 0

        if (dec.decodeSequentially()) {
            bits0 = 1
            input0 = dec.decodeSerializableElement(
                descriptor,
                0,
                StaticIconModel.`serializer`(LayoutNode2.serializer()),
                input0
            )
        } else {
            var cont = true
            while (cont) {
                val idx = dec.decodeElementIndex(descriptor)
                when (idx) {
                    0 -> {
                        bits0 = bits0 or 1
                        // input0 goes in as the old value, so a repeated node receives the earlier
                        // decoded model, and the mask bit stays 1.
                        input0 = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            StaticIconModel.`serializer`(LayoutNode2.serializer()),
                            input0
                        )
                    }
                    CompositeDecoder.DECODE_DONE -> cont = false
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // The structure is closed before construction, so the decoder is positioned past this
        // object when the value is built.
        dec.endStructure(descriptor)
        return StaticIconNode(bits0, input0)
    }

    @Suppress("ComplexMethod")
    override fun serialize(
        encoder: Encoder,
        value: StaticIconNode,
    ) {
        val serialDesc = descriptor
        encoder.beginStructure(descriptor).run {
            BaseElement.`writeSelf`(value, this, serialDesc)
            encodeSerializableElement(descriptor, 0,
                StaticIconModel.`serializer`(LayoutNode2.serializer()),
                value.node)
            endStructure(descriptor)
        }
    }
}
