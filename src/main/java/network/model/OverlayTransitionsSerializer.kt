/*
 * Reads and writes OverlayTransitions as a structure with two optional, nullable elements: "own",
 * handled by OverlayStylesSerializer, and "wrapper", handled by OverlayWrapperStylesSerializer.
 * deserialize fills each element's local and sets bit 1 or bit 2 of a mask, which goes to the
 * constructor together with both values. serialize leaves out a null element unless the format
 * asks for defaults to be encoded. Element indices 0 and 1 must match across the descriptor,
 * childSerializers and both methods.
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

internal object OverlayTransitionsSerializer : GeneratedSerializer<OverlayTransitions> {
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.OverlayTransitions", this, 2).apply {
            // The true flags mark both elements as optional; "own" is index 0 and "wrapper" is
            // index 1.
            addElement("own", true)
            addElement("wrapper", true)
        }

    /**
     * Each serializer is wrapped with nullable, and their order follows the element indices 0 and
     * 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(OverlayStylesSerializer.nullable, OverlayWrapperStylesSerializer.nullable)

    override fun deserialize(decoder: Decoder): OverlayTransitions {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)

        // Bit 1 stands for "own" and bit 2 for "wrapper". For example, an input holding only
        // "wrapper" yields mask 2 and leaves local0 null.
        var bitMask0 = 0
        var local0: OverlayStyles? = null
        var local1: OverlayWrapperStyles? = null
        var i0 = 1
        // The sequential path reads both elements in index order without asking for indices, so
        // the mask always ends as 3.
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(
                descriptor, 0,
                OverlayStylesSerializer, local0
            )
            bitMask0 = bitMask0 or 1
            local1 = input.decodeNullableSerializableElement(
                descriptor, 1,
                OverlayWrapperStylesSerializer, local1
            )
            bitMask0 = bitMask0 or 2
        } else {
            // The loop stops at DECODE_DONE. A repeated key decodes again, with the earlier value
            // passed in, and an index above 1 throws UnknownFieldException.
            while (i0 != 0) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> i0 = 0
                    0 -> {
                        local0 = input.decodeNullableSerializableElement(
                            descriptor, 0,
                            OverlayStylesSerializer, local0
                        )
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = input.decodeNullableSerializableElement(
                            descriptor, 1,
                            OverlayWrapperStylesSerializer, local1
                        )
                        bitMask0 = bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // The constructor receives the mask along with both possibly-null values.
        return OverlayTransitions(bitMask0, own = local0, wrapper = local1)
    }

    override fun serialize(encoder: Encoder, value: OverlayTransitions) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // A null element is skipped unless shouldEncodeElementDefault returns true. With own null
        // and wrapper set, only "wrapper" is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.own != null)
            output.encodeNullableSerializableElement(descriptor, 0, OverlayStylesSerializer, value.own)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.wrapper != null)
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                OverlayWrapperStylesSerializer,
                value.wrapper
            )
        output.endStructure(descriptor)
    }
}
