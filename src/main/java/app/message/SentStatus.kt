/*
 * Serializable record under the name "sent" that fixes the base status to SENT; its id defaults to
 * "SENT".
 */
package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sent")
data class SentStatus(val id: String = "SENT") : MessageRecord(MessageStatus.SENT) {
    override fun toString(): String {
        return "Sent(id=$id)"
    }
}
