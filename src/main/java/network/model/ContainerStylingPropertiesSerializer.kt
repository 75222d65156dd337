/*
 * Reads and writes ContainerStylingProperties as six optional, nullable elements: justifyContent,
 * alignItems, shadow, overflow, gap and blur. Decoding records in a bit mask which element indices
 * it read, then hands that mask together with the six values to the ContainerStylingProperties
 * constructor, so a missing element never raises an error here. Encoding writes an element only
 * when its value is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ContainerStylingPropertiesSerializer : GeneratedSerializer<ContainerStylingProperties> {
    override val descriptor: SerialDescriptor
        get() = pluginDescriptor
    private val pluginDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.raltetia.network.model.ContainerStylingProperties",
            this,
            6,
        ).apply {
            // The true flag marks each element optional. The order here fixes indices 0 to 5,
            // which childSerializers, the decode branches and the mask bits all follow.
            addElement("justifyContent", true)
            addElement("alignItems", true)
            addElement("shadow", true)
            addElement("overflow", true)
            addElement("gap", true)
            addElement("blur", true)
        }

    /**
     * Each entry is wrapped in nullable because every element may carry an explicit null; shadow
     * uses the ShadowSerializer object rather than a companion serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            AlignmentSubset.Companion.serializer().nullable,
            ItemAlignment.Companion.serializer().nullable,
            ShadowSerializer.nullable,
            VisibilityState.Companion.serializer().nullable,
            Float.serializer().nullable,
            Float.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): ContainerStylingProperties {
        var local0: AlignmentSubset? = null
        var local1: ItemAlignment? = null
        var local2: Shadow? = null
        var local3: VisibilityState? = null
        var local4: Float? = null
        var local5: Float? = null
        // Bit i is set once element i has been read, whether its value was null or not. An input
        // holding only alignItems and gap gives 0b10 or 0b10000 = 18.
        var bitMask0 = 0
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // The sequential path reads all six elements in order, so the mask always ends as 0b111111
        // = 63, even when every value is null.
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(
                serialDesc,
                0,
                AlignmentSubset.Companion.serializer(),
                local0,
            ) as AlignmentSubset?
            bitMask0 = bitMask0 or 0b1
            local1 = input.decodeNullableSerializableElement(
                serialDesc,
                1,
                ItemAlignment.Companion.serializer(),
                local1,
            ) as ItemAlignment?
            bitMask0 = bitMask0 or 0b10
            local2 = input.decodeNullableSerializableElement(
                serialDesc,
                2,
                ShadowSerializer,
                local2,
            ) as Shadow?
            bitMask0 = bitMask0 or 0b100
            local3 = input.decodeNullableSerializableElement(
                serialDesc,
                3,
                VisibilityState.Companion.serializer(),
                local3,
            ) as VisibilityState?
            bitMask0 = bitMask0 or 0b1000
            local4 = input.decodeNullableSerializableElement(
                serialDesc,
                4,
                Float.serializer(),
                local4,
            ) as Float?
            bitMask0 = bitMask0 or 0b10000
            local5 = input.decodeNullableSerializableElement(
                serialDesc,
                5,
                Float.serializer(),
                local5,
            ) as Float?
            bitMask0 = bitMask0 or 0b100000
        } else {
            var loop = true
            while (loop) {
                // Elements may arrive in any order. A repeated index decodes again with the
                // earlier value as the previous value and sets the same bit; an index above 5
                // throws UnknownFieldException.
                when (val next = input.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> loop = false

                    0 -> {
                        local0 = input.decodeNullableSerializableElement(
                            serialDesc,
                            0,
                            AlignmentSubset.Companion.serializer(),
                            local0,
                        ) as AlignmentSubset?
                        bitMask0 = bitMask0 or 0b1
                    }

                    1 -> {
                        local1 = input.decodeNullableSerializableElement(
                            serialDesc,
                            1,
                            ItemAlignment.Companion.serializer(),
                            local1,
                        ) as ItemAlignment?
                        bitMask0 = bitMask0 or 0b10
                    }

                    2 -> {
                        local2 = input.decodeNullableSerializableElement(
                            serialDesc,
                            2,
                            ShadowSerializer,
                            local2,
                        ) as Shadow?
                        bitMask0 = bitMask0 or 0b100
                    }

                    3 -> {
                        local3 = input.decodeNullableSerializableElement(
                            serialDesc,
                            3,
                            VisibilityState.Companion.serializer(),
                            local3,
                        ) as VisibilityState?
                        bitMask0 = bitMask0 or 0b1000
                    }

                    4 -> {
                        local4 = input.decodeNullableSerializableElement(
                            serialDesc,
                            4,
                            Float.serializer(),
                            local4,
                        ) as Float?
                        bitMask0 = bitMask0 or 0b10000
                    }

                    5 -> {
                        local5 = input.decodeNullableSerializableElement(
                            serialDesc,
                            5,
                            Float.serializer(),
                            local5,
                        ) as Float?
                        bitMask0 = bitMask0 or 0b100000
                    }

                    else -> throw UnknownFieldException(next)
                }
            }
        }
        // endStructure runs before construction, so an error raised while closing stops the object
        // from being built.
        input.endStructure(serialDesc)
        // The mask comes first, then the values in index order. local4 and local5 are both Float?,
        // so swapping gap and blur here would still compile but pass each value to the wrong
        // field.
        return ContainerStylingProperties(
            bitMask0,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ContainerStylingProperties,
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // A null justifyContent is skipped unless shouldEncodeElementDefault returns true for
        // index 0. Decoding that output then leaves bit 0 clear, rather than set with a null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.justifyContent != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                0,
                AlignmentSubset.Companion.serializer(),
                value.justifyContent,
            )
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.alignItems != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                1,
                ItemAlignment.Companion.serializer(),
                value.alignItems,
            )
        }
        // Shadow is written with the same ShadowSerializer used to read it; changing only one side
        // would break round trips.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.shadow != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                2,
                ShadowSerializer,
                value.shadow,
            )
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.overflow != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                3,
                VisibilityState.Companion.serializer(),
                value.overflow,
            )
        }
        // The check is on null only, so a gap of 0.0 is still written.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.gap != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                4,
                Float.serializer(),
                value.gap,
            )
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.blur != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                5,
                Float.serializer(),
                value.blur,
            )
        }
        // With all six values null and no default encoding, the structure is closed with no
        // elements written.
        output.endStructure(serialDesc)
    }
}
