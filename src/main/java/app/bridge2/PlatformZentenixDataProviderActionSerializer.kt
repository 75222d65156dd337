/*
 * Builds the polymorphic BridgeMessage serializer for six data-provider subtypes, choosing each by
 * the serial name of the serializer at the same position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.bridge2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object PlatformZentenixDataProviderActionSerializer {
    /**
     * Classes and serializers pair by index, and ObtainUserConsent is handled by
     * GenericWrapperSerializer, so reordering either array without the other matches a type with
     * the wrong serializer.
     */
    fun serializer(): KSerializer<BridgeMessage> = SealedClassSerializer(
        "com.zentenix.flutter.fashionsdk.domain.models.actions.PlatformZentenixDataProviderAction",
        BridgeMessage::class,
        arrayOf(
            AddGeneratedImagesAction::class,
            AddUploadedImages::class,
            DeleteGeneratedImages::class,
            DeleteUploadedImages::class,
            ObtainUserConsent::class,
            SelectUploadedImage::class
        ),
        arrayOf(
            AddGeneratedImagesSerializer,
            AddUploadedImagesSerializer,
            DeleteGeneratedImagesSerializer,
            DeleteUploadedImagesSerializer,
            GenericWrapperSerializer,
            SelectUploadedImageSerializer
        ),
        arrayOf(DiscriminatorAnnotation(2))
    )
}
