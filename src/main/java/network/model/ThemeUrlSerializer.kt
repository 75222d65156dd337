/*
 * Converts ThemeUrl to and from a structure with a required string "light" and an optional
 * nullable string "dark". "light" goes through the format's primitive string calls, while "dark"
 * uses the nullable String serializer so that null can be read and written. A two-bit mask records
 * which keys deserialize saw, but only the "light" bit is checked. A missing "dark" simply stays
 * null.
 */
@file:OptIn(InternalSerializationApi::class)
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ThemeUrlSerializer : GeneratedSerializer<ThemeUrl> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.ThemeUrl", this, 2)
        .apply {
            addElement("light", isOptional = false)
            addElement("dark", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 is the plain String serializer and index 1 is its nullable form, which matches
        // the descriptor order.
        val serializer0 = String.serializer()
        val serializer1 = serializer0.nullable
        
        return arrayOf(serializer0, serializer1)
    }

    override fun deserialize(decoder: Decoder): ThemeUrl {
        val deserializer0 = String.serializer()

        var localVar0: String? = null
        var localVar1: String? = null
        var bitMask0 = 0b0
        
        decoder.beginStructure(descriptor).apply {
            // In sequential mode both bits are set together, although "dark" may still decode as
            // null.
            if (decodeSequentially()) {
                localVar0 = decodeStringElement(descriptor, 0)
                localVar1 = decodeNullableSerializableElement(descriptor, 1, deserializer0, null)
                bitMask0 = 0b11
            } else {
                outerloop@while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@outerloop
                        0 -> {
                            // If "light" appears twice, the later string replaces the earlier one.
                            localVar0 = decodeStringElement(descriptor, index)
                            bitMask0 = bitMask0 or 0b1
                        }
                        1 -> {
                            localVar1 = decodeNullableSerializableElement(descriptor, index, deserializer0, localVar1)
                            bitMask0 = bitMask0 or 0b10
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        // "light" is required
        if ((bitMask0 and 0b1) != 0b1) {
            // Example: input with only "dark" gives a mask of 0b10. Masking 0b10 with 0b1 gives 0,
            // which differs from 0b1, so this throws and names "light".
            throwMissingFieldException(bitMask0, 0b1, descriptor)
        }
        return ThemeUrl(localVar0!!, localVar1)
    }

    override fun serialize(encoder: Encoder, value: ThemeUrl) {
        val serializer0 = String.serializer()
        
        with(encoder.beginStructure(descriptor)) {
            encodeStringElement(descriptor, 0, value.light)
            // A null "dark" is left out unless the format encodes defaults. A non-null "dark" is
            // always written.
            if (shouldEncodeElementDefault(descriptor, 1) || value.dark != null) {
                encodeNullableSerializableElement(descriptor, 1, serializer0, value.dark)
            }
            endStructure(descriptor)
        }
    }
}
