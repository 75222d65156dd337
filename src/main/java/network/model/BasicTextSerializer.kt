/*
 * Reads and writes BasicText through kotlinx.serialization as a structure with one element, node,
 * which is a BasicTextModel of LayoutNode2. Both directions open a structure with the companion's
 * shared descriptor, handle element 0 and then close the structure. Decoding also records whether
 * node was seen and passes that to BasicText's constructor as a mask.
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

class BasicTextSerializer : GeneratedSerializer<BasicText> {
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BasicTextModel.serializer(
                LayoutNode2.serializer()
            )
        )

    override fun deserialize(decoder: Decoder): BasicText {
        val descriptor = descriptor
        var reading = true
        var nodePresent = false
        var node: BasicTextModel<LayoutNode2>? = null
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Formats that promise every element in index order take this branch and read node once.
        // Other formats report indices one at a time until decodeElementIndex returns -1.
        if (composite.decodeSequentially()) {
            node = composite.decodeSerializableElement(descriptor, 0, BasicTextModel.serializer(LayoutNode2.serializer()), node)
            nodePresent = true
        } else {
            while (reading) {
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        node = composite.decodeSerializableElement(descriptor, 0, BasicTextModel.serializer(LayoutNode2.serializer()), node)
                        nodePresent = true
                    }

                    -1 -> reading = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The mask is 1 when node was read (1 shr 0 is 1) and 0 when it never appeared. With a
        // mask of 0, node is still null.
        return BasicText(if (nodePresent != false) 1 shr 0 else 0, node)
    }

    override fun serialize(encoder: Encoder, value: BasicText) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // ModelBase.write gets the value and the encoder before element 0 is written, so anything
        // it emits comes before node in the output.
        ModelBase.write(value, composite, descriptor)
        composite.encodeSerializableElement(descriptor, 0, BasicTextModel.serializer(LayoutNode2.serializer()), value.node)
        composite.endStructure(descriptor)
    }

    companion object {
        /**
         * This is declared before the init block so the descriptor built below gets a non-null
         * serializer, because companion properties initialise in source order.
         */
        val serializer = BasicTextSerializer()
        val descriptor: SerialDescriptor

        init {
            val generatedDescriptor = PluginGeneratedSerialDescriptor("BasicText", serializer, 1)
            // The flag is false, so node is not optional and is treated as a required element.
            generatedDescriptor.addElement("node", false)
            descriptor = generatedDescriptor
        }
    }
}
