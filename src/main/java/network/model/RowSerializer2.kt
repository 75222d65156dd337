/*
 * Encodes Row2 as a structure named Row with one required element, node, which is a RowModel over
 * BaseSerialModel and LayoutNode2. Before node is written, BottomSheetNodeWriter.writeSelf
 * receives the same output and descriptor. On decoding only node is read, tracked in a one-bit
 * mask, and a missing node raises the library's missing-field exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RowSerializer2 : GeneratedSerializer<Row2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("Row", this, 1).apply {
            addElement("node", false)
        }
    
    /**
     * Used for encoding and childSerializers; deserialize constructs an identically typed RowModel
     * serializer on each call.
     */
    private val nodeSerializer: KSerializer<RowModel<BaseSerialModel, LayoutNode2>> =
            RowModel.serializer(BaseSerialModel.serializer(), LayoutNode2.serializer())
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(nodeSerializer)
    
    override fun serialize(encoder: Encoder, value: Row2) {
        val output = encoder.beginStructure(descriptor)
        // Parent class fields first, then the node
        BottomSheetNodeWriter.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(descriptor, 0, nodeSerializer, value.node)
        output.endStructure(descriptor)
    }
    
    override fun deserialize(decoder: Decoder): Row2 {
        val input = decoder.beginStructure(descriptor)
        var mask = 0
        var argument0: RowModel<BaseSerialModel, LayoutNode2>? = null
        // Sequential decoding reads node straight from index 0. Otherwise the loop accepts index 0
        // any number of times, keeps the last value, and throws UnknownFieldException for any
        // other index.
        if (input.decodeSequentially()) {
            argument0 = input.decodeSerializableElement(descriptor, 0, RowModel.serializer(BaseSerialModel.serializer(), LayoutNode2.serializer()), null)
            mask = 1
        } else loop@while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    argument0 = input.decodeSerializableElement(descriptor, 0, RowModel.serializer(BaseSerialModel.serializer(), LayoutNode2.serializer()), argument0)
                    mask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // mask and 1 is 0 only when no node element was seen, for example in an empty structure,
        // so the check stops before requireNotNull.
        if (1 != (mask and 1)) {
            throwMissingFieldException(mask, 1, descriptor)
        }
        return Row2(
            node = requireNotNull(argument0)
        )
    }
}
