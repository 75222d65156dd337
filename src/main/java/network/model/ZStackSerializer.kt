/*
 * Serializes the internal ZStack type as a structure named "ZStack" holding one mandatory element,
 * "node", a ZStackModel over ModelBase and LayoutNode2. deserialize supports both a format's
 * in-order fast path and the general index-driven loop. After the structure closes, it verifies
 * through a bit mask that node was present, then casts it to the model type for the ZStack
 * constructor. serialize writes node every time between beginStructure and endStructure. The
 * suppressions and opt-in at the top grant access to internal kotlinx.serialization APIs.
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

internal object ZStackSerializer : GeneratedSerializer<ZStack> {
    /**
     * Passing this object in lets the descriptor build its element descriptor from
     * childSerializers(). The size 1 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ZStack", ZStackSerializer, 1).apply {
        addElement("node", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(

            ZStackModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()),
        )
    }

    override fun deserialize(decoder: Decoder): ZStack {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read
        var seen = 0
        var decoding = true
        var node: Any? = null
        if (compositeDecoder.decodeSequentially()) {
            node = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                ZStackModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()),
                null,
            )
            seen = 1
        } else {
            while (decoding) {
                val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                // The decoder reports which element comes next. 0 is node, -1 means the structure
                // is finished, and anything else is rejected.
                when (decodeElementIndex) {
                    -1 -> decoding = false
                    0 -> {
                        node = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            ZStackModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()),
                            node,
                        )
                        seen = 1
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)
        // seen is 1 only after node has been decoded. Input lacking node leaves it 0 and triggers
        // the missing-field exception for this descriptor.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        @Suppress("UNCHECKED_CAST")
        return ZStack(node as ZStackModel<ModelBase, LayoutNode2>)
    }

    override fun serialize(encoder: Encoder, value: ZStack) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)

        // node is required, so there is no default check here. It is always encoded with the same
        // serializer used in decoding.
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            ZStackModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()),
            value.node,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
