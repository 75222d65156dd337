/*
 * Builds the polymorphic serializer for ShopAction, which picks AddToCartClick or
 * AddToWishlistClick by serial name. The class and serializer arrays are paired by position, so
 * both must keep the same length and order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.bridge2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object PlatformZentenixActionSerializer {
    fun serializer(): KSerializer<ShopAction> = SealedClassSerializer(
        "com.zentenix.flutter.fashionsdk.domain.models.actions.PlatformZentenixAction",
        ShopAction::class,
        arrayOf(AddToCartClick::class, AddToWishlistClick::class),
        arrayOf(AddToCartClickSerializer, AddToWishlistClickSerializer),
        arrayOf(DiscriminatorAnnotation(0))
    )
}
