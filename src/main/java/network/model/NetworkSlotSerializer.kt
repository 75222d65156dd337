/*
 * Converts NetworkSlot to and from any kotlinx.serialization format as a four-element structure.
 * The elements instanceGuid and token are required strings, while offer and layoutVariant are
 * optional nullable objects handed to their own serializers. The descriptor fixes each element's
 * index, and serialize, deserialize and childSerializers all depend on that same order. Decoding
 * records the elements it has seen in a bitmask and rejects input that lacks either required
 * string. Encoding drops a null optional element unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object NetworkSlotSerializer : GeneratedSerializer<NetworkSlot> {
    /**
     * The element count 4 and the order of the addElement calls set the indices 0 to 3. The
     * boolean marks an element optional, so only instanceGuid and token are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.raltetia.network.model.NetworkSlot",
        NetworkSlotSerializer,
        4
    ).apply {
        addElement("instanceGuid", false)
        addElement("token", false)
        addElement("offer", true)
        addElement("layoutVariant", true)
    }

    /**
     * The entries must follow descriptor index order. The two optional elements use nullable
     * wrappers because their values may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), NetworkOfferSerializer.nullable, NetworkLayoutVariantSerializer.nullable)

    override fun deserialize(decoder: Decoder): NetworkSlot = decoder.decodeStructure(descriptor) {
        // Bit n of seen records element n: 1 is instanceGuid, 2 is token, 4 is offer and 8 is
        // layoutVariant.
        var seen = 0
        var instanceGuid = ""
        var token = ""
        var offer: NetworkOffer? = null
        var layoutVariant: NetworkLayoutVariant? = null
        // In sequential mode the format delivers every element in index order, so all four are
        // read directly and seen becomes 15, with all bits set.
        if (decodeSequentially()) { // sequential decoding protocol
            instanceGuid = decodeStringElement(descriptor, 0)
            token = decodeStringElement(descriptor, 1)
            offer = decodeNullableSerializableElement(descriptor, 2, NetworkOfferSerializer)
            layoutVariant = decodeNullableSerializableElement(descriptor, 3, NetworkLayoutVariantSerializer)
            seen = 15
        } else {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        instanceGuid = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        token = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // The earlier offer is passed in so that a format meeting this key twice
                        // can build on the first value.
                        offer = decodeNullableSerializableElement(descriptor, 2, NetworkOfferSerializer, offer)
                        seen = seen or 4
                    }
                    3 -> {
                        layoutVariant = decodeNullableSerializableElement(
                            descriptor,
                            3,
                            NetworkLayoutVariantSerializer,
                            layoutVariant
                        )
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // instanceGuid and token are required
        if ((seen and 3) != 3) {
            // Example: input with only token gives seen 2, and 2 and 3 is 2, so this throws. The
            // empty-string starting values are therefore never used for a missing field.
            throwMissingFieldException(seen, 3, descriptor)
        }
        NetworkSlot(instanceGuid, token, offer, layoutVariant)
    }

    override fun serialize(encoder: Encoder, value: NetworkSlot) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.instanceGuid)
        encodeStringElement(descriptor, 1, value.token)
        val optional2 = value.offer
        // A null offer is skipped unless the format encodes defaults, and decoding then leaves it
        // null, which is its default.
        if (shouldEncodeElementDefault(descriptor, 2) || optional2 != null) {
            encodeNullableSerializableElement(descriptor, 2, NetworkOfferSerializer, optional2)
        }
        val optional3 = value.layoutVariant
        if (shouldEncodeElementDefault(descriptor, 3) || optional3 != null) {
            encodeNullableSerializableElement(descriptor, 3, NetworkLayoutVariantSerializer, optional3)
        }
    }

    /**
     * NetworkSlot has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
