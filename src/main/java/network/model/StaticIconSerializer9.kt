/*
 * Converts StaticIcon to and from a structure named StaticIcon with one required element, node.
 * Its serializer is StaticIconModel's, parameterised with ElementSerializerSource2's serializer.
 * serialize writes node. deserialize reads node in sequential mode or through an index loop, sets
 * bit 0x1 when it is seen, checks that bit and then builds StaticIcon from node alone. The
 * composed serializer is requested again at each use rather than held in a field.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object StaticIconSerializer9 : GeneratedSerializer<StaticIcon> {
    /**
     * This child list must agree with the serializer used at index 0 in serialize and in both
     * decode paths. Changing the type argument here without changing those places would make them
     * disagree.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(network.model.StaticIconModel.serializer(ElementSerializerSource2.serializer()))

    override fun serialize(encoder: Encoder, value: StaticIcon) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            network.model.StaticIconModel.serializer(ElementSerializerSource2.serializer()),
            value.node
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StaticIcon {
        val localDesc = descriptor
        var bitMask0 = 0
        var local0: network.model.StaticIconModel<ElementSerializerSource2>? = null
        val cinput = decoder.beginStructure(localDesc)
        if (cinput.decodeSequentially()) {
            local0 = cinput.decodeSerializableElement(
                localDesc,
                0,
                network.model.StaticIconModel.serializer(ElementSerializerSource2.serializer()),
                null
            )
            bitMask0 = 1
        } else {
            // The unordered path reads indices until DECODE_DONE and passes any earlier node as
            // the previous value. Any index other than 0 throws.
            loop@ while (true) {
                val index = cinput.decodeElementIndex(localDesc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = cinput.decodeSerializableElement(
                            localDesc,
                            0,
                            network.model.StaticIconModel.serializer(ElementSerializerSource2.serializer()),
                            local0
                        )
                        bitMask0 = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        cinput.endStructure(localDesc)
        // The node element is required.
        if (bitMask0 and 0x1 == 0) throwMissingFieldException(bitMask0, 0x1, localDesc)
        // Only node reaches StaticIcon. The mask serves only the missing-field check above, and
        // that check is what makes the non-null assertion hold.
        return StaticIcon(
            node = local0!!
        )
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("StaticIcon", this, 1).apply {
            addElement("node", false)
        }
}
