// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Declares the polymorphic type names of each class below.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BackgroundStyleSerializer : GeneratedSerializer<BackgroundStylingProperties> {
    /**
     * Two elements, both marked optional so formats may omit either key. The index of each
     * addElement call is the index used in deserialize, serialize and childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.BackgroundStylingProperties", this, 2).apply {
            addElement("backgroundColor", isOptional = true)
            addElement("backgroundImage", isOptional = true)
        }

    /**
     * The order must match the descriptor indices: ThemeColor for element 0 and BackgroundImage
     * for element 1. Both are nullable, so an explicit null can be decoded.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ThemeColor.serializer().nullable, BackgroundImage.serializer().nullable)

    override fun deserialize(decoder: Decoder): BackgroundStylingProperties {
        val descriptor = descriptor
        val dec0 = decoder.beginStructure(descriptor)
        val bitMask0: Int
        var local0: ThemeColor? = null
        var local1: BackgroundImage? = null
        // The decoder picks sequential mode only when it supplies every element in index order.
        // Both elements are then read directly, and the mask is set to 3, meaning bits 1 and 2 are
        // both set.
        if (dec0.decodeSequentially()) {
            local0 = dec0.decodeNullableSerializableElement(descriptor, 0, ThemeColor.serializer())
            local1 = dec0.decodeNullableSerializableElement(descriptor, 1, BackgroundImage.serializer())
            bitMask0 = 3
        } else {
            var done0 = false
            var bits0 = 0
            while (!done0) {
                // Keys may arrive in any order, and each index sets its own bit. For example,
                // input with only backgroundImage leaves bits0 at 2 and local0 null. An index
                // outside 0..1 throws UnknownFieldException.
                when (val index = dec0.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done0 = true
                    0 -> {
                        // The earlier value is passed in, so a repeated key is decoded with the
                        // previous result available as the old value.
                        local0 = dec0.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ThemeColor.serializer(),
                            local0
                        )
                        bits0 = bits0 or 1
                    }
                    1 -> {
                        local1 = dec0.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            BackgroundImage.serializer(),
                            local1
                        )
                        bits0 = bits0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            bitMask0 = bits0
        }
        // endStructure must follow the last element read, so the decoder consumes the end of the
        // structure before the object is built.
        dec0.endStructure(descriptor)
        // The mask goes to the constructor along with the values, so it receives which keys were
        // actually read.
        return BackgroundStylingProperties(
            bitMask0,
            local0,
            local1
        )
    }

    override fun serialize(encoder: Encoder, value: BackgroundStylingProperties) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // A null color is written only when the format asks for defaults to be encoded. Otherwise
        // the key is left out, and the same rule applies to the image below.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.backgroundColor != null)
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                ThemeColor.serializer(),
                value.backgroundColor
            )
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.backgroundImage != null)
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                BackgroundImage.serializer(),
                value.backgroundImage
            )
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()
}
