/*
 * Action2 subtype with an id, text, payload, loading flag and metadata map, written under the
 * serial name "postback"; equality, hashing and toString cover all five properties.
 */
package app.message

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("postback")
@Serializable
class Postback(
    val id: String,
    val text: String,
    val isLoading: Boolean,
    val payload: String,
    val metadata: Map<String, @Contextual Any> = emptyMap()
) : Action2(ActionType.POSTBACK) {
    /**
     * The title comes from id, not text.
     */
    override fun getTitle() = id

    override fun equals(other: Any?) = when {
        this === other -> true
        other is Postback -> {
            id == other.id &&
                metadata == other.metadata &&
                text == other.text &&
                payload == other.payload &&
                isLoading == other.isLoading
        }
        else -> false
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + payload.hashCode()
        result = 31 * result + isLoading.hashCode()
        return result
    }

    override fun toString() = "Postback(" +
        "id=$id, " +
        "metadata=$metadata, " +
        "text=$text, " +
        "payload=$payload, " +
        "isLoading=$isLoading" +
        ")"
}
