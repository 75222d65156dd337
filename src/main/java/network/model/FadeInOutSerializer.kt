/*
 * Reads and writes FadeInOut as a structure with one required element, settings, at index 0,
 * delegated to FadeInOutTransitionSettingsSerializer. Decoding collects settings into a nullable
 * local and checks it only after the structure is closed. Encoding always writes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FadeInOutSerializer : GeneratedSerializer<FadeInOut> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("FadeInOut", this, 1).apply {
            // Passing false marks settings as not optional, so every input is expected to contain
            // it.
            addElement("settings", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        FadeInOutTransitionSettingsSerializer)

    /**
     * In sequential mode index 0 is read directly. Otherwise the decoder loops over indices until
     * DECODE_DONE. A repeated settings key is decoded again with the earlier value as
     * previousValue, and any other index throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): FadeInOut {
        val decoder = decoder.beginStructure(descriptor)
        var settings: FadeInOutTransitionSettings? = null
        if (decoder.decodeSequentially()) {
            settings = decoder.decodeSerializableElement(
                descriptor = descriptor, index = 0, deserializer = FadeInOutTransitionSettingsSerializer
            )
        } else {
            var decoding = true
            while (decoding) {
                when (val decodeElementIndex = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        settings = decoder.decodeSerializableElement(
                            descriptor = descriptor, index = 0, deserializer = FadeInOutTransitionSettingsSerializer, previousValue =
                                settings
                        )
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // The structure is closed before the null check, so a missing settings is reported only
        // after the input object has been fully consumed.
        decoder.endStructure(descriptor)
        // If "settings" never appeared in the input, this throws MissingFieldException.
        return FadeInOut(settings = settings ?: throw MissingFieldException("settings", descriptor.serialName))
    }

    /**
     * Writes settings unconditionally because it is required. Unlike optional fields, there is no
     * shouldEncodeElementDefault check.
     */
    override fun serialize(encoder: Encoder, value: FadeInOut) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeSerializableElement(
            descriptor = descriptor, index = 0, serializer = FadeInOutTransitionSettingsSerializer, value = value.settings
        )
        encoder.endStructure(descriptor)
    }
}
