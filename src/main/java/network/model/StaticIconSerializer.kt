/*
 * Reads and writes StaticIcon as a structure holding one required node, a StaticIconModel
 * parameterized with Action2. It uses decodeStructure and encodeStructure, which call
 * beginStructure and endStructure around each block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StaticIconSerializer : GeneratedSerializer<StaticIcon> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("StaticIcon", this, 1).apply {
            addElement("node", false)
        }

    /**
     * The StaticIconModel serializer is built from Action2.serializer() here and again at each
     * sequential read, looped read and write. All four places must use the same type argument.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StaticIconModel.serializer(Action2.serializer()))

    override fun deserialize(decoder: Decoder): StaticIcon = decoder.decodeStructure(descriptor) {
        var node: StaticIconModel<Action2>? = null
        if (decodeSequentially()) {
            node = decodeSerializableElement(
                descriptor, 0, StaticIconModel.serializer(Action2.serializer())
            )
        } else {
            // The loop stops on DECODE_DONE. A repeated node key decodes again with the earlier
            // node as previousValue, and any other index throws UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> node = decodeSerializableElement(
                        descriptor, 0, StaticIconModel.serializer(Action2.serializer()),
                        node
                    )
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Throws MissingFieldException if "node" was absent from the input.
        StaticIcon(node = node ?: throw MissingFieldException("node", descriptor.serialName))
    }

    /**
     * NodeBase.writeSelf runs first with this encoder and the descriptor. Node is written at index
     * 0 afterward, so any output writeSelf makes comes before the node element.
     */
    override fun serialize(encoder: Encoder, value: StaticIcon) = encoder.encodeStructure(descriptor) {
        NodeBase.writeSelf(value, this, descriptor)
        encodeSerializableElement(
            descriptor, 0, StaticIconModel.serializer(Action2.serializer()),
            value.node
        )
    }
}
