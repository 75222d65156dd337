/*
 * Converts CreativeResponse2 to and from a kotlinx.serialization format as a structure with one
 * required element, "node". That element is handled by a CreativeResponseModel serializer built
 * from the SealedNodeBase and Action2 serializers. The descriptor takes this object so the library
 * can get element descriptors from childSerializers(). deserialize reads node either in one
 * sequential step or through an index loop, then checks a bit mask so a missing node fails before
 * anything is built. serialize always writes node. The file-level suppressions and opt-in allow
 * references to internal kotlinx.serialization APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object CreativeResponseSerializer2 : GeneratedSerializer<CreativeResponse2> {
    /**
     * The serial name is "CreativeResponse", not the Kotlin class name. The count 1 must match the
     * single addElement call, and false marks node as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("CreativeResponse", CreativeResponseSerializer2, 1).apply {
        addElement("node", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(

            CreativeResponseModel.serializer(SealedNodeBase.serializer(), Action2.serializer()),
        )
    }

    override fun deserialize(decoder: Decoder): CreativeResponse2 {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read
        var seen = 0
        var decoding = true
        var node: Any? = null
        // When the format promises every element in declaration order, node is read straight from
        // index 0 with no previous value.
        if (compositeDecoder.decodeSequentially()) {
            node = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                CreativeResponseModel.serializer(SealedNodeBase.serializer(), Action2.serializer()),
                null,
            )
            seen = 1
        } else {
            while (decoding) {
                val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                // -1 ends the structure. Any index other than 0 means the input names an element
                // this descriptor lacks, so decoding stops with UnknownFieldException.
                when (decodeElementIndex) {
                    -1 -> decoding = false
                    0 -> {
                        node = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            CreativeResponseModel.serializer(SealedNodeBase.serializer(), Action2.serializer()),
                            node,
                        )
                        seen = 1
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Example: input without node ends the loop with seen = 0. Since 0 and 1 is 0,
        // throwMissingFieldException reports node as missing.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        @Suppress("UNCHECKED_CAST")
        return CreativeResponse2(node as CreativeResponseModel<SealedNodeBase, Action2>)
    }

    override fun serialize(encoder: Encoder, value: CreativeResponse2) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            CreativeResponseModel.serializer(SealedNodeBase.serializer(), Action2.serializer()),
            value.node,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
