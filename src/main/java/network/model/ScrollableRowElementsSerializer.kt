/*
 * Encodes ScrollableRowElements as a structure with one element, own, which holds a list of
 * GenericWrapper values whose contents use ScrollableRowStyleSerializer. Decoding either reads the
 * list in one sequential step or loops over decodeElementIndex until DECODE_DONE, throwing
 * UnknownFieldException on any index but 0. Encoding always writes the list, even when it is
 * empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.serializer

@Suppress("DuplicatedCode")
internal object ScrollableRowElementsSerializer : GeneratedSerializer<ScrollableRowElements> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.raltetia.network.model.ScrollableRowElements") {
        element("own", serializer<List<GenericWrapper<ScrollableRowStyle>>>().descriptor)
    }

    /**
     * A fresh ListSerializer is built here and on each read and write, and each one wraps the same
     * element serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(GenericWrapper.serializer(ScrollableRowStyleSerializer))
    )

    override fun deserialize(decoder: Decoder): ScrollableRowElements {
        val dec = decoder.beginStructure(descriptor)
        var ownInternal: Any? = null
        if (dec.decodeSequentially()) {
            ownInternal = dec.decodeSerializableElement(descriptor, 0, ListSerializer(GenericWrapper.serializer(ScrollableRowStyleSerializer)))
        } else loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // On a repeated own key, the previous list is passed along as the previous value,
                // and ownInternal takes whatever the decoder returns.
                0 -> ownInternal = dec.decodeSerializableElement(descriptor, 0, ListSerializer(GenericWrapper.serializer(ScrollableRowStyleSerializer)), ownInternal)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // If own never appears, ownInternal is still null, and this cast to a non-null list throws
        // instead of returning a result.
        return ScrollableRowElements(ownInternal as List<GenericWrapper<ScrollableRowStyle>>)
    }

    override fun serialize(encoder: Encoder, value: ScrollableRowElements) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ListSerializer<GenericWrapper<ScrollableRowStyle>>(GenericWrapper.serializer(
            ScrollableRowStyleSerializer)), value.own)
        output.endStructure(descriptor)
    }
}
