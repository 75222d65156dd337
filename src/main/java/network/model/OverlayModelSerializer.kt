/*
 * Serializes OverlayModel for any pair of child and value types as a three-element structure.
 * Index 0 is a required boolean "allowBackdropToClose", index 1 an optional, nullable "styles" and
 * index 2 a required "children" list. The two supplied serializers are combined into nested ones
 * at each use: childSerializer becomes an ArrayListSerializer for children, and valueSerializer
 * goes into the ConditionalStyleTransition serializer inside styles. Decoding gathers the three
 * values plus a bit mask of which arrived and passes them to the OverlayModel constructor.
 * Encoding writes in the same order and skips a null styles unless defaults are requested.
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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@kotlin.Suppress("NAME_SHADOWING")
class OverlayModelSerializer<T, V>(
    public val childSerializer: KSerializer<T>,
    public val valueSerializer: KSerializer<V>,
) : GeneratedSerializer<OverlayModel<T, V>> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.OverlayModel", this, 3).also {
        it.addElement("allowBackdropToClose", isOptional = false)
        it.addElement("styles", isOptional = true)
        it.addElement("children", isOptional = false)
    }

    /**
     * The order matches descriptor indices 0, 1 and 2. Changing one without the other misaligns
     * the elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BooleanSerializer,LayoutStyle.serializer(OverlayElementsSerializer, ConditionalStyleTransition.serializer(
            OverlayTransitionsSerializer, valueSerializer)).nullable,ArrayListSerializer(childSerializer))

    override fun deserialize(decoder: Decoder): OverlayModel<T, V> {
        val serialDesc = descriptor
        val output = decoder.beginStructure(serialDesc)
        val childSerial0 = childSerializer
        val valueSerial0 = valueSerializer
        // Bits 0b1, 0b10 and 0b100 flag indices 0, 1 and 2. Input with allowBackdropToClose and
        // children but no styles ends with 0b101 (5).
        var bitMask0 = 0
        // Starts as false so that a primitive value can be passed even when the element is absent.
        // Only bit 0 of the mask shows whether the boolean was actually read.
        var local0 = false
        var local1: LayoutStyle<OverlayElements, ConditionalStyleTransition<OverlayTransitions, V>>? = null
        var local2: List<T>? = null
        // Sequential mode trusts the format to supply all three elements in index order, so no
        // index lookups or absence checks happen here.
        if (output.decodeSequentially()) {
            local0 = output.decodeBooleanElement(serialDesc, 0)
            bitMask0 = bitMask0 or 0b1
            local1 = output.decodeNullableSerializableElement(serialDesc, 1,
                LayoutStyle.serializer(OverlayElementsSerializer, ConditionalStyleTransition.serializer(
                    OverlayTransitionsSerializer, valueSerial0)),
                null)
            bitMask0 = bitMask0 or 0b10
            local2 = output.decodeSerializableElement(serialDesc, 2, ArrayListSerializer(childSerial0), null)
            bitMask0 = bitMask0 or 0b100
        }
        else {
            var end = false
            while (!end) {
                when (val index = output.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> { end = true }
                    0 -> {
                        local0 = output.decodeBooleanElement(serialDesc, 0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        // The value already held for index 1 is passed as the previous value, so a
                        // repeated element reaches the decoder together with what was read before.
                        local1 = output.decodeNullableSerializableElement(serialDesc, 1,
                            LayoutStyle.serializer(OverlayElementsSerializer, ConditionalStyleTransition.serializer(
                                OverlayTransitionsSerializer, valueSerial0)),
                            local1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        local2 = output.decodeSerializableElement(serialDesc, 2, ArrayListSerializer(childSerial0), local2)
                        bitMask0 = bitMask0 or 0b100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        output.endStructure(serialDesc)
        return OverlayModel<T, V>(bitMask0,
            local0,
            local1,
            local2,
        )
    }

    override fun serialize(encoder: Encoder, value: OverlayModel<T, V>) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)

        val childSerial0 = childSerializer
        val valueSerial0 = valueSerializer
        output.encodeBooleanElement(serialDesc, 0, value.allowBackdropToClose)
        // A null styles is omitted unless the format encodes defaults. allowBackdropToClose and
        // children are written unconditionally.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.styles != null) output.encodeNullableSerializableElement(serialDesc, 1,
            LayoutStyle.serializer(OverlayElementsSerializer, ConditionalStyleTransition.serializer(
                OverlayTransitionsSerializer, valueSerial0)),
            value.styles)
        output.encodeSerializableElement(serialDesc, 2, ArrayListSerializer(childSerial0), value.children)
        output.endStructure(serialDesc)
    }

    /**
     * Returns the serializers in the class's type parameter order: child first, value second.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(childSerializer, valueSerializer)
}
