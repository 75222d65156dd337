/*
 * Converts NetworkPlacement to and from an eight-element structure: three strings, a nullable
 * layout code, two more strings, a string map and a list of NetworkSlot. Indices 3, 6 and 7 use
 * serializers taken from NetworkPlacement.$childSerializers, and the other five elements go
 * through the plain string encode and decode calls. Decoding collects each element into a nullable
 * local and sets one bit per index in seen, from 0x1 for id up to 0x80 for slots. It then checks
 * that mask before casting and calling the mask-taking constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object NetworkPlacementSerializer : GeneratedSerializer<NetworkPlacement> {
    /**
     * The order of these elements fixes the indices used by every encode and decode call below and
     * by childSerializers, so adding or moving an element means changing all of them together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.NetworkPlacement", this, 8)
        .apply {
            addElement(name = "id", isOptional = false)
            addElement(name = "instanceGuid", isOptional = false)
            addElement(name = "token", isOptional = false)
            addElement(name = "placementLayoutCode", isOptional = false)
            addElement(name = "offerLayoutCode", isOptional = false)
            addElement(name = "targetElementSelector", isOptional = false)
            addElement(name = "placementConfigurables", isOptional = false)
            addElement(name = "slots", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: NetworkPlacement) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.instanceGuid)
        output.encodeStringElement(descriptor, 2, value.token)
        // Only indices 3, 6 and 7 are read from this shared array, because the string elements are
        // written with encodeStringElement.
        val serializers = NetworkPlacement.`$childSerializers`
        // Index 3 is written with the nullable variant, so placementLayoutCode may be null when
        // written.
        output.encodeNullableSerializableElement(descriptor, 3, serializers[3], value.placementLayoutCode)
        output.encodeStringElement(descriptor, 4, value.offerLayoutCode)
        output.encodeStringElement(descriptor, 5, value.targetElementSelector)
        output.encodeSerializableElement(descriptor, 6, serializers[6], value.placementConfigurables)
        output.encodeSerializableElement(descriptor, 7, serializers[7], value.slots)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NetworkPlacement {
        val descriptor = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = NetworkPlacement.`$childSerializers`
        // seen holds one bit per element index, bit n for index n, and it is the only record of
        // which locals were actually decoded.
        var seen = 0
        var id: String? = null
        var instanceGuid: String? = null
        var token: String? = null
        var placementLayoutCode: LayoutType? = null
        var offerLayoutCode: String? = null
        var targetElementSelector: String? = null
        var placementConfigurables: Map<String, String>? = null
        var slots: List<NetworkSlot>? = null
        // In sequential mode all eight elements are read in index order and every bit is set, so
        // seen reaches 0xFF and the later mask check passes.
        if (input.decodeSequentially()) { // sequential decoding protocol
            id = input.decodeStringElement(descriptor, 0)
            seen = seen or 0x1
            instanceGuid = input.decodeStringElement(descriptor, 1)
            seen = seen or 0x2
            token = input.decodeStringElement(descriptor, 2)
            seen = seen or 0x4
            placementLayoutCode =
                input.decodeNullableSerializableElement(descriptor, 3, serializers[3], placementLayoutCode) as LayoutType?
            seen = seen or 0x8
            offerLayoutCode = input.decodeStringElement(descriptor, 4)
            seen = seen or 0x10
            targetElementSelector = input.decodeStringElement(descriptor, 5)
            seen = seen or 0x20
            placementConfigurables =
                input.decodeSerializableElement(descriptor, 6, serializers[6], placementConfigurables) as Map<String, String>?
            seen = seen or 0x40
            slots = input.decodeSerializableElement(descriptor, 7, serializers[7], slots) as List<NetworkSlot>?
            seen = seen or 0x80
        } else {
            // Otherwise the format supplies indices in any order until DECODE_DONE; an element
            // that never appears leaves its local null and its bit clear.
            loop@ while (true) {
                when (val i = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = input.decodeStringElement(descriptor, 0)
                        seen = seen or 0x1
                    }

                    1 -> {
                        instanceGuid = input.decodeStringElement(descriptor, 1)
                        seen = seen or 0x2
                    }

                    2 -> {
                        token = input.decodeStringElement(descriptor, 2)
                        seen = seen or 0x4
                    }

                    // The previous placementLayoutCode is passed in, and an explicit null read
                    // from the input still sets bit 0x8.
                    3 -> {
                        placementLayoutCode = input.decodeNullableSerializableElement(descriptor, 3, serializers[3], placementLayoutCode) as LayoutType?
                        seen = seen or 0x8
                    }

                    4 -> {
                        offerLayoutCode = input.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }

                    5 -> {
                        targetElementSelector = input.decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }

                    6 -> {
                        placementConfigurables = input.decodeSerializableElement(descriptor, 6, serializers[6], placementConfigurables) as Map<String, String>?
                        seen = seen or 0x40
                    }

                    7 -> {
                        slots = input.decodeSerializableElement(descriptor, 7, serializers[7], slots) as List<NetworkSlot>?
                        seen = seen or 0x80
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // 0xF7 requires every bit except 0x8. For example, if slots is absent, seen is 0x7F, 0x7F
        // and 0xF7 gives 0x77, and the throw runs. If only placementLayoutCode is absent, seen is
        // 0xF7 and decoding continues with that value null.
        input.endStructure(descriptor)
        // A missing string, map or list is reported as a missing field before the casts.
        if (0xF7 != (seen and 0xF7)) throwMissingFieldException(seen, 0xF7, descriptor)
        // placementLayoutCode is passed without a cast, so it may be null.
        return NetworkPlacement(
            seen1 = seen,
            id = id as String,
            instanceGuid = instanceGuid as String,
            token = token as String,
            placementLayoutCode = placementLayoutCode,
            offerLayoutCode = offerLayoutCode as String,
            targetElementSelector = targetElementSelector as String,
            placementConfigurables = placementConfigurables as Map<String, String>,
            slots = slots as List<NetworkSlot>
        )
    }

    /**
     * The returned array follows the element order and wraps index 3 in nullable, matching the
     * nullable encode and decode calls used for placementLayoutCode.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = NetworkPlacement.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            serializers[3].nullable,
            StringSerializer,
            StringSerializer,
            serializers[6],
            serializers[7]
        )
    }
}
