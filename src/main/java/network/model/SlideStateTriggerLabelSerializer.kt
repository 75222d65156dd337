/*
 * Encodes and decodes SlideStateTriggerLabel as a structure with one optional, nullable string
 * element named value. childSerializers declares the nullable string serializer. serialize and
 * deserialize instead pass the plain String serializer to the nullable element calls, which deal
 * with null themselves. The decoded string and a mask of the elements seen go to the
 * SlideStateTriggerLabel constructor that takes the mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SlideStateTriggerLabelSerializer : GeneratedSerializer<SlideStateTriggerLabel> {
    override val descriptor: SerialDescriptor
        get() = descriptor_delegate
    private val descriptor_delegate: PluginGeneratedSerialDescriptor = run {
        // The descriptor is given the object by name rather than this; inside the object both
        // refer to the same serializer.
        val pluginClass = PluginGeneratedSerialDescriptor("com.raltetia.network.model.SlideStateTriggerLabel", SlideStateTriggerLabelSerializer, 1)
        pluginClass.addElement("value", true)
        pluginClass
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable)
    }

    override fun serialize(encoder: Encoder, value: SlideStateTriggerLabel) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null value is left out unless the format encodes defaults, while a non-null string
        // such as "Next" is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.value != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.value)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SlideStateTriggerLabel {
        val decoderCompositeDecoder1 = decoder.beginStructure(descriptor)
        val decodeSequentially1 = decoderCompositeDecoder1.decodeSequentially()
        // The local shares the field's name. It starts null, so a missing key yields a null label
        // with a mask of 0.
        var value: String? = null
        var isDecode = 0 // bit set of the fields that were read
        if (decodeSequentially1) {
            value = decoderCompositeDecoder1.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            isDecode = 1
        } else {
            var decoding = true
            isDecode = 0
            while (decoding) {
                val decodeElementIndexValue = decoderCompositeDecoder1.decodeElementIndex(descriptor)
                when (decodeElementIndexValue) {
                    -1 -> decoding = false
                    0 -> {
                        // Each occurrence of index 0 overwrites the local and ORs in bit 0; -1
                        // ends the loop and any other index throws UnknownFieldException.
                        value = decoderCompositeDecoder1.decodeNullableSerializableElement(descriptor, 0, String.serializer(), value)
                        isDecode = isDecode.or(1)
                    }
                    else -> throw UnknownFieldException(decodeElementIndexValue)
                }
            }
        }

        decoderCompositeDecoder1.endStructure(descriptor)
        return SlideStateTriggerLabel(isDecode, value)
    }
}
