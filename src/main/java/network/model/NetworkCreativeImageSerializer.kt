/*
 * Converts NetworkCreativeImage to and from a four-element structure of Strings: light, dark, alt
 * and title, at indexes 0 to 3. Every element is added with the optional flag false, and
 * childSerializers gives a String serializer for each index in the same order. Decoding collects
 * the four values into nullable locals plus a bit mask with one bit per index, then hands the mask
 * and values to the NetworkCreativeImage constructor. Encoding always writes all four strings in
 * index order.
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

public object NetworkCreativeImageSerializer :
    GeneratedSerializer<NetworkCreativeImage> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.raltetia.network.model.NetworkCreativeImage",
            this, 4)
        serialDesc.addElement("light", false)
        serialDesc.addElement("dark", false)
        serialDesc.addElement("alt", false)
        serialDesc.addElement("title", false)
        descriptor = serialDesc
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer, StringSerializer,
        StringSerializer
    )
    override fun deserialize(decoder: Decoder): NetworkCreativeImage {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen1 = 0
        // Each local stays null until its element is read, so an element missing from the input
        // reaches the constructor as null with its bit clear.
        var local0 = null as String?
        var local1 = null as String?
        var local2 = null as String?
        var local3 = null as String?
        if (dec.decodeSequentially()) {
            local0 = dec.decodeStringElement(descriptor, 0)
            local1 = dec.decodeStringElement(descriptor, 1)
            local2 = dec.decodeStringElement(descriptor, 2)
            local3 = dec.decodeStringElement(descriptor, 3)
            // 15 is bits 1, 2, 4 and 8 together, marking all four elements as read, since a
            // sequential decoder supplies every element in order.
            seen1 = 15
        } else {
            var local=true
            while (local) {
                // Elements may arrive in any order; each index ORs in its own bit, so reading only
                // light and alt gives 1 or 4 = 5.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        local0 = dec.decodeStringElement(descriptor, 0)
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        local1 = dec.decodeStringElement(descriptor, 1)
                        seen1 = seen1 or 2
                    }
                    2 -> {
                        local2 = dec.decodeStringElement(descriptor, 2)
                        seen1 = seen1 or 4
                    }
                    3 -> {
                        local3 = dec.decodeStringElement(descriptor, 3)
                        seen1 = seen1 or 8
                    }
                    // DECODE_DONE ends the loop, and any unlisted index fails with
                    // UnknownFieldException instead of being skipped.
                    CompositeDecoder.DECODE_DONE -> local=false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        return NetworkCreativeImage(seen1, local0, local1, local2, local3)
    }

    override fun serialize(encoder: Encoder, value: NetworkCreativeImage) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.light)
        output.encodeStringElement(descriptor, 1, value.dark)
        output.encodeStringElement(descriptor, 2, value.alt)
        output.encodeStringElement(descriptor, 3, value.title)
        output.endStructure(descriptor)
    }

}
