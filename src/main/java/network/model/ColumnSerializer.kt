/*
 * Encodes and decodes ColumnLayoutElement as a structure with one required element, node, at index
 * 0. The file-level annotations allow implementing the library-internal GeneratedSerializer and
 * calling throwMissingFieldException. Decoding records node in a bitmask and fails if the bit is
 * still clear once the structure ends.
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

// Serializer for ColumnLayoutElement, whose node is a ColumnModel<BaseElement, LayoutNode2>
object ColumnSerializer : GeneratedSerializer<ColumnLayoutElement> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("Column", this, 1).apply {
            // false marks node as non-optional, so input lacking it is rejected in deserialize.
            addElement("node", false)
        }

    override fun serialize(encoder: Encoder, value: ColumnLayoutElement) {
        encoder.beginStructure(descriptor).run {
            // Runs before the node element, so whatever writeSelf emits comes first in the
            // structure.
            BaseElement.writeSelf(value, this, descriptor)
            encodeSerializableElement(
                descriptor,
                0,
                ColumnModel.serializer(BaseElement.serializer(), LayoutNode2.serializer()),
                value.node
            )

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ColumnLayoutElement {
        val structure = decoder.beginStructure(descriptor)
        var node: ColumnModel<BaseElement, LayoutNode2>? = null
        var seen = 0

        // Formats that guarantee element order take this branch and read index 0 directly, without
        // looking up an index.
        if (structure.decodeSequentially()) {
            node = structure.decodeSerializableElement(
                descriptor,
                0,
                ColumnModel.serializer(BaseElement.serializer(), LayoutNode2.serializer()),
                null
            )
            seen = 1
        } else {
            var index = structure.decodeElementIndex(descriptor)
            while (index != CompositeDecoder.DECODE_DONE) {
                when (index) {
                    0 -> {
                        // Passing the earlier node as the old value lets a repeated key be decoded
                        // against it rather than from scratch.
                        node = structure.decodeSerializableElement(
                            descriptor,
                            0,
                            ColumnModel.serializer(BaseElement.serializer(), LayoutNode2.serializer()),
                            node
                        )
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
                index = structure.decodeElementIndex(descriptor)
            }
        }

        structure.endStructure(descriptor)
        // "node" is required
        if ((seen and 1) != 1) {
            // For example, an empty object yields DECODE_DONE at once, seen stays 0, and 0 and 1
            // is 0, so this throws.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return ColumnLayoutElement(
            node as ColumnModel<BaseElement, LayoutNode2>
        )
    }

    /**
     * Must list one serializer per descriptor element in index order, matching the one used for
     * node.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ColumnModel.serializer(BaseElement.serializer(), LayoutNode2.serializer()))
    }
}
