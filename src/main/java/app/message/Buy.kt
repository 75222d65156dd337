/*
 * Models a buy action carrying an offer's amount, currency and status, serialized with the "buy"
 * name.
 */
package app.message

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("buy")
@Serializable
internal data class Buy(
	@SerialName("_id") val id: String,
	val metadata: Map<String, @Contextual Any>? = emptyMap(),
	val text: String?,
	val uri: String?,
	val amount: Long,
	val currency: String?,
	val state: OfferStatus,
) : Action2(ActionType.BUY) {
	/**
	 * The title is simply the id.
	 */
	override fun getTitle() = id
}
