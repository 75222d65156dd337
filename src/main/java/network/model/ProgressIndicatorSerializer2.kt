/*
 * Serializes ProgressIndicator3 under the serial name ProgressIndicator as a structure with a
 * single required node element. That element is a ProgressIndicatorModel parameterized with
 * LayoutNode2's serializer. The suppressions and the opt-in give access to the library-internal
 * GeneratedSerializer and PluginGeneratedSerialDescriptor. Decoding gathers node and a one-bit
 * seen mask and passes both to ProgressIndicator3's mask-taking constructor. Encoding lets
 * BaseElement write its fields into the open structure ahead of node.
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

object ProgressIndicatorSerializer2 : GeneratedSerializer<ProgressIndicator3> {
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("ProgressIndicator", this, 1)
        serialDescriptor.addElement("node", false)
        serialDescriptor
    }

    /**
     * The model serializer built here must stay the same as the ones built in deserialize and
     * serialize for element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ProgressIndicatorModel.serializer(LayoutNode2.serializer()))

    override fun deserialize(decoder: Decoder): ProgressIndicator3 {
        val dec = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var local0: ProgressIndicatorModel<LayoutNode2>? = null
        // Sequential formats deliver node at index 0 without indices, so bit 1 is set up front.
        if (dec.decodeSequentially()) {
            bitMask0 = 1
            local0 = dec.decodeSerializableElement(
                descriptor,
                0,
                ProgressIndicatorModel.serializer(LayoutNode2.serializer()),
                null
            )
        } else {
            var input = true
            while (input) {
                // Keyed input may omit node, which leaves mask 0 and local0 null for the
                // constructor; any index other than 0 throws UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    0 -> {
                        local0 = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            ProgressIndicatorModel.serializer(LayoutNode2.serializer()),
                            local0
                        )
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        return ProgressIndicator3(bitMask0, local0)
    }

    override fun serialize(encoder: Encoder, value: ProgressIndicator3) {
        val output = encoder.beginStructure(descriptor)
        // the parent class writes its own fields first
        BaseElement.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            ProgressIndicatorModel.serializer(LayoutNode2.serializer()),
            value.node
        )
        output.endStructure(descriptor)
    }
}
