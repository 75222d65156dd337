/*
 * Converts ButtonSpec to and from a structure of two elements: condition, an ExistenceState, and
 * value, a string. serialize writes them in index order. deserialize either reads both in order,
 * when the format allows it, or loops over the indices the format reports, and records each
 * element it sees in a bit mask. The mask must reach 0x3 before a ButtonSpec is built, and it is
 * passed to the ButtonSpec constructor together with the two values. The file-level suppressions
 * give access to internal serialization helpers such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CreativeCopyPredicateSerializer : GeneratedSerializer<ButtonSpec> {
    /**
     * Lists the element serializers in descriptor index order, so this order must match indices 0
     * and 1 as used in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(ExistenceState.Companion.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: ButtonSpec) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ExistenceState.Companion.serializer(), value.condition)
        output.encodeStringElement(descriptor, 1, value.value)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ButtonSpec {
        val localDesc = descriptor
        var bitMask0 = 0
        var local0: ExistenceState? = null
        var local1: String? = null
        val cinput = decoder.beginStructure(localDesc)
        // In sequential mode the format supplies the elements in index order with none missing, so
        // both are read directly and the mask is set to 0x3 in one step.
        if (cinput.decodeSequentially()) {
            local0 = cinput.decodeSerializableElement(localDesc, 0, ExistenceState.Companion.serializer(), null)
            local1 = cinput.decodeStringElement(localDesc, 1)
            bitMask0 = 3
        } else {
            // Otherwise each index comes from the input until DECODE_DONE. A repeated condition is
            // decoded with the earlier value passed as the previous value, and any index other
            // than 0 or 1 throws UnknownFieldException.
            loop@ while (true) {
                val index = cinput.decodeElementIndex(localDesc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = cinput.decodeSerializableElement(localDesc, 0, ExistenceState.Companion.serializer(), local0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        local1 = cinput.decodeStringElement(localDesc, 1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        cinput.endStructure(localDesc)
        // Both the condition and the value elements are required.
        if (bitMask0 and 0x3 != 0x3) throwMissingFieldException(bitMask0, 0x3, localDesc)
        // Bit 0x1 marks condition and bit 0x2 marks value. For example, input holding only value
        // leaves the mask at 0x2, so the check above throws before these non-null assertions run.
        return ButtonSpec(bitMask0, local0!!, local1!!)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.CreativeCopyPredicate", this, 2).apply {
            addElement("condition", false)
            addElement("value", false)
        }
}
