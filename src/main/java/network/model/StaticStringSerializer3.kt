/*
 * Handles StaticString3 as a structure named "StaticString" whose one required element,
 * "predicate", is a StaticStringPredicate read and written by StaticStringPredicateSerializer.
 * Decoding takes either the sequential path or the index loop and marks bit 0 of seen when
 * predicate arrives. It then closes the structure and throws a missing-field error if the bit is
 * clear. Encoding writes value.predicate at index 0 with the same serializer, between
 * beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object StaticStringSerializer3 : GeneratedSerializer<StaticString3> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("StaticString", this, 1).apply {
            addElement("predicate", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StaticStringPredicateSerializer
    )

    override fun deserialize(decoder: Decoder): StaticString3 {
        val dec = decoder.beginStructure(descriptor)
        var predicate: StaticStringPredicate? = null
        // bit 0 is set once "predicate" has been read
        var seen = 0
        var setField0 = true
        
        // With sequential decoding there are no indices to read, so predicate is taken as element
        // 0 directly and marked seen.
        if (dec.decodeSequentially()) {
            predicate = dec.decodeSerializableElement(descriptor, 0, StaticStringPredicateSerializer, null)
            seen = 1
        } else {
            while (setField0) {
                val idx = dec.decodeElementIndex(descriptor)
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> setField0 = false
                    0 -> {
                        // Handing over the current predicate lets a repeated key reach the child
                        // serializer with the earlier result.
                        predicate = dec.decodeSerializableElement(descriptor, 0, StaticStringPredicateSerializer, predicate)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // Example: a structure with no predicate leaves seen at 0, so 0 and 1 is 0 and decoding
        // fails here.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return StaticString3(predicate as StaticStringPredicate)
    }

    override fun serialize(encoder: Encoder, value: StaticString3) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, StaticStringPredicateSerializer, value.predicate)
        enc.endStructure(descriptor)
    }
}
