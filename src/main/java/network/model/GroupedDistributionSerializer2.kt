/*
 * Serializes GroupedDistribution2 as a one-element structure whose "node" element holds a
 * GroupedDistributionModel parameterised by ElementSerializerSource2. Decoding reads node directly
 * when the format delivers elements in order, or otherwise through an index loop. It sets bit 0 of
 * a mask when node arrives and passes the mask and the value to the GroupedDistribution2
 * constructor. Encoding calls BaseSerialModel.writeSelf before writing node, all inside one
 * beginStructure/endStructure pair.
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

@kotlin.Suppress("NAME_SHADOWING")
public object GroupedDistributionSerializer2 : GeneratedSerializer<GroupedDistribution2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("GroupedDistribution", this, 1).also {
        it.addElement("node", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(GroupedDistributionModel.serializer(ElementSerializerSource2.serializer()))

    override fun deserialize(decoder: Decoder): GroupedDistribution2 {
        val serialDesc = descriptor
        val output = decoder.beginStructure(serialDesc)

        // Stays 0 if the input never contains "node". In that case the constructor receives a mask
        // of 0 together with a null local0.
        var bitMask0 = 0
        var local0: GroupedDistributionModel<ElementSerializerSource2>? = null
        if (output.decodeSequentially()) {
            local0 = output.decodeSerializableElement(serialDesc, 0, GroupedDistributionModel.serializer(ElementSerializerSource2.serializer()), null)
            bitMask0 = bitMask0 or 0b1
        }
        else {
            var end = false
            while (!end) {
                // Any index other than 0 or DECODE_DONE has no matching element in this
                // one-element descriptor, so it is rejected with UnknownFieldException.
                when (val index = output.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> { end = true }
                    0 -> {

                        local0 = output.decodeSerializableElement(serialDesc, 0, GroupedDistributionModel.serializer(ElementSerializerSource2.serializer()), local0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        output.endStructure(serialDesc)
        return GroupedDistribution2(bitMask0,
            local0,
        )
    }

    override fun serialize(encoder: Encoder, value: GroupedDistribution2) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Writes the fields inherited from the serializable supertype first
        BaseSerialModel.writeSelf(value, output, this@GroupedDistributionSerializer2.descriptor)
        // node is always written, because the descriptor marks it as required.
        output.encodeSerializableElement(serialDesc, 0, GroupedDistributionModel.serializer(ElementSerializerSource2.serializer()), value.node)
        output.endStructure(serialDesc)
    }
}
