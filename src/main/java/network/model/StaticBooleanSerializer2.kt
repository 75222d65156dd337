/*
 * Writes the predicate through StaticBooleanPredicateSerializer and reads it back by either the
 * sequential or the index-driven path. Decoding sets bit 0x1 in seen when the predicate is read,
 * then passes both the mask and the possibly null predicate to the constructor.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for StaticBooleanPredicate2 under the serial name "StaticBoolean", with one required
 * element, "predicate".
 */
internal object StaticBooleanSerializer2 : GeneratedSerializer<StaticBooleanPredicate2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("StaticBoolean", this, 1)
        .apply {
            addElement(name = "predicate", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: StaticBooleanPredicate2) {
        val output = encoder.beginStructure(descriptor)
        // Writes the ElementSerializerSource2 part of the value into the same structure, before
        // element 0.
        ElementSerializerSource2.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(descriptor, 0, StaticBooleanPredicateSerializer, value.predicate)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StaticBooleanPredicate2 {
        val descriptor = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        var predicate: StaticBooleanPredicate? = null
        // In sequential mode element 0 is read immediately and marked as 0x1.
        if (input.decodeSequentially()) { // sequential decoding protocol
            predicate =
                input.decodeSerializableElement(descriptor, 0, StaticBooleanPredicateSerializer, predicate)
            seen = seen or 0x1
        } else {
            loop@ while (true) {
                // A repeated index 0 replaces predicate, with the earlier value passed as the
                // previous one; any index other than 0 or DECODE_DONE throws
                // UnknownFieldException.
                when (val i = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        predicate = input.decodeSerializableElement(descriptor, 0, StaticBooleanPredicateSerializer, predicate)
                        seen = seen or 0x1
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // No missing-field check runs after the structure ends, so when index 0 never arrives the
        // constructor receives seen = 0 and predicate = null.
        input.endStructure(descriptor)
        return StaticBooleanPredicate2(
            seen1 = seen,
            predicate = predicate
        )
    }

    /**
     * Lists StaticBooleanPredicateSerializer as the only child, at the same index 0 used by
     * serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StaticBooleanPredicateSerializer)
    }
}
