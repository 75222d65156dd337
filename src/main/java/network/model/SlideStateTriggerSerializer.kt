/*
 * Converts SlideStateTrigger to and from a structure named "SlideStateTrigger" with one required
 * element, node, a SlideStateTriggerModel2 over StyleNode2. Decoding reads node in order or
 * through an index loop and builds the object from the bit mask and node. Encoding runs
 * CreativeNode2.write first and then writes node, all inside one structure.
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

internal object SlideStateTriggerSerializer : GeneratedSerializer<SlideStateTrigger> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("SlideStateTrigger", this, 1).apply {
        addElement("node", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SlideStateTriggerModel2.serializer(StyleNode2.serializer()))

    override fun deserialize(decoder: Decoder): SlideStateTrigger {
        val descriptor = descriptor
        // Despite its name, endStructureResult is the composite decoder returned by
        // beginStructure. Every element read and the final endStructure call go through it.
        val endStructureResult = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var node: SlideStateTriggerModel2<StyleNode2>? = null
        // On the sequential path, element 0 is read directly without asking for an index.
        if (endStructureResult.decodeSequentially()) {
            node = endStructureResult.decodeSerializableElement(
                descriptor,
                0,
                SlideStateTriggerModel2.serializer(StyleNode2.serializer()),
                null
            )
            bitMask0 = bitMask0 or 1
        } else {
            // The loop stops at DECODE_DONE and throws UnknownFieldException for any index except
            // 0, passing the current node as the previous value.
            loop@ while (true) {
                val index = endStructureResult.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        node = endStructureResult.decodeSerializableElement(
                            descriptor,
                            0,
                            SlideStateTriggerModel2.serializer(StyleNode2.serializer()),
                            node
                        )
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure only after every element has been consumed.
        endStructureResult.endStructure(descriptor)

        // If node was missing, the mask is 0 and node is null when they reach the constructor.
        return SlideStateTrigger(bitMask0, node)
    }

    override fun serialize(encoder: Encoder, `value`: SlideStateTrigger) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // CreativeNode2 output is placed in the structure before element 0.
        CreativeNode2.write(value, output, descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            SlideStateTriggerModel2.serializer(StyleNode2.serializer()),
            value.node
        )
        output.endStructure(descriptor)
    }
}
