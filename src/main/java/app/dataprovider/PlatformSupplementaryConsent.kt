/*
 * Serializable pair of a consent text and whether that consent was obtained.
 */
package app.dataprovider

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the wire name independent of the Kotlin package.
 */
@Serializable
@SerialName("com.zentenix.flutter.fashionsdk.domain.models.configuration.dataprovider.PlatformSupplementaryConsent")
class PlatformSupplementaryConsent(
    val consentText: String,
    val isObtained: Boolean,
) {
    internal companion object
}
