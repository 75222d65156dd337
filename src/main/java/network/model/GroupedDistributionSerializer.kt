/*
 * Converts GroupedDistribution to and from a structure with one required element, node, at index
 * 0. Encoding opens the structure, lets BaseElement.writeSelf run on the same output and
 * descriptor, then writes node and closes. Decoding reads node either in one pass or by index,
 * records it in a bitmask, and refuses to build the object unless bit 1 is set.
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
object GroupedDistributionSerializer : GeneratedSerializer<GroupedDistribution> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("GroupedDistribution", this, 1).apply {
            addElement("node", false)
        }
    
    /**
     * Reused for childSerializers and for encoding; deserialize builds an equal serializer inline
     * with the same type arguments.
     */
    private val nodeSerializer: KSerializer<GroupedDistributionModel<LayoutNode2>> =
            GroupedDistributionModel.serializer(LayoutNode2.serializer())
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(nodeSerializer)
    
    override fun serialize(encoder: Encoder, value: GroupedDistribution) {
        val output = encoder.beginStructure(descriptor)
        // Parent class fields first, then the node
        BaseElement.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(descriptor, 0, nodeSerializer, value.node)
        output.endStructure(descriptor)
    }
    
    override fun deserialize(decoder: Decoder): GroupedDistribution {
        val input = decoder.beginStructure(descriptor)
        var mask = 0
        var argument0: GroupedDistributionModel<LayoutNode2>? = null
        // Sequential mode means the format promises elements in descriptor order, so node is read
        // directly without asking for an index.
        if (input.decodeSequentially()) {
            argument0 = input.decodeSerializableElement(descriptor, 0, GroupedDistributionModel.serializer(LayoutNode2.serializer()), null)
            mask = 1
        } else loop@while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    argument0 = input.decodeSerializableElement(descriptor, 0, GroupedDistributionModel.serializer(LayoutNode2.serializer()), argument0)
                    mask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // If the input ends without a node element, mask stays 0 and the library's missing-field
        // exception reports node instead of a null model being built.
        if (1 != (mask and 1)) {
            throwMissingFieldException(mask, 1, descriptor)
        }
        return GroupedDistribution(
            node = requireNotNull(argument0)
        )
    }
}
