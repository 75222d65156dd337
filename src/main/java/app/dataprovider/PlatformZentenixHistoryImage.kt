/*
 * Serializable history image, made of an identifier and the URL where the image is located.
 */
package app.dataprovider

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fully qualified serial name decides how this type is identified on the wire.
 */
@Serializable
@SerialName("com.zentenix.flutter.fashionsdk.domain.models.configuration.dataprovider.PlatformZentenixHistoryImage")
class PlatformZentenixHistoryImage(
    val id: String,
    val url: String,
) {
    internal companion object
}
