/*
 * Converts CarouselDistributionTransitions to and from a structure with one optional, nullable
 * element "own" at index 0, whose value goes through CarouselDistributionStylesSerializer.
 * Decoding keeps no record of which elements arrived, so an input without "own" yields an object
 * whose own is null. Encoding leaves the element out when own is null, unless the format asks for
 * default values to be written.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CarouselDistributionTransitionsSerializer :
    GeneratedSerializer<CarouselDistributionTransitions> {
    override
    val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.CarouselDistributionTransitions", this, 1).apply {
            // true marks the element optional, which is why decoding needs no missing-field check.
            addElement("own", true)
        }

    override
    fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(CarouselDistributionStylesSerializer.nullable)

    override
    fun deserialize(decoder: Decoder): CarouselDistributionTransitions {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var own: CarouselDistributionStyles? = null
        if (composite.decodeSequentially()) {
            own = composite.decodeNullableSerializableElement(
                descriptor, 0, CarouselDistributionStylesSerializer, null
            )
        } else {
            var reading = true
            while (reading) {
                val index = composite.decodeElementIndex(descriptor)
                if (index != CompositeDecoder.DECODE_DONE) {
                    if (index != 0) {
                        // Only index 0 is known, so any other index aborts decoding.
                        throw UnknownFieldException(index)
                    }
                    own = composite.decodeNullableSerializableElement(
                        descriptor, 0, CarouselDistributionStylesSerializer, own
                    )
                    continue
                }
                reading = false
            }
        }
        composite.endStructure(descriptor)
        // "own" is optional and stays null when absent
        return CarouselDistributionTransitions(own)
    }

    override
    fun serialize(
        encoder: Encoder,
        value: CarouselDistributionTransitions
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val shouldEncodeDefault = output.shouldEncodeElementDefault(descriptor, 0)
        val own = value.own
        // For example, a null own with defaults not requested skips the element and writes an
        // empty structure. A set own is always written, and with defaults requested a null own is
        // written explicitly.
        if (shouldEncodeDefault || own != null) {
            output.encodeNullableSerializableElement(
                descriptor, 0, CarouselDistributionStylesSerializer, own
            )
        }
        output.endStructure(descriptor)
    }
}
