package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under "failed"; status is always FAILED, whatever the failure.
 */
@Serializable
@SerialName("failed")
data class FailedResult(val failure: ErrorKind) : MessageResult(status = MessageStatus.FAILED) {
    override fun toString(): String = "Failed(failure=$failure)"
}
