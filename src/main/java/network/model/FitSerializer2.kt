/*
 * Encodes FitSize as a structure named fit with one required ContentFit element, value, at index
 * 0. deserialize reads it in one sequential step or through a decodeElementIndex loop. It rejects
 * any other index with UnknownFieldException and fails when value never arrives, so a FitSize is
 * only built around a decoded ContentFit. serialize always writes value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

public object FitSerializer2 : GeneratedSerializer<FitSize> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("fit") {
        element("value", serializer<ContentFit>().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContentFit.Companion.serializer()
    )

    override fun deserialize(decoder: Decoder): FitSize {
        val dec = decoder.beginStructure(descriptor)
        var valueInternal: Any? = null
        if (dec.decodeSequentially()) {
            valueInternal = dec.decodeSerializableElement(descriptor, 0, ContentFit.Companion.serializer())
        } else loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Passing the earlier valueInternal gives the decoder the previous result when
                // value appears more than once, and the assignment keeps the last one read.
                0 -> valueInternal = dec.decodeSerializableElement(descriptor, 0, ContentFit.Companion.serializer(), valueInternal)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // If "value" is missing, valueInternal stays null and a MissingFieldException is
        // thrown instead of producing a FitSize.
        if (valueInternal == null) throwMissingFieldException(0, 1, descriptor)
        // This line is reached only after the null check, so valueInternal holds a decoded value
        // for the cast to ContentFit.
        return FitSize(1, valueInternal as ContentFit)
    }

    override fun serialize(encoder: Encoder, value: FitSize) {
        val output = encoder.beginStructure(descriptor)
        // There is no default check here, because value is required and is written on every call.
        output.encodeSerializableElement(descriptor, 0, ContentFit.Companion.serializer(), value.value)
        output.endStructure(descriptor)
    }
}
