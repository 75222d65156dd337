/*
 * Implements kotlinx.serialization's GeneratedSerializer for DataImage, a structure with one
 * required element, "node", of type DataImageModel<Action2>. serialize calls
 * SealedNodeBase.writeSelf to write inherited state into the open structure, then writes node at
 * index 0. deserialize reads node sequentially or by looping over the indices the format reports,
 * and sets bit 0 of a mask when it is read. The mask and node go to DataImage's mask-taking
 * constructor. The descriptor built in init must keep node at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object DataImageSerializer : GeneratedSerializer<DataImage> {
    override fun serialize(encoder: Encoder, value: DataImage) {
        val serialDesc = generatedDescriptor
        val output = encoder.beginStructure(serialDesc)
        // writeSelf runs before element 0, so inherited state precedes node inside the same
        // structure.
        SealedNodeBase.writeSelf(value, output, serialDesc)
        output.encodeSerializableElement(serialDesc, 0, DataImageModel.serializer(Action2.serializer()), value.node)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): DataImage {
        val serialDesc = generatedDescriptor
        val input = decoder.beginStructure(serialDesc)
        var bitMask0: Int
        var node: DataImageModel<Action2>?
        if (input.decodeSequentially()) {
            node = input.decodeSerializableElement(
                serialDesc,
                0,
                DataImageModel.serializer(Action2.serializer()),
                null,
            )
            // The sequential path assumes the one element is present, so the mask is set to 1
            // without checking.
            bitMask0 = 1
        } else {
            var bitMask1 = 0
            var inWhile = true
            node = null
            while (inWhile) {
                // -1 means no elements remain. Any index above 0 throws UnknownFieldException.
                when (val decode = input.decodeElementIndex(serialDesc)) {
                    -1 -> inWhile = false
                    0 -> {
                        // The previously decoded node is passed as the old value for a repeated
                        // key.
                        node = input.decodeSerializableElement(
                            serialDesc,
                            0,
                            DataImageModel.serializer(Action2.serializer()),
                            node,
                        )
                        bitMask1 = bitMask1 or 1
                    }

                    else -> throw UnknownFieldException(decode)
                }
            }
            // The mask is 0 when "node" was absent, and node is then null.
            bitMask0 = bitMask1
        }
        input.endStructure(serialDesc)
        return DataImage(bitMask0, node)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            DataImageModel.serializer(
                Action2.serializer(),
            ),
        )
    }

    override val descriptor: SerialDescriptor
        get() {
            return generatedDescriptor
        }

    private val generatedDescriptor: PluginGeneratedSerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("DataImage", this, 1)
        // false declares node required in the descriptor.
        serialDesc.addElement("node", false)
        generatedDescriptor = serialDesc
    }
}
