/*
 * Converts BottomSheetTransitions to and from a structured format as two optional elements, own
 * and wrapper, each handled by its own style serializer. The descriptor marks both elements
 * optional. deserialize reads them either in fixed order or by index, recording in a bit mask
 * which ones appeared, and passes that mask with the values to the class's internal constructor.
 * serialize writes an element only when it is non-null or the format asks for defaults to be
 * written.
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

internal object BottomSheetTransitionsSerializer : GeneratedSerializer<BottomSheetTransitions> {
    override val descriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.BottomSheetTransitions", this, 2).apply {
                // The true flag marks the element optional, so input without own leaves the field
                // null instead of failing.
                addElement("own", true)
                addElement("wrapper", true)
            }

    /**
     * Array order matches the element indices, 0 for own and 1 for wrapper, and both serializers
     * accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BottomSheetStylesSerializer.nullable, BottomSheetWrapperStylesSerializer.nullable)

    override fun deserialize(decoder: Decoder): BottomSheetTransitions {
        val dec = decoder.beginStructure(descriptor)
        var local0: BottomSheetStyles? = null
        var local1: BottomSheetWrapperStyles? = null
        var bitMask0 = 0
        // A sequential format supplies every element in order, so both are read and the mask is
        // set to both bits, 0x3.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeNullableSerializableElement(descriptor, 0, BottomSheetStylesSerializer)
            local1 = dec.decodeNullableSerializableElement(descriptor, 1, BottomSheetWrapperStylesSerializer)
            bitMask0 = 0x00000003
        } else {
            var flag = true
            while (flag) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        // Passing local0 as the previous value hands a repeated own key the result
                        // decoded before it.
                        local0 = dec.decodeNullableSerializableElement(descriptor, 0, BottomSheetStylesSerializer, local0)
                        // Example: input holding only wrapper leaves the mask at 0x2 and own at
                        // null.
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        local1 = dec.decodeNullableSerializableElement(descriptor, 1, BottomSheetWrapperStylesSerializer, local1)
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        return BottomSheetTransitions(bitMask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: BottomSheetTransitions) {
        val output = encoder.beginStructure(descriptor)
        // A null own is skipped unless the format wants defaults, so an empty instance can encode
        // as an empty structure.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.own != null) {
            output.encodeNullableSerializableElement(descriptor, 0, BottomSheetStylesSerializer, value.own)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.wrapper != null) {
            output.encodeNullableSerializableElement(descriptor, 1, BottomSheetWrapperStylesSerializer, value.wrapper)
        }
        output.endStructure(descriptor)
    }
}
