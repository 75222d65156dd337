/*
 * Encodes GroupedDistribution4 as a structure named "GroupedDistribution" with one "node" element,
 * a GroupedDistributionModel of LayoutNode2. serialize first lets BottomSheetNodeWriter write into
 * the open structure and then writes the node. deserialize does not throw when the node is absent.
 * Instead it passes a one-bit seen mask and a possibly null model to the GroupedDistribution4
 * constructor.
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

internal object GroupedDistributionSerializer4 : GeneratedSerializer<GroupedDistribution4> {
    override val descriptor: SerialDescriptor

    init {
        val pluginClass = PluginGeneratedSerialDescriptor("GroupedDistribution", this, 1)
        // The element is declared required, but deserialize leaves the check for a missing node to
        // the constructor it calls.
        pluginClass.addElement("node", false)
        descriptor = pluginClass
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // A new serializer is built on each call, and serialize and deserialize build the same
        // one, so all three must change together.
        return arrayOf(GroupedDistributionModel.serializer(LayoutNode2.serializer()))
    }

    override fun serialize(encoder: Encoder, value: GroupedDistribution4) {
        val output = encoder.beginStructure(descriptor)
        // Runs after beginStructure and before element 0, writing into the same composite output.
        BottomSheetNodeWriter.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            GroupedDistributionModel.serializer(LayoutNode2.serializer()),
            value.node
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GroupedDistribution4 {
        var bitMask0 = 0
        var local0: GroupedDistributionModel<LayoutNode2>? = null

        val input = decoder.beginStructure(descriptor)
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(
                descriptor,
                0,
                GroupedDistributionModel.serializer(LayoutNode2.serializer()),
                null
            )
            // Sequential mode guarantees the node was read, so bit 0 is set directly.
            bitMask0 = 0x00000001
        } else {
            // A loop flag, not an element index: it is cleared on DECODE_DONE.
            var index = 1
            while (index != 0) {
                when (val index1 = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> index = 0
                    0 -> {
                        local0 = input.decodeSerializableElement(
                            descriptor,
                            index1,
                            GroupedDistributionModel.serializer(LayoutNode2.serializer()),
                            local0
                        )
                        // ORing bit 0 keeps the mask at 1 if the node appears more than once.
                        bitMask0 = 0x00000001.or(bitMask0)
                    }
                    else -> throw UnknownFieldException(index1)
                }
            }
        }
        input.endStructure(descriptor)
        // Only bit 0 is kept. With empty input the mask is 0 and local0 is null, and both go to
        // the constructor.
        return GroupedDistribution4(bitMask0 and 0x00000001, local0)
    }
}
