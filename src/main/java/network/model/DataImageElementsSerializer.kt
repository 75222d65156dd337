/*
 * Encodes and decodes DataImageElements as a structure with one required element, own, which is a
 * list of GenericWrapper values each holding DataImageStyles. The list serializer is rebuilt from
 * ArrayListSerializer and the nested serializers at each use: in childSerializers, in serialize
 * and in both decode paths. deserialize tracks which elements arrived in a bit mask and passes it,
 * with the list or null, to the DataImageElements constructor that takes the mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DataImageElementsSerializer : GeneratedSerializer<DataImageElements> {
    override val descriptor: SerialDescriptor
        get() = descriptor_delegate
    private val descriptor_delegate: PluginGeneratedSerialDescriptor = run {
        val pluginClass = PluginGeneratedSerialDescriptor("com.raltetia.network.model.DataImageElements", this, 1)
        // False marks own as required, so serialize writes it unconditionally, with no
        // shouldEncodeElementDefault check.
        pluginClass.addElement("own", false)
        pluginClass
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ArrayListSerializer(GenericWrapper.serializer(DataImageStyles.serializer())))
    }

    override fun serialize(encoder: Encoder, value: DataImageElements) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, ArrayListSerializer(GenericWrapper.serializer(DataImageStyles.serializer())), value.own)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DataImageElements {
        val decoderCompositeDecoder1 = decoder.beginStructure(descriptor)
        val decodeSequentially1 = decoderCompositeDecoder1.decodeSequentially()
        // The list stays null if the input has no own key; the mask is then 0 and the constructor
        // receives null for own.
        var value: List<GenericWrapper<DataImageStyles>>? = null
        var isDecode = 0 // bit set of the fields that were read
        if (decodeSequentially1) {
            value = decoderCompositeDecoder1.decodeSerializableElement(descriptor, 0, ArrayListSerializer(GenericWrapper.serializer(DataImageStyles.serializer())), null)
            isDecode = 1
        } else {
            var decoding = true
            isDecode = 0
            while (decoding) {
                val decodeElementIndexValue = decoderCompositeDecoder1.decodeElementIndex(descriptor)
                when (decodeElementIndexValue) {
                    -1 -> decoding = false
                    0 -> {
                        // A repeated own key is decoded with the previous list passed in. Each hit
                        // ORs in bit 0, so the mask ends as 1 after one read or several.
                        value = decoderCompositeDecoder1.decodeSerializableElement(descriptor, 0, ArrayListSerializer(GenericWrapper.serializer(DataImageStyles.serializer())), value)
                        isDecode = isDecode.or(1)
                    }
                    else -> throw UnknownFieldException(decodeElementIndexValue)
                }
            }
        }

        decoderCompositeDecoder1.endStructure(descriptor)
        return DataImageElements(isDecode, value)
    }
}
