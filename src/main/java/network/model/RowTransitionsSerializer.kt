/*
 * Converts RowTransitions to and from a structured format as one optional element, own, handled by
 * RowStyleSerializer. deserialize records with bit 0x1 whether own was seen and passes that mask
 * with the value to the class's internal constructor. serialize leaves own out when it is null
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object RowTransitionsSerializer : GeneratedSerializer<RowTransitions> {
    override val descriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.RowTransitions", this, 1).apply {
                // Marked optional, so input without own decodes to a null own.
                addElement("own", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RowStyleSerializer.nullable)

    override fun deserialize(decoder: Decoder): RowTransitions {
        val dec = decoder.beginStructure(descriptor)
        var local0: RowStyle? = null
        var bitMask0 = 0
        if (dec.decodeSequentially()) {
            local0 = dec.decodeNullableSerializableElement(descriptor, 0, RowStyleSerializer)
            // Sequential decoding always yields the single element, so its bit is set outright.
            bitMask0 = 0x00000001
        } else {
            var flag = true
            while (flag) {
                // Any index other than 0 or DECODE_DONE ends in UnknownFieldException.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        // The current local0 is passed as the previous value, so a repeated own
                        // key receives the earlier result.
                        local0 = dec.decodeNullableSerializableElement(descriptor, 0, RowStyleSerializer, local0)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // Example: an empty input object gives mask 0 and a null own.
        return RowTransitions(bitMask0, local0)
    }

    override fun serialize(encoder: Encoder, value: RowTransitions) {
        val output = encoder.beginStructure(descriptor)
        // A RowTransitions with a null own writes an empty structure unless defaults are
        // requested.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.own != null) {
            output.encodeNullableSerializableElement(descriptor, 0, RowStyleSerializer, value.own)
        }
        output.endStructure(descriptor)
    }
}
