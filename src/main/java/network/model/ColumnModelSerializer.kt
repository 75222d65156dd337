/*
 * Converts ColumnModel<A, B> to and from a two-element structure: an optional, nullable styles
 * element and a required children list. The serializers for A and B are held by each instance.
 * They are reused in childSerializers, deserialize, serialize and typeParametersSerializers, so
 * one instance serves one pair of type arguments. Decoding sets bit 0 for styles and bit 1 for
 * children and hands that mask to the ColumnModel constructor. Encoding skips a null styles unless
 * the format asks for defaults, and always writes children.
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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * elementSerializer encodes each entry of children. valueSerializer fills the value slot of the
 * ConditionalStyleTransition inside styles.
 */
internal class ColumnModelSerializer<A, B>(
    @JvmField
    val elementSerializer: KSerializer<A>,
    @JvmField
    val valueSerializer: KSerializer<B>
) : GeneratedSerializer<ColumnModel<A, B>> {
    /**
     * styles is added with true, so it may be absent from input. children is added with false and
     * is required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.ColumnModel", this, 2).apply {
        addElement("styles", true)
        addElement("children", false)
    }

    /**
     * The order of this array must match the element indices: index 0 is the nullable style
     * serializer and index 1 is the list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LayoutStyle.serializer(
            ColumnElementsSerializer,
            ConditionalStyleTransition.serializer(StyleEntryKeys.serializer(), valueSerializer)
        ).nullable,
        ArrayListSerializer(elementSerializer)
    )

    override fun deserialize(decoder: Decoder): ColumnModel<A, B> {
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var styles: LayoutStyle<ColumnElements, ConditionalStyleTransition<StyleEntryKeys, B>>? = null
        var children: kotlin.collections.List<A>? = null
        // On the sequential path both elements are read in order and the mask becomes binary 11,
        // so bit 0 stands for styles and bit 1 for children.
        if (output.decodeSequentially()) {
            // The nullable variant accepts an explicit null for styles as well as a LayoutStyle
            // value.
            styles = output.decodeNullableSerializableElement(
                descriptor,
                0,
                LayoutStyle.serializer(
                    ColumnElementsSerializer,
                    ConditionalStyleTransition.serializer(StyleEntryKeys.serializer(), valueSerializer)
                ),
                null
            )
            children = output.decodeSerializableElement(
                descriptor,
                1,
                ArrayListSerializer(elementSerializer),
                null
            )
            // both elements are marked as read
            bitMask0 = 3
        } else {
            // On the indexed path, a missing key leaves its bit clear. For example, input with
            // only children ends with a mask of 2.
            loop@while (true) {
                val index = output.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        styles = output.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            LayoutStyle.serializer(
                                ColumnElementsSerializer,
                                ConditionalStyleTransition.serializer(
                                    StyleEntryKeys.serializer(),
                                    valueSerializer
                                )
                            ),
                            styles
                        )
                        // Bit 0 records that styles was present, even when its decoded value is
                        // null.
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        children = output.decodeSerializableElement(
                            descriptor,
                            1,
                            ArrayListSerializer(elementSerializer),
                            children
                        )
                        // Bit 1 records children, the element the descriptor marks as required.
                        bitMask0 = bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        output.endStructure(descriptor)

        // The mask and the possibly null children are passed on as they are, and the constructor
        // receives them unchanged.
        return ColumnModel<A, B>(bitMask0, styles, children)
    }

    override fun serialize(encoder: Encoder, `value`: ColumnModel<A, B>) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val typeSerial0 = elementSerializer
        val typeSerial1 = valueSerializer
        // styles is written when the format requests defaults or when styles is non-null. A null
        // styles under a format that omits defaults leaves no key at all.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.styles != null)
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                LayoutStyle.serializer(
                    ColumnElementsSerializer,
                    ConditionalStyleTransition.serializer(StyleEntryKeys.serializer(), typeSerial1)
                ),
                value.styles
            )
        // children is written unconditionally because it is a required element.
        output.encodeSerializableElement(
            descriptor,
            1,
            ArrayListSerializer(typeSerial0),
            value.children
        )
        output.endStructure(descriptor)
    }

    /**
     * Returns the serializers in type-parameter order, A first and then B.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(elementSerializer, valueSerializer)
}
