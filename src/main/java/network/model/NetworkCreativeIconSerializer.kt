/*
 * Converts NetworkCreativeIcon to and from a structure with one required string element, name.
 * Decoding takes the sequential or the indexed path, sets bit 0 when name is read, and passes the
 * mask and name to the NetworkCreativeIcon constructor. Encoding writes name directly as a string
 * element.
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

internal object NetworkCreativeIconSerializer : GeneratedSerializer<NetworkCreativeIcon> {
    /**
     * Declares one element, name, as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.NetworkCreativeIcon", this, 1).apply {
        addElement("name", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): NetworkCreativeIcon {
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        // name stays null until a string is decoded, so an input without the key yields null with
        // bit 0 clear.
        var name: String? = null
        if (output.decodeSequentially()) {
            // decodeStringElement reads a primitive string, so no previous value is involved.
            name = output.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
        } else {
            loop@while (true) {
                // Every index other than DECODE_DONE or 0 throws UnknownFieldException.
                val index = output.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        name = output.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        output.endStructure(descriptor)

        return NetworkCreativeIcon(bitMask0, name)
    }

    override fun serialize(encoder: Encoder, `value`: NetworkCreativeIcon) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // name is written on every call, with no default check.
        output.encodeStringElement(descriptor, 0, value.name)
        output.endStructure(descriptor)
    }
}
