/*
 * Serializer for the generic OneByOneDistributionModel, parameterised by the serializer of T0, the
 * condition type carried in the transitions of its styles. Its descriptor declares two elements:
 * an optional styles at index 0 and a required transition at index 1, which is encoded with the
 * StorageCategory serializer. Deserialize reads them either in fixed order or through an index
 * loop, setting one mask bit per element read, and then calls the constructor with the mask and
 * the values. Serialize drops styles when it is null unless the format encodes defaults, and
 * always writes transition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
class OneByOneDistributionModelSerializer<T0>(val typeSerial0: KSerializer<T0>,) :
    GeneratedSerializer<OneByOneDistributionModel<T0>> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.raltetia.network.model.OneByOneDistributionModel",
            this,
            2) {
            init {
                addElement("styles", true)
                addElement("transition", false)
            }

        }

    /**
     * The styles serializer is made nullable here, while deserialize builds it plain and relies on
     * decodeNullableSerializableElement to accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(LayoutStyle.serializer(OneByOneDistributionElements.serializer(),
            ConditionalStyleTransition.serializer(DistributionTransitionsSerializer,
                typeSerial0)).nullable,
            StorageCategory.Companion.serializer())

    override fun deserialize(decoder: Decoder): OneByOneDistributionModel<T0> {
        val serialDesc = descriptor
        var bitMask0: Int
        var local0: Any? = null
        var local1: Any? = null
        val typeSerial0: KSerializer<T0> = this.typeSerial0
        val input = decoder.beginStructure(serialDesc)
        bitMask0 = 0
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(serialDesc, 0,
                LayoutStyle.serializer(OneByOneDistributionElements.serializer(),
                    ConditionalStyleTransition.serializer(DistributionTransitionsSerializer,
                        typeSerial0)), local0)
            local1 = input.decodeSerializableElement(serialDesc, 1,
                StorageCategory.Companion.serializer(),
                local1)
            // In sequential mode the mask becomes 3 (binary 11), marking both styles and
            // transition as present.
            bitMask0 = bitMask0 or 3
        } else {
            // Both locals start as null, so input holding only transition yields mask 2 and null
            // styles.
            local1 = null
            var done = true
            while (done) {
                when (val index = input.decodeElementIndex(serialDesc)) {
                    0 -> {
                        local0 = input.decodeNullableSerializableElement(serialDesc, 0,
                            LayoutStyle.serializer(OneByOneDistributionElements.serializer(),
                                ConditionalStyleTransition.serializer(DistributionTransitionsSerializer,
                                    typeSerial0)), local0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = input.decodeSerializableElement(serialDesc, 1,
                            StorageCategory.Companion.serializer(),
                            local1)
                        bitMask0 = bitMask0 or 2
                    }
                    // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> done = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // The casts are unchecked; a missing transition reaches the constructor as null with bit 1
        // clear.
        return OneByOneDistributionModel(bitMask0,
            local0 as LayoutStyle<OneByOneDistributionElements, ConditionalStyleTransition<OneByOneDistributionTransitions, T0>>?,
            local1 as StorageCategory?)
    }

    override fun serialize(encoder: Encoder, value: OneByOneDistributionModel<T0>) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        val typeSerial0: KSerializer<T0> = this.typeSerial0
        // With styles null and no default encoding, index 0 is left out and the output holds only
        // transition.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.styles != null) {
            output.encodeNullableSerializableElement(serialDesc, 0,
                LayoutStyle.serializer(OneByOneDistributionElements.serializer(),
                    ConditionalStyleTransition.serializer(DistributionTransitionsSerializer,
                        typeSerial0)), value.styles)
        }
        output.encodeSerializableElement(descriptor, 1,
            StorageCategory.Companion.serializer(),
            value.transition)
        output.endStructure(serialDesc)
    }

    /**
     * There is a single entry, for the model's only type parameter T0.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        arrayOf(typeSerial0)
}
