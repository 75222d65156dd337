// Generated-style serializers reach into kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes SpacingStylingProperties as three nullable strings, padding, margin and offset. Each
 * is optional, so any of them may be missing from input or left out of output.
 */
object SpacingStyleSerializer : GeneratedSerializer<SpacingStylingProperties> {
    public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.SpacingStylingProperties",
                    this, 3).apply {
        // The true flags mark all three elements optional, so a structure with no keys still
        // decodes.
        addElement("padding", true)
        addElement("margin", true)
        addElement("offset", true)
    }

    /**
     * Nullable string serializers in index order, matching the nullable decode and encode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): SpacingStylingProperties {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Each local starts at null, which is also the result for a key that never appears.
        var padding: String? = null
        var margin2: String? = null
        var offset3: String? = null
        // Bit mask of the elements that were read.
        var seen: Int
        // Sequential decoding reads all three in order and marks them all as read with seen = 7.
        if (composite.decodeSequentially()) {
            padding = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            margin2 = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            offset3 = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            seen = 7
        } else {
            var done1: Boolean = false
            // Indexed decoding ORs in bit 1, 2 or 4 per key. Input with only margin gives seen =
            // 2, and input with padding and offset gives 5.
            seen = 0
            while (done1.not()) {
                val decodeElementIndex2: Int = composite.decodeElementIndex(descriptor)
                when (decodeElementIndex2) {
                    -1 -> done1 = true
                    0 -> {
                        // The previous padding is passed in, so a repeated key reaches the decoder
                        // with the value read before.
                        padding = composite.decodeNullableSerializableElement(descriptor,
                                0,
                                StringSerializer,
                                padding)
                        seen = seen or 1
                    }
                    1 -> {
                        margin2 = composite.decodeNullableSerializableElement(descriptor,
                                1,
                                StringSerializer,
                                margin2)
                        seen = seen or 2
                    }
                    2 -> {
                        offset3 = composite.decodeNullableSerializableElement(descriptor,
                                2,
                                StringSerializer,
                                offset3)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(decodeElementIndex2)
                }
            }
        }
        composite.endStructure(descriptor)
        // This constructor takes padding first and the mask second, unlike the other constructors
        // shown, which take the mask first, so keep this argument order when editing.
        return SpacingStylingProperties(padding,
                seen,
                margin2,
                offset3)
    }

    override fun serialize(encoder: Encoder, value: SpacingStylingProperties) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Each property is written only when it is non-null or when the format asks for defaults.
        // A dropped null decodes back as null with its bit clear.
        if (composite.shouldEncodeElementDefault(descriptor, 0).or(value.padding != null)) {
            composite.encodeNullableSerializableElement(descriptor,
                    0,
                    StringSerializer,
                    value.padding)
        }
        // The same rule applies to margin at index 1.
        if (composite.shouldEncodeElementDefault(descriptor, 1).or(value.margin != null)) {
            composite.encodeNullableSerializableElement(descriptor,
                    1,
                    StringSerializer,
                    value.margin)
        }
        // The same rule applies to offset at index 2. When all three are null and defaults are not
        // requested, an empty structure is written.
        if (composite.shouldEncodeElementDefault(descriptor, 2).or(value.offset != null)) {
            composite.encodeNullableSerializableElement(descriptor,
                    2,
                    StringSerializer,
                    value.offset)
        }
        composite.endStructure(descriptor)
    }
}
