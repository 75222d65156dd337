/*
 * Reads and writes NetworkOffer2 as three required elements: campaignId and creativeId as strings,
 * then creative as a NetworkCreativeLayout. deserialize fills three locals through either the
 * sequential path or the index loop, setting one bit of seen1 for each element. It rejects
 * incomplete input before building the offer, so the constructor receives three non-null values.
 * serialize writes all three elements unconditionally, in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object NetworkOfferLayoutSerializer : GeneratedSerializer<NetworkOffer2> {
    /**
     * Element positions are the indices used by both decode paths and by serialize: 0 is
     * campaignId, 1 is creativeId and 2 is creative.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.raltetia.network.model.NetworkOfferLayout") {
            element<String>("campaignId")
            element<String>("creativeId")
            element<NetworkCreativeLayout>("creative")
        }

    /**
     * Order must match the descriptor: two strings, then the creative layout's serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), NetworkCreativeLayout.serializer())

    override fun deserialize(decoder: Decoder): NetworkOffer2 {
        var local0: String? = null
        var local1: String? = null
        var local2: NetworkCreativeLayout? = null
        // Bit i records that index i was decoded. For example, input with campaignId and creative
        // but no creativeId leaves seen1 at 0b101 (5), which fails the 0b111 (7) check below.
        var seen1: Int = 0

        decoder.decodeStructure(descriptor) {
            // A sequential decoder delivers all three elements in order. This path therefore
            // always ends with seen1 equal to 0b111.
            if (decodeSequentially()) {
                local0 = decodeStringElement(descriptor, index = 0)
                seen1 = seen1 or 0b1
                local1 = decodeStringElement(descriptor, index = 1)
                seen1 = seen1 or 0b10
                local2 = decodeSerializableElement(
                    descriptor,
                    index = 2,
                    deserializer = NetworkCreativeLayout.serializer(),
                    previousValue = local2
                )
                seen1 = seen1 or 0b100
            } else {
                var index: Int
                do {
                    // Elements may arrive in any order. Any index outside 0 to 2 throws
                    // UnknownFieldException.
                    index = decodeElementIndex(descriptor)
                    when (index) {
                        0 -> {
                            local0 = decodeStringElement(descriptor, index = 0)
                            seen1 = seen1 or 0b1
                        }

                        1 -> {
                            local1 = decodeStringElement(descriptor, index = 1)
                            seen1 = seen1 or 0b10
                        }

                        2 -> {
                            // If creative appears more than once, the previously decoded layout is
                            // passed as previousValue to its deserializer.
                            local2 = decodeSerializableElement(
                                descriptor,
                                index = 2,
                                deserializer = NetworkCreativeLayout.serializer(),
                                previousValue = local2
                            )
                            seen1 = seen1 or 0b100
                        }

                        // DECODE_DONE is the only way out of the do-while loop, because its
                        // condition is always true.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                } while (true)
            }
        }

        // Any element that never arrived leaves its bit unset and is reported as a missing field here.
        if (0b111 != (0b111 and seen1)) throwMissingFieldException(seen1, 0b111, descriptor)
        // The mask check above has already guaranteed that all three locals were assigned, so
        // these casts see non-null values. seen1 is forwarded as the first constructor argument.
        return NetworkOffer2(
            seen1,
            local0 as String,
            local1 as String,
            local2 as NetworkCreativeLayout,
        )
    }

    override fun serialize(encoder: Encoder, `value`: NetworkOffer2) {
        // Every element is written regardless of its value, because none of the three is optional.
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, index = 0, value = value.campaignId)
            encodeStringElement(descriptor, index = 1, value = value.creativeId)
            encodeSerializableElement(
                descriptor,
                index = 2,
                serializer = NetworkCreativeLayout.serializer(),
                value = value.creative
            )
        }
    }

}
