/*
 * Reads and writes CustomState2 as a one-element structure named "CustomState". On decode, the
 * predicate is taken from either the sequential or the indexed path, a seen bit marks its arrival,
 * and its absence raises a missing-field error. On encode, Action2.writeSelf writes into the
 * composite encoder before the predicate element is written.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for CustomState2 with one required element, "predicate", at index 0, handled by
 * CustomStatePredicateSerializer.
 */
object CustomStateSerializer : GeneratedSerializer<CustomState2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("CustomState", this, 1).apply {
            addElement("predicate", isOptional = false)
        }

    /**
     * Reports the same serializer that both decode paths and the encode path use for index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CustomStatePredicateSerializer)

    override fun deserialize(decoder: Decoder): CustomState2 = decoder.decodeStructure(descriptor) {
        // Bit 0 records that predicate was decoded; no other bit is used.
        var seen = 0
        var predicate: CustomStatePredicate? = null

        // The sequential path is taken when the decoder will deliver elements in descriptor order,
        // so index 0 is read once without asking for indices.
        if (decodeSequentially()) {
            predicate = decodeSerializableElement(descriptor, 0, CustomStatePredicateSerializer)
            seen = 1
        } else {
            while (true)
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The earlier predicate is passed along so that a repeated key reaches the
                        // decoder with its prior value.
                        predicate = decodeSerializableElement(
                            descriptor,
                            0,
                            CustomStatePredicateSerializer,
                            predicate
                        )
                        seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break

                    else -> throw UnknownFieldException(elementIndex)
                }
        }

        // "predicate" is required
        if (1 != (seen and 1)) throwMissingFieldException(seen, 1, descriptor)
        // The cast is safe from null only because of the check above. An input without predicate
        // gives seen 0, so throwMissingFieldException stops decoding before this line.
        return@decodeStructure CustomState2(predicate as CustomStatePredicate)
    }

    override fun serialize(encoder: Encoder, value: CustomState2) {
        encoder.encodeStructure(descriptor) {
            // Action2.writeSelf writes first, so whatever it emits comes before the predicate
            // element in the output.
            Action2.writeSelf(value, this, descriptor)
            encodeSerializableElement(descriptor, 0, CustomStatePredicateSerializer, value.predicate)
        }
    }
}
