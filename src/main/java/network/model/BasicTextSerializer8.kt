/*
 * Converts BasicTextBody to and from a one-element structure whose only field, node, holds a
 * BasicTextModel parameterized by Action2. Decoding reads node in one of two ways: directly in
 * sequential mode, or by looping over element indexes. Each read is recorded in a bit mask that is
 * handed to the BasicTextBody constructor. Encoding lets BasicTextBodyBase.writeSelf emit its part
 * and then always writes node. Both directions use the file-level descriptor built from the shared
 * instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class BasicTextSerializer8 : GeneratedSerializer<BasicTextBody> {
    /**
     * Returns the same file-level descriptor on every call, so index 0 always means node.
     */
    override val descriptor: SerialDescriptor
        get() = BasicTextSerializerDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BasicTextModel.serializer(Action2.serializer()),
        )
    }

    override fun deserialize(decoder: Decoder): BasicTextBody {
        val serialDesc = descriptor
        // Bit 0x1 is set once node has been read; if the input never names node, the constructor
        // receives 0 and a null node.
        var bitMask0 = 0
        var local0: BasicTextModel<Action2>? = null
        val compositeDecoder = decoder.beginStructure(serialDesc)
        // In sequential mode the format supplies elements in index order, so node is read once
        // without asking for an index.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeSerializableElement(
                serialDesc,
                0,
                BasicTextModel.serializer(Action2.serializer()),
                local0,
            )
            bitMask0 = bitMask0 or 0x00000001
        } else {
            var decodingFrom0 = true
            while (decodingFrom0) {
                // Index -1 ends the loop, 0 reads node, and any other index throws
                // UnknownFieldException.
                when (val index0 = compositeDecoder.decodeElementIndex(serialDesc)) {
                    -1 -> decodingFrom0 = false
                    0 -> {
                        local0 = compositeDecoder.decodeSerializableElement(
                            serialDesc,
                            0,
                            BasicTextModel.serializer(Action2.serializer()),
                            local0,
                        )
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    else -> throw UnknownFieldException(index0)
                }
            }
        }
        compositeDecoder.endStructure(serialDesc)
        return BasicTextBody(
            bitMask0 = bitMask0,
            node = local0,
        )
    }

    override fun serialize(encoder: Encoder, value: BasicTextBody) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // the base class writes its own part first
        BasicTextBodyBase.writeSelf(value, compositeEncoder, serialDesc)
        // Node is written unconditionally, matching its required flag in the descriptor.
        compositeEncoder.encodeSerializableElement(
            serialDesc,
            0,
            BasicTextModel.serializer(Action2.serializer()),
            value.node,
        )
        compositeEncoder.endStructure(serialDesc)
    }
    companion object {
        val instance = BasicTextSerializer8() }
    }

    private val BasicTextSerializerDescriptor =
        PluginGeneratedSerialDescriptor("BasicText", BasicTextSerializer8.instance, 1).apply { addElement("node", isOptional = false) }
