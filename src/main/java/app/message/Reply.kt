/*
 * Defines a serializable REPLY action, written under the name "reply", whose metadata values use
 * contextual serializers. Equality and hashing compare all five properties.
 */
package app.message

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("reply")
class Reply internal constructor(

	val id: String,

	val metadata: Map<String, @Contextual Any> = mapOf(),

	val text: String,

	val iconUrl: String?,

	val payload: String

) : Action2(ActionType.REPLY) {

	/**
	 * The title is the id, not the text.
	 */
	override fun getTitle() = id

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Reply) return false
		if (id != other.id) return false
		if (metadata != other.metadata) return false
		if (text != other.text) return false
		if (iconUrl != other.iconUrl) return false
		if (payload != other.payload) return false

		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + metadata.hashCode()
		result = 31 * result + text.hashCode()
		// A null iconUrl adds 0 to the hash, which agrees with equals treating two nulls as equal.
		result = 31 * result + (iconUrl?.hashCode() ?: 0)
		result = 31 * result + payload.hashCode()
		return result
	}

	override fun toString() = "Reply(" +
		"id=$id, " +
		"metadata=$metadata, " +
		"text=$text, " +
		"iconUrl=$iconUrl, " +
		"payload=$payload" +
	")"
}
