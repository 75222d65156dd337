/*
 * Converts TextNode to and from a structure named Position with one required element, predicate,
 * which PositionPredicateSerializer handles. serialize writes that element. deserialize reads it
 * either directly in sequential mode or through an index loop, and sets bit 0x1 of a mask once the
 * element is seen. After the presence check, the mask and the decoded PositionPredicate go to the
 * TextNode constructor.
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
object PositionSerializer : GeneratedSerializer<TextNode> {
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(PositionPredicateSerializer)

    override fun serialize(encoder: Encoder, value: TextNode) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, PositionPredicateSerializer, value.predicate)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TextNode {
        val localDesc = descriptor
        var bitMask0 = 0
        var local0: PositionPredicate? = null
        val cinput = decoder.beginStructure(localDesc)
        if (cinput.decodeSequentially()) {
            local0 = cinput.decodeSerializableElement(localDesc, 0, PositionPredicateSerializer, null)
            bitMask0 = 1
        } else {
            // In the loop, any index other than 0 throws UnknownFieldException. A repeated
            // predicate is decoded with the earlier value passed in, and the mask simply stays 1.
            loop@ while (true) {
                val index = cinput.decodeElementIndex(localDesc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = cinput.decodeSerializableElement(localDesc, 0, PositionPredicateSerializer, local0)
                        bitMask0 = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        cinput.endStructure(localDesc)
        // The predicate element is required.
        if (bitMask0 and 0x1 == 0) throwMissingFieldException(bitMask0, 0x1, localDesc)
        // The non-null assertion depends on the check above: a missing predicate leaves the mask
        // at 0, which throws before this line is reached.
        return TextNode(bitMask0, local0!!)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("Position", this, 1).apply {
            addElement("predicate", false)
        }
}
