/*
 * Converts NetworkOffer to and from a structure with two required elements: campaignId, a plain
 * string, and creative, handled by NetworkCreativeSerializer. deserialize fills two locals either
 * in index order or through a loop over reported indexes. It records bit 0 for campaignId and bit
 * 1 for creative, then passes the mask and both values to the NetworkOffer constructor. serialize
 * writes both elements in index order and writes no inherited properties.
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
import kotlinx.serialization.internal.StringSerializer

internal object NetworkOfferSerializer : GeneratedSerializer<NetworkOffer> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.raltetia.network.model.NetworkOffer", this, 2)
        serialDesc.addElement("campaignId", false)
        serialDesc.addElement("creative", false)
        descriptor = serialDesc
    }

    /**
     * The order matches the descriptor: the string serializer for index 0, the creative serializer
     * for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, NetworkCreativeSerializer)

    override fun deserialize(decoder: Decoder): NetworkOffer {
        val dec = decoder.beginStructure(descriptor)
        var index: Int
        var bitMask0 = 0
        var local0: String? = null
        var local1: NetworkCreative? = null
        if (dec.decodeSequentially()) {
            local0 = dec.decodeStringElement(descriptor, 0)
            bitMask0 = 1
            local1 = dec.decodeSerializableElement(descriptor, 1, NetworkCreativeSerializer, null)
            // After both reads the mask is 1 or 2, which is 3, meaning both elements were present.
            bitMask0 = bitMask0 or 2
        } else loop@ while (true) {
            // Elements may arrive in any order. Input with only campaignId leaves the mask at 1
            // and local1 null.
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = dec.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = dec.decodeSerializableElement(descriptor, 1, NetworkCreativeSerializer, local1)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return NetworkOffer(bitMask0, local0, local1, null)
    }

    override fun serialize(encoder: Encoder, value: NetworkOffer) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.campaignId)
        output.encodeSerializableElement(descriptor, 1, NetworkCreativeSerializer, value.creative)
        output.endStructure(descriptor)
    }
}
