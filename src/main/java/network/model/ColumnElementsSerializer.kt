/*
 * Reads and writes ColumnElements as a structure with a single element "own", a list whose items
 * are GenericWrapper<ColumnStyle> values handled by ColumnStyleSerializer. deserialize takes one
 * of two paths. If the decoder allows sequential decoding, it reads element 0 directly. Otherwise
 * it loops over element indices until DECODE_DONE. Either way, it records in a bit mask which
 * elements were seen and passes that mask with the value to the ColumnElements constructor.
 * serialize always writes element 0. Index 0 and the list serializer must stay in step across the
 * descriptor, childSerializers, deserialize and serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ColumnElementsSerializer : GeneratedSerializer<ColumnElements> {
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.ColumnElements", this, 1).apply {
            // The false flag marks "own" as not optional; it is the only element, so it sits at
            // index 0.
            addElement("own", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ListSerializer(
                GenericWrapper.serializer(ColumnStyleSerializer)
            )
        )

    override fun deserialize(decoder: Decoder): ColumnElements {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)

        // Bit 1 records that element 0 was read: an input containing "own" ends with mask 1, and
        // an empty structure ends with mask 0 and a null local0.
        var bitMask0 = 0
        var local0: List<GenericWrapper<ColumnStyle>>? = null
        var i0 = 1
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(
                descriptor, 0,
                ListSerializer(GenericWrapper.serializer(ColumnStyleSerializer)), local0
            )
            bitMask0 = bitMask0 or 1
        } else {
            // The loop ends only when the decoder reports DECODE_DONE. A repeated "own" key
            // decodes again with the earlier list passed as the previous value.
            while (i0 != 0) {
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException, so inputs
                // with extra elements fail here rather than being skipped.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> i0 = 0
                    0 -> {
                        local0 = input.decodeSerializableElement(
                            descriptor, 0,
                            ListSerializer(GenericWrapper.serializer(ColumnStyleSerializer)),
                            local0
                        )
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // The mask goes to the constructor with the decoded list, so the constructor, not this
        // serializer, sees whether "own" was present.
        return ColumnElements(bitMask0, own = local0)
    }

    override fun serialize(encoder: Encoder, value: ColumnElements) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor, 0,
            ListSerializer(GenericWrapper.serializer(ColumnStyleSerializer)), value.own
        )
        output.endStructure(descriptor)
    }
}
