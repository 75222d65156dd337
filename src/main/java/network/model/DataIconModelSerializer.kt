/*
 * Reads and writes DataIconModel<Type> through kotlinx.serialization's internal API, which the
 * file-level suppressions and opt-in make reachable. typeSerial is the serializer for Type and is
 * passed into the nested ConditionalStyleTransition serializer used for styles. The init block
 * builds a two-element descriptor, styles then iconKey, and every read and write uses those
 * indices. deserialize reads the fields either in fixed order or by index, and records each one it
 * sees in a bit mask that goes to the DataIconModel constructor along with the values.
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
import kotlinx.serialization.internal.StringSerializer

class DataIconModelSerializer<Type>(val typeSerial: KSerializer<Type>): GeneratedSerializer<DataIconModel<Type>> {
    override val descriptor: SerialDescriptor

    /**
     * Reports typeSerial as the serializer for the type argument Type.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial)

    /**
     * Order must match the descriptor indices: index 0 is the nullable styles serializer and index
     * 1 is the iconKey string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LayoutStyle.serializer(
            DataIconElementsSerializer,
            ConditionalStyleTransition.serializer(DataIconTransitionsSerializer, typeSerial)
        ).nullable,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): DataIconModel<Type> {
        val serialDesc = descriptor
        // Bit 1 records styles and bit 2 records iconKey; e.g. input holding only iconKey leaves
        // 2.
        var bitMask0 = 0

        var local0: LayoutStyle<DataIconElements, ConditionalStyleTransition<DataIconTransitions, Type>>? = null
        var local1: String? = null
        val input: CompositeDecoder = decoder.beginStructure(
            descriptor
        )

        // When the format promises all fields in declaration order, both are read directly with no
        // index lookup.
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(serialDesc, 0, LayoutStyle.serializer(
                DataIconElementsSerializer,
        ConditionalStyleTransition.serializer(DataIconTransitionsSerializer, typeSerial)
        ), local0)
            bitMask0 = bitMask0 or 1
            local1 = input.decodeStringElement(serialDesc, 1)
            bitMask0 = bitMask0 or 2
        } else {
            // Otherwise fields come in any order until DECODE_DONE; a repeated index simply
            // overwrites its local, and any index but 0 or 1 throws UnknownFieldException.
            loop@while (true) {
                when (val index: Int = input.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        local0 = input.decodeNullableSerializableElement(serialDesc, 0, LayoutStyle.serializer(
                            DataIconElementsSerializer,
                            ConditionalStyleTransition.serializer(DataIconTransitionsSerializer, typeSerial)
                        ), local0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = input.decodeStringElement(serialDesc, 1)
                        bitMask0 = bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // The mask is passed on rather than checked here, so the constructor receives which fields
        // were present.
        return DataIconModel<Type>(bitMask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: DataIconModel<Type>) {
        val serialDesc = descriptor
        // Encoder -> output
        val output = encoder.beginStructure(serialDesc)
        // Styles are skipped when null unless defaults are to be encoded
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.styles != null)
            output.encodeNullableSerializableElement(serialDesc, 0, LayoutStyle.serializer(
                DataIconElementsSerializer,
                ConditionalStyleTransition.serializer(DataIconTransitionsSerializer, typeSerial)
            ), value.styles)
        output.encodeStringElement(serialDesc, 1, value.iconKey)
        output.endStructure(serialDesc) // End
    }

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.raltetia.network.model.DataIconModel", this, 2)
        // Adding fields with their names
        serialDesc.addElement("styles", true)
        // styles is optional (true) while iconKey is required (false), which matches serialize
        // writing iconKey every time.
        serialDesc.addElement("iconKey", false)
        descriptor = serialDesc
    }
}
