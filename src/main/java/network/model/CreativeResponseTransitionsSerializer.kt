/*
 * Reads and writes CreativeResponseTransitions by hand as a structure with a single optional,
 * nullable element own at index 0. deserialize either takes that element in one sequential read
 * when the format allows it, or loops over decodeElementIndex until DECODE_DONE. serialize writes
 * own only when it is non-null or defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.serializer

internal object CreativeResponseTransitionsSerializer : GeneratedSerializer<CreativeResponseTransitions> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.raltetia.network.model.CreativeResponseTransitions") {
        element("own", serializer<CreativeResponseStyles?>().descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CreativeResponseStylesSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): CreativeResponseTransitions {
        val dec = decoder.beginStructure(descriptor)
        var ownInternal: Any? = null
        // Sequential mode means the format yields every element in declaration order, so index 0
        // is read directly with no index lookup.
        if (dec.decodeSequentially()) {
            ownInternal = dec.decodeNullableSerializableElement(descriptor, 0, CreativeResponseStylesSerializer)
        } else loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // The earlier ownInternal is passed as the previous value, so a repeated own key
                // is decoded with the prior result available, and ownInternal keeps whatever is
                // read last.
                0 -> ownInternal = dec.decodeNullableSerializableElement(descriptor, 0, CreativeResponseStylesSerializer, ownInternal)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // An input without own leaves ownInternal null, which gives own = null with no
        // missing-field error.
        return CreativeResponseTransitions(
            ownInternal as CreativeResponseStyles?
        )
    }

    override fun serialize(encoder: Encoder, value: CreativeResponseTransitions) {
        val output = encoder.beginStructure(descriptor)
        if ((output.shouldEncodeElementDefault(descriptor, 0)) || value.own != null) output.encodeNullableSerializableElement(descriptor, 0, CreativeResponseStylesSerializer, value.own)
        output.endStructure(descriptor)
    }
}
