/*
 * Converts Column7 to and from a structure with one required element, "node", which holds a
 * ColumnModel parameterised by BaseSerialModel and LayoutNode2. Decoding reads that element either
 * by position or by key, marks it in a one-bit mask, and throws if it never arrived. Encoding
 * calls BottomSheetNodeWriter.writeSelf on the same encoder first and then writes the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object ColumnSerializer8 : GeneratedSerializer<Column7> {

    /**
     * The false flag makes "node" non-optional, and the mask check after decoding enforces that.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("Column", ColumnSerializer8, 1).apply {
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ColumnModel.serializer(BaseSerialModel.serializer(), LayoutNode2.serializer()))
    }

    override fun deserialize(decoder: Decoder): Column7 {
        var bitMask0 = 0
        var local0: Any? = null

        decoder.decodeStructure(descriptor) {
            // Formats that promise every element in declaration order take this branch and read
            // index 0 directly, without asking for a key.
            if (decodeSequentially()) {
                local0 = decodeSerializableElement(descriptor, 0, ColumnModel.serializer(BaseSerialModel.serializer(), LayoutNode2.serializer()))
                bitMask0 = 1
            } else {
                loop@ while (true) {
                    when (val idx = decodeElementIndex(descriptor)) {
                        0 -> {
                            // If "node" appears more than once, the earlier result is passed back
                            // in as the previous value for the new read.
                            local0 = decodeSerializableElement(descriptor, 0, ColumnModel.serializer(BaseSerialModel.serializer(), LayoutNode2.serializer()), local0)
                            bitMask0 = bitMask0 or (1 shl 0)
                        }
                        // Any index other than 0 or DECODE_DONE raises UnknownFieldException.
                        CompositeDecoder.Companion.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(idx)
                    }
                }
            }
        }

        // "node" is required
        if (1 != (bitMask0 and 1)) {
            // Example: input with no "node" key leaves bitMask0 at 0, so 1 != 0 and this throws,
            // naming the field from the descriptor.
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        return Column7(node = local0 as ColumnModel<BaseSerialModel, LayoutNode2>)
    }

    override fun serialize(encoder: Encoder, value: Column7) {
        encoder.encodeStructure(descriptor) {
            // Called before element 0, so whatever it encodes goes into the structure ahead of
            // "node".
            BottomSheetNodeWriter.writeSelf(value, this, descriptor)
            encodeSerializableElement(descriptor, 0, ColumnModel.serializer(BaseSerialModel.serializer(), LayoutNode2.serializer()), value.node)
        }
    }
}
