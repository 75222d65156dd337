/*
 * Converts WhenNode3 to and from a structure with one required element, "node", holding a
 * WhenModel parameterised by BaseElement and LayoutNode2. Decoding reads that element by position
 * or by key, records it in a one-bit mask, and throws when it is missing. Encoding calls
 * BaseElement.writeSelf on the same encoder first and then writes the node.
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

internal object WhenSerializer8 : GeneratedSerializer<WhenNode3> {
    /**
     * The false flag makes "node" required, and the mask test after decoding enforces it.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("When", WhenSerializer8, 1).apply {
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(WhenModel.serializer(BaseElement.serializer(), LayoutNode2.serializer()))
    }

    override fun deserialize(decoder: Decoder): WhenNode3 {
        var bitMask0 = 0
        var local0: Any? = null

        decoder.decodeStructure(descriptor) {
            // When the format guarantees declaration order, index 0 is read directly and the mask
            // is set to 1.
            if (decodeSequentially()) {
                local0 = decodeSerializableElement(descriptor, 0, WhenModel.serializer(BaseElement.serializer(), LayoutNode2.serializer()))
                bitMask0 = 1
            } else {
                loop@ while (true) {
                    when (val idx = decodeElementIndex(descriptor)) {
                        0 -> {
                            // If "node" occurs twice, the first result is passed back as the
                            // previous value for the second read.
                            local0 = decodeSerializableElement(descriptor, 0, WhenModel.serializer(BaseElement.serializer(), LayoutNode2.serializer()), local0)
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
            // Example: input lacking "node" leaves bitMask0 at 0, so 1 != 0 and this throws with
            // the descriptor's field name.
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        // local0 is Any?, so it is cast to the full WhenModel type. The mask check guarantees it
        // was assigned.
        return WhenNode3(node = local0 as WhenModel<BaseElement, LayoutNode2>)
    }

    override fun serialize(encoder: Encoder, value: WhenNode3) {
        encoder.encodeStructure(descriptor) {
            // Runs before element 0, so anything it encodes comes ahead of "node" in the
            // structure.
            BaseElement.writeSelf(value, this, descriptor)
            encodeSerializableElement(descriptor, 0, WhenModel.serializer(BaseElement.serializer(), LayoutNode2.serializer()), value.node)
        }
    }
}
