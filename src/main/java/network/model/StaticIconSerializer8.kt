/*
 * Serializer for StaticIconElement under the serial name StaticIcon, whose one required element,
 * node, is a StaticIconModel parameterised by Action2. Deserialize reads it either in fixed order
 * or through an index loop and passes a one-bit presence mask with the value to the
 * StaticIconElement constructor. Serialize lets SerialElementBase's write$Self write first and
 * then encodes node at index 0.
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
object StaticIconSerializer8 : GeneratedSerializer<StaticIconElement> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("StaticIcon", this, 1) {
            init {
                addElement("node", false)
            }

        }

    /**
     * The single entry matches descriptor index 0, with the Action2 serializer as the model's type
     * argument.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StaticIconModel.serializer(Action2.serializer()))

    override fun deserialize(decoder: Decoder): StaticIconElement {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var bitMask0 = 0
        var local0: Any? = null
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(serialDesc, 0,
                StaticIconModel.serializer(Action2.serializer()),
                local0)
            // Sequential decoding guarantees that node is present, so the mask is set to 1.
            bitMask0 = 1
        } else {
            var done = true
            while (done) {
                when (val index = input.decodeElementIndex(serialDesc)) {
                    0 -> {
                        local0 = input.decodeSerializableElement(serialDesc, 0,
                            StaticIconModel.serializer(Action2.serializer()),
                            local0)
                        bitMask0 = bitMask0 or 1
                    }
                    // DECODE_DONE ends the loop; any other index throws UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> done = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // If node is absent, the cast yields null and the mask is 0.
        return StaticIconElement(bitMask0, local0 as StaticIconModel<Action2>?)
    }

    override fun serialize(encoder: Encoder, value: StaticIconElement) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // The base class writes its own part before the "node" element.
        SerialElementBase.`write$Self`(value, output, serialDesc)
        output.encodeSerializableElement(serialDesc, 0,
            StaticIconModel.serializer(Action2.serializer()),
            value.node)
        // endStructure closes the structure opened above and must follow the last element written.
        output.endStructure(serialDesc)
    }
}
