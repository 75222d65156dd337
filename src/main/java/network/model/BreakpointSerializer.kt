/*
 * Reads and writes a Breakpoint as a structure with one required element, predicate, which is
 * encoded through BreakpointPredicateSerializer. The file-level suppressions and the opt-in let it
 * implement the library-internal GeneratedSerializer with a PluginGeneratedSerialDescriptor.
 * Decoding collects the element together with a bitmask of seen fields, then hands both to
 * Breakpoint's mask-taking constructor. Encoding lets WhenPredicate write its fields into the same
 * open structure before the predicate, so both methods depend on this one descriptor.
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

object BreakpointSerializer : GeneratedSerializer<Breakpoint> {
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("Breakpoint", this, 1)
        // The false flag marks predicate as non-optional in the descriptor's element list.
        serialDescriptor.addElement("predicate", false)
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BreakpointPredicateSerializer)

    override fun deserialize(decoder: Decoder): Breakpoint {
        val dec = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var local0: BreakpointPredicate? = null
        // In sequential mode the format promises every element in index order, so the single field
        // is read directly and its bit (value 1) is set without asking for indices.
        if (dec.decodeSequentially()) {
            bitMask0 = 1
            local0 = dec.decodeSerializableElement(
                descriptor,
                0,
                BreakpointPredicateSerializer,
                null
            )
        } else {
            var input = true
            while (input) {
                // Otherwise indices arrive in any order until DECODE_DONE, and any index other
                // than 0 raises UnknownFieldException. If predicate never arrives, the mask stays
                // 0 and local0 stays null when they reach the constructor.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    0 -> {
                        // local0 is passed back as the previous value, so a repeated predicate key
                        // hands the decoder the earlier result.
                        local0 = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            BreakpointPredicateSerializer,
                            local0
                        )
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        return Breakpoint(bitMask0, local0)
    }

    override fun serialize(encoder: Encoder, value: Breakpoint) {
        val output = encoder.beginStructure(descriptor)
        // the parent class writes its own fields first
        WhenPredicate.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(descriptor, 0, BreakpointPredicateSerializer, value.predicate)
        output.endStructure(descriptor)
    }
}
