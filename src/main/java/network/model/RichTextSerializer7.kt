/*
 * Reads and writes RichText7 as a structure named "RichText" with one required element, "node", at
 * index 0, typed by RichTextModel over ElementSerializerSource2. Decoding uses the sequential path
 * or the index loop, tracks node in bit 0 of seen, and reports a missing field when that bit is
 * clear. Encoding calls ModelBase.write on the composite encoder before writing node.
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

object RichTextSerializer7 : GeneratedSerializer<RichText7> {
    /**
     * Index 0 in this descriptor is the index both decode paths and the encoder use for node.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("RichText", this, 1).apply {
            addElement("node", isOptional = false)
        }

    /**
     * Builds the same RichTextModel serializer used when decoding and encoding, so the element
     * type the format sees agrees with them.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RichTextModel.serializer(ElementSerializerSource2.serializer()))

    override fun deserialize(decoder: Decoder): RichText7 = decoder.decodeStructure(descriptor) {
        // Bit 0 becomes 1 after node is decoded, and only that bit is checked afterwards.
        var seen = 0
        var node: RichTextModel<ElementSerializerSource2>? = null

        // Taken when elements arrive in descriptor order, so node is read directly without a
        // DECODE_DONE loop.
        if (decodeSequentially()) {
            node = decodeSerializableElement(
                descriptor, 0,
                RichTextModel.serializer(ElementSerializerSource2.serializer())
            )
            seen = 1
        } else {
            while (true)
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    0 -> {
                        // Supplies the previous node so that a duplicate key is decoded with the
                        // earlier value available.
                        node = decodeSerializableElement(
                            descriptor,
                            0,
                            RichTextModel.serializer(ElementSerializerSource2.serializer()),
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
        // The seen check runs first, so the cast never meets null. Missing node leaves seen at 0,
        // and 0 and 1 is 0, which throws.
        return@decodeStructure RichText7(node as RichTextModel<ElementSerializerSource2>)
    }

    override fun serialize(encoder: Encoder, value: RichText7) {
        encoder.encodeStructure(descriptor) {
            // ModelBase.write runs before node is encoded, so its output precedes node within the
            // structure.
            ModelBase.write(value, this, descriptor)
            encodeSerializableElement(
                descriptor, 0,
                RichTextModel.serializer(ElementSerializerSource2.serializer()), value.node
            )
        }
    }
}
