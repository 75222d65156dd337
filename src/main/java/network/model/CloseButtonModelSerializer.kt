/*
 * Converts a CloseButtonModel<C, T> to and from a structure with three elements: styles, children
 * and dismissalMethod, at descriptor indices 0 to 2. The two serializers passed to the constructor
 * are the only generic parts. childSerializer handles each entry of the children list, and
 * styleSerializer sits deep inside the styles serializer. serialize always writes the list but
 * writes the two nullable elements only when they are set or the format asks for defaults.
 * deserialize gathers the elements into locals plus a bit mask and builds the model from both.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for CloseButtonModel; "children" is the only required element.
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class CloseButtonModelSerializer<C, T> : GeneratedSerializer<CloseButtonModel<C, T>> {

    /**
     * The arguments follow the type parameters in order: the first serializes each child of type
     * C, the second the style type T nested under ConditionalStyleTransition.
     */
    constructor(typeSerial0 : KSerializer<C>, typeSerial1 : KSerializer<T>) {
        this.childSerializer = typeSerial0
        this.styleSerializer = typeSerial1
    }

    /**
     * Element indices set here are the ones serialize and deserialize use. "children" is the one
     * element added as not optional, while styles and dismissalMethod may be absent from input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.CloseButtonModel", this, 3).apply {
            addElement("styles", true)
            addElement("children", false)
            addElement("dismissalMethod", true)
        }
    val childSerializer: KSerializer<C>
    val styleSerializer : KSerializer<T>

    /**
     * Gives one serializer per element in descriptor index order, with the two optional elements
     * wrapped as nullable, so this array must stay aligned with the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LayoutStyle.serializer(
            CloseButtonElements.serializer(),
            ConditionalStyleTransition.serializer(
                CloseButtonTransitionsSerializer,
                styleSerializer
            )
        ).nullable,
        ArrayListSerializer(childSerializer),
        String.serializer().nullable
    )

    /**
     * Returns the type-argument serializers in the same order the constructor takes them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        arrayOf(childSerializer, styleSerializer)

    override fun serialize(encoder: Encoder, value: CloseButtonModel<C, T>) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Built on each call from styleSerializer: T goes inside ConditionalStyleTransition with
        // CloseButtonTransitions, which in turn sits in LayoutStyle with CloseButtonElements.
        val innerType0Serializer: KSerializer<LayoutStyle<CloseButtonElements, ConditionalStyleTransition<CloseButtonTransitions, T>>> =
            LayoutStyle.serializer(
                CloseButtonElements.serializer(),
                ConditionalStyleTransition.serializer(
                    CloseButtonTransitionsSerializer,
                    styleSerializer
                )
            )
        // A null styles is written only when the format asks for default values, and a non-null
        // styles is written every time.
        if (
            compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.styles != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                innerType0Serializer,
                value.styles
            )
        }
        val innerType1Serializer: KSerializer<List<C>> =
            ArrayListSerializer(childSerializer)
        // children has no such check, so it is written on every call, even as an empty list.
        compositeEncoder.encodeSerializableElement(
            descriptor,
            1,
            innerType1Serializer,
            value.children
        )
        // Same rule as styles: with a format that omits defaults, a null dismissalMethod leaves no
        // entry at all.
        if (
            compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.dismissalMethod != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.dismissalMethod
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CloseButtonModel<C, T> {
        // Each element sets its own bit when read: 0x1 styles, 0x2 children, 0x4 dismissalMethod.
        // Input holding only children and dismissalMethod gives 0x2 or 0x4 = 0x6.
        var bitField0: Int = 0
        var local0: LayoutStyle<CloseButtonElements, ConditionalStyleTransition<CloseButtonTransitions, T>>? = null
        var local2: List<C>? = null
        var local3: String? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        val innerType0Serializer: KSerializer<LayoutStyle<CloseButtonElements, ConditionalStyleTransition<CloseButtonTransitions, T>>> =
            LayoutStyle.serializer(
                CloseButtonElements.serializer(),
                ConditionalStyleTransition.serializer(
                    CloseButtonTransitionsSerializer,
                    styleSerializer
                )
            )
        // When the decoder promises every element in index order, each is read exactly once and
        // the mask ends at 0x7.
        if (compositeDecoder.decodeSequentially()) { // sequential decoding protocol
            local0 = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                0,
                innerType0Serializer,
                local0
            )
            bitField0 = bitField0 or 0x00000001
            val innerType1Serializer: KSerializer<List<C>> =
                ArrayListSerializer(childSerializer)
            local2 =
                compositeDecoder.decodeSerializableElement(descriptor, 1, innerType1Serializer)
            bitField0 = bitField0 or 0x00000002
            local3 = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                local3
            )
            bitField0 = bitField0 or 0x00000004
        } else {
            while (true) {
                // Elements may come in any order and any subset. The loop ends at DECODE_DONE, and
                // any other index besides 0 to 2 throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break
                    }
                    0 -> {
                        // The value held so far is passed back, which a decoder may use if the
                        // same element appears twice.
                        local0 = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            innerType0Serializer,
                            local0
                        )
                        bitField0 = bitField0 or 0x00000001
                    }
                    1 -> {
                        val innerType1Serializer: KSerializer<List<C>> =
                            ArrayListSerializer(childSerializer)
                        local2 =
                            compositeDecoder.decodeSerializableElement(
                                descriptor,
                                1,
                                innerType1Serializer,
                                local2
                            )
                        bitField0 = bitField0 or 0x00000002
                    }
                    2 -> {
                        local3 = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            local3
                        )
                        bitField0 = bitField0 or 0x00000004
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed before the constructor runs, so a missing required element is
        // reported only after the whole object has been read.
        compositeDecoder.endStructure(descriptor)
        // the mask of seen elements lets the constructor report a missing "children"
        return CloseButtonModel(
            bitField0, local0, local2, local3
        )
    }
}
