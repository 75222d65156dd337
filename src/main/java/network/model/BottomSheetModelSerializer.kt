/*
 * Serializer for the generic BottomSheetModel, built from one serializer per type argument: T0 for
 * the items of the children list and T1 for the condition type inside the styles transitions. The
 * descriptor fixes three elements, and childSerializers, deserialize and serialize all address
 * them by the same indices 0, 1 and 2. Decoding records each element it reads in a bit mask and
 * passes the mask and the values to the BottomSheetModel constructor. Encoding always writes the
 * flag and the children, but leaves out styles when it is null unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import helpers.DecoderHelpers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
class BottomSheetModelSerializer<T0 : Any, T1>(
    val typeSerial0: KSerializer<T0>, val typeSerial1: KSerializer<T1>,
) : GeneratedSerializer<BottomSheetModel<T0, T1>> {
    /**
     * Only styles is marked optional (second argument true); allowBackdropToClose and children are
     * declared required.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.raltetia.network.model.BottomSheetModel", this, 3) {
            init {
                addElement("allowBackdropToClose", false)
                addElement("styles", true)
                addElement("children", false)
            }

        }

    /**
     * There is one serializer per descriptor index, in the same order; styles is wrapped in
     * nullable because its value may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer(),
            LayoutStyle.serializer(BottomSheetElementsSerializer,
                ConditionalStyleTransition.serializer(BottomSheetTransitionsSerializer,
                    typeSerial1)).nullable,
            ListSerializer(typeSerial0))

    override fun deserialize(decoder: Decoder): BottomSheetModel<T0, T1> {
        val serialDesc = descriptor
        // Bit n of bitMask0 is set once element n has been read, so 1 stands for the flag, 2 for
        // styles and 4 for children.
        var bitMask0: Int
        var local0: Boolean
        var local1: Any? = null
        var local2: Any? = null
        val typeSerial0: KSerializer<T0> = this.typeSerial0
        val typeSerial1: KSerializer<T1> = this.typeSerial1
        val input = decoder.beginStructure(serialDesc)
        bitMask0 = 0
        // When the format promises every element in order, each index is read once without asking
        // for indices, and the mask is set to 7 (binary 111) to mark all three as present.
        if (input.decodeSequentially()) {
            local0 = input.decodeBooleanElement(serialDesc, 0)
            local1 = input.decodeNullableSerializableElement(serialDesc, 1,
                LayoutStyle.serializer(BottomSheetElementsSerializer,
                    ConditionalStyleTransition.serializer(BottomSheetTransitionsSerializer,
                        typeSerial1)), local1)
            // Decodes the "children" list of typeSerial0 elements.
            local2 = DecoderHelpers.decodeListElement(typeSerial0, input, serialDesc, 2, null)
            bitMask0 = bitMask0 or 7
        } else {
            // These are the values for elements that never appear in the input: if only children
            // arrives, the mask ends as 4, the flag stays false and styles stays null.
            local0 = false
            local1 = null
            local2 = null
            var done = true
            while (done) {
                when (val index = input.decodeElementIndex(serialDesc)) {
                    0 -> {
                        local0 = input.decodeBooleanElement(serialDesc, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = input.decodeNullableSerializableElement(serialDesc, 1,
                            LayoutStyle.serializer(BottomSheetElementsSerializer,
                                ConditionalStyleTransition.serializer(BottomSheetTransitionsSerializer,
                                    typeSerial1)), local1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = DecoderHelpers.decodeListElement(typeSerial0, input, serialDesc, 2, local2)
                        bitMask0 = bitMask0 or 4
                    }
                    // DECODE_DONE ends the loop; any index outside 0..2 is rejected with
                    // UnknownFieldException rather than skipped.
                    CompositeDecoder.DECODE_DONE -> done = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // The casts are unchecked because the locals are typed Any?; a required element that never
        // arrived reaches the constructor as null, with its bit clear in the mask.
        return BottomSheetModel(bitMask0, local0, local1 as LayoutStyle<BottomSheetElements, ConditionalStyleTransition<BottomSheetTransitions, T1>>?,
            local2 as List<T0>?)
    }

    override fun serialize(encoder: Encoder, value: BottomSheetModel<T0, T1>) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        val output1 = output
        val serialDesc1 = serialDesc
        val typeSerial0: KSerializer<T0> = this.typeSerial0
        val typeSerial1: KSerializer<T1> = this.typeSerial1
        output1.encodeBooleanElement(serialDesc1, 0, value.allowBackdropToClose)
        // Element 1 is skipped when styles is null, unless the format is set to encode default
        // values.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.styles != null) {
            output.encodeNullableSerializableElement(serialDesc, 1,
                LayoutStyle.serializer(BottomSheetElementsSerializer,
                    ConditionalStyleTransition.serializer(BottomSheetTransitionsSerializer,
                        typeSerial1)), value.styles)
        }
        output1.encodeSerializableElement(serialDesc1, 2,
            ListSerializer(typeSerial0),
            value.children)
        output.endStructure(serialDesc)
    }

    /**
     * The order matches the type parameters T0 then T1, the same order the constructor takes them
     * in.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        arrayOf(typeSerial0, typeSerial1)
}
