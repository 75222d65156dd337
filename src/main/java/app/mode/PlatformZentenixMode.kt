/*
 * The screen presentation modes Dart can choose, each read from its camelCase serial name.
 */
package app.mode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zentenix.flutter.fashionsdk.domain.models.configuration.mode.PlatformZentenixMode")
enum class PlatformZentenixMode {
    @SerialName("fullScreen") FULL_SCREEN,
    @SerialName("bottomSheet") BOTTOM_SHEET,
    @SerialName("pageSheet") PAGE_SHEET,
}
