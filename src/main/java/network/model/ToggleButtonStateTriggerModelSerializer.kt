/*
 * Reads and writes ToggleButtonStateTriggerModel<T, U> as a three-element structure: optional
 * styles, a required children list of T and a required customStateKey string. The serializers for
 * T and U are supplied at construction. T's builds the children list serializer, and U's is nested
 * inside the ConditionalStyleTransition serializer used for styles. Decoding records in a bit mask
 * which of the three elements were read and passes it, with the values, to the model's
 * constructor. Encoding always writes children and the key, and writes styles only when non-null
 * or when the format writes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * typeSerializer0 handles the list items T, and typeSerializer1 handles the second type argument
 * of ConditionalStyleTransition inside styles. This order is also the order
 * typeParametersSerializers reports.
 */
class ToggleButtonStateTriggerModelSerializer<T : Any, U : Any>(
    private val typeSerializer0: KSerializer<T>,
    private val typeSerializer1: KSerializer<U>
) : GeneratedSerializer<ToggleButtonStateTriggerModel<T, U>> {
    /**
     * Only "styles" is marked optional; "children" and "customStateKey" are declared required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.raltetia.network.model.ToggleButtonStateTriggerModel",
        this,
        3
    ).apply {
        addElement("styles", isOptional = true)
        addElement("children", isOptional = false)
        addElement("customStateKey", isOptional = false)
    }

    /**
     * Index order matches the descriptor: nullable styles, then the list of T, then the string
     * key.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LayoutStyle.serializer(
                ToggleButtonStateTriggerElementsSerializer,
                ConditionalStyleTransition.serializer(
                    ToggleButtonStateTriggerTransitionsSerializer,
                    typeSerializer1
                )
            ).nullable,
            ListSerializer(typeSerializer0),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): ToggleButtonStateTriggerModel<T, U> {
        return decoder.decodeStructure(descriptor) {
            // Bit n is set once element n has been read.
            var bitMask: Int
            var styles: LayoutStyle<ToggleButtonStateTriggerElements, ConditionalStyleTransition<ToggleButtonStateTriggerTransitions, U>>? = null
            var children: List<T>? = null
            var customStateKey: String? = null
            // A sequential decoder delivers all three elements in order, so mask 7 (bits 0, 1 and
            // 2) records each as read.
            if (decodeSequentially()) {
                styles = decodeNullableSerializableElement(
                    descriptor,
                    0,
                    LayoutStyle.serializer(
                        ToggleButtonStateTriggerElementsSerializer,
                        ConditionalStyleTransition.serializer(
                            ToggleButtonStateTriggerTransitionsSerializer,
                            typeSerializer1
                        )
                    ),
                    null
                )
                children = decodeSerializableElement(descriptor, 1, ListSerializer(typeSerializer0), null)
                customStateKey = decodeStringElement(descriptor, 2)
                bitMask = 7
            } else {
                bitMask = 0
                var reading = true
                while (reading) {
                    // -1 ends decoding, and any index other than 0, 1 or 2 throws
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        -1 -> {
                            reading = false
                        }
                        0 -> {
                            styles = decodeNullableSerializableElement(
                                descriptor,
                                0,
                                LayoutStyle.serializer(
                                    ToggleButtonStateTriggerElementsSerializer,
                                    ConditionalStyleTransition.serializer(
                                        ToggleButtonStateTriggerTransitionsSerializer,
                                        typeSerializer1
                                    )
                                ),
                                styles
                            )
                            bitMask = bitMask or 1
                        }
                        1 -> {
                            // The earlier list is passed as the previous value, so a repeated
                            // "children" key is decoded with it available.
                            children = decodeSerializableElement(descriptor, 1, ListSerializer(typeSerializer0), children)
                            bitMask = bitMask or 2
                        }
                        2 -> {
                            // A repeated key simply replaces the string; no previous value is
                            // involved.
                            customStateKey = decodeStringElement(descriptor, 2)
                            bitMask = bitMask or 4
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // If, say, only "customStateKey" was present, styles and children stay null and the
            // mask is 4, with bits 0 and 1 clear.
            ToggleButtonStateTriggerModel(
                bitMask,
                styles,
                children,
                customStateKey
            )
        }
    }

    override fun serialize(encoder: Encoder, value: ToggleButtonStateTriggerModel<T, U>) {
        encoder.encodeStructure(descriptor) {
            // styles is skipped when null unless the format writes defaults; children and
            // customStateKey follow unconditionally.
            if (shouldEncodeElementDefault(
                    descriptor,
                    0
                ) || value.styles != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    LayoutStyle.serializer(
                        ToggleButtonStateTriggerElementsSerializer,
                        ConditionalStyleTransition.serializer(
                            ToggleButtonStateTriggerTransitionsSerializer,
                            typeSerializer1
                        )
                    ),
                    value.styles
                )
            }
            encodeSerializableElement(
                descriptor,
                1,
                ListSerializer(typeSerializer0),
                value.children
            )
            encodeStringElement(descriptor, 2, value.customStateKey)
        }
    }

    /**
     * Reports the serializers for T and U in the order the constructor received them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf(typeSerializer0, typeSerializer1)
    }
}
