/*
 * Converts ActivityDataDto to and from a structure with one required string element, type, at
 * index 0, through kotlinx.serialization's internal API that the file-level suppressions and
 * opt-in make reachable. Decoding records whether type appeared and checks this after closing the
 * structure; encoding writes obj.type at that index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object ActivityDataDtoSerializer : GeneratedSerializer<ActivityDataDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.ActivityDataDto", this, 1).apply {
            addElement("type", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): ActivityDataDto {
        val descriptor = descriptor
        var seen1 = false
        var local0: String? = null
        val composite = decoder.beginStructure(descriptor)
        // In sequential mode elements arrive in declared order, so index 0 is read directly
        // without the index loop.
        if (composite.decodeSequentially()) {
            local0 = composite.decodeStringElement(descriptor, 0)
            seen1 = true
        } else {
            // Here elements may arrive in any order; the loop stops at DECODE_DONE, and any index
            // other than 0 throws UnknownFieldException.
            loop@ while (true) {
                val index = composite.decodeElementIndex(descriptor)

                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = composite.decodeStringElement(descriptor, 0)
                        seen1 = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // If type never appeared, seen1 is false and MissingFieldException reports type with the
        // descriptor's serial name; otherwise local0 is set and !! passes.
        @Suppress("UNCHECKED_CAST")
        return ActivityDataDto(
            seen1.let { if (it) local0 else throw MissingFieldException(listOf("type"), descriptor.serialName) }!!,
        )
    }

    override fun serialize(encoder: Encoder, obj: ActivityDataDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, obj.type)
        composite.endStructure(descriptor)
    }
}
