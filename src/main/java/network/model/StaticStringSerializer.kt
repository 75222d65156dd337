/*
 * Reads and writes StaticString as a structure with one required element, predicate, handled by
 * StaticStringPredicateSerializer. Decoding records in a bit mask whether predicate was seen, and
 * fails after the structure closes if it was not. Encoding calls WhenPredicate.writeSelf and then
 * writes predicate unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object StaticStringSerializer : GeneratedSerializer<StaticString> {
    /**
     * The serial name is the bare string StaticString. Marking predicate not optional makes it
     * required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("StaticString", this, 1).apply {
        addElement("predicate", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StaticStringPredicateSerializer,
    )

    override fun deserialize(decoder: Decoder): StaticString {
        val descriptor = descriptor
        // Decoder -> CompositeDecoder
        var index: Int
        val decbase_input = decoder.beginStructure(descriptor)
        var madepredicate = 0
        var field_predicate: StaticStringPredicate? = null

        if (decbase_input.decodeSequentially()) {
            field_predicate = decbase_input.decodeSerializableElement(
                descriptor, 0, StaticStringPredicateSerializer, null
            )
            // Sequential mode means the element was read, so the seen bit is set directly.
            madepredicate = 1
        } else {
            deserialize@ while (true) {
                index = decbase_input.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        // A repeated predicate key passes the earlier value as the previous value.
                        field_predicate = decbase_input.decodeSerializableElement(
                            descriptor, 0, StaticStringPredicateSerializer, field_predicate
                        )
                        madepredicate = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break@deserialize
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        decbase_input.endStructure(descriptor)

        // Bit 0 clear means predicate never appeared. throwMissingFieldException then compares the
        // seen mask with the required mask 0b1 and names the missing element from the descriptor.
        // If bit 0 is set, field_predicate was assigned by a decode call, which the !! below
        // relies on.
        if (madepredicate and 0b1 != 0b1) throwMissingFieldException(madepredicate, 0b1, descriptor)
        return StaticString(
            predicate = field_predicate!!,
        )
    }

    override fun serialize(encoder: Encoder, value: StaticString) {
        val descriptor = descriptor

        // Encoder -> CompositeEncoder
        val compositeEncoder = encoder.beginStructure(descriptor)
        // writeSelf gets the value, the open composite encoder and this descriptor before element
        // 0 is written, so anything it writes comes before predicate.
        WhenPredicate.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, StaticStringPredicateSerializer, value.predicate)
        compositeEncoder.endStructure(descriptor)
    }
}
