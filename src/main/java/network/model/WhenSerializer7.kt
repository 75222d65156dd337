/*
 * Serializes When4 as a structure named "When" with one required element, "node", which is a
 * WhenModel of LayoutNode children and Action2 actions. Deserialization tracks that element in
 * seen0 and throws if it never arrived. Serialization first hands the open output to
 * LayoutNode.writeSelf and only then writes "node".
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

internal object WhenSerializer7 : GeneratedSerializer<When4> {
    /**
     * The false flag marks "node" as required, matching the seen0 check further down.
     */
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("When", this, 1).apply {
        addElement("node", false)
    }

    /**
     * These serializers must match the WhenModel serializer built in both decode branches and in
     * serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(WhenModel.serializer(LayoutNode.serializer(), Action2.serializer()))
    }

    override fun deserialize(decoder: Decoder): When4 {
        val dec = decoder.beginStructure(descriptor)
        var node: WhenModel<LayoutNode, Action2>? = null
        var seen0 = 0
        // In sequential mode the single element is read directly at index 0, with no previous
        // value.
        if (dec.decodeSequentially()) {
            node = dec.decodeSerializableElement(descriptor,0, WhenModel.serializer(LayoutNode.serializer(), Action2.serializer()), null)
            seen0 = 1
        } else {
            while (true) {
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Passes the node decoded so far as the previous value. For example, when
                        // "node" appears twice, the second read receives the first result.
                        node = dec.decodeSerializableElement(descriptor,0, WhenModel.serializer(LayoutNode.serializer(), Action2.serializer()), node)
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
        // The assertion is safe because a missing "node" has already thrown when seen0 is 0.
        return When4(
            node = node!!,
        )
    }

    override fun serialize(encoder: Encoder, value: When4) {
        val out = encoder.beginStructure(descriptor)
        // Runs on the open structure before element 0, so whatever LayoutNode.writeSelf writes
        // comes before "node" in the output.
        LayoutNode.writeSelf(value, out, descriptor)
        out.encodeSerializableElement(descriptor,0, WhenModel.serializer(LayoutNode.serializer(), Action2.serializer()), value.node)
        out.endStructure(descriptor)
    }
}
