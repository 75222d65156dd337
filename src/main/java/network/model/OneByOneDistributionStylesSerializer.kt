/*
 * Converts OneByOneDistributionStyles to and from a structure of six optional, nullable style
 * groups: container, background, border, dimension, flexChild and spacing. Each element's position
 * in the descriptor is its index. That index also picks its entry in childSerializers, its branch
 * in deserialize and its mask bit, 1 shl index. serialize writes a group only when it is non-null
 * or the format asks for defaults. deserialize accepts the groups in any order, records each one
 * it sees in bitMask0, and passes the mask with all six values to the OneByOneDistributionStyles
 * constructor.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OneByOneDistributionStylesSerializer :
    GeneratedSerializer<OneByOneDistributionStyles> {

    /**
     * Passing this lets the descriptor get element descriptors from childSerializers. Any
     * addElement that is added, removed or reordered must be mirrored there and in both methods.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.raltetia.network.model.OneByOneDistributionStyles",
            this,
            elementsCount = 6
        )
        // isOptional = true lets the input leave the element out. An absent element reaches the
        // constructor as null with its mask bit clear.
        serialDescriptor.addElement(
            name = "container",
            isOptional = true
        )
        serialDescriptor.addElement(
            name = "background",
            isOptional = true
        )
        serialDescriptor.addElement(
            name = "border",
            isOptional = true
        )
        serialDescriptor.addElement(
            name = "dimension",
            isOptional = true
        )
        serialDescriptor.addElement(
            name = "flexChild",
            isOptional = true
        )
        serialDescriptor.addElement(
            name = "spacing",
            isOptional = true
        )
        serialDescriptor
    }

    /**
     * Each entry is wrapped with nullable because every property may hold null, and the entries
     * follow element indices 0 to 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContainerStylingPropertiesSerializer.nullable,
        BackgroundStyleSerializer.nullable,
        BorderStylingProperties.serializer().nullable,
        DimensionStylingPropertiesSerializer.nullable,
        FlexChildStylingPropertiesSerializer.instance.nullable,
        SpacingStyleSerializer.nullable
    )

    override fun serialize(
        encoder: Encoder,
        value: OneByOneDistributionStyles
    ) {
        val elementOutput = encoder.beginStructure(descriptor)
        // Every block follows the same rule. shouldEncodeElementDefault asks the format whether
        // default values must still be written, and if it says no, a null property is skipped and
        // its key is absent. For example, with only background set and defaults not requested, the
        // output holds index 1 alone.
        run {
            val shouldEmit = elementOutput.shouldEncodeElementDefault(
                descriptor = descriptor,
                index = 0
            ) || value.container != null
            if (shouldEmit) {
                // encodeNullableSerializableElement writes the null itself when the value is null,
                // so the non-nullable serializer is passed here.
                elementOutput.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    serializer = ContainerStylingPropertiesSerializer,
                    value = value.container
                )
            }
        }

        run {
            val shouldEmit = elementOutput.shouldEncodeElementDefault(
                descriptor = descriptor,
                index = 1
            ) || value.background != null
            if (shouldEmit) {
                elementOutput.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    serializer = BackgroundStyleSerializer,
                    value = value.background
                )
            }
        }

        run {
            val shouldEmit = elementOutput.shouldEncodeElementDefault(
                descriptor = descriptor,
                index = 2
            ) || value.border != null
            // border uses the serializer generated for BorderStylingProperties, while the other
            // groups use standalone serializer objects. Each must stay the same as its
            // childSerializers entry and its deserialize branch.
            if (shouldEmit) {
                elementOutput.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 2,
                    serializer = BorderStylingProperties.serializer(),
                    value = value.border
                )
            }
        }

        run {
            val shouldEmit = elementOutput.shouldEncodeElementDefault(
                descriptor = descriptor,
                index = 3
            ) || value.dimension != null
            if (shouldEmit) {
                elementOutput.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 3,
                    serializer = DimensionStylingPropertiesSerializer,
                    value = value.dimension
                )
            }
        }

        run {
            val shouldEmit = elementOutput.shouldEncodeElementDefault(
                descriptor = descriptor,
                index = 4
            ) || value.flexChild != null
            if (shouldEmit) {
                elementOutput.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 4,
                    serializer = FlexChildStylingPropertiesSerializer.instance,
                    value = value.flexChild
                )
            }
        }

        run {
            val shouldEmit = elementOutput.shouldEncodeElementDefault(
                descriptor = descriptor,
                index = 5
            ) || value.spacing != null
            if (shouldEmit) {
                elementOutput.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 5,
                    serializer = SpacingStyleSerializer,
                    value = value.spacing
                )
            }
        }

        // This runs even when all six elements were skipped, which yields an empty structure.
        elementOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OneByOneDistributionStyles {

        val elementDecoder: CompositeDecoder = decoder.beginStructure(descriptor)

        // All six start as null, and any element missing from the input keeps that value.
        var value1: ContainerStylingProperties? = null
        var value2: BackgroundStylingProperties? = null
        var value3: BorderStylingProperties? = null
        var value4: DimensionStylingProperties? = null
        var value5: FlexChildStylingProperties? = null
        var value6: SpacingStylingProperties? = null

        var bitMask0 = 0

        // In sequential mode the format supplies every element in declaration order. All six are
        // read one after another, and the mask becomes 0b111111, which is 63 with every bit set.
        if (elementDecoder.decodeSequentially()) {
            value1 = elementDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = ContainerStylingPropertiesSerializer,
                previousValue = value1
            )
            value2 = elementDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                deserializer = BackgroundStyleSerializer,
                previousValue = value2
            )
            value3 = elementDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                deserializer = BorderStylingProperties.serializer(),
                previousValue = value3
            )
            value4 = elementDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                deserializer = DimensionStylingPropertiesSerializer,
                previousValue = value4
            )
            value5 = elementDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                deserializer = FlexChildStylingPropertiesSerializer.instance,
                previousValue = value5
            )
            value6 = elementDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 5,
                deserializer = SpacingStyleSerializer,
                previousValue = value6
            )
            bitMask0 = 0b111111
        } else {
            // Otherwise the decoder reports indices in input order until -1 ends the loop, and any
            // index outside 0 to 5 throws UnknownFieldException.
            loop@ while (true) {
                val index = elementDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break@loop
                    0 -> {
                        // previousValue carries the earlier result for the same index, so a
                        // repeated key passes the prior value to the deserializer and stores the
                        // later read.
                        value1 = elementDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = ContainerStylingPropertiesSerializer,
                            previousValue = value1
                        )
                        // Bit n records element n. For input holding only background and spacing,
                        // the mask ends as 0x2 or 0x20, which is 0x22, or 34.
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        value2 = elementDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = BackgroundStyleSerializer,
                            previousValue = value2
                        )
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        value3 = elementDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = BorderStylingProperties.serializer(),
                            previousValue = value3
                        )
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        value4 = elementDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = DimensionStylingPropertiesSerializer,
                            previousValue = value4
                        )
                        bitMask0 = bitMask0 or 0x8
                    }
                    4 -> {
                        value5 = elementDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 4,
                            deserializer = FlexChildStylingPropertiesSerializer.instance,
                            previousValue = value5
                        )
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        value6 = elementDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 5,
                            deserializer = SpacingStyleSerializer,
                            previousValue = value6
                        )
                        bitMask0 = bitMask0 or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // This must come after every element has been read, and it closes what beginStructure
        // opened.
        elementDecoder.endStructure(descriptor)

        // The argument order must follow the element indices, with the mask first and then
        // container through spacing.
        return OneByOneDistributionStyles(
            bitMask0,
            value1,
            value2,
            value3,
            value4,
            value5,
            value6
        )
    }
}
