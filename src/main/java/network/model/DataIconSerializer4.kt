/*
 * Converts DataIcon4 to and from a structure holding one required element, node, which is a
 * DataIconModel parameterized by WhenPredicate. Decoding tracks node's presence in a bit mask and
 * rejects input without it. Encoding writes the inherited fields through CreativeNode.writeSelf
 * and then writes node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object DataIconSerializer4 : GeneratedSerializer<DataIcon4> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("DataIcon", this, 1).apply {
            addElement("node", false)
        }

    /**
     * The node serializer is DataIconModel's generic serializer with WhenPredicate's serializer as
     * its type argument; deserialize and serialize build the same combination at each use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DataIconModel.serializer(WhenPredicate.serializer())
    )

    override fun deserialize(decoder: Decoder): DataIcon4 {
        val input = decoder.beginStructure(descriptor)
        var node: Any? = null
        var seen = 0
        if (!input.decodeSequentially()) {
            var reading = 1
            while (reading != 0) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        node = input.decodeSerializableElement(descriptor, 0,
                            DataIconModel.serializer(WhenPredicate.serializer()), node)
                        // Setting bit 0 records node as present for the check after endStructure.
                        seen = 1
                    }
                    -1 -> reading = 0
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            node = input.decodeSerializableElement(descriptor, 0,
                DataIconModel.serializer(WhenPredicate.serializer()), null)
            seen = 1
        }
        input.endStructure(descriptor)
        // With the node key absent, seen stays 0, the masked test fails and
        // throwMissingFieldException names node.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The cast cannot check the generic argument at run time, so it relies on the serializer
        // above having produced a DataIconModel of WhenPredicate.
        @Suppress("UNCHECKED_CAST")
        return DataIcon4(
            node as DataIconModel<WhenPredicate>,
        )
    }

    override fun serialize(encoder: Encoder, value: DataIcon4) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Writes the fields inherited from the base class first
        CreativeNode.writeSelf(value, output, serialDesc)
        output.encodeSerializableElement(serialDesc, 0,
            DataIconModel.serializer(WhenPredicate.serializer()), value.node)
        output.endStructure(serialDesc)
    }
}
