/*
 * Reads and writes DarkMode3 as a structure named DarkMode with one element, predicate, whose
 * encoding is handed to DarkModePredicateSerializer. deserialize accepts the element through
 * either the sequential path or the index loop, records it in a seen bit mask, and passes that
 * mask together with the value to the DarkMode3 constructor. serialize first passes the value, the
 * encoder and the descriptor to ElementSerializerSource2.writeSelf, and only after that call
 * writes predicate at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * DarkMode
 */
@OptIn(InternalSerializationApi::class)
public object DarkModeSerializer3 : GeneratedSerializer<DarkMode3> {
    override public val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "DarkMode",
    ) {
        element<DarkModePredicate>("predicate")
    }

    override public fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(DarkModePredicateSerializer)

    override public fun deserialize(decoder: Decoder): DarkMode3 {
        var seen1 = 0
        var local0: DarkModePredicate? = null
        val input = decoder.beginStructure(descriptor = descriptor)
        // Sequential formats supply every element in descriptor order, so index 0 is read directly
        // without asking for an index. No earlier value can exist at this point, so previousValue
        // is null.
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = DarkModePredicateSerializer,
                previousValue = null
            )
            seen1 = seen1 or 0x1
        } else {
            var done1 = false
            // The loop runs until the decoder reports DECODE_DONE. Any index other than 0 throws
            // UnknownFieldException. If predicate appears more than once, the earlier result is
            // passed back as previousValue.
            while (!done1) {
                val index = input.decodeElementIndex(descriptor = descriptor)
                when (index) {
                    0 -> {
                        local0 = input.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = DarkModePredicateSerializer,
                            previousValue = local0
                        )
                        seen1 = seen1 or 0x1
                    }
                    CompositeDecoder.DECODE_DONE -> done1 = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor = descriptor)
        // No missing-field check runs before this point. If predicate never arrived, local0 is
        // still null and the cast to DarkModePredicate throws.
        return DarkMode3(
            seen = seen1,
            predicate = local0 as DarkModePredicate,
        )
    }

    override public fun serialize(encoder: Encoder, `value`: DarkMode3) {
        val output = encoder.beginStructure(descriptor = descriptor)
        ElementSerializerSource2.writeSelf(`value`, output, descriptor)
        output.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = DarkModePredicateSerializer,
            value = `value`.predicate
        )
        output.endStructure(descriptor = descriptor)
    }

    override public fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray<KSerializer<*>>()
}
