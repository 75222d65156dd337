/*
 * Serializes ScrollableColumn4 as a structure named "ScrollableColumn" with a single required
 * element, "node", a ScrollableColumnModel built from LayoutNode and Action2 serializers. Decoding
 * stores node and a presence bitmask and passes both to the ScrollableColumn4 constructor.
 * Encoding first lets ScrollableColumnBase.writeSelf write into the open structure and then writes
 * node at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

@OptIn(InternalSerializationApi::class)
internal object ScrollableColumnSerializer3 : GeneratedSerializer<ScrollableColumn4> {

    /**
     * addElement's false flag means node is not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ScrollableColumn", this, 1).apply {
        addElement("node", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ScrollableColumnModel.serializer(LayoutNode.serializer(), Action2.serializer())
    )

    override fun deserialize(decoder: Decoder): ScrollableColumn4 {
        val descriptor = descriptor
        var local0: ScrollableColumnModel<*, *>? = null
        // Bit 0 of this mask marks that node was decoded; it stays 0 if the input never supplies
        // index 0.
        var local1: Int = 0
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Sequential decoding guarantees declaration order, so the single element is read directly
        // and the mask becomes 1.
        if (composite.decodeSequentially()) {
            val localData0 = composite.decodeSerializableElement(descriptor, 0, ScrollableColumnModel.serializer(LayoutNode.serializer(), Action2.serializer()), null)
            local0 = localData0
            local1 = 1
        } else {
            // Index-driven decoding: -1 ends the loop and any index other than 0 throws
            // UnknownFieldException.
            mainLy@ while (true) {
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break@mainLy
                    0 -> {
                        // Passing local0 gives the element serializer the earlier value if node
                        // appears more than once.
                        val localData0 = composite.decodeSerializableElement(descriptor, 0, ScrollableColumnModel.serializer(LayoutNode.serializer(), Action2.serializer()), local0)
                        local0 = localData0
                        local1 = local1 or 0b00000000001
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        return ScrollableColumn4(local1, local0)
    }

    override fun serialize(encoder: Encoder, value: ScrollableColumn4) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // This runs before node is encoded, so whatever writeSelf emits precedes node in the
        // output.
        ScrollableColumnBase.writeSelf(value, composite, descriptor)
        composite.encodeSerializableElement(descriptor, 0, ScrollableColumnModel.serializer(LayoutNode.serializer(), Action2.serializer()), value.node)
        composite.endStructure(descriptor)
    }

}
