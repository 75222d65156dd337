/*
 * Encodes and decodes StaticLink as a structure with one required element, node. That element is a
 * StaticLinkNode parameterised with SealedNodeBase and Action2, serialized through
 * StaticLinkNode.serializer built from their serializers. Before writing node, serialize hands the
 * same composite encoder and descriptor to NodeBase.selfSerialize0, so anything that call writes
 * comes first in the structure. deserialize reads only node, records it in a bit mask and passes
 * both to the StaticLink constructor that takes the mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StaticLinkSerializer : GeneratedSerializer<StaticLink> {
    override val descriptor: SerialDescriptor
        get() = descriptor_delegate
    private val descriptor_delegate: PluginGeneratedSerialDescriptor = run {
        // The serial name here is the bare StaticLink, without the package prefix the other
        // descriptors carry.
        val pluginClass = PluginGeneratedSerialDescriptor("StaticLink", this, 1)
        pluginClass.addElement("node", false)
        pluginClass
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StaticLinkNode.serializer(SealedNodeBase.serializer(), Action2.serializer()))
    }

    override fun serialize(encoder: Encoder, value: StaticLink) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // This call must come after beginStructure and before element 0, so that its output falls
        // inside the structure and ahead of node.
        NodeBase.selfSerialize0(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, StaticLinkNode.serializer(SealedNodeBase.serializer(), Action2.serializer()), value.node)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StaticLink {
        val decoderCompositeDecoder1 = decoder.beginStructure(descriptor)
        val decodeSequentially1 = decoderCompositeDecoder1.decodeSequentially()
        var value: StaticLinkNode<SealedNodeBase, Action2>? = null
        var isDecode = 0 // bit set of the fields that were read
        if (decodeSequentially1) {
            // In sequential mode there is no earlier node, so null is passed as the previous value
            // and bit 0 is set directly.
            value = decoderCompositeDecoder1.decodeSerializableElement(descriptor, 0, StaticLinkNode.serializer(SealedNodeBase.serializer(), Action2.serializer()), null)
            isDecode = 1
        } else {
            var decoding = true
            isDecode = 0
            while (decoding) {
                val decodeElementIndexValue = decoderCompositeDecoder1.decodeElementIndex(descriptor)
                when (decodeElementIndexValue) {
                    -1 -> decoding = false
                    0 -> {
                        value = decoderCompositeDecoder1.decodeSerializableElement(descriptor, 0, StaticLinkNode.serializer(SealedNodeBase.serializer(), Action2.serializer()), value)
                        isDecode = isDecode.or(1)
                    }
                    else -> throw UnknownFieldException(decodeElementIndexValue)
                }
            }
        }

        decoderCompositeDecoder1.endStructure(descriptor)
        return StaticLink(isDecode, value)
    }
}
