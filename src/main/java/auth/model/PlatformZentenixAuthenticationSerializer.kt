/*
 * Builds the polymorphic serializer for the sealed PlatformZentenixAuthentication type from its
 * two variants. When decoding, the serial names "apiKey" and "jwt" from the variant descriptors
 * select the variant.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package auth.model

import app.bridge2.DiscriminatorAnnotation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object PlatformZentenixAuthenticationSerializer {

    /**
     * Each call creates a new instance, and the arrays pair by position.
     */
    fun serializer(): KSerializer<PlatformZentenixAuthentication> = SealedClassSerializer(
        serialName = "com.zentenix.flutter.fashionsdk.domain.models.configuration.auth.PlatformZentenixAuthentication",
        baseClass = PlatformZentenixAuthentication::class,
        subclasses = arrayOf(
            ApiKeyAuthentication::class,
            JwtAuthentication::class,
        ),
        subclassSerializers = arrayOf(
            ApiKeyAuthenticationSerializer,
            JwtAuthenticationSerializer,
        ),
        classAnnotations = arrayOf(DiscriminatorAnnotation(13)),
    )
}
