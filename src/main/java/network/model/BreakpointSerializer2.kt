/*
 * Converts Breakpoint2 to and from a structure with the serial name "Breakpoint" and one required
 * element, index 0 "predicate", handled by BreakpointPredicateSerializer. Decoding reads that
 * element directly when the format decodes sequentially, or loops over the indices the decoder
 * reports, and then builds Breakpoint2. Encoding calls Action2.writeSelf on the open structure
 * before writing the predicate. The suppressions and opt-in are needed because it uses
 * GeneratedSerializer and PluginGeneratedSerialDescriptor from the internal package.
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

object BreakpointSerializer2 : GeneratedSerializer<Breakpoint2> {
    private val pluginDescriptor = PluginGeneratedSerialDescriptor(
        "Breakpoint", this, 1
    ).apply {
        addElement("predicate", isOptional = false)
    }

    override val descriptor: SerialDescriptor
        get() = pluginDescriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BreakpointPredicateSerializer
    )

    override fun deserialize(decoder: Decoder): Breakpoint2 = decoder.decodeStructure(descriptor) {
        var predicate: BreakpointPredicate? = null
        var complete = false
        // In sequential mode the format supplies every element in index order, so index 0 is read
        // without asking the decoder for an index.
        if (decodeSequentially()) {
            decodeSerializableElement(descriptor, 0, BreakpointPredicateSerializer, predicate).also {
                predicate = it
            }
            complete = true
        } else {
            while (!complete) {
                // A repeated index 0 receives the earlier predicate as its previous value, and any
                // index other than 0 or DECODE_DONE throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        decodeSerializableElement(
                            descriptor, 0, BreakpointPredicateSerializer, predicate
                        ).also { predicate = it }
                    }
                    CompositeDecoder.DECODE_DONE -> complete = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // If the input had no predicate element, such as an empty structure, requireNotNull throws
        // IllegalArgumentException.
        Breakpoint2(
            predicate = requireNotNull(predicate),
        )
    }

    override fun serialize(encoder: Encoder, value: Breakpoint2) =
        encoder.encodeStructure(descriptor) {
            Action2.writeSelf(value, this, descriptor)
            encodeSerializableElement(descriptor, 0, BreakpointPredicateSerializer, value.predicate)
        }
}
