/*
 * Converts CreativeCopy to and from a one-element structure whose required key "predicate" holds a
 * ButtonSpec, read and written through CreativeCopyPredicateSerializer. Decoding reads in order
 * when the format allows it. Otherwise it loops over keys, marks the key it sees in a bit mask and
 * fails if predicate is absent. Encoding calls WhenPredicate.writeSelf on the same output before
 * writing predicate.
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
import kotlinx.serialization.internal.throwMissingFieldException

object CreativeCopySerializer : GeneratedSerializer<CreativeCopy> {
    /**
     * The false flag makes predicate required in the descriptor, which matches the mask check
     * after the loop.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("CreativeCopy", this, 1).apply {
        addElement("predicate", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            CreativeCopyPredicateSerializer
        )

    override fun deserialize(decoder: Decoder): CreativeCopy {
        val compositeInput = decoder.beginStructure(descriptor)
        if (compositeInput.decodeSequentially()) {
            val result = CreativeCopy(
                predicate = compositeInput.decodeSerializableElement(descriptor, 0, CreativeCopyPredicateSerializer, null)
            )
            compositeInput.endStructure(descriptor)
            return result
        } else {
            var localPredicate: ButtonSpec? = null
            var index_0_1 = 0
            var done = false
            while (!done) {
                when (val index = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        // A repeated predicate key is decoded again with the earlier ButtonSpec as
                        // its previous value.
                        localPredicate = compositeInput.decodeSerializableElement(descriptor, index, CreativeCopyPredicateSerializer, localPredicate)
                        index_0_1 = index_0_1 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeInput.endStructure(descriptor)
            // predicate is required
            if ((index_0_1 and 1) != 1) {
                throwMissingFieldException(index_0_1, 1, descriptor)
            }
            return CreativeCopy(
                predicate = localPredicate as ButtonSpec
            )
        }
    }

    override fun serialize(encoder: Encoder, value: CreativeCopy) {
        val compositeOutput = encoder.beginStructure(descriptor)
        WhenPredicate.writeSelf(value, compositeOutput, descriptor)
        compositeOutput.encodeSerializableElement(descriptor, 0, CreativeCopyPredicateSerializer, value.predicate)
        compositeOutput.endStructure(descriptor)
    }
}
