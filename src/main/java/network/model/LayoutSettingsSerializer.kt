/*
 * Serializes LayoutSettings as one optional, nullable Boolean element, "closeOnComplete". When the
 * key is absent, reading leaves the value null and bit 0x1 of seen1 clear, then passes both to the
 * LayoutSettings constructor that takes the mask. Writing omits the element when it is null unless
 * the format asks for default values to be encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LayoutSettingsSerializer : GeneratedSerializer<LayoutSettings> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.LayoutSettings", this, 1).apply {
            // true marks the element optional, so input may leave it out.
            addElement("closeOnComplete", true)
        }

    /**
     * Wrapped in nullable because null is an accepted value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer().nullable)

    override fun deserialize(decoder: Decoder): LayoutSettings {
        val dec = decoder.beginStructure(descriptor)
        var seen1 = 0
        var l0: Boolean? = null
        if (dec.decodeSequentially()) {
            // The nullable decode call takes the plain Boolean serializer and handles a null value
            // itself.
            l0 = dec.decodeNullableSerializableElement(
                descriptor,
                0,
                Boolean.serializer(),
                null
            )
            seen1 = seen1 or 0x1
        } else {
            var loop = true
            while (loop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    // Example: empty input reaches DECODE_DONE at once, giving seen1 = 0 and l0 =
                    // null; input with closeOnComplete false gives seen1 = 1 and l0 = false.
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        l0 = dec.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            Boolean.serializer(),
                            l0
                        )
                        seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        return LayoutSettings(seen1, l0)
    }

    override fun serialize(encoder: Encoder, value: LayoutSettings) {
        val enc = encoder.beginStructure(descriptor)
        // null is treated as the default here: when defaults are not requested, a null value
        // writes nothing, while true or false is always written.
        if (enc.shouldEncodeElementDefault(descriptor, 0) ||
            value.closeOnComplete != null
        ) {
            enc.encodeNullableSerializableElement(
                descriptor,
                0,
                Boolean.serializer(),
                value.closeOnComplete
            )
        }
        enc.endStructure(descriptor)
    }
}
