/*
 * Serializes GroupedDistribution3 as a structure named "GroupedDistribution" with one required
 * element, "node", holding a GroupedDistributionModel of LayoutNode2. Decoding reads that element
 * into a local and records its presence in a bitmask, and both go to the GroupedDistribution3
 * constructor. Encoding lets ModelBase.write add its output inside the same structure before node
 * is written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object GroupedDistributionSerializer3 : GeneratedSerializer<GroupedDistribution3> {

    /**
     * The false flag marks node as required, and its index 0 is the index every read and write
     * below uses.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("GroupedDistribution", this, 1).apply {
        addElement("node", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        GroupedDistributionModel.serializer(LayoutNode2.serializer())
    )

    override fun deserialize(decoder: Decoder): GroupedDistribution3 {
        val descriptor = descriptor
        var local0: GroupedDistributionModel<*>? = null
        // Presence bitmask: bit 0 is set once node has been decoded, so a structure without node
        // yields 0.
        var local1: Int = 0
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode the format supplies elements in declaration order, so node is read
        // straight from index 0 and the mask is set to 1 without asking for indices.
        if (composite.decodeSequentially()) {
            val localData0 = composite.decodeSerializableElement(descriptor, 0, GroupedDistributionModel.serializer(LayoutNode2.serializer()), null)
            local0 = localData0
            local1 = 1
        } else {
            // Otherwise indices arrive in any order until -1 signals the end, and any index other
            // than 0 throws UnknownFieldException.
            mainLy@ while (true) {
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break@mainLy
                    0 -> {
                        // The value decoded so far is passed as the previous value, so a repeated
                        // node element is handed to the element serializer with the earlier
                        // result.
                        val localData0 = composite.decodeSerializableElement(descriptor, 0, GroupedDistributionModel.serializer(LayoutNode2.serializer()), local0)
                        local0 = localData0
                        local1 = local1 or 0b00000000001
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow the last element read, because the format uses it to close the
        // structure.
        composite.endStructure(descriptor)
        // The local is star-projected, so this cast restores the LayoutNode2 type argument the
        // constructor expects.
        @Suppress("UNCHECKED_CAST")
        return GroupedDistribution3(local1, local0 as GroupedDistributionModel<LayoutNode2>?)
    }

    override fun serialize(encoder: Encoder, value: GroupedDistribution3) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // ModelBase.write runs first, so whatever it writes precedes the node
        // element.
        ModelBase.write(value, composite, descriptor)
        composite.encodeSerializableElement(descriptor, 0, GroupedDistributionModel.serializer(LayoutNode2.serializer()), value.node)
        composite.endStructure(descriptor)
    }

}
