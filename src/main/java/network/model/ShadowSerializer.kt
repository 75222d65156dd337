/*
 * Reads and writes Shadow, which has four nullable floats (offsetX, offsetY, blurRadius and
 * spreadRadius) followed by a required ThemeColor color. The init block fixes these five elements
 * at indices 0 to 4, and childSerializers, deserialize and serialize all rely on that order.
 * deserialize records each element it sees in a bit mask, which is passed with the values to the
 * Shadow constructor. serialize always writes color.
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
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ShadowSerializer: GeneratedSerializer<Shadow> {
    override val descriptor: SerialDescriptor


    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Indices 0 to 3 take nullable float serializers and index 4 takes the ThemeColor serializer;
     * reordering either this list or the descriptor breaks decoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        FloatSerializer.nullable,
        FloatSerializer.nullable,
        FloatSerializer.nullable,
        FloatSerializer.nullable,
        ThemeColor.serializer()
    )

    override fun deserialize(decoder: Decoder): Shadow {
        val serialDesc = descriptor
        // Bits 1, 2, 4, 8 and 16 mark offsetX, offsetY, blurRadius, spreadRadius and color; e.g.
        // input with offsetY and color gives 2 + 16 = 18.
        var bitMask0 = 0

        var local0: Float? = null
        var local1: Float? = null
        var local2: Float? = null
        var local3: Float? = null
        var local4: ThemeColor? = null
        val input: CompositeDecoder = decoder.beginStructure(
            descriptor
        )

        // In sequential formats all five elements are read in index order without index lookups.
        if (input.decodeSequentially()) {
            // An explicit null is read as null but still sets its bit, so a present null and an
            // absent field give different masks.
            local0 = input.decodeNullableSerializableElement(serialDesc, 0, FloatSerializer, local0)
            bitMask0 = bitMask0 or 1
            local1 = input.decodeNullableSerializableElement(serialDesc, 1, FloatSerializer, local1)
            bitMask0 = bitMask0 or 2
            local2 = input.decodeNullableSerializableElement(serialDesc, 2, FloatSerializer, local2)
            bitMask0 = bitMask0 or 4
            local3 = input.decodeNullableSerializableElement(serialDesc, 3, FloatSerializer, local3)
            bitMask0 = bitMask0 or 8
            local4 = input.decodeSerializableElement(serialDesc, 4, ThemeColor.serializer(), local4)
            bitMask0 = bitMask0 or 16
        } else {
            // Otherwise elements come in any order until DECODE_DONE; a repeated index overwrites
            // its local, and any other index throws UnknownFieldException.
            loop@while (true) {
                when (val index: Int = input.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        local0 = input.decodeNullableSerializableElement(serialDesc, 0, FloatSerializer, local0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = input.decodeNullableSerializableElement(serialDesc, 1, FloatSerializer, local1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = input.decodeNullableSerializableElement(serialDesc, 2, FloatSerializer, local2)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        local3 = input.decodeNullableSerializableElement(serialDesc, 3, FloatSerializer, local3)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        local4 = input.decodeSerializableElement(serialDesc, 4, ThemeColor.serializer(), local4)
                        bitMask0 = bitMask0 or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // No presence check runs here; the mask goes to the Shadow constructor together with the
        // decoded values.
        return Shadow(bitMask0, local0, local1, local2, local3, local4)
    }

    override fun serialize(encoder: Encoder, value: Shadow) {
        val serialDesc = descriptor
        // Encoder -> output
        val output = encoder.beginStructure(serialDesc)
        // Optional properties are skipped when null unless defaults are to be encoded
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.offsetX != null)
            output.encodeNullableSerializableElement(serialDesc, 0, FloatSerializer, value.offsetX)
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.offsetY != null)
            output.encodeNullableSerializableElement(serialDesc, 1, FloatSerializer, value.offsetY)
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.blurRadius != null)
            output.encodeNullableSerializableElement(serialDesc, 2, FloatSerializer, value.blurRadius)
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.spreadRadius != null)
            output.encodeNullableSerializableElement(serialDesc, 3, FloatSerializer, value.spreadRadius)
        // color is written without a check because its element is not optional.
        output.encodeSerializableElement(serialDesc, 4, ThemeColor.serializer(), value.color)
        output.endStructure(serialDesc) // End
    }

    init {
        // The element count 5 must equal the number of addElement calls, and their order defines
        // indices 0 to 4.
        val serialDesc = PluginGeneratedSerialDescriptor("com.raltetia.network.model.Shadow", ShadowSerializer, 5)
        // Adding fields with their names
        serialDesc.addElement("offsetX", true)
        serialDesc.addElement("offsetY", true)
        serialDesc.addElement("blurRadius", true)
        serialDesc.addElement("spreadRadius", true)
        // color is the only element marked required (false).
        serialDesc.addElement("color", false)
        descriptor = serialDesc
    }
}
