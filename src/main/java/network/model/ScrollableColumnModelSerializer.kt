/*
 * Converts ScrollableColumnModel<T0, T1> to and from a two-element structure, using serializers
 * for the two type arguments. typeSerial0 serializes each entry of the required children list.
 * typeSerial1 is the second type argument of the ConditionalStyleTransition used inside the
 * optional, nullable styles element. deserialize collects both elements and a presence mask, with
 * bit 0 for styles and bit 1 for children, and passes them to the ScrollableColumnModel
 * constructor. serialize may skip styles but always writes children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public class ScrollableColumnModelSerializer<T0, T1>(
    typeSerial0: KSerializer<T0>,
    typeSerial1: KSerializer<T1>,
) : GeneratedSerializer<ScrollableColumnModel<T0, T1>> {
    /**
     * Both are kept as properties so typeParametersSerializers can return them; each call below
     * rebuilds its element serializer from them.
     */
    public val typeSerial0: KSerializer<T0>
    public val typeSerial1: KSerializer<T1>
    override val descriptor: SerialDescriptor

    init {
        this.typeSerial0 = typeSerial0
        this.typeSerial1 = typeSerial1
        val serialDesc = PluginGeneratedSerialDescriptor("com.raltetia.network.model.ScrollableColumnModel", this, 2)
        // The true flag marks styles optional, so input without it still decodes and serialize may
        // leave it out.
        serialDesc.addElement("styles", true)
        // children is required, unlike styles.
        serialDesc.addElement("children", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val scrollableColumnElementsSerializer = ScrollableColumnElementsSerializer
        val conditionalStyleValueSerializers = ConditionalStyleValueSerializers
        // styles is wrapped in nullable because its value may be null as well as absent.
        return arrayOf(
            LayoutStyle.serializer<ScrollableColumnElements, ConditionalStyleTransition<ConditionalStyleValue, T1>>(
                scrollableColumnElementsSerializer, ConditionalStyleTransition.serializer(
                    conditionalStyleValueSerializers,
                    typeSerial1
                )
            ).nullable,
            ListSerializer(typeSerial0)
        )
    }

    override fun deserialize(decoder: Decoder): ScrollableColumnModel<T0, T1> {
        val dec = decoder.beginStructure(descriptor)
        var index: Int
        var bitMask0 = 0
        var local0: LayoutStyle<ScrollableColumnElements, ConditionalStyleTransition<ConditionalStyleValue, T1>>? = null
        var local1: List<T0>? = null
        if (dec.decodeSequentially()) {
            val scrollableColumnElementsSerializer = ScrollableColumnElementsSerializer
            val conditionalStyleValueSerializers = ConditionalStyleValueSerializers
            // The nullable variant accepts an explicit null for styles instead of failing.
            local0 = dec.decodeNullableSerializableElement<LayoutStyle<ScrollableColumnElements, ConditionalStyleTransition<ConditionalStyleValue, T1>>>(
                descriptor, 0, LayoutStyle.serializer(
                    scrollableColumnElementsSerializer, ConditionalStyleTransition.serializer(
                        conditionalStyleValueSerializers,
                        typeSerial1
                    )
                ), null
            )
            // The cast only narrows the decoded list to List<T0> for the local's type.
            local1 = dec.decodeSerializableElement(descriptor, 1, ListSerializer(typeSerial0), null) as List<T0>
            bitMask0 = 1
            // Both bits are set once both reads finish, giving a mask of 3.
            bitMask0 = bitMask0 or 2
        } else loop@ while (true) {
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    val scrollableColumnElementsSerializer1 = ScrollableColumnElementsSerializer
                    val conditionalStyleValueSerializers1 = ConditionalStyleValueSerializers
                    local0 = dec.decodeNullableSerializableElement(
                        descriptor, 0, LayoutStyle.serializer(
                            scrollableColumnElementsSerializer1, ConditionalStyleTransition.serializer(
                                conditionalStyleValueSerializers1,
                                typeSerial1
                            )
                        ), local0
                    )
                    // If styles never appears, bit 0 stays clear and local0 stays null. An
                    // explicit null sets bit 0 with local0 null, so the constructor can tell the
                    // two cases apart.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // As in the sequential branch, local1 is passed as the previous value for a
                    // repeated children element.
                    local1 = dec.decodeSerializableElement(descriptor, 1, ListSerializer(typeSerial0), local1) as List<T0>
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return ScrollableColumnModel(bitMask0, local0, local1, null)
    }

    override fun serialize(encoder: Encoder, value: ScrollableColumnModel<T0, T1>) {
        val output = encoder.beginStructure(descriptor)
        // The optional styles are written only when set or when defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.styles != null) {
            val scrollableColumnElementsSerializer = ScrollableColumnElementsSerializer
            val conditionalStyleValueSerializers = ConditionalStyleValueSerializers
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                LayoutStyle.serializer(
                    scrollableColumnElementsSerializer,
                    ConditionalStyleTransition.serializer(
                        conditionalStyleValueSerializers,
                        typeSerial1
                    )
                ),
                value.styles
            )
        }
        // children has no such check, so it is written even when the list is empty.
        output.encodeSerializableElement(
            descriptor,
            1,
            ListSerializer(typeSerial0),
            value.children
        )
        output.endStructure(descriptor)
    }

    /**
     * Returned in the order T0, T1, matching the constructor parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0, typeSerial1)
}
