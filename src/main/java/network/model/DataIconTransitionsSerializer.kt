/*
 * Reads and writes DataIconTransitions as a structure with one optional element, own, using the
 * nullable form of DataIconStylesSerializer. deserialize fills a local from either the in-order
 * path or the keyed loop, closes the structure, and then builds the instance. serialize mirrors
 * this and writes own only when it is non-null or the format asks for defaults. The element name,
 * index 0 and serializer must stay the same across the descriptor, childSerializers, deserialize
 * and serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DataIconTransitionsSerializer : GeneratedSerializer<DataIconTransitions> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.DataIconTransitions", this, 1).also {
            // true marks own as optional, so input without it is not an error and own stays null.
            it.addElement("own", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Holds one entry per element, in index order.
        return arrayOf(DataIconStylesSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): DataIconTransitions {
        val descriptor = descriptor
        var own: DataIconStyles? = null
        var index: Int

        val struct = decoder.beginStructure(descriptor)

        // This path runs when the decoder promises every element in index order, so each element
        // is read once without asking for its index.
        if (struct.decodeSequentially()) {
            own = struct.decodeNullableSerializableElement(descriptor, 0, DataIconStylesSerializer)
        } else {
            while (true) {
                index = struct.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                if (index == 0) {
                    // The earlier value is passed in, so a repeated key is decoded together with
                    // what was read before.
                    own = struct.decodeNullableSerializableElement(descriptor, 0, DataIconStylesSerializer, own)
                } else {
                    throw UnknownFieldException(index)
                }
            }
        }

        struct.endStructure(descriptor)
        return DataIconTransitions(
            own = own,
        )
    }

    override fun serialize(encoder: Encoder, value: DataIconTransitions) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // With own null and defaults not requested, nothing is written. Decoding that output
        // leaves own null again, so the round trip keeps the value.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.own != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, DataIconStylesSerializer, value.own)
        }
        output.endStructure(serialDesc)
    }
}
