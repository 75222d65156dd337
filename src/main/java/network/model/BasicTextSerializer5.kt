/*
 * Serializes BasicTextNode2 as a structure named BasicText with one required element, node, which
 * is written and read with a BasicTextModel serializer over LayoutNode2. serialize opens the
 * structure, hands the value to BaseElement.writeSelf, then writes node. deserialize reads node
 * either sequentially or by index, then checks a one-bit mask before building the node. The file
 * suppresses visibility errors so it can reach kotlinx.serialization internals such as
 * GeneratedSerializer and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object BasicTextSerializer5 : GeneratedSerializer<BasicTextNode2> {
    /**
     * The descriptor is sized for exactly one element, which the init block adds; this count must
     * match the number of addElement calls.
     */
    private val PDESC = PluginGeneratedSerialDescriptor("BasicText", this, 1)

    init {
        PDESC.addElement("node", false)
    }

    override val descriptor: SerialDescriptor
        get() = PDESC

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BasicTextModel.serializer(LayoutNode2.serializer()),
    )

    override fun serialize(encoder: Encoder, value: BasicTextNode2) {
        val output: CompositeEncoder = encoder.beginStructure(PDESC)
        // BaseElement.writeSelf gets the value and the open encoder before node is written, so
        // anything it writes comes first in the structure.
        BaseElement.writeSelf(value, output, PDESC)
        output.encodeSerializableElement(PDESC, 0, BasicTextModel.serializer(LayoutNode2.serializer()), value.node)
        output.endStructure(PDESC)
    }

    override fun deserialize(decoder: Decoder): BasicTextNode2 {
        val input = decoder.beginStructure(PDESC)
        var bitMask0 = 0
        var local0: BasicTextModel<LayoutNode2>?
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(
                PDESC,
                0,
                BasicTextModel.serializer(LayoutNode2.serializer()),
                null,
            )
            bitMask0 = bitMask0 or 0x1
        } else {
            local0 = null
            var readAll = false
            // Loops until decodeElementIndex returns -1. Index 0 may arrive more than once, and
            // each time the last decoded value is passed as the previous one.
            while (!readAll) {
                val index = input.decodeElementIndex(PDESC)
                when (index) {
                    -1 -> readAll = true
                    0 -> {
                        bitMask0 = bitMask0 or 0x1
                        local0 = input.decodeSerializableElement(
                            PDESC,
                            0,
                            BasicTextModel.serializer(LayoutNode2.serializer()),
                            local0,
                        )
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(PDESC)
        // "node" is required
        if ((bitMask0 and 0x1) != 0x1) throwMissingFieldException(bitMask0, 0x1, PDESC)
        return BasicTextNode2(
            seen = bitMask0,
            node = local0 ?: error("Non-nullable field was not completely read"),
        )
    }
}
