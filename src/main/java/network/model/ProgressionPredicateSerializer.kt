/*
 * Converts ProgressionPredicate to and from a structure with two required elements: condition,
 * decoded with the Comparison companion serializer, and value, a plain string. Decoding fills the
 * two local holders either sequentially or through an index loop, and it marks each arrival in a
 * two-bit mask. It throws a missing-field error unless both bits are set, and only after that
 * casts the holders into the constructor. Encoding writes condition and then value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ProgressionPredicateSerializer : GeneratedSerializer<ProgressionPredicate> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.ProgressionPredicate", ProgressionPredicateSerializer, 2).apply {
        addElement("condition", false)
        addElement("value", false)
    }

    /**
     * Element order is condition then value. StringSerializer matches the decodeStringElement and
     * encodeStringElement calls used for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Comparison.Companion.serializer(), StringSerializer)

    override fun deserialize(decoder: Decoder): ProgressionPredicate {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var condition: Any? = null
        var predicateValue: String? = null
        // bit mask of the elements that were read
        var seen = 3
        if (compositeDecoder.decodeSequentially()) {
            condition = compositeDecoder.decodeSerializableElement(descriptor, 0, Comparison.Companion.serializer(), condition)
            predicateValue = compositeDecoder.decodeStringElement(descriptor, 1)
        } else {
            // The mask is reset so only elements actually met set bits. Index -1 ends the loop,
            // and indexes other than 0 and 1 throw UnknownFieldException.
            seen = 0
            var reading = true
            while (reading) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> reading = false
                    0 -> {
                        condition = compositeDecoder.decodeSerializableElement(descriptor, 0, Comparison.Companion.serializer(), condition)
                        seen = seen or 1
                    }
                    1 -> {
                        predicateValue = compositeDecoder.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: a payload with only condition leaves seen at 1. Then 1 and 3 gives 1, so the
        // error is thrown while predicateValue is still null and before it is cast.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        return ProgressionPredicate(condition as Comparison, predicateValue as String)
    }

    override fun serialize(encoder: Encoder, value: ProgressionPredicate) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, Comparison.Companion.serializer(), value.condition)
        compositeEncoder.encodeStringElement(descriptor, 1, value.value)
        compositeEncoder.endStructure(descriptor)
    }
}
