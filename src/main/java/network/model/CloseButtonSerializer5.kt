/*
 * Converts CloseButton8 to and from a structured encoding with kotlinx.serialization, using a
 * descriptor named "CloseButton" with one element, "node". Encoding writes the parent BaseElement
 * fields through BaseElement.writeSelf and then the node. Decoding reads only the node element,
 * then passes a bit mask of what it saw, along with the node, to the CloseButton8 constructor. The
 * same parameterized CloseButtonModel serializer appears in serialize, deserialize and
 * childSerializers, so a change to its type arguments must be made in all three.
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

object CloseButtonSerializer5 : GeneratedSerializer<CloseButton8> {
    /**
     * Element 0 is added as not optional, so formats treat "node" as required; the count 1 passed
     * to the constructor must equal the number of addElement calls.
     */
    private val generatedDescriptor = PluginGeneratedSerialDescriptor("CloseButton", this, 1).apply {
            addElement("node", false)
        }

    override val descriptor: SerialDescriptor
        get() = generatedDescriptor

    override fun serialize(encoder: Encoder, value: CloseButton8) {
        val serialDesc = generatedDescriptor
        val output = encoder.beginStructure(serialDesc)
        val self = CloseButton8.Companion
        // fields of the parent type are written first
        BaseElement.writeSelf(value, output, serialDesc)
        // The node is written at index 0 whatever its value, with a serializer built from the
        // BaseElement and LayoutNode2 serializers.
        if (true) output.encodeSerializableElement(serialDesc, 0,
                CloseButtonModel.serializer(BaseElement.serializer(), LayoutNode2.serializer()), value.node)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): CloseButton8 {
        val serialDesc = generatedDescriptor
        val input = decoder.beginStructure(serialDesc)
        var field0: Int
        var local0: Any? = null

        if (input.decodeSequentially()) {
            // sequential read
            var seenMask0 = 0
            // Sequential mode: the format supplies elements in declaration order with none
            // missing, so index 0 is read directly without asking for an index.
            local0 = input.decodeSerializableElement(serialDesc, 0,
                    CloseButtonModel.serializer(BaseElement.serializer(), LayoutNode2.serializer()), local0)
            seenMask0 = seenMask0 or (1 shl 0)
            field0 = seenMask0
        } else {
            var seenMask0 = 0
            var break0 = false
            while (!break0) {
                // Keyed mode: indexes arrive in any order until DECODE_DONE, and any index other
                // than 0 throws UnknownFieldException.
                val index = input.decodeElementIndex(serialDesc)

                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        break0 = true
                    }
                    0 -> {
                        local0 = input.decodeSerializableElement(serialDesc, 0,
                                CloseButtonModel.serializer(BaseElement.serializer(), LayoutNode2.serializer()), local0)
                        seenMask0 = seenMask0 or (1 shl 0)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // The mask is 1 if "node" appeared and 0 if it never did, in which case the node
            // passed on stays null.
            field0 = seenMask0
        }

        // bind deserialized value to local value

        @Suppress("UNCHECKED_CAST")
        val node = local0 as CloseButtonModel<BaseElement, LayoutNode2>?
        input.endStructure(serialDesc)
        return CloseButton8(
            field0, node)

    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serial0 = CloseButtonModel.serializer(BaseElement.serializer(), LayoutNode2.serializer())
        return arrayOf(serial0)
    }
}
