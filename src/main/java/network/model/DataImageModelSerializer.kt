/*
 * Serializes DataImageModel<T> for any T, using the serializer for T supplied at construction. The
 * structure holds an optional nullable styles element and a required imageKey string. The styles
 * serializer is a LayoutStyle over DataImageElementsSerializer and a ConditionalStyleTransition of
 * DataImageTransitions and T. That same composition is rebuilt in childSerializers, in both decode
 * branches and in serialize, so a change to one must be made to all. Decoding fills a two-bit seen
 * mask and passes it with the values to DataImageModel's mask-taking constructor.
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

class DataImageModelSerializer<T>(
    val typeSerial0: KSerializer<T>
) : GeneratedSerializer<DataImageModel<T>> {
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.DataImageModel", this, 2)
        // The true flag marks styles as optional, which matches the skip in serialize; imageKey is
        // flagged required.
        serialDescriptor.addElement("styles", true)
        serialDescriptor.addElement("imageKey", false)
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LayoutStyle.serializer(DataImageElementsSerializer, ConditionalStyleTransition.serializer(DataImageTransitions.serializer(), typeSerial0)).nullable,
            String.serializer()
    )

    override fun deserialize(decoder: Decoder): DataImageModel<T> {
        val dec = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var local0: LayoutStyle<DataImageElements, ConditionalStyleTransition<DataImageTransitions, T>>? = null
        var local1: String? = null
        if (dec.decodeSequentially()) {
            // Sequential mode reads both elements in order, so both bits are set: 1 for styles
            // plus 2 for imageKey gives 3.
            bitMask0 = 3
            local0 = dec.decodeNullableSerializableElement(
                descriptor, 0,
                LayoutStyle.serializer(DataImageElementsSerializer, ConditionalStyleTransition.serializer(DataImageTransitions.serializer(), typeSerial0)), null)
            local1 = dec.decodeStringElement(descriptor, 1)
        } else {
            var input = true
            while (input) {
                // Keyed mode ORs in each bit as its index arrives, so input holding only imageKey
                // ends with mask 2 and styles null.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    0 -> {
                        local0 = dec.decodeNullableSerializableElement(
                            descriptor, 0,
                            LayoutStyle.serializer(DataImageElementsSerializer, ConditionalStyleTransition.serializer(DataImageTransitions.serializer(), typeSerial0)), local0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = dec.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        return DataImageModel(bitMask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: DataImageModel<T>) {
        val output = encoder.beginStructure(descriptor)
        // A null styles is omitted unless the format asks to encode defaults, while imageKey below
        // is written every time.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.styles != null) {
            output.encodeNullableSerializableElement(
                descriptor, 0,
                LayoutStyle.serializer(DataImageElementsSerializer, ConditionalStyleTransition.serializer(DataImageTransitions.serializer(), typeSerial0)), value.styles)
        }
        output.encodeStringElement(descriptor, 1, value.imageKey)
        output.endStructure(descriptor)
    }

    /**
     * Exposes the serializer of T, so the library can see the type argument of this generic
     * serializer.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0)
}
