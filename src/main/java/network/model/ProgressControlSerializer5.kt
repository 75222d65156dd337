/*
 * Reads and writes ProgressControl4 as a structure named "ProgressControl" with one required
 * element, "node", a ProgressControlModel of CreativeNode and StyleNode. The object is internal,
 * so only its own module can reference it. deserialize fills node through the sequential path or
 * the index loop and sets bit 0 of seen when it does. It then ends the structure and rejects input
 * where the bit is clear. serialize writes value.node at index 0. Every call site builds the child
 * serializer from the same CreativeNode and StyleNode serializers, and all of them must name the
 * same pair to match childSerializers.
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
internal object ProgressControlSerializer5 : GeneratedSerializer<ProgressControl4> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ProgressControl", this, 1).apply {
            addElement("node", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ProgressControlModel.serializer(CreativeNode.serializer(), StyleNode.serializer())
    )

    override fun deserialize(decoder: Decoder): ProgressControl4 {
        val dec = decoder.beginStructure(descriptor)
        var node: ProgressControlModel<CreativeNode, StyleNode>? = null
        // bit 0 is set once "node" has been read
        var seen = 0
        // Loop flag for the non-sequential path, cleared on DECODE_DONE.
        var setField0 = true
        
        if (dec.decodeSequentially()) {
            node = dec.decodeSerializableElement(descriptor, 0, ProgressControlModel.serializer(CreativeNode.serializer(), StyleNode.serializer()), null)
            seen = 1
        } else {
            while (setField0) {
                val idx = dec.decodeElementIndex(descriptor)
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> setField0 = false
                    0 -> {
                        node = dec.decodeSerializableElement(descriptor, 0, ProgressControlModel.serializer(CreativeNode.serializer(), StyleNode.serializer()), node)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // Example: an empty structure gives seen 0, and 0 and 1 is 0, so
        // throwMissingFieldException reports node as missing.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // Reached only after the mask check, so node was assigned by one of the decode branches.
        return ProgressControl4(node as ProgressControlModel<CreativeNode, StyleNode>)
    }

    override fun serialize(encoder: Encoder, value: ProgressControl4) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, ProgressControlModel.serializer(CreativeNode.serializer(), StyleNode.serializer()), value.node)
        enc.endStructure(descriptor)
    }
}
