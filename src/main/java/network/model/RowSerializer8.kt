/*
 * Converts Row8 to and from a structure with one required element, "node", holding a RowModel
 * parameterised by ModelBase and LayoutNode2. Decoding accepts fixed-order or keyed input, tracks
 * the element in a one-bit mask and throws if it is absent. Encoding calls ModelBase.write on the
 * same encoder before writing the node.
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

internal object RowSerializer8 : GeneratedSerializer<Row8> {
    /**
     * "node" is flagged non-optional; the mask check after decoding is what rejects input without
     * it.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("Row", RowSerializer8, 1).apply {
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(RowModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()))
    }

    override fun deserialize(decoder: Decoder): Row8 {
        var bitMask0 = 0
        var local0: Any? = null

        decoder.decodeStructure(descriptor) {
            // Fixed-order formats read index 0 straight away, with no key lookup.
            if (decodeSequentially()) {
                local0 = decodeSerializableElement(descriptor, 0, RowModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()))
                bitMask0 = 1
            } else {
                loop@ while (true) {
                    when (val idx = decodeElementIndex(descriptor)) {
                        0 -> {
                            // A repeated "node" key hands the earlier result back as the previous
                            // value for this read.
                            local0 = decodeSerializableElement(descriptor, 0, RowModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()), local0)
                            bitMask0 = bitMask0 or (1 shl 0)
                        }
                        // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
                        CompositeDecoder.Companion.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(idx)
                    }
                }
            }
        }

        // "node" is required
        if (1 != (bitMask0 and 1)) {
            // Example: an empty object leaves bitMask0 at 0, so the test 1 != 0 holds and decoding
            // fails here.
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        // local0 is typed Any?, so it is cast to the full RowModel type. The check above ensures
        // it was assigned.
        return Row8(node = local0 as RowModel<ModelBase, LayoutNode2>)
    }

    override fun serialize(encoder: Encoder, value: Row8) {
        encoder.encodeStructure(descriptor) {
            // Runs before element 0, so whatever it encodes precedes "node" in the structure.
            ModelBase.write(value, this, descriptor)
            encodeSerializableElement(descriptor, 0, RowModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()), value.node)
        }
    }
}
