/*
 * Encodes and decodes ScrollableColumnElements as a one-element structure whose element "own" is a
 * required list of GenericWrapper items, each handled by ScrollableColumnStyleSerializer. Decoding
 * records the element in the seen0 bit mask and then checks that mask after endStructure. The
 * suppressions give access to the library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object ScrollableColumnElementsSerializer : GeneratedSerializer<ScrollableColumnElements> {
    /**
     * The false flag makes "own" non-optional, which matches the mask check in deserialize.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.ScrollableColumnElements", this, 1).apply {
            addElement("own", false)
        }

    /**
     * Lists the element serializers in index order, and they must stay identical to the ones used
     * in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ArrayListSerializer(GenericWrapper.serializer(ScrollableColumnStyleSerializer)))

    override fun deserialize(decoder: Decoder): ScrollableColumnElements {
        val dec = decoder.beginStructure(descriptor)
        var own: List<GenericWrapper<ScrollableColumnStyle>>? = null
        var seen0 = 0
        // Sequential decoders supply elements in descriptor order, so element 0 is read once
        // without asking for an index.
        if (dec.decodeSequentially()) {
            own =
                dec.decodeSerializableElement(
                    descriptor,
                    0,
                    ArrayListSerializer(GenericWrapper.serializer(ScrollableColumnStyleSerializer)),
                    null
                )
            seen0 = 1
        } else {
            // Other decoders return indices in any order until DECODE_DONE. A repeated "own"
            // replaces the earlier list, and any index other than 0 throws UnknownFieldException.
            loop@while(true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        own =
                            dec.decodeSerializableElement(
                                descriptor,
                                0,
                                ArrayListSerializer(GenericWrapper.serializer(ScrollableColumnStyleSerializer))
                            )
                        seen0 = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // "own" is a required element
        if (1 != (seen0 and 1)) {
            throwMissingFieldException(seen0, 1, descriptor)
        }
        // The assertion cannot fail here, because an input without "own" leaves seen0 at 0 and has
        // already thrown.
        return ScrollableColumnElements(own = own!!)
    }
    /**
     * Writes "own" unconditionally, even an empty list, so the encoded output always passes the
     * required-element check when decoded.
     */
    override fun serialize(encoder: Encoder, value: ScrollableColumnElements) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            ArrayListSerializer(GenericWrapper.serializer(ScrollableColumnStyleSerializer)),
            value.own
        )

        output.endStructure(descriptor)
    }
}
