/*
 * Reads and writes a ZStackModel as a two-element structure: a nullable styles layout at index 0
 * and a required children list at index 1, using the element serializers it is built with. The
 * descriptor, childSerializers and both decode paths must keep that index order. deserialize
 * records each element it sees as a bit in a mask and rejects input whose mask lacks the children
 * bit. serialize skips a null styles value unless the format asks for defaults, and always writes
 * children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * childSerializer handles each list entry and stylesSerializer the styles type inside
 * ConditionalStyleTransition; typeParametersSerializers reports them back in that order.
 */
internal class ZStackModelSerializer<T : Any, U : Any>(
    private val childSerializer: KSerializer<T>,
    private val stylesSerializer: KSerializer<U>,
) : GeneratedSerializer<ZStackModel<T, U>> {
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.raltetia.network.model.ZStackModel",
            this,
            2,
        ).apply {
            // Marking styles as optional and children as required tells formats which element may
            // be absent from input.
            addElement("styles", true)
            addElement("children", false)
        }

    /**
     * The array positions match the descriptor indexes, and the styles serializer is made nullable
     * so that an explicit null decodes.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            LayoutStyle.serializer(
                ZStackElementsSerializer,
                ConditionalStyleTransition.serializer(ZStackTransitions.serializer(), stylesSerializer),
            ).nullable,
            ArrayListSerializer(childSerializer),
        )

    override fun deserialize(decoder: Decoder): ZStackModel<T, U> {
        val descriptor = descriptor
        var bitMask0 = 0
        var local0: LayoutStyle<ZStackElements, ConditionalStyleTransition<ZStackTransitions, U>>? = null
        var local1: List<T>? = null
        val composite = decoder.beginStructure(descriptor)
        // When the format promises elements in declared order, each element is read once by its
        // index without calling decodeElementIndex.
        if (composite.decodeSequentially()) {
            local0 = composite.decodeNullableSerializableElement(
                descriptor,
                0,
                LayoutStyle.serializer(
                    ZStackElementsSerializer,
                    ConditionalStyleTransition.serializer(ZStackTransitions.serializer(), stylesSerializer),
                ),
                null,
            )
            bitMask0 = bitMask0 or 0x00000001
            local1 = composite.decodeSerializableElement(
                descriptor,
                1,
                ArrayListSerializer<T>(childSerializer),
                null,
            )
            // 0x3 sets both bits at once, marking styles and children as seen.
            bitMask0 = bitMask0 or 0x00000003
        } else {
            var loopFlag = true
            while (loopFlag) {
                // Each returned index selects the element to decode: -1 ends the loop and any
                // index above 1 raises UnknownFieldException. A repeated key receives the earlier
                // local as its previous value.
                when (val i = composite.decodeElementIndex(descriptor)) {
                    -1 -> loopFlag = false
                    0 -> {
                        local0 =
                            composite.decodeNullableSerializableElement(
                                descriptor,
                                0,
                                LayoutStyle.serializer(
                                    ZStackElementsSerializer,
                                    ConditionalStyleTransition.serializer(ZStackTransitions.serializer(), stylesSerializer),
                                ),
                                local0,
                            )
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        local1 =
                            composite.decodeSerializableElement(
                                descriptor,
                                1,
                                ArrayListSerializer<T>(childSerializer),
                                local1,
                            )
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        composite.endStructure(descriptor)
        // "children" is required; "styles" falls back to null
        if ((bitMask0 and 0x00000002) != 0x00000002) {
            // Example: input holding only styles leaves the mask at 0x1, and 0x1 and 0x2 gives 0,
            // so children is reported missing.
            throwMissingFieldException(bitMask0, 0x00000002, descriptor)
        }
        // The cast holds because the mask check guarantees that children was decoded, while styles
        // stays null if it never appeared.
        return ZStackModel(
            styles = local0,
            children = local1 as List<T>,
        )
    }

    override fun serialize(
        encoder: Encoder,
        obj: ZStackModel<T, U>,
    ) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val style = obj.styles
        // Styles is written when it is non-null or when the format asks for defaults, so a null
        // styles is otherwise omitted.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || style != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                LayoutStyle.serializer(
                    ZStackElementsSerializer,
                    ConditionalStyleTransition.serializer(ZStackTransitions.serializer(), stylesSerializer),
                ),
                style,
            )
        }

        // Children is required, so it is written unconditionally after styles, which keeps the
        // index order.
        composite.encodeSerializableElement(
            descriptor,
            1,
            ArrayListSerializer<T>(childSerializer),
            obj.children,
        )
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(childSerializer, stylesSerializer)
}
