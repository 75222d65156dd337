/*
 * Serializes StaticIconModel<T> as a three-element structure: nullable styles, a required name
 * string and a nullable description string. The styles serializer combines
 * StaticIconElementsSerializer with a ConditionalStyleTransition serializer over the given
 * serializer for T. serialize always writes name, and writes the other two only when they are
 * non-null or when the encoder wants defaults. deserialize reads sequentially or by index, records
 * each element in a bit mask, rejects input without name, and passes the mask on as seen. Indices
 * 0 to 2 must agree across the descriptor, childSerializers and both methods.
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

internal class StaticIconModelSerializer<T>(private val typeSerial: KSerializer<T>) :
    GeneratedSerializer<StaticIconModel<T>> {
    /**
     * Has three slots, added in index order; only name is marked required.
     */
    private val PDESC = PluginGeneratedSerialDescriptor("com.raltetia.network.model.StaticIconModel", this, 3)

    init {
        PDESC.addElement("styles", true)
        PDESC.addElement("name", false)
        PDESC.addElement("description", true)
    }

    override val descriptor: SerialDescriptor
        get() = PDESC

    /**
     * Holds one entry per element index, nullable where the field is optional.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LayoutStyle.serializer(
            StaticIconElementsSerializer,
            ConditionalStyleTransition.serializer(
                StaticIconTransitionsSerializer,
                typeSerial,
            ),
        ).nullable,
        String.serializer(),
        String.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: StaticIconModel<T>) {
        val output: CompositeEncoder = encoder.beginStructure(PDESC)
        val typ1 = typeSerial
        // Null styles are dropped from the output unless shouldEncodeElementDefault says defaults
        // are encoded. description follows the same rule.
        if (output.shouldEncodeElementDefault(PDESC, 0) || value.styles != null) {
            output.encodeNullableSerializableElement(
                PDESC,
                0,
                LayoutStyle.serializer(
                    StaticIconElementsSerializer,
                    ConditionalStyleTransition.serializer(
                        StaticIconTransitionsSerializer,
                        typ1,
                    ),
                ),
                value.styles,
            )
        }
        // name has no such check because it is required and always written.
        output.encodeStringElement(PDESC, 1, value.name)
        if (output.shouldEncodeElementDefault(PDESC, 2) || value.description != null) {
            output.encodeNullableSerializableElement(PDESC, 2, String.serializer(), value.description)
        }
        output.endStructure(PDESC)
    }

    override fun deserialize(decoder: Decoder): StaticIconModel<T> {
        val input = decoder.beginStructure(PDESC)
        val typ1 = typeSerial
        var bitMask0 = 0
        var local0: LayoutStyle<StaticIconElements, ConditionalStyleTransition<StaticIconTransitions, T>>?
        var local1: String?
        var local2: String?
        if (input.decodeSequentially()) {
            // Sequential decoding reads all three elements in order, leaving the mask at 0x7.
            local0 = input.decodeNullableSerializableElement(
                PDESC,
                0,
                LayoutStyle.serializer(
                    StaticIconElementsSerializer,
                    ConditionalStyleTransition.serializer(
                        StaticIconTransitionsSerializer,
                        typ1,
                    ),
                ),
                null,
            )
            bitMask0 = bitMask0 or 0x1
            local1 = input.decodeStringElement(PDESC, 1)
            bitMask0 = bitMask0 or 0x2
            local2 = input.decodeNullableSerializableElement(PDESC, 2, String.serializer(), null)
            bitMask0 = bitMask0 or 0x4
        } else {
            // Index mode starts every local at null. Elements missing from the input keep that
            // null, and their bits stay clear.
            local0 = null
            local1 = null
            local2 = null
            var readAll = false
            while (!readAll) {
                // Returns -1 once the structure is exhausted, and any index beyond 2 raises
                // UnknownFieldException.
                val index = input.decodeElementIndex(PDESC)
                when (index) {
                    -1 -> readAll = true
                    0 -> {
                        bitMask0 = bitMask0 or 0x1
                        local0 = input.decodeNullableSerializableElement(
                            PDESC,
                            0,
                            LayoutStyle.serializer(
                                StaticIconElementsSerializer,
                                ConditionalStyleTransition.serializer(
                                    StaticIconTransitionsSerializer,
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
                        // A repeated description key replaces the earlier value, and the prior
                        // value is given as the previous one.
                        local2 = input.decodeNullableSerializableElement(PDESC, 2, String.serializer(), local2)
                        bitMask0 = bitMask0 or 0x4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(PDESC)
        // "name" is the only required element
        if ((bitMask0 and 0x2) != 0x2) throwMissingFieldException(bitMask0, 0x2, PDESC)
        return StaticIconModel<T>(
            seen = bitMask0,
            styles = local0,
            name = local1 ?: error("Non-nullable field was not completely read"),
            description = local2,
        )
    }

    /**
     * Exposes the serializer for T as this serializer's single type-argument serializer.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial)
}
