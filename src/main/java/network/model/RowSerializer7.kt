/*
 * Converts Row7 to and from a structure named "Row" with one required element, "node", a RowModel
 * over SealedBase and WhenPredicate. Decoding reads node either sequentially or through the index
 * loop, marks it in the seen bitmask, and fails with a missing-field error when node never
 * appears. Encoding writes only node, with no extra call before it.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object RowSerializer7 : GeneratedSerializer<Row7> {
    /**
     * Index 0 is node, matching the constant index passed in deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("Row", this, 1).apply {
            addElement("node", isOptional = false)
        }

    /**
     * Uses the same RowModel serializer that the decode and encode paths construct.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RowModel.serializer(SealedBase.Companion.serializer(), WhenPredicate.serializer()))

    override fun deserialize(decoder: Decoder): Row7 = decoder.decodeStructure(descriptor) {
        // Set to 1 when node is read, so the required check can tell whether it was present.
        var seen = 0
        var node: RowModel<SealedBase, WhenPredicate>? = null

        // Used when the decoder promises descriptor order, so element 0 is read once.
        if (decodeSequentially()) {
            node = decodeSerializableElement(
                descriptor, 0,
                RowModel.serializer(SealedBase.Companion.serializer(), WhenPredicate.serializer())
            )
            seen = 1
        } else {
            while (true)
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The earlier node is handed back in case the key repeats in the input.
                        node = decodeSerializableElement(
                            descriptor,
                            0,
                            RowModel.serializer(SealedBase.Companion.serializer(), WhenPredicate.serializer()),
                            node
                        )
                        seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break

                    else -> throw UnknownFieldException(elementIndex)
                }
        }

        // "node" is required
        if (1 != (seen and 1)) throwMissingFieldException(seen, 1, descriptor)
        // Reached only after bit 0 was confirmed; without node, seen stays 0 and the exception is
        // thrown first.
        return@decodeStructure Row7(node as RowModel<SealedBase, WhenPredicate>)
    }

    override fun serialize(encoder: Encoder, value: Row7) {
        encoder.encodeStructure(descriptor) {
            // node is the only thing written inside the structure.
            encodeSerializableElement(
                descriptor, 0,
                RowModel.serializer(SealedBase.Companion.serializer(), WhenPredicate.serializer()), value.node
            )
        }
    }
}
