/*
 * Converts SlideStateTriggerElements to a structure with a required own list and three optional
 * nullable lists: thumb, label and fill. Each list holds StatelessStylingBlock entries
 * parameterised by its own style serializer. serialize always writes own, and writes each optional
 * list only when the format asks for defaults or the value is non-null. deserialize reads
 * whichever elements appear, tracks them in a four-bit mask, and requires only bit 1 before
 * building the object, leaving absent optional lists null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SlideStateTriggerElementsSerializer : GeneratedSerializer<SlideStateTriggerElements> {
    /**
     * The second addElement argument marks an element optional; own is the only element flagged
     * false, which matches the single-bit check in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.SlideStateTriggerElements", this, 4).apply {
            addElement("own", false)
            addElement("thumb", true)
            addElement("label", true)
            addElement("fill", true)
        }
    
    /**
     * The three optional entries use nullable so the format can describe an explicit null; their
     * order matches descriptor indices 0 to 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerOwnStylesSerializer)),
        ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerThumbStylesSerializer)).nullable,
        ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerLabelStylesSerializer)).nullable,
        ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerFillStylesSerializer)).nullable
    )
    
    override fun serialize(encoder: Encoder, value: SlideStateTriggerElements) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerOwnStylesSerializer)), value.own)
        // With a format whose shouldEncodeElementDefault returns false, a null thumb is left out
        // of the output instead of being written as null. A decoder then leaves argument1 null, so
        // the round trip still yields null.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.thumb != null) output.encodeNullableSerializableElement(descriptor, 1, ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerThumbStylesSerializer)), value.thumb)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.label != null) output.encodeNullableSerializableElement(descriptor, 2, ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerLabelStylesSerializer)), value.label)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.fill != null) output.encodeNullableSerializableElement(descriptor, 3, ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerFillStylesSerializer)), value.fill)
        output.endStructure(descriptor)
    }
    
    override fun deserialize(decoder: Decoder): SlideStateTriggerElements {
        val input = decoder.beginStructure(descriptor)
        // One bit per element that was read; only "own" is required
        var mask = 0
        var argument0: List<StatelessStylingBlock<SlideStateTriggerOwnStyle>>? = null
        var argument1: List<StatelessStylingBlock<SlideStateTriggerThumbStyle>>? = null
        var argument2: List<StatelessStylingBlock<SlideStateTriggerLabelStyle>>? = null
        var argument3: List<StatelessStylingBlock<SlideStateTriggerFillStyle>>? = null
        // Sequential mode reads all four positions in order, nulls included, so every bit is set
        // at once as mask 15.
        if (input.decodeSequentially()) {
            argument0 = input.decodeSerializableElement(descriptor, 0, ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerOwnStylesSerializer)), null)
            argument1 = input.decodeNullableSerializableElement(descriptor, 1, ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerThumbStylesSerializer)), null)
            argument2 = input.decodeNullableSerializableElement(descriptor, 2, ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerLabelStylesSerializer)), null)
            argument3 = input.decodeNullableSerializableElement(descriptor, 3, ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerFillStylesSerializer)), null)
            mask = 15
        } else loop@while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    argument0 = input.decodeSerializableElement(descriptor, 0, ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerOwnStylesSerializer)), argument0)
                    mask = mask or 1
                }
                1 -> {
                    // decodeNullableSerializableElement accepts an explicit null from the input as
                    // well as a list.
                    argument1 = input.decodeNullableSerializableElement(descriptor, 1, ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerThumbStylesSerializer)), argument1)
                    mask = mask or 2
                }
                2 -> {
                    argument2 = input.decodeNullableSerializableElement(descriptor, 2, ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerLabelStylesSerializer)), argument2)
                    mask = mask or 4
                }
                3 -> {
                    argument3 = input.decodeNullableSerializableElement(descriptor, 3, ListSerializer(StatelessStylingBlock.serializer(SlideStateTriggerFillStylesSerializer)), argument3)
                    mask = mask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: input with only own and fill gives mask 1 or 8 = 9; 9 and 1 is 1, so the check
        // passes and thumb and label stay null. Input with only thumb gives mask 2, which fails
        // the check.
        if (1 != (mask and 1)) {
            throwMissingFieldException(mask, 1, descriptor)
        }
        // Optional lists are passed as read, without requireNotNull, because null is a valid value
        // for each of them.
        return SlideStateTriggerElements(
            own = requireNotNull(argument0),
            thumb = argument1,
            label = argument2,
            fill = argument3
        )
    }
}
