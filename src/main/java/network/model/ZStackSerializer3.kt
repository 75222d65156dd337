/*
 * Serializes ZStack3 as a structure named "ZStack" whose one required element, "node", is a
 * ZStackModel built from SealedNodeBase and Action2 serializers. Decoding reads node into a
 * star-projected local, tracks its presence in a bitmask, and passes both to the ZStack3
 * constructor after a cast. Encoding first calls SealedNodeBase.writeSelf on the open structure
 * and then writes node at index 0.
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
internal object ZStackSerializer3 : GeneratedSerializer<ZStack3> {

    /**
     * The false flag makes node required; its index 0 is shared by every read and write below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ZStack", this, 1).apply {
        addElement("node", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ZStackModel.serializer(SealedNodeBase.serializer(), Action2.serializer())
    )

    override fun deserialize(decoder: Decoder): ZStack3 {
        val descriptor = descriptor
        var local0: ZStackModel<*, *>? = null
        // Bit 0 records that node was decoded; with no node element the mask stays 0.
        var local1: Int = 0
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // When the format decodes sequentially, elements come in declaration order, so node is
        // read directly and the mask is set to 1.
        if (composite.decodeSequentially()) {
            val localData0 = composite.decodeSerializableElement(descriptor, 0, ZStackModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), null)
            local0 = localData0
            local1 = 1
        } else {
            // Otherwise indices are requested until -1 ends the loop, and any index other than 0
            // throws UnknownFieldException.
            mainLy@ while (true) {
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break@mainLy
                    0 -> {
                        // The earlier value is passed along, so a repeated node reaches the
                        // element serializer together with the previous result.
                        val localData0 = composite.decodeSerializableElement(descriptor, 0, ZStackModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), local0)
                        local0 = localData0
                        local1 = local1 or 0b00000000001
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure closes the structure and must follow the final element read.
        composite.endStructure(descriptor)
        // The cast restores the SealedNodeBase and Action2 type arguments that the star-projected
        // local lost.
        @Suppress("UNCHECKED_CAST")
        return ZStack3(local1, local0 as ZStackModel<SealedNodeBase, Action2>?)
    }

    override fun serialize(encoder: Encoder, value: ZStack3) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // writeSelf runs before node is encoded, so anything it writes comes ahead of node in the
        // same structure.
        SealedNodeBase.writeSelf(value, composite, descriptor)
        composite.encodeSerializableElement(descriptor, 0, ZStackModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), value.node)
        composite.endStructure(descriptor)
    }

}
