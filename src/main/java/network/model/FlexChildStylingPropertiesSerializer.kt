/*
 * Reads and writes FlexChildStylingProperties as a structure of three optional nullable elements:
 * weight as Float, order as Int and alignSelf as ItemAlignment. Indices 0, 1 and 2 tie together
 * the companion descriptor, childSerializers, the decode branches and the encode calls, so adding
 * or reordering a property means changing all four in step. Decoding fills three locals that start
 * at null and builds the object once the structure ends. Encoding skips each null property unless
 * the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("TYPE_PARAMETERS_IN_OBJECT")
class FlexChildStylingPropertiesSerializer : GeneratedSerializer<FlexChildStylingProperties> {
    /**
     * Entry order matches the indices 0 to 2 given to addElement, because the descriptor takes
     * each element's description from this list.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Float.serializer().nullable,
        Int.serializer().nullable,
        ItemAlignment.Companion.serializer().nullable
    )

    override val descriptor: SerialDescriptor
        get() = pluginDescriptor

    override fun deserialize(decoder: Decoder): FlexChildStylingProperties {
        val descriptor = descriptor
        return decoder.decodeStructure(descriptor) {
            var weight: Float? = null
            var order: Int? = null
            var alignSelf: ItemAlignment? = null
            // Sequential decoding reads all three elements by fixed index with no previous value,
            // relying on the format to supply them in declared order.
            if (decodeSequentially()) {
                weight = decodeNullableSerializableElement(descriptor, 0, Float.serializer(), null)
                order = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
                alignSelf =
                    decodeNullableSerializableElement(
                        descriptor,
                        2,
                        ItemAlignment.Companion.serializer(),
                        null
                    )
            } else {
                var done = false
                while (!done) {
                    // Keys may arrive in any order or be absent, and an absent key leaves its
                    // local at null. An unrecognised index stops decoding with
                    // UnknownFieldException.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> done = true
                        0 -> {
                            weight =
                                decodeNullableSerializableElement(descriptor, 0, Float.serializer(), weight)
                        }
                        1 -> {
                            order =
                                decodeNullableSerializableElement(descriptor, 1, Int.serializer(), order)
                        }
                        2 -> {
                            alignSelf = decodeNullableSerializableElement(
                                descriptor,
                                2,
                                ItemAlignment.Companion.serializer(),
                                alignSelf
                            )
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            // A property the input never mentioned reaches the constructor as null. For example,
            // input with only weight 2.0 gives weight 2.0, order null and alignSelf null.
            FlexChildStylingProperties(
                weight = weight,
                order = order,
                alignSelf = alignSelf
            )
        }
    }

    override fun serialize(encoder: Encoder, value: FlexChildStylingProperties) {
        val output = encoder.beginStructure(descriptor)
        // Each property is tested on its own, so when defaults are not encoded, a value with only
        // order 3 writes just the order element.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.weight != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                Float.serializer(),
                value.weight
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.order != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                Int.serializer(),
                value.order
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.alignSelf != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                ItemAlignment.Companion.serializer(),
                value.alignSelf
            )
        }
        output.endStructure(descriptor)
    }

    /**
     * instance is declared before pluginDescriptor because companion initialisers run in order,
     * and the descriptor needs the serializer it describes to be already set.
     */
    companion object {
        @Suppress("TYPE_PARAMETERS_IN_OBJECT")
        val instance: FlexChildStylingPropertiesSerializer =
            FlexChildStylingPropertiesSerializer()
        private val pluginDescriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.raltetia.network.model.FlexChildStylingProperties",
                instance,
                3
            ).apply {
                // true marks each element optional, so input that lacks it is accepted and the
                // property stays null.
                addElement("weight", true)
                addElement("order", true)
                addElement("alignSelf", true)
            }
    }
}
