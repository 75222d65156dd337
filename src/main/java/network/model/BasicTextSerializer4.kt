/*
 * Converts BasicText3 to and from a structure named "BasicText" with one required element, "node",
 * which holds a BasicTextModel typed with Action2. Decoding opens the structure and reads node
 * once in order or through an index loop. It then closes the structure and rejects input where
 * node never appeared. Encoding calls NodeBase.writeSelf and then writes node. The suppressions
 * and opt-in at the top are what allow use of the plugin's internal descriptor and missing-field
 * helper.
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
import kotlinx.serialization.internal.throwMissingFieldException

object BasicTextSerializer4 : GeneratedSerializer<BasicText3> {
    /**
     * The third argument is the element count and must match the single addElement call; false
     * marks node as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("BasicText", BasicTextSerializer4, 1).apply {
            addElement("node", false)
        }

    /**
     * Serializers listed in descriptor element order, so slot 0 serves "node".
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BasicTextModel.serializer(Action2.serializer())
    )

    override fun deserialize(decoder: Decoder): BasicText3 {
        val dec = decoder.beginStructure(descriptor)
        // Bit 0x1 is set once element 0 has been read; it is the only bit this structure uses.
        var bitMask0 = 0
        var local0: BasicTextModel<Action2>? = null
        // A true answer means the format supplies every element in declaration order, so node is
        // read exactly once with no previous value.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeSerializableElement(
                descriptor,
                0,
                BasicTextModel.serializer(Action2.serializer()),
                null
            ) as BasicTextModel<Action2>
            bitMask0 = bitMask0 or 0x1
        } else {
            // Loops until the decoder reports DECODE_DONE; any index other than 0 is rejected with
            // UnknownFieldException.
            var input = true
            while (input) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    0 -> {
                        // The earlier local0 is passed as the previous value, so a repeated node
                        // key reaches the element serializer with what was already decoded.
                        local0 = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            BasicTextModel.serializer(Action2.serializer()),
                            local0
                        ) as BasicTextModel<Action2>
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closed before the required-field check, so a missing node is reported only after the
        // whole structure has been consumed.
        dec.endStructure(descriptor)
        // "node" is required
        if ((bitMask0 and 0x1) != 0x1) {
            throwMissingFieldException(bitMask0, 0x1, descriptor)
        }
        // The cast only runs once bit 0x1 is confirmed, so local0 has been assigned by then.
        return BasicText3(
            node = local0 as BasicTextModel<Action2>
        )
    }

    override fun serialize(encoder: Encoder, value: BasicText3) {
        val enc = encoder.beginStructure(descriptor)
        // base class fields are written first
        NodeBase.writeSelf(value, enc, descriptor)
        enc.encodeSerializableElement(
            descriptor, 0, BasicTextModel.serializer(Action2.serializer()), value.node
        )
        enc.endStructure(descriptor)
    }

}
