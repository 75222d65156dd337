/*
 * Converts StaticString2 to and from a structure named "StaticString" whose element is read and
 * written with StaticStringPredicateSerializer. Decoding reads index 0 either in sequential mode
 * or through an index loop. It uses seen to record whether the element arrived and throws a
 * missing-field error before construction if it did not. Encoding calls LayoutNode2.writeSelf with
 * the value, output and descriptor first, then writes the predicate.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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

/**
 * Serializer for StaticString2 with a single required element, "predicate", at index 0.
 */
object StaticStringSerializer2 :
    GeneratedSerializer<StaticString2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("StaticString", this, 1).apply {
            addElement("predicate", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StaticStringPredicateSerializer)

    override fun deserialize(decoder: Decoder): StaticString2 {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var predicate: StaticStringPredicate? = null
        // Sequential mode always decodes index 0, so the flag starts set; the loop branch clears
        // it and sets it only on reading index 0.
        var seen = 1
        if (composite.decodeSequentially()) {
            predicate = composite.decodeSerializableElement(descriptor, 0, StaticStringPredicateSerializer, null)
        } else {
            var reading = true
            seen = 0
            while (reading) {
                val index = composite.decodeElementIndex(descriptor)
                if (index != CompositeDecoder.DECODE_DONE) {
                    if (index != 0) {
                        // An index other than 0, such as 2, aborts decoding with
                        // UnknownFieldException.
                        throw UnknownFieldException(index)
                    }
                    predicate = composite.decodeSerializableElement(
                        descriptor, 0, StaticStringPredicateSerializer, predicate
                    )
                    seen = 1
                    continue
                }
                reading = false
            }
        }
        composite.endStructure(descriptor)
        // "predicate" is a required element
        if (1 != (seen and 1)) {
            // This is reached when the input holds no predicate, since seen stays 0 and 0 and 1 is
            // 0.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return StaticString2(predicate!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: StaticString2
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // This runs first inside the structure, so whatever it emits lands before element 0.
        LayoutNode2.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(descriptor, 0, StaticStringPredicateSerializer, value.predicate)
        output.endStructure(descriptor)
    }
}
