/*
 * Hand-written kotlinx serializer for TypingSettingsDto, with a single required boolean element,
 * enabled, at index 0. Decoding reads that element either sequentially or by index and records its
 * presence in bit 1 of a mask. It fails if that bit is unset. Encoding writes only the boolean.
 */
package app.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object TypingSettingsDtoSerializer : GeneratedSerializer<TypingSettingsDto> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.TypingSettingsDto") {
            element("enabled", Boolean.serializer().descriptor)
        }
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): TypingSettingsDto {
        val dec = decoder.beginStructure(descriptor)
        // This value is only a default; it is returned only after the mask check confirms that
        // enabled was actually decoded.
        var enabled = false
        var seen = 0
        if (dec.decodeSequentially()) {
            enabled = dec.decodeBooleanElement(descriptor, 0)
            seen = 1
        } else {
            var notDone = true
            while (notDone) {
                // Any index other than 0 or DECODE_DONE aborts decoding with a
                // SerializationException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> notDone = false
                    0 -> {
                        enabled = dec.decodeBooleanElement(descriptor, 0)
                        seen = 1
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        dec.endStructure(descriptor)
        // The "enabled" element is required
        if ((seen and 1) != 1) {
            // Example: an empty object leaves seen at 0, and 0 and 1 = 0, which is not 1, so this
            // throws.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The presence mask is passed to the constructor as its first argument, ahead of the
        // decoded value.
        return TypingSettingsDto(seen, enabled)
    }

    @Suppress("DuplicatedCode")
    override fun serialize(encoder: Encoder, value: TypingSettingsDto) {
        val output = encoder.beginStructure(descriptor)
        // Only enabled is written, so the mask passed to the constructor in deserialize is not
        // part of the encoded form.
        output.encodeBooleanElement(descriptor, 0, value.enabled)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
