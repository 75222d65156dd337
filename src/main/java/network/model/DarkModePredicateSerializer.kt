/*
 * Serializes DarkModePredicate as a structure with two required elements: a ContainmentCheck under
 * "condition" and a Boolean under "value". The descriptor, childSerializers, deserialize and
 * serialize all use index 0 for condition and 1 for value, so changing one without the others
 * would misread fields. Decoding collects both fields plus a bit mask of which arrived, closes the
 * structure and hands everything to DarkModePredicate's mask-taking constructor. Encoding writes
 * both elements in the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object DarkModePredicateSerializer : GeneratedSerializer<DarkModePredicate> {

    /**
     * The false flags mark both elements as required, and the element count 2 must equal the
     * number of addElement calls.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.DarkModePredicate", this, 2).apply {
        addElement("condition", false)
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContainmentCheck.Companion.serializer(),
        Boolean.serializer(),
    )

    override fun deserialize(decoder: Decoder): DarkModePredicate {
        val serialDesc = descriptor
        val output = decoder.beginStructure(serialDesc)
        var bitMask0 = 0
        var condition: ContainmentCheck? = null
        // value starts as false, so if the input omits it the constructor still receives false,
        // with bit 1 clear; input with only value yields mask 2.
        var value = false
        // Sequential mode means the format delivers every element in declaration order, so both
        // are read directly and the mask ends as 3.
        if (output.decodeSequentially()) {
            condition = (
                output.decodeSerializableElement(
                    serialDesc,
                    0,
                    ContainmentCheck.Companion.serializer(),
                    null
                )
                )
            bitMask0 = bitMask0 or (1 shl 0)
            value = (output.decodeBooleanElement(serialDesc, 1))
            bitMask0 = bitMask0 or (1 shl 1)
        } else {
            // Otherwise elements arrive in any order until DECODE_DONE, and any index besides 0 or
            // 1 throws UnknownFieldException. A repeated condition receives the earlier value as
            // previousValue, and the later read is kept.
            var input = true
            while (input) {
                when (val elementIndex = output.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    0 -> {
                        condition = (
                            output.decodeSerializableElement(
                                serialDesc,
                                0,
                                ContainmentCheck.Companion.serializer(),
                                condition
                            )
                            )
                        bitMask0 = bitMask0 or (1 shl 0)
                    }
                    1 -> {
                        value = (output.decodeBooleanElement(serialDesc, 1))
                        bitMask0 = bitMask0 or (1 shl 1)
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // endStructure must follow the last element read so the decoder finishes the object before
        // the result is built.
        output.endStructure(serialDesc)
        val result = DarkModePredicate(seen1 = bitMask0, condition = condition, value = value)
        return result
    }

    /**
     * Both elements are written on every call, in index order, with no skipping of defaults.
     */
    override fun serialize(encoder: Encoder, value: DarkModePredicate) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeSerializableElement(serialDesc, 0, ContainmentCheck.Companion.serializer(), value.condition)
        output.encodeBooleanElement(serialDesc, 1, value.value)
        output.endStructure(serialDesc)
    }
}
