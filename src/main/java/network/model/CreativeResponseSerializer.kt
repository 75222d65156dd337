/*
 * Implements kotlinx.serialization's GeneratedSerializer for CreativeResponse, a structure with
 * one required element, "node". serialize lets ModelBase2.writeSelf write the value's inherited
 * state into the open structure first, then writes node at index 0. deserialize reads node either
 * in one sequential pass or through an index loop, and records in a bitmask whether it was seen.
 * It passes that mask with node to CreativeResponse's mask-taking constructor. The descriptor is
 * built once in init, and serialize, deserialize and descriptor all read it, so its element order
 * must match the index 0 used in both methods.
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

public object CreativeResponseSerializer : GeneratedSerializer<CreativeResponse> {
    override val descriptor: SerialDescriptor
        get() {
            return generatedDescriptor
        }

    private val generatedDescriptor: PluginGeneratedSerialDescriptor

    override fun serialize(encoder: Encoder, value: CreativeResponse) {
        val serialDesc = generatedDescriptor
        // ModelBase2.writeSelf runs after beginStructure and before node, so anything it writes
        // sits ahead of element 0 in the same structure.
        val output = encoder.beginStructure(serialDesc)
        ModelBase2.writeSelf(value, output, serialDesc)
        // The node serializer is built per call from the SealedNodeBase and Action2 serializers,
        // matching the CreativeResponseModel<SealedNodeBase, Action2> type of value.node.
        output.encodeSerializableElement(serialDesc, 0, CreativeResponseModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), value.node)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): CreativeResponse {
        val serialDesc = generatedDescriptor
        val input = decoder.beginStructure(serialDesc)
        var bitMask0: Int
        var node: CreativeResponseModel<SealedNodeBase, Action2>?
        if (input.decodeSequentially()) {
            node = input.decodeSerializableElement(
                serialDesc,
                0,
                CreativeResponseModel.serializer(SealedNodeBase.serializer(), Action2.serializer()),
                null,
            )
            // In sequential mode the format supplies every element in order, so node counts as
            // read and bit 0 is set without checking.
            bitMask0 = 1
        } else {
            var bitMask1 = 0
            var inWhile = true
            node = null
            while (inWhile) {
                // decodeElementIndex returns -1 once no elements remain, which ends the loop. Any
                // index other than 0 is rejected.
                when (val decode = input.decodeElementIndex(serialDesc)) {
                    -1 -> inWhile = false
                    0 -> {
                        // The node decoded so far is passed in as the previous value, so a
                        // repeated "node" key is decoded with the earlier result available.
                        node = input.decodeSerializableElement(
                            serialDesc,
                            0,
                            CreativeResponseModel.serializer(SealedNodeBase.serializer(), Action2.serializer()),
                            node,
                        )
                        bitMask1 = bitMask1 or 1
                    }

                    else -> throw UnknownFieldException(decode)
                }
            }
            // If the input had no "node" key, the mask stays 0 and node stays null. Both reach
            // CreativeResponse unchanged.
            bitMask0 = bitMask1
        }
        input.endStructure(serialDesc)
        return CreativeResponse(bitMask0, node)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // This array holds one entry, matching the one element added in init at index 0.
        return arrayOf(
            CreativeResponseModel.serializer(
                SealedNodeBase.serializer(),
                Action2.serializer(),
            ),
        )
    }

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("CreativeResponse", this, 1)
        // false marks node as not optional in the descriptor.
        serialDesc.addElement("node", false)
        generatedDescriptor = serialDesc
    }
}
