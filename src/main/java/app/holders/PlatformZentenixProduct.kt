package app.holders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The product to try on, as Dart sends it. */
@Serializable
@SerialName("com.zentenix.flutter.fashionsdk.domain.models.product.PlatformZentenixProduct")
class PlatformZentenixProduct(
    val skuId: String,
    val catalogName: String,
    val name: String,
    val imageUrl: String? = null,
)
