/*
 * Serializes ProgressControl3 under the serial name "ProgressControl", whose only element is a
 * required node of type ProgressControlModel<Element, LayoutNode2>. The node serializer is built
 * anew from the Element and LayoutNode2 serializers at each use. The descriptor, childSerializers
 * and both directions must keep node at index 0. Decoding passes the node and a one-bit mask to
 * ProgressControl3's mask-taking constructor. Encoding first hands the value to
 * BottomSheetNodeWriter.writeSelf and then writes the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ProgressControlSerializer4 : GeneratedSerializer<ProgressControl3> {

    /**
     * There is one required element, so the count 1 matches the single addElement call.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ProgressControl", this, 1).apply {
        addElement("node", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ProgressControlModel.serializer(
            Element.serializer(),
            LayoutNode2.serializer()
        ),
    )

    override fun deserialize(decoder: Decoder): ProgressControl3 {
        val serialDesc = descriptor
        val output = decoder.beginStructure(serialDesc)
        var bitMask0 = 0
        var node: ProgressControlModel<Element, LayoutNode2>? = null
        // In sequential mode the node is always present, so the mask is set straight to 1 instead
        // of OR-ing bits.
        if (output.decodeSequentially()) {
            node = (
                output.decodeSerializableElement(
                    serialDesc,
                    0,
                    ProgressControlModel.serializer(
                        Element.serializer(),
                        LayoutNode2.serializer()
                    ),
                    null
                )
                )
            bitMask0 = 1
        } else {
            // Otherwise the loop reads until DECODE_DONE. If node never arrives it stays null and
            // the mask stays 0, and any index other than 0 throws UnknownFieldException.
            var input = true
            while (input) {
                when (val elementIndex = output.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    0 -> {
                        node = (
                            output.decodeSerializableElement(
                                serialDesc,
                                0,
                                ProgressControlModel.serializer(
                                    Element.serializer(),
                                    LayoutNode2.serializer()
                                ),
                                node
                            )
                            )
                        bitMask0 = bitMask0 or (1 shl 0)
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // The structure is closed before the result is built, so a decoder error at the end
        // surfaces before any ProgressControl3 exists.
        output.endStructure(serialDesc)
        val result = ProgressControl3(seen1 = bitMask0, node = node)
        return result
    }

    override fun serialize(encoder: Encoder, value: ProgressControl3) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // writeSelf runs inside the open structure and before element 0, so anything it writes
        // comes ahead of node in the output.
        BottomSheetNodeWriter.writeSelf(value, output, serialDesc)
        output.encodeSerializableElement(serialDesc, 0, ProgressControlModel.serializer(Element.serializer(), LayoutNode2.serializer()), value.node)
        output.endStructure(serialDesc)
    }
}
