/*
 * Converts BasicTextElements to and from a structure with one required element, own, which is a
 * list of BasicStateStylingBlock entries styled by BasicTextStyle. Both directions build the same
 * list serializer from BasicStateStylingBlock.serializer and BasicTextStyle.serializer.
 * Deserialize rejects any input that never supplies own.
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

object BasicTextElementsSerializer : GeneratedSerializer<BasicTextElements> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.BasicTextElements", BasicTextElementsSerializer, 1).apply {
        addElement("own", false)
    }

    /**
     * Lists the one element serializer, for index 0, which is the index addElement gave own in the
     * descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ArrayListSerializer(BasicStateStylingBlock.serializer<BasicTextStyle>(BasicTextStyle.serializer())))

    override fun deserialize(decoder: Decoder): BasicTextElements {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var own: Any? = null
        // bit mask of the elements that were read
        var seen = 1
        // When the format reports sequential decoding, element 0 is read directly and seen keeps
        // its preset value 1. Otherwise seen starts at 0 and only reading index 0 sets it.
        if (compositeDecoder.decodeSequentially()) {
            own = compositeDecoder.decodeSerializableElement(descriptor, 0, ArrayListSerializer(BasicStateStylingBlock.serializer<BasicTextStyle>(BasicTextStyle.serializer())), own)
        } else {
            seen = 0
            var reading = true
            while (reading) {
                // decodeElementIndex returns -1 once the structure has no more elements, which
                // ends the loop. Any index other than 0 throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> reading = false
                    0 -> {
                        own = compositeDecoder.decodeSerializableElement(descriptor, 0, ArrayListSerializer(BasicStateStylingBlock.serializer<BasicTextStyle>(BasicTextStyle.serializer())), own)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: an input with no own entry leaves seen at 0. Then 0 and 1 is 0, not 1, so
        // throwMissingFieldException is called before the cast below.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return BasicTextElements(own as List<BasicStateStylingBlock<BasicTextStyle>>)
    }

    override fun serialize(encoder: Encoder, value: BasicTextElements) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, ArrayListSerializer(BasicStateStylingBlock.serializer<BasicTextStyle>(BasicTextStyle.serializer())), value.own)
        compositeEncoder.endStructure(descriptor)
    }
}
