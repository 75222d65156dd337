/*
 * Converts ProgressionNode to and from a structure named "Progression" whose one element,
 * "predicate", is handled by ProgressionPredicateSerializer. Decoding reads the predicate in fixed
 * order or through an index loop, then rejects input that lacked it, so every ProgressionNode it
 * builds has a predicate. Encoding runs the Action2.writeSelf hook first and then writes the
 * predicate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object ProgressionSerializer2 : GeneratedSerializer<ProgressionNode> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("Progression", this, 1).apply {
            addElement("predicate", false)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ProgressionPredicateSerializer)
    }
    
    override fun deserialize(decoder: Decoder): ProgressionNode {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var predicate: ProgressionPredicate? = null
        // This is 1 once predicate was read and 0 if the input lacked it. It is checked before the
        // node is built.
        var seenMask = 0
        // Sequential formats deliver the element without an index lookup, so the bit is set
        // unconditionally on this path.
        if (compositeDecoder.decodeSequentially()) {
            predicate = compositeDecoder.decodeSerializableElement(descriptor, 0, ProgressionPredicateSerializer, predicate)
            seenMask = seenMask or (1 shl 0)
        } else {
            while (true) {
                // Unknown indices throw UnknownFieldException, and DECODE_DONE may stop the loop
                // before index 0 has appeared.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        predicate = compositeDecoder.decodeSerializableElement(descriptor, 0, ProgressionPredicateSerializer,
                                predicate)
                        seenMask = seenMask or (1 shl 0)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Input such as an empty object leaves the mask at 0. throwMissingFieldException compares
        // that mask with the required mask 1 and reports the absent "predicate", so the non-null
        // assertion below runs only after the predicate was decoded.
        if (seenMask != 1) throwMissingFieldException(seenMask, 1, descriptor)
        return ProgressionNode(predicate = predicate!!)
    }
    
    override fun serialize(encoder: Encoder, value: ProgressionNode) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        Action2.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, ProgressionPredicateSerializer, value.predicate)
        compositeEncoder.endStructure(descriptor)
    }
}
