// Generated-style serializers reach into kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Generic serializer for ProgressControlModel<A, B>. firstTypeSerializer encodes each entry of
 * children, while secondTypeSerializer is nested inside the ConditionalStyles part of the styles
 * element.
 */
class PairSerializer<A : Any, B : Any>(val firstTypeSerializer: KSerializer<A>,
                                       val secondTypeSerializer: KSerializer<B>) : GeneratedSerializer<ProgressControlModel<A, B>> {
    /**
     * Indices are fixed as 0 styles, 1 direction and 2 children. Only styles is marked optional,
     * so it is the only element that may be absent from input.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.ProgressControlModel",
                                                                   this, 3).apply {
    addElement("styles", true)
    addElement("direction", false)
    addElement("children", false)
}

/**
 * Serializers follow the same index order as the descriptor, and styles is wrapped with nullable
 * so an explicit null decodes.
 */
override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            LayoutStyle.serializer(ProgressControlStylesSerializer,
                    ConditionalStyles.serializer(StyleConditionSerializer, secondTypeSerializer)).nullable,
            Direction.serializer(),
            ArrayListSerializer(firstTypeSerializer)
    )

override fun deserialize(decoder: Decoder): ProgressControlModel<A, B> {
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    var styles: LayoutStyle<*, *>? = null
    var direction2: Direction? = null
    var children3: List<A>? = null
    // Bit mask of the elements that were read.
    var seen: Int
    // Sequential decoding reads all three in index order and sets seen to 7, binary 111, meaning
    // every element is present.
    if (composite.decodeSequentially()) {
        styles = composite.decodeNullableSerializableElement(descriptor, 0, LayoutStyle.serializer(ProgressControlStylesSerializer,
                ConditionalStyles.serializer(StyleConditionSerializer, secondTypeSerializer)), null)
        direction2 = composite.decodeSerializableElement(descriptor, 1, Direction.serializer(), null)
        children3 = composite.decodeSerializableElement(descriptor, 2, ArrayListSerializer(firstTypeSerializer), null)
        seen = 7
    } else {
        var done1: Boolean = false
        // Indexed decoding ORs in one bit per index: styles 1, direction 2, children 4. Input with
        // only direction and children ends with seen = 6.
        seen = 0
        while (done1.not()) {
            val decodeElementIndex2: Int = composite.decodeElementIndex(descriptor)
            when (decodeElementIndex2) {
                -1 -> done1 = true
                0 -> {
                    styles = composite.decodeNullableSerializableElement(descriptor, 0, LayoutStyle.serializer(ProgressControlStylesSerializer,
                            ConditionalStyles.serializer(StyleConditionSerializer, secondTypeSerializer)), styles)
                    seen = seen or 1
                }
                1 -> {
                    direction2 = composite.decodeSerializableElement(descriptor, 1, Direction.serializer(), direction2)
                    seen = seen or 2
                }
                2 -> {
                    // children3 is handed back as the previous value, so a repeated children key
                    // reaches the list serializer with the list read before.
                    children3 = composite.decodeSerializableElement(descriptor, 2, ArrayListSerializer(firstTypeSerializer), children3)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(decodeElementIndex2)
            }
        }
    }
    composite.endStructure(descriptor)
    // The mask goes to the constructor with the raw values, since styles can be null both when it
    // was read as null and when it was absent.
    return ProgressControlModel(seen, styles, direction2, children3)
}

override fun serialize(encoder: Encoder, value: ProgressControlModel<A, B>) {
val composite: CompositeEncoder = encoder.beginStructure(descriptor)
// styles is written when it is non-null or when the format asks for defaults through
// shouldEncodeElementDefault. Otherwise a null styles is dropped, which its optional flag permits.
if (composite.shouldEncodeElementDefault(descriptor, 0).or(value.styles != null)) {
    composite.encodeNullableSerializableElement(descriptor, 0, LayoutStyle.serializer(ProgressControlStylesSerializer,
            ConditionalStyles.serializer(StyleConditionSerializer, secondTypeSerializer)), value.styles)
}
// direction and children are required, so they are written every time, in index order after
// styles.
composite.encodeSerializableElement(descriptor, 1, Direction.serializer(), value.direction)
composite.encodeSerializableElement(descriptor, 2, ArrayListSerializer(firstTypeSerializer), value.children)
composite.endStructure(descriptor)
}

/**
 * Returns the argument serializers in type parameter order, A then B.
 */
override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(
        firstTypeSerializer,
        secondTypeSerializer)
}
