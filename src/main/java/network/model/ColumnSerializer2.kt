/*
 * Converts Column2 to and from a structure with the serial name Column and one required element,
 * node, which is a ColumnModel over BaseSerialModel and LayoutNode2. deserialize reads node either
 * in one sequential pass or through an index loop, closes the structure, then builds Column2.
 * serialize first hands the encoder to BaseSerialModel.writeSelf, then writes node at index 0. The
 * descriptor, childSerializers and both methods all treat node as index 0 with the same nested
 * serializer, so they must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ColumnSerializer2 : GeneratedSerializer<Column2> {
    /**
     * The false flag marks node as not optional, so it has no default to fall back on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("Column", this, 1).apply {
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ColumnModel
                .serializer(BaseSerialModel.serializer(), LayoutNode2.serializer()),
        )

    override fun deserialize(decoder: Decoder): Column2 {
        var node: ColumnModel<BaseSerialModel, LayoutNode2>? = null

        val d = decoder.beginStructure(descriptor)
        // Sequential decoding is only offered when the format promises every element in declared
        // order, so node can be read directly at index 0.
        if (d.decodeSequentially()) {
            node = d.decodeSerializableElement(
                descriptor, 0,
                ColumnModel.serializer(BaseSerialModel.serializer(), LayoutNode2.serializer()),
                null,
            )
        } else {
            var reading = true
            while (reading) {
                when (val index = d.decodeElementIndex(descriptor)) {
                    // Passing the node read so far means a repeated key reaches the decoder with
                    // the earlier result as its previous value.
                    0 -> node = d.decodeSerializableElement(
                        descriptor, 0,
                        ColumnModel.serializer(BaseSerialModel.serializer(), LayoutNode2.serializer()),
                        node,
                    )

                    -1 -> reading = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        d.endStructure(descriptor)
        // A payload without node leaves it null, so a MissingFieldException is thrown here.
        return Column2(
            node = node ?: throw MissingFieldException("node", descriptor.serialName),
        )
    }

    override fun serialize(encoder: Encoder, value: Column2) {
        val e = encoder.beginStructure(descriptor)
        // Writes the properties inherited from the parent class first.
        BaseSerialModel.writeSelf(value, e, descriptor)
        e.encodeSerializableElement(
            descriptor, 0,
            ColumnModel.serializer(BaseSerialModel.serializer(), LayoutNode2.serializer()),
            value.node,
        )
        e.endStructure(descriptor)
    }
}
