/*
 * Serializes SlideStateTriggerThumb as a structure with a single optional, nullable String
 * element, icon. Decoding reads icon either in declared order or by index, sets bit 0 of the mask
 * when icon is present, and builds the value from the mask and the string. Encoding writes icon
 * only when needed and makes no writeSelf call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SlideStateTriggerThumbSerializer : GeneratedSerializer<SlideStateTriggerThumb> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.SlideStateTriggerThumb", this, 1).apply {
            // The true flag marks icon as optional, so the input may leave it out.
            addElement("icon", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        )

    @Suppress("ComplexMethod")
    override fun deserialize(
        decoder: Decoder,
    ): SlideStateTriggerThumb {
        val dec = decoder.beginStructure(descriptor)
        var input0: String? = null
        var bits0 = 0

        if (dec.decodeSequentially()) {
            bits0 = 1
            // The nullable variant accepts an explicit null, so a present icon can still decode as
            // null while bit 0 is set.
            input0 = dec.decodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                input0
            )
        } else {
            var cont = true
            while (cont) {
                val idx = dec.decodeElementIndex(descriptor)
                when (idx) {
                    0 -> {
                        bits0 = bits0 or 1
                        input0 = dec.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            input0
                        )
                    }
                    CompositeDecoder.DECODE_DONE -> cont = false
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        return SlideStateTriggerThumb(
            bits0,
            input0)
    }

    @Suppress("ComplexMethod")
    override fun serialize(
        encoder: Encoder,
        value: SlideStateTriggerThumb,
    ) {
        val serialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        // icon is written when the format asks for default values or when icon is non-null. For
        // example, with icon null and defaults off, the element is skipped, and decoding that
        // output gives bits0 0 and a null icon.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.icon != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), value.icon)
        }
        output.endStructure(serialDescriptor)
    }
}
