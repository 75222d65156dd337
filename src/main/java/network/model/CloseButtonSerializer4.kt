/*
 * Turns CloseButton7 into, and back from, a one-element structure named "CloseButton" whose single
 * required element "node" holds a CloseButtonModel of SealedNodeBase and Action2. deserialize
 * opens the structure with the shared descriptor and reads node either in one sequential pass or
 * through an index loop. It then closes the structure and only afterwards checks its seen mask, so
 * a missing node fails before construction. serialize writes the element at index 0 with the same
 * child serializer, so both directions depend on the descriptor's element order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
object CloseButtonSerializer4 : GeneratedSerializer<CloseButton7> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("CloseButton", this, 1).apply {
            addElement("node", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CloseButtonModel.serializer(SealedNodeBase.serializer(), Action2.serializer())
    )

    override fun deserialize(decoder: Decoder): CloseButton7 {
        val dec = decoder.beginStructure(descriptor)
        var node: CloseButtonModel<SealedNodeBase, Action2>? = null
        // bit 0 is set once "node" has been read
        var seen = 0
        // Stays true until the decoder reports DECODE_DONE, which ends the index loop.
        var setField0 = true
        
        if (dec.decodeSequentially()) {
            node = dec.decodeSerializableElement(descriptor, 0, CloseButtonModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), null)
            seen = 1
        } else {
            while (setField0) {
                val idx = dec.decodeElementIndex(descriptor)
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> setField0 = false
                    0 -> {
                        // The earlier node is passed as the previous value, so a repeated "node"
                        // key is handed to the child serializer together with the first result.
                        node = dec.decodeSerializableElement(descriptor, 0, CloseButtonModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), node)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // Example: input with no node key leaves seen at 0, and 0 and 1 gives 0, so the
        // missing-field exception is thrown.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return CloseButton7(node as CloseButtonModel<SealedNodeBase, Action2>)
    }

    override fun serialize(encoder: Encoder, value: CloseButton7) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, CloseButtonModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), value.node)
        enc.endStructure(descriptor)
    }
}
