/*
 * Serializes ProgressIndicatorModel<T> as a four-element structure: nullable styles, a required
 * indicator string, a nullable startPosition Int and a nullable accessibilityHidden Boolean. The
 * styles serializer is built from ProgressIndicatorElementsSerializer and a
 * ConditionalStyleTransition serializer over the serializer for T passed in, so one instance
 * serves one T. serialize skips null optional elements unless the encoder asks for defaults.
 * deserialize fills locals and a bit mask, checks that indicator was seen, and passes the mask to
 * the constructor as seen. Element indices 0 to 3 tie together the descriptor, childSerializers
 * and both methods, so reordering one means reordering all.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal class ProgressIndicatorModelSerializer<T>(private val typeSerial: KSerializer<T>) :
    GeneratedSerializer<ProgressIndicatorModel<T>> {
    /**
     * Has four slots, filled in index order by the init block. The true flags mark styles,
     * startPosition and accessibilityHidden as optional, while indicator must be present.
     */
    private val PDESC = PluginGeneratedSerialDescriptor("com.raltetia.network.model.ProgressIndicatorModel", this, 4)

    init {
        PDESC.addElement("styles", true)
        PDESC.addElement("indicator", false)
        PDESC.addElement("startPosition", true)
        PDESC.addElement("accessibilityHidden", true)
    }

    override val descriptor: SerialDescriptor
        get() = PDESC

    /**
     * Entries follow element order 0 to 3, and optional elements are wrapped nullable to match
     * their Kotlin types.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LayoutStyle.serializer(
            ProgressIndicatorElementsSerializer,
            ConditionalStyleTransition.serializer(
                ProgressIndicatorTransitionsSerializer,
                typeSerial,
            ),
        ).nullable,
        String.serializer(),
        Int.serializer().nullable,
        Boolean.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: ProgressIndicatorModel<T>) {
        val output: CompositeEncoder = encoder.beginStructure(PDESC)
        val typ1 = typeSerial
        // A null style is left out unless the format encodes defaults, while a non-null one is
        // always written. The same rule covers elements 2 and 3.
        if (output.shouldEncodeElementDefault(PDESC, 0) || value.styles != null) {
            output.encodeNullableSerializableElement(
                PDESC,
                0,
                LayoutStyle.serializer(
                    ProgressIndicatorElementsSerializer,
                    ConditionalStyleTransition.serializer(
                        ProgressIndicatorTransitionsSerializer,
                        typ1,
                    ),
                ),
                value.styles,
            )
        }
        // indicator is written with no check because it is required and non-nullable.
        output.encodeStringElement(PDESC, 1, value.indicator)
        if (output.shouldEncodeElementDefault(PDESC, 2) || value.startPosition != null) {
            output.encodeNullableSerializableElement(PDESC, 2, Int.serializer(), value.startPosition)
        }
        if (output.shouldEncodeElementDefault(PDESC, 3) || value.accessibilityHidden != null) {
            output.encodeNullableSerializableElement(PDESC, 3, Boolean.serializer(), value.accessibilityHidden)
        }
        output.endStructure(PDESC)
    }

    override fun deserialize(decoder: Decoder): ProgressIndicatorModel<T> {
        val input = decoder.beginStructure(PDESC)
        val typ1 = typeSerial
        var bitMask0 = 0
        var local0: LayoutStyle<ProgressIndicatorElements, ConditionalStyleTransition<ProgressIndicatorTransitions, T>>?
        var local1: String?
        var local2: Int?
        var local3: Boolean?
        if (input.decodeSequentially()) {
            // In sequential mode the format supplies every element in index order, so all four
            // bits end up set (mask 0xF) without any index lookup.
            local0 = input.decodeNullableSerializableElement(
                PDESC,
                0,
                LayoutStyle.serializer(
                    ProgressIndicatorElementsSerializer,
                    ConditionalStyleTransition.serializer(
                        ProgressIndicatorTransitionsSerializer,
                        typ1,
                    ),
                ),
                null,
            )
            bitMask0 = bitMask0 or 0x1
            local1 = input.decodeStringElement(PDESC, 1)
            bitMask0 = bitMask0 or 0x2
            local2 = input.decodeNullableSerializableElement(PDESC, 2, Int.serializer(), null)
            bitMask0 = bitMask0 or 0x4
            local3 = input.decodeNullableSerializableElement(PDESC, 3, Boolean.serializer(), null)
            bitMask0 = bitMask0 or 0x8
        } else {
            // Index mode: every local starts null, and only elements actually present in the input
            // set their bits.
            local0 = null
            local1 = null
            local2 = null
            local3 = null
            var readAll = false
            while (!readAll) {
                val index = input.decodeElementIndex(PDESC)
                when (index) {
                    -1 -> readAll = true
                    0 -> {
                        bitMask0 = bitMask0 or 0x1
                        // The earlier value is passed as the previous one, so a repeated styles
                        // key is decoded with the prior result available.
                        local0 = input.decodeNullableSerializableElement(
                            PDESC,
                            0,
                            LayoutStyle.serializer(
                                ProgressIndicatorElementsSerializer,
                                ConditionalStyleTransition.serializer(
                                    ProgressIndicatorTransitionsSerializer,
                                    typ1,
                                ),
                            ),
                            local0,
                        )
                    }
                    1 -> {
                        local1 = input.decodeStringElement(PDESC, 1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        local2 = input.decodeNullableSerializableElement(PDESC, 2, Int.serializer(), local2)
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        local3 = input.decodeNullableSerializableElement(PDESC, 3, Boolean.serializer(), local3)
                        bitMask0 = bitMask0 or 0x8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(PDESC)
        // "indicator" is the only required element
        if ((bitMask0 and 0x2) != 0x2) throwMissingFieldException(bitMask0, 0x2, PDESC)
        // The mask is passed as seen along with the decoded values, and absent optional elements
        // stay null.
        return ProgressIndicatorModel(
            seen = bitMask0,
            styles = local0,
            indicator = local1 ?: error("Non-nullable field was not completely read"),
            startPosition = local2,
            accessibilityHidden = local3,
        )
    }

    /**
     * Reports the serializer for T as the single type-argument serializer.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial)
}
