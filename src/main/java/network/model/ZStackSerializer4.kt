/*
 * Encodes and decodes ZStackWrapper as a structure with one required element, node. node holds a
 * ZStackModel whose two type parameters use BaseSerialModel's and LayoutNode's serializers.
 * serialize opens the structure and lets BottomSheetNodeWriter write into that same encoder. It
 * then writes node at index 0 and closes the structure. deserialize reads node either sequentially
 * or through an index loop, records in a bit mask whether it was seen, and passes mask and value
 * to the wrapper's constructor. The two type serializers must appear in the same order in
 * childSerializers and in both methods.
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

object ZStackSerializer4 :
    GeneratedSerializer<ZStackWrapper> {

    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "ZStack",
            this,
            elementsCount = 1
        )
        serialDescriptor.addElement(
            name = "node",
            isOptional = false
        )
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ZStackModel.serializer(BaseSerialModel.serializer(), LayoutNode.serializer())
    )

    override fun serialize(
        encoder: Encoder,
        value: ZStackWrapper
    ) {
        // Every write must happen on elementOutput between this beginStructure and the matching
        // endStructure below.
        val elementOutput = encoder.beginStructure(descriptor)

        // Writes the properties declared by the parent type first
        BottomSheetNodeWriter.writeSelf(
            value,
            elementOutput,
            descriptor
        )
        elementOutput.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = ZStackModel.serializer(BaseSerialModel.serializer(), LayoutNode.serializer()),
            value = value.node
        )
        elementOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ZStackWrapper {

        val elementDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var value1: ZStackModel<BaseSerialModel, LayoutNode>? = null
        var bitMask0 = 0

        // A format that returns true promises all elements in declaration order, so node is read
        // once without asking for an index.
        if (elementDecoder.decodeSequentially()) {
            value1 = elementDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = ZStackModel.serializer(BaseSerialModel.serializer(), LayoutNode.serializer()),
                previousValue = value1
            )
            bitMask0 = 0b1
        } else {
            loop@ while (true) {
                val index = elementDecoder.decodeElementIndex(descriptor)
                // -1 marks the end of the structure, and any index other than -1 or 0 throws
                // UnknownFieldException.
                when (index) {
                    -1 -> {
                        break@loop
                    }
                    0 -> {
                        // previousValue holds the earlier result when index 0 repeats, and the
                        // later read is the one kept.
                        value1 = elementDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = ZStackModel.serializer(BaseSerialModel.serializer(), LayoutNode.serializer()),
                            previousValue = value1
                        )
                        // If node never appears, value1 stays null and bitMask0 stays 0, and the
                        // constructor receives both unchanged.
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        elementDecoder.endStructure(descriptor)

        return ZStackWrapper(
            bitMask0,
            value1
        )
    }
}
