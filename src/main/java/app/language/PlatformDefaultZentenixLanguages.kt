/*
 * The SDK languages that Dart can choose, each read from its lowercase serial name.
 */
package app.language

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zentenix.flutter.fashionsdk.domain.models.configuration.language.PlatformDefaultZentenixLanguages")
enum class PlatformDefaultZentenixLanguages {
    @SerialName("english") ENGLISH,
    @SerialName("turkish") TURKISH,
    @SerialName("russian") RUSSIAN,
}
