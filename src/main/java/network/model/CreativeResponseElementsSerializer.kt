/*
 * Reads and writes CreativeResponseElements as a structure with one required element, own, a list
 * whose items are GenericWrapper values built over CreativeResponseStylesSerializer. The
 * descriptor is filled once during object initialization and is shared by childSerializers,
 * deserialize and serialize, so element index 0 always means own. Decoding opens the structure,
 * reads own either in fixed order or through an index loop, closes the structure, and only then
 * builds the result, failing when own never arrived. Encoding writes own unconditionally between
 * beginStructure and endStructure.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CreativeResponseElementsSerializer : GeneratedSerializer<CreativeResponseElements> {
    private val pluginDescriptor = PluginGeneratedSerialDescriptor(
        "com.raltetia.network.model.CreativeResponseElements",
        this,
        1
    )

    init {
        // The false flag marks own as not optional, so it is treated as required and no default is
        // ever substituted.
        pluginDescriptor.addElement("own", false)
    }

    override val descriptor: SerialDescriptor
        get() = pluginDescriptor

    /**
     * The array position must match the element index, so this single entry describes own for
     * formats that inspect child serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ArrayListSerializer(GenericWrapper.serializer(CreativeResponseStylesSerializer)))

    override fun deserialize(decoder: Decoder): CreativeResponseElements {
        var own: List<GenericWrapper<CreativeResponseStyles>>? = null
        var bitField0 = 0
        val inputDecoder = decoder
        val descriptor = pluginDescriptor
        val compositeDecoder: CompositeDecoder = inputDecoder.beginStructure(descriptor)

        // When the decoder reports sequential decoding, own is read once at index 0 with no index
        // loop and no previous value.
        if (compositeDecoder.decodeSequentially()) {
            own = compositeDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = ArrayListSerializer(
                    GenericWrapper.serializer(CreativeResponseStylesSerializer)
                ),
                previousValue = null
            )
            bitField0 = bitField0 or 0x00000001
        } else {
            var updateWith = 1
            // Each pass asks for the next present index; -1 ends the loop, so an empty structure
            // leaves own null.
            while (updateWith != 0) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> updateWith = 0
                    0 -> {
                        // Passing the current own as previousValue hands any earlier value for a
                        // repeated key to the decoder.
                        own = compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = ArrayListSerializer(
                                GenericWrapper.serializer(CreativeResponseStylesSerializer)
                            ),
                            previousValue = own
                        )
                        bitField0 = bitField0 or 0x00000001
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If the input lacks own, it stays null and a MissingFieldException is thrown.
        return CreativeResponseElements(own ?: throw MissingFieldException("own", descriptor.serialName))
    }

    override fun serialize(encoder: Encoder, value: CreativeResponseElements) {
        val outputEncoder = encoder
        val serialDesc = pluginDescriptor
        val compositeEncoder = outputEncoder.beginStructure(serialDesc)
        compositeEncoder.encodeSerializableElement(
            descriptor = serialDesc,
            index = 0,
            serializer = ArrayListSerializer(
                GenericWrapper.serializer(CreativeResponseStylesSerializer)
            ),
            value = value.own
        )
        compositeEncoder.endStructure(serialDesc)
    }
}
