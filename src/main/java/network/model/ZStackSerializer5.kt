/*
 * Serializes ZStack4 as a structure named "ZStack" that holds one required "node", a ZStackModel
 * typed by CreativeNode children and StyleNode styles. The decoder accepts either sequential or
 * index-driven input and marks the element in seen0. After endStructure it throws a missing-field
 * error when bit 0 is unset. The encoder lets CreativeNode.writeSelf write into the structure
 * before element 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object ZStackSerializer5 : GeneratedSerializer<ZStack4> {
    /**
     * A single element whose false flag declares it non-optional, which keeps it consistent with
     * the mask check in deserialize.
     */
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ZStack", this, 1).apply {
        addElement("node", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Uses the same ZStackModel serializer as the decode and encode paths, and they must
        // change together.
        return arrayOf(ZStackModel.serializer(CreativeNode.serializer(), StyleNode.serializer()))
    }

    override fun deserialize(decoder: Decoder): ZStack4 {
        val dec = decoder.beginStructure(descriptor)
        var node: ZStackModel<CreativeNode, StyleNode>? = null
        var seen0 = 0
        // A sequential decoder gives element 0 directly, so no index loop is needed.
        if (dec.decodeSequentially()) {
            node = dec.decodeSerializableElement(descriptor,0, ZStackModel.serializer(CreativeNode.serializer(), StyleNode.serializer()), null)
            seen0 = 1
        } else {
            while (true) {
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Any index other than 0 is rejected. A repeated "node" is decoded again,
                        // with the earlier value passed as previous.
                        node = dec.decodeSerializableElement(descriptor,0, ZStackModel.serializer(CreativeNode.serializer(), StyleNode.serializer()), node)
                        seen0 = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // "node" is a required element
        if (1 != (seen0 and 1)) {
            throwMissingFieldException(seen0, 1, descriptor)
        }
        // The node is non-null because an absent "node" leaves seen0 at 0 and has already thrown.
        return ZStack4(
            node = node!!,
        )
    }

    override fun serialize(encoder: Encoder, value: ZStack4) {
        val out = encoder.beginStructure(descriptor)
        // CreativeNode.writeSelf gets the open output first, so its writes precede element 0.
        CreativeNode.writeSelf(value, out, descriptor)
        out.encodeSerializableElement(descriptor,0, ZStackModel.serializer(CreativeNode.serializer(), StyleNode.serializer()), value.node)
        out.endStructure(descriptor)
    }
}
