/*
 * Converts StaticImageBody to and from a structure whose one required element, node, holds a
 * StaticImageModel over LayoutNode2. deserialize reads node by either the sequential or the
 * index-driven route, recording it in bit 0x1 of a mask passed to the StaticImageBody constructor.
 * serialize first delegates to StaticImageBodyBase.writeSelf and then writes node. The private
 * file-level descriptor is built from the companion's instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class StaticImageSerializer10 : GeneratedSerializer<StaticImageBody> {
    /**
     * Always resolves to the file-level descriptor, whose element 0 is node.
     */
    override val descriptor: SerialDescriptor
        get() = StaticImageSerializerDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StaticImageModel.serializer(LayoutNode2.serializer()),
        )
    }

    override fun deserialize(decoder: Decoder): StaticImageBody {
        val serialDesc = descriptor
        // Zero until node is decoded, then 0x00000001; a missing node yields mask 0 with a null
        // node.
        var bitMask0 = 0
        var local0: StaticImageModel<LayoutNode2>? = null
        val compositeDecoder = decoder.beginStructure(serialDesc)
        // When the format decodes sequentially, node is taken as element 0 without querying
        // indexes.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeSerializableElement(
                serialDesc,
                0,
                StaticImageModel.serializer(LayoutNode2.serializer()),
                local0,
            )
            bitMask0 = bitMask0 or 0x00000001
        } else {
            var decodingFrom0 = true
            while (decodingFrom0) {
                // The loop ends on -1; index 0 decodes node; any other index throws
                // UnknownFieldException.
                when (val index0 = compositeDecoder.decodeElementIndex(serialDesc)) {
                    -1 -> decodingFrom0 = false
                    0 -> {
                        // The current local0 is supplied as the previous value, so a second node
                        // entry is decoded with the first one available.
                        local0 = compositeDecoder.decodeSerializableElement(
                            serialDesc,
                            0,
                            StaticImageModel.serializer(LayoutNode2.serializer()),
                            local0,
                        )
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    else -> throw UnknownFieldException(index0)
                }
            }
        }
        compositeDecoder.endStructure(serialDesc)
        return StaticImageBody(
            bitMask0 = bitMask0,
            node = local0,
        )
    }

    override fun serialize(encoder: Encoder, value: StaticImageBody) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // the base class writes its own part first
        StaticImageBodyBase.writeSelf(value, compositeEncoder, serialDesc)
        // Node is always written after the base part, matching isOptional = false.
        compositeEncoder.encodeSerializableElement(
            serialDesc,
            0,
            StaticImageModel.serializer(LayoutNode2.serializer()),
            value.node,
        )
        compositeEncoder.endStructure(serialDesc)
    }
    companion object {
        val instance = StaticImageSerializer10() }
    }

    private val StaticImageSerializerDescriptor =
        PluginGeneratedSerialDescriptor("StaticImage", StaticImageSerializer10.instance, 1).apply { addElement("node", isOptional = false) }
