/*
 * Converts CloseButton2 values to and from a structure named CloseButton whose single element,
 * node, is required. The node serializer is built from CloseButtonModel.serializer over the
 * SealedNodeBase and Action2 serializers. childSerializers, deserialize and serialize each build
 * it the same way, so all three agree on element 0. Decoding fills node and sets bit 0 of seen0,
 * then builds CloseButton2 from it. Encoding calls LayoutNode.writeSelf before writing node.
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
import kotlinx.serialization.internal.throwMissingFieldException

object CloseButtonSerializer7 : GeneratedSerializer<CloseButton2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "CloseButton",
        this,
        1,
    ).apply {
        this.addElement("node", false)
    }

    /**
     * This must describe the same serializer that deserialize and serialize use for element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            CloseButtonModel.serializer(
                SealedNodeBase.serializer(),
                Action2.serializer(),
            ),
        )
    }

    override fun deserialize(decoder: Decoder): CloseButton2 {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var it: Any? = null
        var seen0 = 0
        var node: Any? = it
        // In sequential mode element 0 is read unconditionally, so seen0 is set to 1 directly.
        if (compositeDecoder.decodeSequentially()) {
            node = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                CloseButtonModel.serializer(
                    SealedNodeBase.serializer(),
                    Action2.serializer(),
                ),
            )
            seen0 = 1
        } else {
            var flag: Boolean = true
            while (flag) {
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException, so an extra
                // element reported by the decoder fails the whole object.
                when (val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        node = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            CloseButtonModel.serializer(
                                SealedNodeBase.serializer(),
                                Action2.serializer(),
                            ),
                            node,
                        )
                        seen0 = seen0 or 0b1
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A node that never arrived is reported as a missing field before the cast.
        if ((seen0 and 0b1) != 0b1) {
            throwMissingFieldException(seen0, 0b1, descriptor)
        }
        return CloseButton2(
            node as CloseButtonModel<SealedNodeBase, Action2>,
        )
    }

    override fun serialize(encoder: Encoder, value: CloseButton2) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        CloseButton2.Companion
        // Called with the same encoder and descriptor before element 0, so anything it writes
        // comes before node.
        LayoutNode.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            CloseButtonModel.serializer(
                SealedNodeBase.serializer(),
                Action2.serializer(),
            ),
            value.node,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
