/*
 * Converts a RichText2 to and from a structure named "RichText" that has a single element, node,
 * at index 0. The element is a RichTextModel whose type argument is fixed to StyleNode, so this
 * serializer takes no type parameters and exists as one object. serialize always writes node.
 * deserialize reads it in either decoding mode, records it in a one-bit mask and hands both to the
 * RichText2 constructor.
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

// Serializer for the "RichText" node; its single "node" element is required.
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RichTextSerializer2 : GeneratedSerializer<RichText2> {
    /**
     * The serial name is "RichText" rather than the class name, so changing it changes the name
     * the format expects.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("RichText", this, 1).apply {
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RichTextModel.serializer(StyleNode.serializer()))

    override fun serialize(encoder: Encoder, value: RichText2) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // There is no null check here: node is not optional, so it is encoded on every call.
        val innerType0Serializer: KSerializer<RichTextModel<StyleNode>> =
            RichTextModel.serializer(
                StyleNode.serializer()
            )
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            innerType0Serializer,
            value.node
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RichText2 {
        // Bit 0x1 marks node as seen; the mask stays 0 when the input has no node element.
        var bitField0: Int = 0
        var local0: RichTextModel<StyleNode>? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        val innerType0Serializer: KSerializer<RichTextModel<StyleNode>> =
            RichTextModel.serializer(
                StyleNode.serializer()
            )
        // In sequential mode node is read once with no previous value and the mask becomes 0x1.
        if (compositeDecoder.decodeSequentially()) { // sequential decoding protocol
            local0 =
                compositeDecoder.decodeSerializableElement(descriptor, 0, innerType0Serializer)
            bitField0 = bitField0 or 0x00000001
        } else {
            while (true) {
                // Any index this decoder returns other than 0 throws UnknownFieldException instead
                // of being skipped.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break
                    }
                    0 -> {
                        // local0 is passed back so a decoder may use the earlier value if node
                        // appears more than once.
                        local0 =
                            compositeDecoder.decodeSerializableElement(
                                descriptor,
                                0,
                                innerType0Serializer,
                                local0
                            )
                        bitField0 = bitField0 or 0x00000001
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)
        // the mask of seen elements lets the constructor report a missing "node"
        return RichText2(bitField0, local0)
    }
}
