/*
 * Converts FadeOut to and from a one-element structure whose "settings" value goes through
 * FadeOutTransitionSettingsSerializer. Decoding opens the structure, reads the element either in
 * order or by index, closes the structure, then checks the seen mask before building the FadeOut.
 * Encoding writes that one element back under the same descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for FadeOut with one required element, "settings", at index 0.
 */
@OptIn(InternalSerializationApi::class)
object FadeOutSerializer : GeneratedSerializer<FadeOut> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("FadeOut", this, 1).apply {
            addElement("settings", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        FadeOutTransitionSettingsSerializer
    )

    override fun deserialize(decoder: Decoder): FadeOut {
        val dec = decoder.beginStructure(descriptor)
        var settings: FadeOutTransitionSettings? = null
        // bit 0 is set once "settings" has been read
        var seen = 0
        // Loop flag: stays true until the decoder reports DECODE_DONE.
        var setField0 = true
        
        // In sequential mode the element is read at index 0 with no previous value and marked seen
        // straight away.
        if (dec.decodeSequentially()) {
            settings = dec.decodeSerializableElement(descriptor, 0, FadeOutTransitionSettingsSerializer, null)
            seen = 1
        } else {
            while (setField0) {
                val idx = dec.decodeElementIndex(descriptor)
                // Index 0 is the only one the descriptor defines; any other index throws
                // UnknownFieldException.
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> setField0 = false
                    0 -> {
                        // A second "settings" key is decoded with the first as previous value and
                        // replaces it.
                        settings = dec.decodeSerializableElement(descriptor, 0, FadeOutTransitionSettingsSerializer, settings)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // The structure is closed before the missing-field check, so a missing "settings" is
        // reported only after the decoder finishes the structure.
        dec.endStructure(descriptor)
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The cast holds because reaching here means bit 0 of seen is set, which happens only
        // where settings was assigned.
        return FadeOut(settings as FadeOutTransitionSettings)
    }

    override fun serialize(encoder: Encoder, value: FadeOut) {
        val enc = encoder.beginStructure(descriptor)
        // Uses index 0 and the same serializer that deserialize reads with.
        enc.encodeSerializableElement(descriptor, 0, FadeOutTransitionSettingsSerializer, value.settings)
        enc.endStructure(descriptor)
    }
}
