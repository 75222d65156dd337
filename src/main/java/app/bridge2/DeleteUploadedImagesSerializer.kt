/*
 * Reads and writes the delete-uploaded-images action as a structure with one required element: the
 * list of history images under "uploadedImages", at index 0. Decoding gathers that list and a
 * bitmask of the elements it saw, and hands both to the DeleteUploadedImages constructor. Encoding
 * always writes the list from the action's images.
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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for DeleteUploadedImages. "deleteUploadedImages" is the type value under
 * PlatformZentenixDataProviderActionSerializer.
 */
object DeleteUploadedImagesSerializer : GeneratedSerializer<DeleteUploadedImages> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("deleteUploadedImages", DeleteUploadedImagesSerializer, 1).apply {
        // Required list. A missing key leaves bit 0 clear and local0 null, and both go to
        // DeleteUploadedImages.
        addElement("uploadedImages", false)
        // The discriminator annotation becomes one of the descriptor's class annotations.
        pushClassAnnotation(DiscriminatorAnnotation(2))
    }

    /**
     * Holds one serializer per element, in index order, matching "uploadedImages" at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ArrayListSerializer(PlatformZentenixHistoryImage.serializer()))

    override fun deserialize(decoder: Decoder): DeleteUploadedImages {
        val descriptor = descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        var flag = true
        var index = 0
        var local0: List<PlatformZentenixHistoryImage>? = null
        // A sequential decoder yields no indices, so element 0 is read once and the mask is set to
        // 1.
        if (decoder1.decodeSequentially()) {
            local0 = decoder1.decodeSerializableElement(descriptor, 0, ArrayListSerializer(PlatformZentenixHistoryImage.serializer()), null)
            index = 1
        } else {
            while (flag) {
                // With {"uploadedImages":[a]} the loop gets 0, then DECODE_DONE. The result is (1,
                // [a]); an empty object gives (0, null).
                val element = decoder1.decodeElementIndex(descriptor)
                when (element) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        // A repeated "uploadedImages" key passes the list read earlier to the
                        // collection serializer as the previous value.
                        local0 = decoder1.decodeSerializableElement(descriptor, 0, ArrayListSerializer(PlatformZentenixHistoryImage.serializer()), local0)
                        index = index or 1
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
        }
        // The structure is closed before the action is built.
        decoder1.endStructure(descriptor)
        return DeleteUploadedImages(index, local0)
    }

    override fun serialize(encoder: Encoder, value: DeleteUploadedImages) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Written every time, with no default check, because the element is required.
        composite.encodeSerializableElement(descriptor, 0, ArrayListSerializer(PlatformZentenixHistoryImage.serializer()), value.images as List<PlatformZentenixHistoryImage>)
        composite.endStructure(descriptor)
    }
}
