/*
 * Encodes SelectUploadedImage as a one-element structure carrying a single history image under
 * uploadedImage. The decoder gathers the image plus a presence bit and passes them to the
 * two-argument SelectUploadedImage constructor, while the encoder reads the image property. The
 * shared DiscriminatorAnnotation(2) ties it to the data-provider group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.bridge2

import app.dataprovider.PlatformZentenixHistoryImage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for SelectUploadedImage. "selectUploadedImage" is the type value under
 * PlatformZentenixDataProviderActionSerializer.
 */
object SelectUploadedImageSerializer : GeneratedSerializer<SelectUploadedImage> {
    /**
     * uploadedImage is required and sits at index 0, the only index deserialize accepts.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("selectUploadedImage", SelectUploadedImageSerializer, 1).apply {
        addElement("uploadedImage", false)
        pushClassAnnotation(DiscriminatorAnnotation(2))
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PlatformZentenixHistoryImage.serializer())

    override fun deserialize(decoder: Decoder): SelectUploadedImage {
        val descriptor = descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        var flag = true
        var index = 0
        var local0: PlatformZentenixHistoryImage? = null
        // Formats that keep elements in order decode the image directly and set the mask to 1.
        if (decoder1.decodeSequentially()) {
            local0 = decoder1.decodeSerializableElement(descriptor, 0, PlatformZentenixHistoryImage.serializer(), null)
            index = 1
        } else {
            while (flag) {
                val element = decoder1.decodeElementIndex(descriptor)
                when (element) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        // If uploadedImage appears more than once, it is decoded with the earlier
                        // image as its previous value.
                        local0 = decoder1.decodeSerializableElement(descriptor, 0, PlatformZentenixHistoryImage.serializer(), local0)
                        index = index or 1
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
        }
        decoder1.endStructure(descriptor)
        // If the input has no uploadedImage, the constructor receives mask 0 and a null image.
        return SelectUploadedImage(index, local0)
    }

    override fun serialize(encoder: Encoder, value: SelectUploadedImage) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // The image is written every time, since the element has no default.
        composite.encodeSerializableElement(descriptor, 0, PlatformZentenixHistoryImage.serializer(), value.image)
        composite.endStructure(descriptor)
    }
}
