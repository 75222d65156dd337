/*
 * Converts a ProgressIndicator to and from a structure with one required element, node, at index
 * 0, encoded with a ProgressIndicatorModel serializer over LayoutNode2. serialize writes through
 * BottomSheetNodeWriter.writeSelf and then writes node, all inside one structure. deserialize
 * reads node directly in sequential mode or by looping over element indices until DECODE_DONE,
 * closes the structure, and throws MissingFieldException if node never arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [ProgressIndicator]:
 * - [ProgressIndicator.node] is written with [ProgressIndicatorModel.serializer] parameterized
 *   with [LayoutNode2].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ProgressIndicatorSerializer : GeneratedSerializer<ProgressIndicator> {
    /**
     * Declares one element marked not optional; its count of 1 must match the single index handled
     * below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ProgressIndicator", this, 1).apply {
            addElement("node", false)
        }

    /**
     * Lists the same ProgressIndicatorModel serializer used at index 0, so formats can pair it
     * with that element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ProgressIndicatorModel.serializer(LayoutNode2.serializer()))

    override fun serialize(encoder: Encoder, value: ProgressIndicator) {
        val composite = encoder.beginStructure(descriptor)
        // BottomSheetNodeWriter.writeSelf runs before element 0, so its output comes before the
        // node in the structure.
        BottomSheetNodeWriter.writeSelf(value, composite, descriptor)

        composite.encodeSerializableElement(
            descriptor,
            0,
            ProgressIndicatorModel.serializer(LayoutNode2.serializer()),
            value.node
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProgressIndicator {
        val composite = decoder.beginStructure(descriptor)

        // With sequential decoding, done starts true, so node is read once directly and the index
        // loop never runs.
        val decodeSequentially = composite.decodeSequentially()
        val index = 0
        var done = decodeSequentially

        // Stays null if no node element is read, and that is what triggers the
        // MissingFieldException at the end.
        var node: ProgressIndicatorModel<LayoutNode2>? = null
        if (decodeSequentially) {
            node = composite.decodeSerializableElement(
                descriptor,
                index,
                ProgressIndicatorModel.serializer(LayoutNode2.serializer()),
                null
            )
        }
        while (!done) {
            // An index other than 0 or DECODE_DONE aborts with UnknownFieldException rather than
            // being skipped.
            when (val i = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    node = composite.decodeSerializableElement(
                        descriptor,
                        index,
                        ProgressIndicatorModel.serializer(LayoutNode2.serializer()),
                        node
                    )
                }
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before the required-node check, so it is fully consumed even
        // when the throw follows.
        composite.endStructure(descriptor)

        // The node is required
        return ProgressIndicator(node ?: throw MissingFieldException("node", descriptor.serialName))
    }
}
