/*
 * Converts OverlayElements to and from a structure with two required elements. The first is own, a
 * list of BasicStateStylingBlock of OverlayStyles, and the second is wrapper, a list of
 * BasicStateStylingBlock of OverlayWrapperStyles. Decoding collects each element into an untyped
 * holder and records which indexes arrived in a two-bit mask. It checks the mask after
 * endStructure and only then casts the holders into the constructor. Encoding writes own at index
 * 0 and wrapper at index 1, in that fixed order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object OverlayElementsSerializer : GeneratedSerializer<OverlayElements> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.OverlayElements", OverlayElementsSerializer, 2).apply {
        addElement("own", false)
        addElement("wrapper", false)
    }

    /**
     * The serializers are listed in element order, own first and then wrapper, matching descriptor
     * indexes 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ArrayListSerializer(BasicStateStylingBlock.serializer<OverlayStyles>(OverlayStyles.serializer())),
        ArrayListSerializer(BasicStateStylingBlock.serializer<OverlayWrapperStyles>(OverlayWrapperStyles.serializer()))
    )

    override fun deserialize(decoder: Decoder): OverlayElements {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var own: Any? = null
        var wrapper: Any? = null
        // bit mask of the elements that were read
        var seen = 3
        if (compositeDecoder.decodeSequentially()) {
            own = compositeDecoder.decodeSerializableElement(descriptor, 0, ArrayListSerializer(BasicStateStylingBlock.serializer<OverlayStyles>(OverlayStyles.serializer())), own)
            wrapper = compositeDecoder.decodeSerializableElement(descriptor, 1, ArrayListSerializer(BasicStateStylingBlock.serializer<OverlayWrapperStyles>(OverlayWrapperStyles.serializer())), wrapper)
        } else {
            // The keyed path clears the mask and ORs in one bit per element read, so the two
            // elements may arrive in either order.
            seen = 0
            var reading = true
            while (reading) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> reading = false
                    0 -> {
                        own = compositeDecoder.decodeSerializableElement(descriptor, 0, ArrayListSerializer(BasicStateStylingBlock.serializer<OverlayStyles>(OverlayStyles.serializer())), own)
                        seen = seen or 1
                    }
                    1 -> {
                        wrapper = compositeDecoder.decodeSerializableElement(descriptor, 1, ArrayListSerializer(BasicStateStylingBlock.serializer<OverlayWrapperStyles>(OverlayWrapperStyles.serializer())), wrapper)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input holding only own gives seen 1, and 1 and 3 is 1, not 3, so
        // throwMissingFieldException is called with seen 1 and mask 3. Input holding both gives 3
        // and passes.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        return OverlayElements(own as List<BasicStateStylingBlock<OverlayStyles>>, wrapper as List<BasicStateStylingBlock<OverlayWrapperStyles>>)
    }

    override fun serialize(encoder: Encoder, value: OverlayElements) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, ArrayListSerializer(BasicStateStylingBlock.serializer<OverlayStyles>(OverlayStyles.serializer())), value.own)
        compositeEncoder.encodeSerializableElement(descriptor, 1, ArrayListSerializer(BasicStateStylingBlock.serializer<OverlayWrapperStyles>(OverlayWrapperStyles.serializer())), value.wrapper)
        compositeEncoder.endStructure(descriptor)
    }
}
