/*
 * Reads and writes StaticImage as a structure with one required element, node, a StaticImageModel
 * parameterised with Action2. deserialize gathers node through the in-order path or the keyed loop
 * and throws MissingFieldException when node is absent. serialize lets SealedNodeBase.writeSelf
 * write first and then always writes node. The node serializer is built in three places, and all
 * three must agree.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StaticImageSerializer : GeneratedSerializer<StaticImage> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "StaticImage",
            this,
            1
        ).also {
            // false makes node required; the null check after decoding is what enforces it.
            it.addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<out Any?>> {
        return arrayOf(
            StaticImageModel.serializer(Action2.serializer())
        )
    }

    override fun deserialize(decoder: Decoder): StaticImage {
        val descriptor = descriptor
        // Stays null if the input never supplies index 0.
        var node: StaticImageModel<Action2>? = null
        var index: Int

        val struct = decoder.beginStructure(descriptor)

        if (struct.decodeSequentially()) {
            node = struct.decodeSerializableElement(
                descriptor, 0,
                StaticImageModel.serializer(Action2.serializer()),
            )
        } else {
            while (true) {
                index = struct.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                if (index == 0) {
                    // The previous node is passed in, so a repeated key is decoded together with
                    // what was read before.
                    node = struct.decodeSerializableElement(
                        descriptor, 0,
                        StaticImageModel.serializer(Action2.serializer()),
                        node
                    )
                } else {
                    // Only index 0 exists, so any other index throws.
                    throw UnknownFieldException(index)
                }
            }
        }

        struct.endStructure(descriptor)
        // When node is still null, this throws an exception naming node and the descriptor's
        // serial name, StaticImage.
        return StaticImage(
            node = node ?: throw MissingFieldException("node", descriptor.serialName),
        )
    }

    override fun serialize(encoder: Encoder, value: StaticImage) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // The parent's writer writes to the same output before node is encoded at index 0.
        SealedNodeBase.writeSelf(value, output, descriptor)
        // node is written without a default check because it has no default.
        output.encodeSerializableElement(
            descriptor, 0,
            StaticImageModel.serializer(Action2.serializer()),
            value.node
        )
        output.endStructure(descriptor)
    }
}
