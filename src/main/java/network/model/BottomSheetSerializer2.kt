/*
 * Serializer for BottomSheetNode under the serial name BottomSheet, with a single required
 * element, node. That element holds a BottomSheetModel whose children are ModelBase values and
 * whose second type argument is LayoutNode2. Decoding fills that one element, either in fixed
 * order or through an index loop, and passes a presence bit with it to the BottomSheetNode
 * constructor. Encoding lets BottomSheetNodeWriter write its part first and then writes node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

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
object BottomSheetSerializer2 : GeneratedSerializer<BottomSheetNode> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("BottomSheet", this, 1) {
            init {
                addElement("node", false)
            }

        }

    /**
     * The same BottomSheetModel serializer, over ModelBase and LayoutNode2, is rebuilt in
     * deserialize and serialize for element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BottomSheetModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()))

    override fun deserialize(decoder: Decoder): BottomSheetNode {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var bitMask0 = 0
        var local0: Any? = null
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(serialDesc, 0,
                BottomSheetModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()), local0)
            // Sequential mode guarantees that node is present, so the mask is set straight to 1.
            bitMask0 = 1
        } else {
            var done = true
            while (done) {
                when (val index = input.decodeElementIndex(serialDesc)) {
                    0 -> {
                        local0 = input.decodeSerializableElement(serialDesc, 0,
                            BottomSheetModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()), local0)
                        bitMask0 = bitMask0 or 1
                    }
                    // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> done = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // If node never appeared, local0 stays null and the mask stays 0.
        return BottomSheetNode(bitMask0, local0 as BottomSheetModel<ModelBase, LayoutNode2>?)
    }

    override fun serialize(encoder: Encoder, value: BottomSheetNode) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // The base class writes its own part before the "node" element.
        BottomSheetNodeWriter.writeSelf(value, output, serialDesc)
        output.encodeSerializableElement(serialDesc, 0,
            BottomSheetModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()), value.node)
        output.endStructure(serialDesc)
    }
}
