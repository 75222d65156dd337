/*
 * Reads and writes ProgressControl2 under the serial name "ProgressControl" as one required
 * element, "node". That element is a ProgressControlModel whose type arguments use the Element and
 * LayoutNode2 serializers. deserialize reads it in sequence or through an index loop, sets bit 1
 * when it is seen, and passes the mask and value to the constructor. serialize first calls
 * BaseSerialModel.writeSelf with the open output and descriptor, then writes "node".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ProgressControlSerializer2 : GeneratedSerializer<ProgressControl2> {
    /**
     * This serial name has no package prefix, unlike the other descriptors shown beside it.
     */
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ProgressControl", this, 1).apply {
        addElement("node", false)
    }

    /**
     * The same composed serializer is built again in deserialize and serialize. A change to its
     * type arguments must be made in every place.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ProgressControlModel.serializer(Element.serializer(), LayoutNode2.serializer()))

    override fun deserialize(decoder: Decoder): ProgressControl2 {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)

        var bitMask0 = 0
        // local0 stays null if "node" never appears; the mask is then 0 and both go to the
        // constructor.
        var local0: ProgressControlModel<Element, LayoutNode2>? = null
        var i0 = 1
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(descriptor, 0, ProgressControlModel.serializer(Element.serializer(), LayoutNode2.serializer()), local0)
            bitMask0 = bitMask0 or 1
        } else {
            // The loop ends at DECODE_DONE. Any index other than 0 throws UnknownFieldException.
            while (i0 != 0) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> i0 = 0
                    0 -> {
                        local0 = input.decodeSerializableElement(descriptor, 0, ProgressControlModel.serializer(Element.serializer(), LayoutNode2.serializer()), local0)
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        return ProgressControl2(bitMask0, local0)
    }

    override fun serialize(encoder: Encoder, value: ProgressControl2) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // writeSelf runs after beginStructure and before element 0, on the same output and
        // descriptor, so anything it emits comes ahead of "node".
        BaseSerialModel.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(descriptor, 0, ProgressControlModel.serializer(Element.serializer(), LayoutNode2.serializer()), value.node)
        output.endStructure(descriptor)
    }
}
