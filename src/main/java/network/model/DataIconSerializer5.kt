/*
 * Reads and writes DataIcon5 as a structure named DataIcon with one element, node, of type
 * DataIconModel<Action2>. That element is encoded with DataIconModel's serializer, which is
 * parameterised by Action2.serializer(). deserialize accepts node through either the sequential
 * path or the index loop and passes the seen bit mask with the value to the DataIcon5 constructor.
 * serialize first passes the value, output and descriptor to
 * NodeBase.`write$Self$network_release`, and only after that call writes node at index 0.
 */
package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * DataIcon
 */
@OptIn(InternalSerializationApi::class)
public object DataIconSerializer5 : GeneratedSerializer<DataIcon5> {
    override public val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "DataIcon",
    ) {
        element<DataIconModel<Action2>>("node")
    }

    override public fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(DataIconModel.serializer(Action2.serializer()))

    /**
     * The cast to the generic DataIconModel<Action2> cannot be checked at runtime, so the
     * unchecked warning is suppressed here.
     */
    @Suppress("UNCHECKED_CAST")
    override public fun deserialize(decoder: Decoder): DataIcon5 {
        var seen1 = 0
        var local0: DataIconModel<Action2>? = null
        val input = decoder.beginStructure(descriptor = descriptor)
        // In sequential mode node is read straight from index 0 with no earlier value. Bit 0x1
        // then marks it as seen.
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = DataIconModel.serializer(Action2.serializer()),
                previousValue = null
            )
            seen1 = seen1 or 0x1
        } else {
            var done1 = false
            // The loop ends only on DECODE_DONE. An unexpected index throws UnknownFieldException,
            // and a repeated node receives the previous result as previousValue.
            while (!done1) {
                val index = input.decodeElementIndex(descriptor = descriptor)
                when (index) {
                    0 -> {
                        local0 = input.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = DataIconModel.serializer(Action2.serializer()),
                            previousValue = local0
                        )
                        seen1 = seen1 or 0x1
                    }
                    CompositeDecoder.DECODE_DONE -> done1 = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor = descriptor)
        // No mask check comes first. If node is absent from the input, local0 is null and the cast
        // throws instead of returning a DataIcon5.
        return DataIcon5(
            seen = seen1,
            node = local0 as DataIconModel<Action2>,
        )
    }

    override public fun serialize(encoder: Encoder, `value`: DataIcon5) {
        val output = encoder.beginStructure(descriptor = descriptor)
        NodeBase.`write$Self$network_release`(`value`, output, descriptor)
        output.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = DataIconModel.serializer(Action2.serializer()),
            value = `value`.node
        )
        output.endStructure(descriptor = descriptor)
    }

    override public fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray<KSerializer<*>>()
}
