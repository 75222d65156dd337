/*
 * Converts DataIcon to and from a structure named DataIcon with one element, node, a DataIconModel
 * parameterised by Action2. deserialize reads node sequentially or by looping over element indices
 * until -1, then builds DataIcon. serialize calls DataIconBase.write before writing node at index
 * 0. Index 0 and the DataIconModel serializer appear in the descriptor, childSerializers and both
 * methods, and must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DataIconSerializer : GeneratedSerializer<DataIcon> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("DataIcon", this, 1).apply {
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            DataIconModel
                .serializer(Action2.serializer()),
        )

    override fun deserialize(decoder: Decoder): DataIcon {
        var node: DataIconModel<Action2>? = null

        val d = decoder.beginStructure(descriptor)
        if (d.decodeSequentially()) {
            node = d.decodeSerializableElement(
                descriptor, 0, DataIconModel.serializer(Action2.serializer()), null,
            )
        } else {
            var reading = true
            while (reading) {
                // Any index other than 0 or -1 is a key this descriptor does not declare, and
                // decoding stops with UnknownFieldException.
                when (val index = d.decodeElementIndex(descriptor)) {
                    0 -> node = d.decodeSerializableElement(
                        descriptor, 0, DataIconModel.serializer(Action2.serializer()), node,
                    )

                    -1 -> reading = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs only after the sequential read finishes or the loop has seen -1.
        d.endStructure(descriptor)
        return DataIcon(
            node = node!!,
        )
    }

    override fun serialize(encoder: Encoder, value: DataIcon) {
        val e = encoder.beginStructure(descriptor)
        // Writes the properties inherited from the parent class first.
        DataIconBase.write(value, e, descriptor)
        e.encodeSerializableElement(
            descriptor, 0, DataIconModel.serializer(Action2.serializer()), value.node,
        )
        e.endStructure(descriptor)
    }
}
