/*
 * Builds the polymorphic AuthRequest serializer, with RequestJwt as its only registered subtype,
 * matched by its serial name requestJWT.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.bridge2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object PlatformZentenixAuthActionSerializer {
    fun serializer(): KSerializer<AuthRequest> = SealedClassSerializer(
        "com.zentenix.flutter.fashionsdk.domain.models.actions.PlatformZentenixAuthAction",
        AuthRequest::class,
        arrayOf(RequestJwt::class),
        arrayOf(RequestJwtSerializer),
        arrayOf(DiscriminatorAnnotation(1))
    )
}
