/*
 * Converts WhenTransition to and from a structure with two optional, nullable list elements,
 * "inTransition" and "outTransition", whose items use the InTransition and TransitionNode
 * serializers. Decoding fills both locals in fixed order or through an index loop, setting bit 0
 * or bit 1 of a mask for each element read. It then passes the mask with the lists to the
 * WhenTransition constructor. Encoding writes each list only when it is non-null or when the
 * format asks for default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object WhenTransitionSerializer : GeneratedSerializer<WhenTransition> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.WhenTransition", this, 2).apply {
            addElement("inTransition", true)
            addElement("outTransition", true)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each list serializer is wrapped with nullable because either element may be null.
        return arrayOf(
            ArrayListSerializer(InTransition.Companion.serializer()).nullable,
            ArrayListSerializer(TransitionNode.Companion.serializer()).nullable,
        )
    }
    
    override fun deserialize(decoder: Decoder): WhenTransition {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var inTransition: List<InTransition>? = null
        var outTransition: List<TransitionNode>? = null
        var seenMask = 0
        // Sequential mode reads both elements in order and leaves the mask at 0b11 = 3.
        if (compositeDecoder.decodeSequentially()) {
            inTransition = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ArrayListSerializer(
                InTransition.Companion.serializer()), inTransition)
            seenMask = seenMask or (1 shl 0)
            outTransition = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ArrayListSerializer(
                TransitionNode.Companion.serializer()), outTransition)
            seenMask = seenMask or (1 shl 1)
        } else {
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        // An explicit null in the input still sets the bit, while input with only
                        // "outTransition" yields mask 0b10 = 2 and leaves inTransition null.
                        inTransition = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ArrayListSerializer(
                            InTransition.Companion.serializer()), inTransition)
                        seenMask = seenMask or (1 shl 0)
                    }
                    1 -> {
                        outTransition = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ArrayListSerializer(
                            TransitionNode.Companion.serializer()), outTransition)
                        seenMask = seenMask or (1 shl 1)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // No missing-field check runs here, so absent lists stay null and show up only through the
        // mask.
        return WhenTransition(bitMask0 = seenMask, inTransition = inTransition, outTransition = outTransition)
    }
    
    override fun serialize(encoder: Encoder, value: WhenTransition) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // When default encoding is off, a null inTransition is left out of the output rather than
        // written as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.inTransition != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, ArrayListSerializer(InTransition.Companion.serializer()), value.inTransition)
        }
        // outTransition follows the same rule on its own, so the structure is written with no
        // elements when both lists are null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.outTransition != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ArrayListSerializer(TransitionNode.Companion.serializer()), value.outTransition)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
