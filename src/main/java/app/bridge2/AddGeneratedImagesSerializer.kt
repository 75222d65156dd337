/*
 * Converts AddGeneratedImagesAction to and from any kotlinx format as a two-element structure: a
 * productId string and an array list of history images. Decoding gathers the fields into nullable
 * locals plus a bit mask, then passes all three to the action's checking constructor, which
 * rejects a missing field. Encoding always writes both elements. The data-provider sealed
 * serializer uses the descriptor's serial name, addGeneratedImages, to pick this subtype.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.bridge2

import app.dataprovider.PlatformZentenixHistoryImage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AddGeneratedImagesSerializer : GeneratedSerializer<AddGeneratedImagesAction> {
    /**
     * The order of the elements here fixes indices 0 and 1, which both deserialize and serialize
     * use; false marks each element as required rather than optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("addGeneratedImages", AddGeneratedImagesSerializer, 2).apply {
        addElement("productId", false)
        addElement("generatedImages", false)
        pushClassAnnotation(DiscriminatorAnnotation(2))
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), ArrayListSerializer(PlatformZentenixHistoryImage.serializer()))

    override fun deserialize(decoder: Decoder): AddGeneratedImagesAction {
        val descriptor = descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        var flag = true
        var index = 0
        var local0: String? = null
        var local1: List<PlatformZentenixHistoryImage>? = null
        // Formats that promise elements in order are read straight through, so the mask is set to
        // 3 without checking each field.
        if (decoder1.decodeSequentially()) {
            local0 = decoder1.decodeStringElement(descriptor, 0)
            local1 = decoder1.decodeSerializableElement(descriptor, 1, ArrayListSerializer(PlatformZentenixHistoryImage.serializer()), null)
            index = 3
        } else {
            while (flag) {
                val element = decoder1.decodeElementIndex(descriptor)
                when (element) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        local0 = decoder1.decodeStringElement(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        // If generatedImages appears more than once, the list decoded so far is
                        // passed as the previous value.
                        local1 = decoder1.decodeSerializableElement(descriptor, 1, ArrayListSerializer(PlatformZentenixHistoryImage.serializer()), local1)
                        index = index or 2
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
        }
        // endStructure runs before construction, so a format can reject trailing input before the
        // mask is checked.
        decoder1.endStructure(descriptor)
        return AddGeneratedImagesAction(local0, local1, index)
    }

    override fun serialize(encoder: Encoder, value: AddGeneratedImagesAction) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.productId)
        composite.encodeSerializableElement(descriptor, 1, ArrayListSerializer(PlatformZentenixHistoryImage.serializer()), value.generatedImages)
        composite.endStructure(descriptor)
    }
}
