/*
 * Converts BottomSheet to and from a one-element structure whose only key, "node", holds a
 * BottomSheetModel built from the CreativeNode and WhenPredicate serializers. Decoding reads in
 * order when the format allows it. Otherwise it reads keys in any order, records each key it sees
 * in a bit mask and fails if "node" never appeared. Encoding opens the structure, calls
 * CreativeNode.write$Self on that same output, then writes node and closes the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object BottomSheetSerializer : GeneratedSerializer<BottomSheet> {
    /**
     * The false flag marks node as required, which matches the missing-field check after the
     * decoding loop.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("BottomSheet", this, 1).apply {
        addElement("node", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BottomSheetModel.serializer(CreativeNode.serializer(), WhenPredicate.serializer())
        )

    override fun deserialize(decoder: Decoder): BottomSheet {
        val compositeInput = decoder.beginStructure(descriptor)
        // In sequential mode the format supplies every element in descriptor order, so node is
        // read once at index 0 with no loop or mask.
        if (compositeInput.decodeSequentially()) {
            val result = BottomSheet(
                node = compositeInput.decodeSerializableElement(descriptor, 0, BottomSheetModel.serializer(CreativeNode.serializer(), WhenPredicate.serializer()), null)
            )
            compositeInput.endStructure(descriptor)
            return result
        } else {
            var localNode: BottomSheetModel<CreativeNode, WhenPredicate>? = null
            var index_0_1 = 0
            var done = false
            while (!done) {
                when (val index = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        // Passing the earlier localNode means a repeated node key is decoded with
                        // the first result as its previous value.
                        localNode = compositeInput.decodeSerializableElement(descriptor, index, BottomSheetModel.serializer(CreativeNode.serializer(), WhenPredicate.serializer()), localNode)
                        index_0_1 = index_0_1 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeInput.endStructure(descriptor)
            // node is required
            if ((index_0_1 and 1) != 1) {
                throwMissingFieldException(index_0_1, 1, descriptor)
            }
            return BottomSheet(
                node = localNode as BottomSheetModel<CreativeNode, WhenPredicate>
            )
        }
    }

    override fun serialize(encoder: Encoder, value: BottomSheet) {
        val compositeOutput = encoder.beginStructure(descriptor)
        CreativeNode.`write$Self`(value, compositeOutput, descriptor)
        compositeOutput.encodeSerializableElement(descriptor, 0, BottomSheetModel.serializer(CreativeNode.serializer(), WhenPredicate.serializer()), value.node)
        compositeOutput.endStructure(descriptor)
    }
}
