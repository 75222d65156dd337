/*
 * Serializes ZStack6 under the name "ZStack" as a single required element, "node", holding a
 * ZStackModel over LayoutNode and Action2. deserialize supports both the sequential fast path and
 * indexed decoding, flags a decoded node in bit 0x1, and passes flag and value to the ZStack6
 * constructor that accepts the mask. serialize writes LayoutNode's base fields through
 * LayoutNode.writeSelf before node, all within one structure.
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

object ZStackSerializer7 : GeneratedSerializer<ZStack6> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ZStack", this, 1).apply {
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ZStackModel.serializer(LayoutNode.serializer(), Action2.serializer()))

    override fun deserialize(decoder: Decoder): ZStack6 {
        val dec = decoder.beginStructure(descriptor)
        var seen1 = 0
        var l0: ZStackModel<LayoutNode, Action2>? = null
        // Sequential decoders supply the lone element without an index lookup, so the bit is set
        // unconditionally.
        if (dec.decodeSequentially()) {
            l0 = dec.decodeSerializableElement(
                descriptor,
                0,
                ZStackModel.serializer(LayoutNode.serializer(), Action2.serializer()),
                null
            )
            seen1 = seen1 or 0x1
        } else {
            var loop = true
            while (loop) {
                // Any index other than 0 throws UnknownFieldException; a second node passes the
                // current l0 as the previous value.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        l0 = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            ZStackModel.serializer(LayoutNode.serializer(), Action2.serializer()),
                            l0
                        )
                        seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        return ZStack6(seen1, l0)
    }

    override fun serialize(encoder: Encoder, value: ZStack6) {
        val enc = encoder.beginStructure(descriptor)
        // Fields declared by the base class are written first
        LayoutNode.writeSelf(value, enc, descriptor)
        // node goes last, after whatever LayoutNode.writeSelf wrote.
        enc.encodeSerializableElement(
            descriptor,
            0,
            ZStackModel.serializer(LayoutNode.serializer(), Action2.serializer()),
            value.node
        )
        enc.endStructure(descriptor)
    }
}
