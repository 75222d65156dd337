/*
 * Models a failed message record that holds its error kind, with serialization routed to
 * FailedSerializer. Instances decoded there come through the internal constructor, which throws
 * MissingFieldException when the failure field was not seen.
 */
package app.message

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = FailedSerializer::class)
@SerialName("failed")
data class FailedResult(val failure: ErrorKind) : MessageRecord(MessageStatus.FAILED) {
    /** Built by [FailedSerializer]: bit 1 of seen marks failure, which is required. */
    internal constructor(seen: Int, statusType: MessageStatus?, failure: ErrorKind?) :
        this(if (seen and 2 == 0) throw MissingFieldException("failure", "failed") else failure!!)

    val statusType: MessageStatus get() = status

    override fun toString(): String = "Failed(failure=$failure)"

    companion object {
        /**
         * The cast to an array of Any-typed serializers cannot be checked at runtime, hence the
         * suppression.
         */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers3 = arrayOf(MessageStatus.Companion.serializer(), ErrorKind.Companion.serializer()) as Array<KSerializer<Any?>>
    }
}
