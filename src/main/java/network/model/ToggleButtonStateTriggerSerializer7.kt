/*
 * Encodes ToggleButtonStateTrigger7 as a structure named "ToggleButtonStateTrigger" with one
 * "node" element, a ToggleButtonStateTriggerModel over Element and LayoutNode2. serialize lets
 * BaseSerialModel write into the open structure before the node. deserialize reads the node
 * sequentially or through an index loop, and then hands a one-bit seen mask and a possibly null
 * model to the ToggleButtonStateTrigger7 constructor. That constructor is left to decide what
 * happens when the node is absent.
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

internal object ToggleButtonStateTriggerSerializer7 : GeneratedSerializer<ToggleButtonStateTrigger7> {
    override val descriptor: SerialDescriptor

    init {
        val pluginClass = PluginGeneratedSerialDescriptor("ToggleButtonStateTrigger", this, 1)
        // The false flag declares "node" required, but this deserialize does not throw when the
        // node is absent.
        pluginClass.addElement("node", false)
        descriptor = pluginClass
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The same two-parameter serializer is rebuilt in serialize and deserialize, and these
        // must stay in step with this one.
        return arrayOf(ToggleButtonStateTriggerModel.serializer(Element.serializer(), LayoutNode2.serializer()))
    }

    override fun serialize(encoder: Encoder, value: ToggleButtonStateTrigger7) {
        val output = encoder.beginStructure(descriptor)
        // Writes into the same composite output after beginStructure and before element 0.
        BaseSerialModel.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            ToggleButtonStateTriggerModel.serializer(Element.serializer(), LayoutNode2.serializer()),
            value.node
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ToggleButtonStateTrigger7 {
        var bitMask0 = 0
        var local0: ToggleButtonStateTriggerModel<Element, LayoutNode2>? = null

        val input = decoder.beginStructure(descriptor)
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(
                descriptor,
                0,
                ToggleButtonStateTriggerModel.serializer(Element.serializer(), LayoutNode2.serializer()),
                null
            )
            // In sequential mode the node is always read, so bit 0 is set at once.
            bitMask0 = 0x00000001
        } else {
            // Loop flag only: 1 keeps reading and DECODE_DONE sets it to 0.
            var index = 1
            while (index != 0) {
                when (val index1 = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> index = 0
                    0 -> {
                        // The previous local0 is passed in, so a repeated node is decoded against
                        // the earlier value.
                        local0 = input.decodeSerializableElement(
                            descriptor,
                            index1,
                            ToggleButtonStateTriggerModel.serializer(
                                Element.serializer(),
                                LayoutNode2.serializer()
                            ),
                            local0
                        )
                        // ORing is idempotent, so a repeated node still leaves the mask at 1.
                        bitMask0 = 0x00000001.or(bitMask0)
                    }
                    else -> throw UnknownFieldException(index1)
                }
            }
        }
        input.endStructure(descriptor)
        // Only bit 0 is kept. A missing node gives mask 0 and a null local0.
        return ToggleButtonStateTrigger7(bitMask0 and 0x00000001, local0)
    }
}
