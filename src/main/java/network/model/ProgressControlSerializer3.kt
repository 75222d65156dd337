/*
 * Serializer for ProgressControlElement under the serial name ProgressControl, with one required
 * element, node, holding a ProgressControlModel built over Element and LayoutNode2. Deserialize
 * reads node either in fixed order or through an index loop and records its presence in bit 0 of
 * the mask passed to the ProgressControlElement constructor. Serialize hands the value to
 * ModelBase's write$Self first, then writes node at index 0.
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

@OptIn(InternalSerializationApi::class)
object ProgressControlSerializer3 : GeneratedSerializer<ProgressControlElement> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("ProgressControl", this, 1) {
            init {
                addElement("node", false)
            }

        }

    /**
     * Element 0 uses the same ProgressControlModel serializer that deserialize and serialize
     * construct.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ProgressControlModel.serializer(Element.serializer(),
            LayoutNode2.serializer()))

    override fun deserialize(decoder: Decoder): ProgressControlElement {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var bitMask0 = 0
        var local0: Any? = null
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(serialDesc, 0,
                ProgressControlModel.serializer(Element.serializer(),
                    LayoutNode2.serializer()), local0)
            // Sequential mode means node is present, so bit 0 is set directly.
            bitMask0 = 1
        } else {
            var done = true
            while (done) {
                when (val index = input.decodeElementIndex(serialDesc)) {
                    0 -> {
                        local0 = input.decodeSerializableElement(serialDesc, 0,
                            ProgressControlModel.serializer(Element.serializer(),
                                LayoutNode2.serializer()), local0)
                        bitMask0 = bitMask0 or 1
                    }
                    // DECODE_DONE stops the loop; any other unexpected index throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> done = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // Without a node element, local0 stays null and the constructor gets mask 0.
        return ProgressControlElement(bitMask0, local0 as ProgressControlModel<Element, LayoutNode2>?)
    }

    override fun serialize(encoder: Encoder, value: ProgressControlElement) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // The base class writes its own part before the "node" element.
        ModelBase.`write$Self`(value, output, serialDesc)
        output.encodeSerializableElement(serialDesc, 0,
            ProgressControlModel.serializer(Element.serializer(),
                LayoutNode2.serializer()),
            value.node)
        // This closes the structure opened above and must stay last, so that no element is written
        // after it.
        output.endStructure(serialDesc)
    }
}
