/*
 * Converts ProgressIndicatorElements to and from a four-element structure. It has two required
 * lists, "own" and "indicator", and two optional nullable lists, "activeIndicator" and
 * "seenIndicator". Every list holds GenericWrapper items: "own" wraps ProgressIndicatorStyles
 * through ProgressIndicatorStylesSerializer.instance, while the other three wrap IndicatorStyles
 * through IndicatorStylesSerializer. Indexes 0 to 3 are shared by the descriptor,
 * childSerializers, deserialize and serialize, and bit n of the seen-fields mask stands for
 * element n. Deserialize checks only the two required bits. Serialize leaves out a null optional
 * list unless the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ProgressIndicatorElementsSerializer : GeneratedSerializer<ProgressIndicatorElements> {
    /**
     * The isOptional flags mark which elements may be missing from input. Here those are indexes 2
     * and 3, which deserialize leaves as null when they are absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.ProgressIndicatorElements", this, 4)
        .apply {
            addElement("own", isOptional = false)
            addElement("indicator", isOptional = false)
            addElement("activeIndicator", isOptional = true)
            addElement("seenIndicator", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val list = GenericWrapper.serializer(ProgressIndicatorStylesSerializer.instance)
        val serializer0 = GenericWrapper.serializer(IndicatorStylesSerializer)
        
        // The order follows the descriptor indexes. The last two are nullable because
        // activeIndicator and seenIndicator may hold null.
        return arrayOf(
            ListSerializer(list),
            ListSerializer(serializer0),
            ListSerializer(serializer0).nullable,
            ListSerializer(serializer0).nullable
        )
    }

    override fun deserialize(decoder: Decoder): ProgressIndicatorElements {
        val deserializer0 = IndicatorStylesSerializer
        val list = GenericWrapper.serializer(ProgressIndicatorStylesSerializer.instance)
        val serializer1 = GenericWrapper.serializer(deserializer0)

        var localVar0: List<GenericWrapper<ProgressIndicatorStyles>>? = null
        var localVar1: List<GenericWrapper<IndicatorStyles>>? = null
        var localVar2: List<GenericWrapper<IndicatorStyles>>? = null
        var localVar3: List<GenericWrapper<IndicatorStyles>>? = null
        var bitMask0 = 0b0
        
        decoder.beginStructure(descriptor).apply {
            // Sequential mode reads all four elements in index order and marks every one as seen.
            // The two optional lists may still decode as null.
            if (decodeSequentially()) {
                localVar0 = decodeSerializableElement(descriptor, 0, ListSerializer(list), null)
                localVar1 = decodeSerializableElement(descriptor, 1, ListSerializer(serializer1), null)
                localVar2 = decodeNullableSerializableElement(descriptor, 2, ListSerializer(serializer1), null)
                localVar3 = decodeNullableSerializableElement(descriptor, 3, ListSerializer(serializer1), null)
                bitMask0 = 0b1111
            } else {
                outerloop@while (true) {
                    // Each index ORs its own bit into the mask, so key order does not matter. For
                    // example, "seenIndicator" followed by "own" gives 0b1000 and then 0b1001. Any
                    // unknown index throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@outerloop
                        0 -> {
                            localVar0 = decodeSerializableElement(descriptor, index, ListSerializer(list), localVar0)
                            bitMask0 = bitMask0 or 0b1
                        }
                        1 -> {
                            localVar1 = decodeSerializableElement(descriptor, index, ListSerializer(serializer1), localVar1)
                            bitMask0 = bitMask0 or 0b10
                        }
                        2 -> {
                            localVar2 = decodeNullableSerializableElement(descriptor, index, ListSerializer(serializer1), localVar2)
                            bitMask0 = bitMask0 or 0b100
                        }
                        3 -> {
                            localVar3 = decodeNullableSerializableElement(descriptor, index, ListSerializer(serializer1), localVar3)
                            bitMask0 = bitMask0 or 0b1000
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        // "own" and "indicator" are required
        if ((bitMask0 and 0b11) != 0b11) {
            // Example: input with own, activeIndicator and seenIndicator but no indicator gives a
            // mask of 0b1101. Masking 0b1101 with 0b11 gives 0b01, which differs from 0b11, so
            // this throws and names "indicator".
            throwMissingFieldException(bitMask0, 0b11, descriptor)
        }
        // Once the check passes, both required lists were decoded. Optional lists that were absent
        // stay null.
        return ProgressIndicatorElements(localVar0!!, localVar1!!, localVar2, localVar3)
    }

    override fun serialize(encoder: Encoder, value: ProgressIndicatorElements) {
        val serializer0 = IndicatorStylesSerializer
        val list = GenericWrapper.serializer(ProgressIndicatorStylesSerializer.instance)
        val serializer1 = GenericWrapper.serializer(serializer0)
        
        with(encoder.beginStructure(descriptor)) {
            encodeSerializableElement(descriptor, 0, ListSerializer(list), value.own)
            encodeSerializableElement(descriptor, 1, ListSerializer(serializer1), value.indicator)
            // With default settings a null activeIndicator is skipped. Decoding that output leaves
            // it null again, so the round trip gives back the same value.
            if (shouldEncodeElementDefault(descriptor, 2) || value.activeIndicator != null) {
                encodeNullableSerializableElement(descriptor, 2, ListSerializer(serializer1), value.activeIndicator)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.seenIndicator != null) {
                encodeNullableSerializableElement(descriptor, 3, ListSerializer(serializer1), value.seenIndicator)
            }
            endStructure(descriptor)
        }
    }
}
