/*
 * Converts CreativeResponse4 to and from a structure named "CreativeResponse" with one required
 * element, node. The node value uses CreativeResponseModel's serializer, built from the
 * SealedNodeBase and Action2 serializers. deserialize reads node directly when the decoder
 * supports sequential decoding, or else loops over element indexes until DECODE_DONE. It then
 * passes the value and a presence bit mask to the CreativeResponse4 constructor. serialize writes
 * the base-class properties through CreativeResponseBase before node, all within one
 * beginStructure and endStructure pair.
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

internal object CreativeResponseSerializer4 : GeneratedSerializer<CreativeResponse4> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("CreativeResponse", this, 1)
        // The false flag makes node a required element in the descriptor.
        serialDesc.addElement("node", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CreativeResponseModel.serializer(
            SealedNodeBase.serializer(),
            Action2.serializer()
        )
    )

    override fun deserialize(decoder: Decoder): CreativeResponse4 {
        val dec = decoder.beginStructure(descriptor)
        var index: Int
        var bitMask0 = 0
        var local0: CreativeResponseModel<SealedNodeBase, Action2>? = null
        // Sequential mode means the format supplies every element in index order, so the index
        // loop is not needed.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeSerializableElement(
                descriptor, 0, CreativeResponseModel.serializer(
                    SealedNodeBase.serializer(),
                    Action2.serializer()
                ), null
            )
            bitMask0 = 1
        } else loop@ while (true) {
            index = dec.decodeElementIndex(descriptor)
            // Only index 0 is known; any other index the decoder reports throws
            // UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current local0 is passed as the previous value, so a repeated node
                    // element reaches the serializer together with what was read before.
                    local0 = dec.decodeSerializableElement(
                        descriptor, 0, CreativeResponseModel.serializer(
                            SealedNodeBase.serializer(),
                            Action2.serializer()
                        ), local0
                    )
                    bitMask0 = bitMask0 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // If node never appeared, the mask is 0 and local0 is null. The constructor receives both,
        // so the mask, not the null, shows that node was missing.
        return CreativeResponse4(bitMask0, local0, null)
    }

    override fun serialize(encoder: Encoder, value: CreativeResponse4) {
        val output = encoder.beginStructure(descriptor)
        // Writes the properties inherited from the base class first.
        CreativeResponseBase.`write$Self`(value, output, descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            CreativeResponseModel.serializer(
                SealedNodeBase.serializer(),
                Action2.serializer()
            ),
            value.node
        )
        output.endStructure(descriptor)
    }
}
