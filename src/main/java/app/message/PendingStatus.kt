/*
 * Serializable record under the name "pending" that fixes the base status to PENDING; its id
 * defaults to "PENDING".
 */
package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pending")
data class PendingStatus(val id: String = "PENDING") : MessageRecord(MessageStatus.PENDING) {
    override fun toString(): String {
        return "Pending(id=$id)"
    }
}
