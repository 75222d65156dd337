/*
 * Reads and writes SlideStateTriggerFillStyles as a structure with two optional elements:
 * background at index 0 and border at index 1, each through a nullable style serializer.
 * deserialize collects both into locals through the in-order path or the keyed loop and builds the
 * instance once the structure ends. serialize handles each element on its own and skips a null one
 * unless defaults are requested. Indices, names and serializers must line up across the
 * descriptor, childSerializers and both methods.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object SlideStateTriggerFillStylesSerializer : GeneratedSerializer<SlideStateTriggerFillStyles> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.SlideStateTriggerFillStyles", this, 2).also {
            // Both elements are optional, so either or both may be missing and then stay null.
            it.addElement("background", true)
            it.addElement("border", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches the addElement calls: background first, border second.
        return arrayOf(
            BackgroundStyleSerializer.nullable,
            BorderStyleSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SlideStateTriggerFillStyles {
        val descriptor = descriptor
        var background: BackgroundStylingProperties? = null
        var border: BorderStylingProperties? = null
        var index: Int

        val struct = decoder.beginStructure(descriptor)

        // In the in-order path each element is read exactly once, background before border.
        if (struct.decodeSequentially()) {
            background = struct.decodeNullableSerializableElement(descriptor, 0, BackgroundStyleSerializer)
            border = struct.decodeNullableSerializableElement(descriptor, 1, BorderStyleSerializer)
        } else {
            while (true) {
                index = struct.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                // Keys may arrive in any order, so border followed by background still fills both.
                // A repeated key is decoded with the earlier value passed in.
                when (index) {
                    0 -> background = struct.decodeNullableSerializableElement(descriptor, 0, BackgroundStyleSerializer, background)
                    1 -> border = struct.decodeNullableSerializableElement(descriptor, 1, BorderStyleSerializer, border)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        struct.endStructure(descriptor)
        return SlideStateTriggerFillStyles(
            background = background,
            border = border,
        )
    }

    override fun serialize(encoder: Encoder, value: SlideStateTriggerFillStyles) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // For example, with background set, border null and defaults off, only index 0 is written.
        // Decoding that output gives border as null again.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.background != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, BackgroundStyleSerializer, value.background)
        }
        // This is checked apart from background, so one null field never suppresses the other.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.border != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, BorderStyleSerializer, value.border)
        }
        output.endStructure(serialDesc)
    }
}
