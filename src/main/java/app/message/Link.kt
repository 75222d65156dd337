/*
 * Serializable link action that pairs display text with a target URI, tagged "link" when
 * serialized.
 */
package app.message

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("link")
data class Link(
    val id: String,
    val metadata: Map<String, @Contextual Any> = emptyMap(),
    val text: String,
    val uri: String,
    val default: Boolean,
) : Action2(ActionType.LINK) {
    /**
     * The title comes from the id, not the display text.
     */
    override fun getTitle(): String = id
}
