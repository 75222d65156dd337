/*
 * Maps AddToWishlistClick to a structure with a single product element holding a
 * PlatformZentenixProduct, matching the add-to-cart serializer element for element. Decoding
 * returns the product and a presence mask through the two-argument AddToWishlistClick constructor.
 * Encoding reads the payload property and writes it under the name product.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.bridge2

import app.holders.PlatformZentenixProduct
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for AddToWishlistClick. "addToWishlistClick" is the type value under
 * PlatformZentenixActionSerializer, which carries the same DiscriminatorAnnotation(0).
 */
object AddToWishlistClickSerializer : GeneratedSerializer<AddToWishlistClick> {
    /**
     * There is one required element, so index 0 is the only valid field and bit 1 is the full
     * mask.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("addToWishlistClick", AddToWishlistClickSerializer, 1).apply {
        addElement("product", false)
        pushClassAnnotation(DiscriminatorAnnotation(0))
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PlatformZentenixProduct.serializer())

    override fun deserialize(decoder: Decoder): AddToWishlistClick {
        val descriptor = descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        var flag = true
        var index = 0
        var local0: PlatformZentenixProduct? = null
        // Sequential formats skip the key loop and read the product once, with no previous value.
        if (decoder1.decodeSequentially()) {
            local0 = decoder1.decodeSerializableElement(descriptor, 0, PlatformZentenixProduct.serializer(), null)
            index = 1
        } else {
            while (flag) {
                val element = decoder1.decodeElementIndex(descriptor)
                when (element) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        // If product appears more than once, the product decoded earlier is passed
                        // as its previous value.
                        local0 = decoder1.decodeSerializableElement(descriptor, 0, PlatformZentenixProduct.serializer(), local0)
                        index = index or 1
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
        }
        decoder1.endStructure(descriptor)
        // A structure with no product reaches this call with mask 0 and a null product.
        return AddToWishlistClick(index, local0)
    }

    override fun serialize(encoder: Encoder, value: AddToWishlistClick) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // There is no default check, so product is written on every call.
        composite.encodeSerializableElement(descriptor, 0, PlatformZentenixProduct.serializer(), value.payload)
        composite.endStructure(descriptor)
    }
}
