/*
 * Serializes StaticBooleanBody as a structure with one required element, predicate, handled by
 * StaticBooleanPredicateSerializer.instance. Decoding reads predicate either sequentially or
 * through an index loop, tracks it in a one-bit mask, and hands both to the StaticBooleanBody
 * constructor. Encoding lets Action2.writeSelf write its part before predicate. Index 0 means
 * predicate in childSerializers, deserialize, serialize and the descriptor alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class StaticBooleanSerializer3 : GeneratedSerializer<StaticBooleanBody> {
    override val descriptor: SerialDescriptor
        get() = StaticBooleanSerializerDescriptor

    /**
     * The single child serializer is the one used at index 0 in both directions.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StaticBooleanPredicateSerializer.instance,
        )
    }

    override fun deserialize(decoder: Decoder): StaticBooleanBody {
        val serialDesc = descriptor
        var bitMask0 = 0
        // Stays null if the input lacks predicate; the mask then stays 0.
        var local0: StaticBooleanPredicate? = null
        val compositeDecoder = decoder.beginStructure(serialDesc)
        // Sequential formats deliver predicate directly without an index lookup, and the mask
        // becomes 0x1.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeSerializableElement(
                serialDesc,
                0,
                StaticBooleanPredicateSerializer.instance,
                local0,
            )
            bitMask0 = bitMask0 or 0x00000001
        } else {
            var decodingFrom0 = true
            while (decodingFrom0) {
                // -1 finishes the loop, 0 decodes predicate, and other indexes throw
                // UnknownFieldException.
                when (val index0 = compositeDecoder.decodeElementIndex(serialDesc)) {
                    -1 -> decodingFrom0 = false
                    0 -> {
                        local0 = compositeDecoder.decodeSerializableElement(
                            serialDesc,
                            0,
                            StaticBooleanPredicateSerializer.instance,
                            local0,
                        )
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    else -> throw UnknownFieldException(index0)
                }
            }
        }
        compositeDecoder.endStructure(serialDesc)
        return StaticBooleanBody(
            bitMask0 = bitMask0,
            predicate = local0,
        )
    }

    override fun serialize(encoder: Encoder, value: StaticBooleanBody) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // the base class writes its own part first
        Action2.writeSelf(value, compositeEncoder, serialDesc)
        // Predicate is written without a default check, in line with its required flag.
        compositeEncoder.encodeSerializableElement(
            serialDesc,
            0,
            StaticBooleanPredicateSerializer.instance,
            value.predicate,
        )
        compositeEncoder.endStructure(serialDesc)
    }
    companion object {
        /**
         * Single shared serializer; the descriptor below passes it as its generated serializer.
         */
        val instance = StaticBooleanSerializer3() }
    }

    /**
     * Serial name StaticBoolean, with one non-optional element named predicate.
     */
    private val StaticBooleanSerializerDescriptor =
        PluginGeneratedSerialDescriptor("StaticBoolean", StaticBooleanSerializer3.instance, 1).apply { addElement("predicate", isOptional = false) }
