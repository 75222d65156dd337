/*
 * Reads and writes CreativeCopy2 as a structure named "CreativeCopy" with one required element,
 * predicate, handled by CreativeCopyPredicateSerializer. Decoding fails if predicate never
 * appears. Encoding first hands the composite encoder to Action2.writeSelf and then writes
 * predicate.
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
import kotlinx.serialization.internal.throwMissingFieldException

internal object CreativeCopySerializer2: GeneratedSerializer<CreativeCopy2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "CreativeCopy",
        this,
        1
    ).apply {
        // The false flag makes predicate required, and the mask check in deserialize enforces it.
        addElement("predicate", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            CreativeCopyPredicateSerializer
        )
    }

    override fun deserialize(decoder: Decoder): CreativeCopy2 {
        val decoder1 = decoder.beginStructure(descriptor)
        var i = 0
        var obj: Any? = null
        // In sequential mode the single element is read directly, so bit 1 is set without a loop.
        if (decoder1.decodeSequentially()) {
            obj = decoder1.decodeSerializableElement(
                descriptor, 0, CreativeCopyPredicateSerializer, null
            )
            i = 1
        } else {
            var z = true
            var i2 = 0
            while (z) {
                val decodeElementIndex = decoder1.decodeElementIndex(descriptor)
                if (decodeElementIndex == -1) {
                    z = false
                } else if (decodeElementIndex != 0) {
                    throw UnknownFieldException(decodeElementIndex)
                } else {
                    obj = decoder1.decodeSerializableElement(
                        descriptor, 0, CreativeCopyPredicateSerializer, obj
                    )
                    i2 = i2 or 1
                }
            }
            i = i2
        }
        decoder1.endStructure(descriptor)
        // the predicate element is required
        if ((i and 1) != 1) {
            // Compares the mask of seen elements, i, with the required mask 1 to name the absent
            // field; with i = 0 it reports predicate.
            throwMissingFieldException(i, 1, descriptor)
        }
        // The cast assumes CreativeCopyPredicateSerializer produced a ButtonSpec; any other type
        // would throw ClassCastException.
        return CreativeCopy2(
            obj as ButtonSpec
        )
    }

    override fun serialize(encoder: Encoder, obj: CreativeCopy2) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Action2.writeSelf receives the same composite encoder and descriptor before element 0,
        // so anything it writes comes ahead of predicate.
        Action2.writeSelf(obj, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            CreativeCopyPredicateSerializer,
            obj.predicate
        )
        compositeEncoder.endStructure(descriptor)
    }
}
