/*
 * Holds a list of messages with two nullable flags, hasPrevious and hasNext, and makes it
 * serializable; equality, hashing and toString cover all three properties.
 */
package app.message

import kotlinx.serialization.Serializable

@Serializable
class MessageList(
    val messages: List<Message>,
    val hasPrevious: Boolean?,
    val hasNext: Boolean?
) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other is MessageList -> {
            messages == other.messages &&
                hasPrevious == other.hasPrevious &&
                hasNext == other.hasNext
        }
        else -> false
    }

    override fun hashCode(): Int {
        var result = messages.hashCode()
        // A null flag adds 0 here; with both flags null the result is 31 * 31 *
        // messages.hashCode().
        result = 31 * result + (hasPrevious?.hashCode() ?: 0)
        result = 31 * result + (hasNext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MessageList(" +
            "messages=$messages, " +
            "hasPrevious=$hasPrevious, " +
            "hasNext=$hasNext" +
            ")"
}
