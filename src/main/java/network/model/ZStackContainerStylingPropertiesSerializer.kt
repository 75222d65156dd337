/*
 * Reads and writes ZStackContainerStyles as a structure of five optional, nullable elements:
 * justifyContent, alignItems, shadow, overflow and blur. Deserialize keeps a nullable local per
 * element, fills them positionally or through an index loop, then passes all five into the
 * constructor, so absent elements become null. Serialize emits each element only when it is
 * non-null or the encoder asks for defaults. Indices 0 to 4, fixed by addElement order, tie the
 * descriptor, childSerializers and both paths together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ZStackContainerStylingPropertiesSerializer : GeneratedSerializer<ZStackContainerStyles> {
    /**
     * The element count of 5 must equal the number of addElement calls, and their order fixes
     * indices 0 to 4, which every read and write below uses.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.ZStackContainerStylingProperties", this, 5).apply {
            // All elements are optional, so decoders accept input where any of them is missing.
            addElement("justifyContent", isOptional = true)
            addElement("alignItems", isOptional = true)
            addElement("shadow", isOptional = true)
            addElement("overflow", isOptional = true)
            // blur is the only primitive element, a Float, read and written with the built-in
            // Float serializer.
            addElement("blur", isOptional = true)
        }

    /**
     * Array order follows descriptor indices. Shadow goes through ShadowSerializer, and each
     * entry is wrapped as nullable to allow explicit nulls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AlignmentSubset.Companion.serializer().nullable,
            ItemAlignment.Companion.serializer().nullable,
            ShadowSerializer.nullable,
            VisibilityState.Companion.serializer().nullable,
            Float.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ZStackContainerStyles {
        val inputDescriptor = descriptor
        val compositeInput = decoder.beginStructure(inputDescriptor)
        // When true, the format delivers all five elements in declaration order, and the first
        // branch reads them once each without index lookups.
        val sequential = compositeInput.decodeSequentially()
        // Locals start null, and those the input never names stay null into the constructor.
        var input0: AlignmentSubset? = null
        var input1: ItemAlignment? = null
        var input2: Shadow? = null
        var input3: VisibilityState? = null
        var input4: Float? = null
        if (sequential) {
            input0 =
                compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    AlignmentSubset.Companion.serializer(),
                    null,
                )
            input1 =
                compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    ItemAlignment.Companion.serializer(),
                    null,
                )
            // Shadow uses ShadowSerializer here as in childSerializers and serialize, while the
            // other non-primitive elements use their companion serializers.
            input2 =
                compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    ShadowSerializer,
                    null,
                )
            input3 =
                compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    VisibilityState.Companion.serializer(),
                    null,
                )
            // A null in the input yields a null Float rather than any number.
            input4 =
                compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    Float.serializer(),
                    null,
                )
        } else {
            var loop = true
            // Index loop for formats that name elements; each branch passes the current local as
            // the previous value, so a repeated key is decoded again and the latest result is
            // kept.
            while (loop) {
                when (
                    val index =
                        compositeInput.decodeElementIndex(
                            descriptor,
                        )
                ) {
                    // Stops at DECODE_DONE; indices above 4 raise UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        input0 =
                            compositeInput.decodeNullableSerializableElement(
                                descriptor,
                                0,
                                AlignmentSubset.Companion.serializer(),
                                input0,
                            )
                    }
                    1 -> {
                        input1 =
                            compositeInput.decodeNullableSerializableElement(
                                descriptor,
                                1,
                                ItemAlignment.Companion.serializer(),
                                input1,
                            )
                    }
                    2 -> {
                        input2 =
                            compositeInput.decodeNullableSerializableElement(
                                descriptor,
                                2,
                                ShadowSerializer,
                                input2,
                            )
                    }
                    3 -> {
                        input3 =
                            compositeInput.decodeNullableSerializableElement(
                                descriptor,
                                3,
                                VisibilityState.Companion.serializer(),
                                input3,
                            )
                    }
                    4 -> {
                        input4 =
                            compositeInput.decodeNullableSerializableElement(
                                descriptor,
                                4,
                                Float.serializer(),
                                input4,
                            )
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the result is built, as the decoder expects for every
        // beginStructure.
        compositeInput.endStructure(descriptor)
        // No element is required, so an empty structure yields an object with all five properties
        // null, and input with only a blur of 2.5 gives blur = 2.5 and four nulls.
        return ZStackContainerStyles(
            justifyContent = input0,
            alignItems = input1,
            shadow = input2,
            overflow = input3,
            blur = input4,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ZStackContainerStyles,
    ) {
        val outputDescriptor = descriptor
        val compositeOutput = encoder.beginStructure(outputDescriptor)
        // An element is written when the encoder wants defaults or the value is non-null, so a
        // null justifyContent is omitted unless defaults are requested.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.justifyContent != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                0,
                AlignmentSubset.Companion.serializer(),
                value.justifyContent,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.alignItems != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                1,
                ItemAlignment.Companion.serializer(),
                value.alignItems,
            )
        }
        // Shadow again goes through ShadowSerializer, so the output stays readable by the decode
        // path above.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.shadow != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                2,
                ShadowSerializer,
                value.shadow,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.overflow != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                3,
                VisibilityState.Companion.serializer(),
                value.overflow,
            )
        }
        // A blur of 0.0 is non-null and so always written; only null is treated as skippable.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.blur != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                4,
                Float.serializer(),
                value.blur,
            )
        }

        // Ends the structure opened with the same descriptor.
        compositeOutput.endStructure(outputDescriptor)
    }
}
