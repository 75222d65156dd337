/*
 * Converts RowNode to and from a structure named "Row" with one element, "node", holding a
 * RowModel parameterized by LayoutNode and Action2 serializers. The same RowModel serializer is
 * built in childSerializers, in both decode branches and in serialize, so all four must change
 * together. Decoding reads the element into an untyped local and records a bit mask, then casts
 * the value and passes both to the RowNode constructor. Encoding first calls LayoutNode.writeSelf,
 * then writes the node element.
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

public object RowNodeSerializer : GeneratedSerializer<RowNode> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("Row", this, 1)
        serialDesc.addElement("node", false)
        descriptor = serialDesc
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RowModel.serializer(LayoutNode.serializer(),
            Action2.serializer()
        )
    )
    override fun deserialize(decoder: Decoder): RowNode {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen1 = 0
        // Kept as Any? and passed back as the previous value, so a repeated "node" element is
        // decoded with the earlier result available to the element serializer.
        var local0 = null as Any?
        if (dec.decodeSequentially()) {
            local0 = dec.decodeSerializableElement(descriptor, 0,
                RowModel.serializer(LayoutNode.serializer(), Action2.serializer()),
                local0)
            seen1 = 1
        } else {
            var local=true
            while (local) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        local0 = dec.decodeSerializableElement(descriptor, 0,
                            RowModel.serializer(LayoutNode.serializer(), Action2.serializer()), local0)
                        seen1 = 1
                    }
                    CompositeDecoder.DECODE_DONE -> local=false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // The cast is unchecked; if "node" never appeared, local0 is null and seen1 is 0.
        return RowNode(seen1, local0 as RowModel<LayoutNode, Action2>?)
    }

    override fun serialize(encoder: Encoder, value: RowNode) {
        val output = encoder.beginStructure(descriptor)
        // Runs before element 0 so whatever the LayoutNode base writes comes ahead of the node in
        // the output.
        LayoutNode.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(
            descriptor, 0,
            RowModel.serializer(LayoutNode.serializer(), Action2.serializer()),
            value.node
        )
        output.endStructure(descriptor)
    }
}
