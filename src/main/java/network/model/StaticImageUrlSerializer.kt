/*
 * Converts StaticImageUrl to and from a two-field structure: light, a required string, and dark,
 * an optional nullable string. Decoding tracks which fields arrived in a bit mask, 1 for light and
 * 2 for dark. It then passes the mask and both values to StaticImageUrl's mask-taking constructor.
 * Encoding always writes light but skips dark when it is null, unless the format asks for defaults
 * to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StaticImageUrlSerializer : GeneratedSerializer<StaticImageUrl> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.StaticImageUrl", this, 2)
            .apply {
                addElement("light", false)
                // true marks dark as optional, so input without it still decodes, with mask bit 2
                // left clear.
                addElement("dark", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): StaticImageUrl {
        var flag = true
        var index = 0
        var string: String? = null
        var string2: String? = null
        val compositeEncoder = decoder.beginStructure(descriptor)
        if (compositeEncoder.decodeSequentially()) {
            string = compositeEncoder.decodeStringElement(descriptor, 0)
            // dark may be an explicit null, so it is read through the nullable path instead of
            // decodeStringElement.
            string2 =
                compositeEncoder.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    string2,
                )
            // 3 sets both bits, since sequential mode reads both elements.
            index = 3
        } else {
            while (flag) {
                val i = compositeEncoder.decodeElementIndex(descriptor)
                if (i != -1) {
                    // Index 0 goes to the else branch below, 1 is dark, and anything else is
                    // unknown.
                    if (i != 0) {
                        if (i != 1) throw UnknownFieldException(i)
                        string2 =
                            compositeEncoder.decodeNullableSerializableElement(
                                descriptor,
                                1,
                                String.serializer(),
                                string2,
                            )
                        index = index or 2
                    } else {
                        string = compositeEncoder.decodeStringElement(descriptor, 0)
                        index = index or 1
                    }
                } else {
                    flag = false
                }
            }
        }
        compositeEncoder.endStructure(descriptor)
        return StaticImageUrl(index, string, string2)
    }

    override fun serialize(encoder: Encoder, value: StaticImageUrl) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.light)
        // Example: with light set, dark null and defaults off, only light is written, and decoding
        // that output gives mask 1 with dark null.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.dark != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.dark,
            )
        }
        output.endStructure(descriptor)
    }
}
