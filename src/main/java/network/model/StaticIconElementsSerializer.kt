/*
 * Converts StaticIconElements to and from a structure with one required element, "own". That
 * element is a list of GenericWrapper items whose contents use StaticIconStylesSerializer.
 * Deserialize tracks in a one-bit mask whether "own" appeared and refuses to build the object
 * without it. Serialize always writes the list.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object StaticIconElementsSerializer : GeneratedSerializer<StaticIconElements> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.StaticIconElements", this, 1)
        .apply {
            addElement("own", isOptional = false)
        }

    /**
     * Returns the single element serializer, which sits at descriptor index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val list = GenericWrapper.serializer(StaticIconStylesSerializer)
        
        return arrayOf(ListSerializer(list))
    }

    override fun deserialize(decoder: Decoder): StaticIconElements {
        val list = GenericWrapper.serializer(StaticIconStylesSerializer)

        var localVar0: List<GenericWrapper<StaticIconStyles>>? = null
        var bitMask0 = 0b0
        
        decoder.beginStructure(descriptor).apply {
            // Sequential mode reads the list straight away. Otherwise keys are consumed until
            // DECODE_DONE, and any index other than 0 throws UnknownFieldException.
            if (decodeSequentially()) {
                localVar0 = decodeSerializableElement(descriptor, 0, ListSerializer(list), null)
                bitMask0 = 0b1
            } else {
                outerloop@while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@outerloop
                        0 -> {
                            localVar0 = decodeSerializableElement(descriptor, index, ListSerializer(list), localVar0)
                            // Plain assignment is enough for the mask because it has only one bit.
                            // If "own" appears twice, the earlier list is passed as the previous
                            // value.
                            bitMask0 = 0b1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        // "own" is required
        if ((bitMask0 and 0b1) != 0b1) {
            // Input with no "own" key leaves the mask at 0, so this throws and names "own".
            throwMissingFieldException(bitMask0, 0b1, descriptor)
        }
        return StaticIconElements(localVar0!!)
    }

    override fun serialize(encoder: Encoder, value: StaticIconElements) {
        val list = GenericWrapper.serializer(StaticIconStylesSerializer)
        
        with(encoder.beginStructure(descriptor)) {
            // The list is written with no condition, even when it is empty, because this element
            // is required.
            encodeSerializableElement(descriptor, 0, ListSerializer(list), value.own)
            endStructure(descriptor)
        }
    }
}
