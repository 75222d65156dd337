/*
 * Encodes and decodes BasicTextTransitions as a structure with one optional, nullable element
 * named own, which is written and read through BasicTextStyleSerializer. The descriptor is built
 * once below, and childSerializers lists the element serializer in the same index order. serialize
 * and deserialize each open the structure, handle index 0 and close it. deserialize records which
 * elements it saw in a bit mask and hands the mask, with the value, to the BasicTextTransitions
 * constructor that takes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BasicTextTransitionsSerializer : GeneratedSerializer<BasicTextTransitions> {
    override val descriptor: SerialDescriptor
        get() = descriptor_delegate
    private val descriptor_delegate: PluginGeneratedSerialDescriptor = run {
        val pluginClass = PluginGeneratedSerialDescriptor("com.raltetia.network.model.BasicTextTransitions", this, 1)
        // The second argument marks own as optional, which is what lets serialize leave it out
        // when it is null.
        pluginClass.addElement("own", true)
        pluginClass
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BasicTextStyleSerializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: BasicTextTransitions) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // When own is null and the format does not encode defaults, nothing is written for the
        // element, so the output is an empty structure.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.own != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, BasicTextStyleSerializer, value.own)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BasicTextTransitions {
        val decoderCompositeDecoder1 = decoder.beginStructure(descriptor)
        val decodeSequentially1 = decoderCompositeDecoder1.decodeSequentially()
        var value: BasicTextStyle? = null
        var isDecode = 0 // bit set of the fields that were read
        if (decodeSequentially1) {
            // In sequential mode the format supplies the elements in index order, so index 0 is
            // read once with no previous value and bit 0 is set directly.
            value = decoderCompositeDecoder1.decodeNullableSerializableElement(descriptor, 0, BasicTextStyleSerializer, null)
            isDecode = 1
        } else {
            var decoding = true
            isDecode = 0
            while (decoding) {
                val decodeElementIndexValue = decoderCompositeDecoder1.decodeElementIndex(descriptor)
                when (decodeElementIndexValue) {
                    -1 -> decoding = false
                    0 -> {
                        // Passing the current value means a repeated own key is decoded with what
                        // was read before. Any index other than 0 or the end marker -1 throws
                        // UnknownFieldException.
                        value = decoderCompositeDecoder1.decodeNullableSerializableElement(descriptor, 0, BasicTextStyleSerializer, value)
                        isDecode = isDecode.or(1)
                    }
                    else -> throw UnknownFieldException(decodeElementIndexValue)
                }
            }
        }

        decoderCompositeDecoder1.endStructure(descriptor)
        return BasicTextTransitions(isDecode, value)
    }
}
