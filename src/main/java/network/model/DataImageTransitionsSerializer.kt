/*
 * Converts DataImageTransitions to and from a kotlinx.serialization format as a structure with one
 * optional element, own, which holds nullable DataImageStyles. deserialize accepts the element
 * either through the keyed index loop or as a fixed sequence. serialize writes own only when it is
 * non-null or when the format asks for defaults. The companion descriptor fixes the element name
 * and index that both directions rely on.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("TYPE_PARAMETERS_IN_OBJECT")
class DataImageTransitionsSerializer : GeneratedSerializer<DataImageTransitions> {
    /**
     * Lists one serializer per element in descriptor index order. The descriptor takes its element
     * descriptions from this list, so each entry must stay at the same index as its addElement
     * call.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(DataImageStyles.serializer().nullable)

    override val descriptor: SerialDescriptor
        get() = pluginDescriptor

    override fun deserialize(decoder: Decoder): DataImageTransitions {
        val descriptor = descriptor
        return decoder.decodeStructure(descriptor) {
            var own: DataImageStyles? = null
            // Formats that deliver every element in declared order skip the index loop. Nothing
            // has been read yet, so null is passed as the previous value.
            if (decodeSequentially()) {
                own = decodeNullableSerializableElement(descriptor, 0, DataImageStyles.serializer(), null)
            } else {
                var done = false
                while (!done) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> done = true
                        0 -> {
                            // Passing the current own lets a repeated key be decoded against what
                            // was already read. Any index other than 0 has no matching element and
                            // throws.
                            own = decodeNullableSerializableElement(
                                descriptor,
                                0,
                                DataImageStyles.serializer(),
                                own
                            )
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            DataImageTransitions(
                own = own
            )
        }
    }

    override fun serialize(encoder: Encoder, value: DataImageTransitions) {
        val output = encoder.beginStructure(descriptor)
        // Null is the constructor default, so a format such as Json with encodeDefaults off leaves
        // a null own out entirely.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.own != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                DataImageStyles.serializer(),
                value.own
            )
        }
        output.endStructure(descriptor)
    }

    companion object {
        @Suppress("TYPE_PARAMETERS_IN_OBJECT")
        val instance: DataImageTransitionsSerializer = DataImageTransitionsSerializer()
        private val pluginDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.raltetia.network.model.DataImageTransitions",
            instance,
            1
        ).apply {
            addElement("own", true)
        }
    }
}
