/*
 * Reads and writes OneByOneDistribution as a structure with one required element, node, a
 * OneByOneDistributionModel over LayoutNode. deserialize collects node by the in-order path or the
 * keyed loop and throws MissingFieldException if node never arrived. serialize first lets
 * BaseElement.writeSelf write into the open structure, then always writes node. Every element
 * write must come after beginStructure and before endStructure.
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

object OneByOneDistributionSerializer : GeneratedSerializer<OneByOneDistribution> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "OneByOneDistribution",
            this,
            1
        ).also {
            // false makes node required; the null check after the loop is what enforces this.
            it.addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<out Any?>> {
        return arrayOf(
            OneByOneDistributionModel.serializer(LayoutNode.serializer())
        )
    }

    override fun deserialize(decoder: Decoder): OneByOneDistribution {
        val descriptor = descriptor
        // Stays null until index 0 is read, so null at the end means the input lacked node.
        var node: OneByOneDistributionModel<LayoutNode>? = null
        var index: Int

        val struct = decoder.beginStructure(descriptor)

        if (struct.decodeSequentially()) {
            // The element serializer is built for LayoutNode children here, in childSerializers
            // and in serialize, and all three must agree.
            node = struct.decodeSerializableElement(
                descriptor, 0,
                OneByOneDistributionModel.serializer(LayoutNode.serializer()),
            )
        } else {
            while (true) {
                index = struct.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                if (index == 0) {
                    node = struct.decodeSerializableElement(
                        descriptor, 0,
                        OneByOneDistributionModel.serializer(LayoutNode.serializer()),
                        node
                    )
                } else {
                    // Any index other than 0 is rejected rather than skipped.
                    throw UnknownFieldException(index)
                }
            }
        }

        struct.endStructure(descriptor)
        return OneByOneDistribution(
            node = node ?: throw MissingFieldException("node", descriptor.serialName),
        )
    }

    override fun serialize(encoder: Encoder, value: OneByOneDistribution) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Runs after beginStructure and before node, so whatever it writes lands in the same
        // structure ahead of index 0.
        BaseElement.writeSelf(value, output, descriptor)
        // node has no default, so it is written every time, with no shouldEncodeElementDefault
        // check.
        output.encodeSerializableElement(
            descriptor, 0,
            OneByOneDistributionModel.serializer(LayoutNode.serializer()),
            value.node
        )
        output.endStructure(descriptor)
    }
}
