/*
 * Converts ZStackElements to and from a structure with one required element "own", a list of
 * BasicStateStylingBlock<ZStackStyle> read and written through ArrayListSerializer, with
 * ZStackStyleSerializer for the style type. Decoding reads index 0 in sequential mode or through
 * an index loop, tracks arrival in seen and throws a missing-field error if the list never came.
 * Encoding writes the list directly, with nothing written ahead of it.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ZStackElementsSerializer :
    GeneratedSerializer<ZStackElements> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.ZStackElements", this, 1).apply {
            // false marks the list required; an empty list still counts as present, and only an
            // absent key fails.
            addElement("own", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ArrayListSerializer(BasicStateStylingBlock.serializer(ZStackStyleSerializer)))

    override fun deserialize(decoder: Decoder): ZStackElements {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var own: List<BasicStateStylingBlock<ZStackStyle>>? = null
        // Starts at 1 for sequential mode, which always decodes the list; the loop branch resets
        // it to 0.
        var seen = 1
        if (composite.decodeSequentially()) {
            own = composite.decodeSerializableElement(
                descriptor, 0, ArrayListSerializer(BasicStateStylingBlock.serializer(ZStackStyleSerializer)), null
            )
        } else {
            var reading = true
            seen = 0
            while (reading) {
                val index = composite.decodeElementIndex(descriptor)
                if (index != CompositeDecoder.DECODE_DONE) {
                    if (index != 0) {
                        // Only index 0 exists, so any other index aborts decoding.
                        throw UnknownFieldException(index)
                    }
                    // The list decoded so far is passed as the previous value when the key is
                    // read.
                    own = composite.decodeSerializableElement(
                        descriptor, 0, ArrayListSerializer(BasicStateStylingBlock.serializer(ZStackStyleSerializer)), own
                    )
                    seen = 1
                    continue
                }
                reading = false
            }
        }
        composite.endStructure(descriptor)
        // "own" is a required element
        if (1 != (seen and 1)) {
            // For input with no "own" key, seen stays 0 and this throws before the object is
            // built.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return ZStackElements(own!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: ZStackElements
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor, 0, ArrayListSerializer(BasicStateStylingBlock.serializer(ZStackStyleSerializer)), value.own
        )
        output.endStructure(descriptor)
    }
}
