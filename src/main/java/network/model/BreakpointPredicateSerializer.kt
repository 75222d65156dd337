/*
 * Converts BreakpointPredicate to and from any kotlinx.serialization format as a two-element
 * structure: a Comparison at index 0 named "condition" and a String at index 1 named "value". The
 * descriptor, childSerializers and both directions use the same index order. deserialize collects
 * the values into nullable locals plus a bitmask of the indices it actually read, and hands all
 * three to the BreakpointPredicate constructor that takes that mask. serialize writes both
 * elements unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BreakpointPredicateSerializer : GeneratedSerializer<BreakpointPredicate> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.BreakpointPredicate", this, 2).apply {
            // false marks each element as not optional in the descriptor.
            addElement("condition", false)
            addElement("value", false)
        }

    /**
     * Array positions must match the element indices of the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Comparison.Companion.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): BreakpointPredicate {
        val dec = decoder.beginStructure(descriptor)
        var seen1 = 0
        var l0: Comparison? = null
        var l1: String? = null
        // Formats that return true here promise every element in declaration order, so both are
        // read directly and seen1 is set to 3, meaning bits 0x1 and 0x2.
        if (dec.decodeSequentially()) {
            l0 = dec.decodeSerializableElement(
                descriptor,
                0,
                Comparison.Companion.serializer(),
                null
            )
            l1 = dec.decodeStringElement(descriptor, 1)
            seen1 = 3
        } else {
            var loop = true
            while (loop) {
                // Indices can come in any order or be absent; the loop ends only on DECODE_DONE,
                // and any index other than 0 or 1 throws UnknownFieldException.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 ->
                        run {
                            l0 = dec.decodeSerializableElement(
                                descriptor,
                                0,
                                Comparison.Companion.serializer(),
                                l0
                            )
                            // Example: input holding only "value" leaves seen1 at 0x2, so the
                            // constructor receives a mask showing that condition was never read.
                            seen1 = seen1 or 0x1
                        }
                    1 ->
                        run {
                            l1 = dec.decodeStringElement(descriptor, 1)
                            seen1 = seen1 or 0x2
                        }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        return BreakpointPredicate(seen1, l0, l1)
    }

    override fun serialize(encoder: Encoder, value: BreakpointPredicate) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, Comparison.Companion.serializer(), value.condition)
        enc.encodeStringElement(descriptor, 1, value.value)
        enc.endStructure(descriptor)
    }
}
