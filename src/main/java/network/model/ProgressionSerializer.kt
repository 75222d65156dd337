/*
 * Encodes and decodes Progression as a structure named Progression with one required element,
 * predicate, handled by ProgressionPredicateSerializer. Decoding tracks whether predicate was seen
 * in a bit mask and checks that mask after closing the structure, so absence ends in a
 * missing-field error before the constructor runs. Encoding first hands the value and the open
 * composite encoder to WhenPredicate.writeSelf, then writes predicate at index 0 and closes the
 * structure.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

public object ProgressionSerializer :
    GeneratedSerializer<Progression> {
    private val pluginDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "Progression",
        this,
        1
    )

    init {
        // Marked not optional, so the descriptor and the final mask check both treat predicate as
        // required.
        pluginDescriptor.addElement("predicate", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ProgressionPredicateSerializer)

    override val descriptor: SerialDescriptor
        get() = pluginDescriptor

    override fun deserialize(decoder: Decoder): Progression {
        var predicate: ProgressionPredicate? = null
        // Bit 0 is set whenever predicate is decoded; the required mask later passed to
        // throwMissingFieldException is 1.
        var bitField0: Int = 0
        val inputDecoder: Decoder = decoder
        val descriptor: SerialDescriptor = pluginDescriptor
        val compositeDecoder: CompositeDecoder = inputDecoder.beginStructure(
            descriptor
        )

        if (compositeDecoder.decodeSequentially()) {
            predicate = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                ProgressionPredicateSerializer,
                predicate
            )
            bitField0 = bitField0 or 1
        } else {
            var updateWith = 1
            while (updateWith != 0) {
                when (val index: Int = compositeDecoder.decodeElementIndex(
                    descriptor
                )) {
                    -1 -> updateWith = 0
                    0 -> {
                        predicate = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            ProgressionPredicateSerializer,
                            predicate
                        )
                        bitField0 = bitField0 or 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If the input never supplies predicate, a missing-field serialization error is thrown
        // instead of building a Progression.
        if (bitField0 and 1 != 1) throwMissingFieldException(bitField0, 1, descriptor)
        // The !! relies on the mask check above: with predicate present, bitField0 and 1 is 1 and
        // the check passes; without it the result is 0 and throwMissingFieldException runs before
        // this line.
        return Progression(predicate!!)
    }

    override fun serialize(encoder: Encoder, value: Progression) {
        val outputEncoder: Encoder = encoder
        val serialDesc: SerialDescriptor = pluginDescriptor
        val compositeEncoder: CompositeEncoder = outputEncoder.beginStructure(
            serialDesc
        )
        // Runs before predicate is encoded and shares the same composite encoder, so anything it
        // writes comes ahead of element 0 within this structure.
        WhenPredicate.writeSelf(value, compositeEncoder, serialDesc)
        compositeEncoder.encodeSerializableElement(
            serialDesc,
            0,
            ProgressionPredicateSerializer,
            value.predicate
        )
        compositeEncoder.endStructure(serialDesc)
    }
}
