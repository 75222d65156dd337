// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RowSerializer9 : GeneratedSerializer<Row> {
    /**
     * Serial name "Row" with one required element, "node", at index 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("Row", this, 1).apply {
            addElement("node", isOptional = false)
        }

    /**
     * The row model's two type arguments use the ModelBase and Action serializers. The same
     * pairing appears in deserialize and serialize and must stay in step.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RowModel.serializer(ModelBase.serializer(), Action.serializer()))

    override fun deserialize(decoder: Decoder): Row {
        val descriptor = descriptor
        val dec0 = decoder.beginStructure(descriptor)
        val bitMask0: Int
        var local0: RowModel<ModelBase, Action>? = null
        // Sequential decoders hand over the one element directly, so the mask is fixed at 1.
        if (dec0.decodeSequentially()) {
            bitMask0 = 1
            local0 = dec0.decodeSerializableElement(
                descriptor,
                0,
                RowModel.serializer(ModelBase.serializer(), Action.serializer())
            )
        } else {
            var done0 = false
            var bits0 = 0
            while (!done0) {
                // With a single element, the bit is assigned rather than ORed. If "node" is
                // missing, bits0 remains 0 and local0 is null when passed to the constructor.
                // Other indices throw UnknownFieldException.
                when (val index = dec0.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done0 = true
                    0 -> {
                        local0 = dec0.decodeSerializableElement(
                            descriptor,
                            0,
                            RowModel.serializer(ModelBase.serializer(), Action.serializer()),
                            local0
                        )
                        bits0 = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            bitMask0 = bits0
        }
        dec0.endStructure(descriptor)
        // Passes the presence mask, 1 or 0, together with the decoded model.
        return Row(
            bitMask0,
            local0
        )
    }

    override fun serialize(encoder: Encoder, value: Row) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Writes the properties declared by the base class.
        RowBase.writeSelf(value, output, descriptor)
        // This comes after the base-class writer, so base properties precede element 0. The node
        // is always written, with no default check.
        output.encodeSerializableElement(
            descriptor,
            0,
            RowModel.serializer(ModelBase.serializer(), Action.serializer()),
            value.node
        )
        // The structure is closed only after all elements, both base and own, are written.
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()
}
