// Generated-style serializers reach into kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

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
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Encodes PercentageLength as a structure named percentage with one required Float element, value.
 */
object PercentageSerializer2 : GeneratedSerializer<PercentageLength> {
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("percentage", this, 1).apply {
    addElement("value", false)
}

/**
 * A single Float serializer, matching index 0.
 */
override fun childSerializers(): Array<KSerializer<*>> = arrayOf(FloatSerializer)

override fun deserialize(decoder: Decoder): PercentageLength {
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    var value: kotlin.Float
    // Bit mask of the elements that were read.
    var seen: kotlin.Int = 1
    // In sequential mode the float is read directly and seen keeps its start value 1.
    if (composite.decodeSequentially()) {
        value = composite.decodeFloatElement(descriptor, 0)
    }
    else {
        // 0.0f satisfies definite assignment before the loop. It remains only when no value key is
        // read, and seen is then still 0.
        value = 0.0f
        var done1: kotlin.Boolean = false
        seen = 0
        while (done1.not()) {
            val decodeElementIndex2: kotlin.Int = composite.decodeElementIndex(descriptor)
            when (decodeElementIndex2) {
                -1 -> done1 = true
                0 -> {
                    value = composite.decodeFloatElement(descriptor, 0)
                    // Assigning 1 rather than ORing is enough because there is a single element.
                    seen = 1
                }
                else -> throw UnknownFieldException(decodeElementIndex2)
            }
        }
    }
    composite.endStructure(descriptor)
    // Handing over seen with the float lets a missing value, seen = 0, be told apart from a real
    // 0.0f.
    return PercentageLength(seen, value)
}

override fun serialize(encoder: Encoder, value: PercentageLength) {
val composite: CompositeEncoder = encoder.beginStructure(descriptor)
// The float is written unconditionally since its element is not optional.
composite.encodeFloatElement(descriptor, 0, value.value)
composite.endStructure(descriptor)
}
}
