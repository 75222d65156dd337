/*
 * Serializable webview action under the name "webview" that passes ActionType.WEBVIEW to Action2
 * and returns its id as the title.
 */
package app.message

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("webview")
data class WebView2(
    val id: String,
    val metadata: Map<String, @Contextual Any>? = emptyMap(),
    val text: String?,
    val uri: String?,
    val fallback: String?,
    val isDefault: Boolean,
    val openOnReceive: Boolean,
    val size: PanelSize,
) : Action2(ActionType.WEBVIEW) {
    override fun getTitle(): String {
        return id
    }

    override fun toString(): String {
        return "WebView(id=$id, metadata=$metadata, text=$text, uri=$uri, fallback=$fallback, default=$isDefault, openOnReceive=$openOnReceive, size=$size)"
    }
}
