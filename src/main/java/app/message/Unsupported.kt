package app.message

import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing id gets a fresh random UUID, so default-built placeholders normally differ.
 */
@SerialName("unsupported")
@Serializable
/** Placeholder for a message whose type is not supported. */
data class Unsupported(
	val id: String = UUID.randomUUID().toString(),
) : CapabilityState(MessageType.UNSUPPORTED)
