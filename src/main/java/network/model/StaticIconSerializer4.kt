/*
 * Encodes and decodes StaticIcon3 as a structure named "StaticIcon" with one required field, node,
 * which holds a StaticIconModel built over LayoutNode2's serializer. The descriptor is made once
 * at object initialization and drives both directions. deserialize reads node sequentially or by
 * index, records its arrival in a bit mask, and fails with a missing-field error when node never
 * came.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object StaticIconSerializer4 : GeneratedSerializer<StaticIcon3> {
    override val descriptor: SerialDescriptor

    init {
        // addElement with false marks node as required; the 1 passed above is the element count.
        val pluginDescriptor = PluginGeneratedSerialDescriptor("StaticIcon", this, 1)
        pluginDescriptor.addElement("node", false)
        descriptor = pluginDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StaticIconModel.serializer(LayoutNode2.serializer()))
    }

    override fun deserialize(
        decoder: Decoder,
    ): StaticIcon3 {
        val descriptor = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var node: StaticIconModel<LayoutNode2>? = null
        // Bit mask of the fields that were read
        var seen = 1
        // In sequential mode the format supplies every element in order, so node is read once and
        // the preset mask of 1 stands.
        if (input.decodeSequentially()) {
            node = input.decodeSerializableElement(
                descriptor,
                0,
                StaticIconModel.serializer(LayoutNode2.serializer()),
                null
            )
        } else {
            var reading = true
            // Otherwise fields arrive by index, in any order or not at all, so the mask starts
            // empty.
            seen = 0
            while (reading) {
                val index: Int = input.decodeElementIndex(descriptor)
                if (index != -1) {
                    // Index 0 is the only element; any other index throws instead of being
                    // skipped.
                    if (index != 0) {
                        throw UnknownFieldException(index)
                    }
                    node = input.decodeSerializableElement(
                        descriptor,
                        0,
                        StaticIconModel.serializer(LayoutNode2.serializer()),
                        node
                    )
                    seen = 1
                } else {
                    reading = false
                }
            }
        }
        input.endStructure(descriptor)
        // Bit 0 clear means node never arrived; this check runs before node!! so the error names
        // the field rather than surfacing as a null-pointer exception.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return StaticIcon3(node!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: StaticIcon3,
    ) {
        val descriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, StaticIconModel.serializer(LayoutNode2.serializer()), value.node)
        output.endStructure(descriptor)
    }
}
