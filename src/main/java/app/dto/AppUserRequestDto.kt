/*
 * Serializable request body describing an app user. Only client is required; intent defaults to
 * CONVERSATION_START and every other field defaults to null.
 */
package app.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AppUserRequestDto(
	val client: ClientDto,
	val userId: String? = null,
	val givenName: String? = null,
	val surname: String? = null,
	val email: String? = null,
	val properties: Map<String, @Contextual Any>? = null,
	val intent: ConversationStartMode = ConversationStartMode.CONVERSATION_START,
	val signedCampaignData: String? = null,
	val messages: List<MessageDto>? = null,
	val postback: PostbackDto? = null,
	val conversation: ConversationDto? = null
) {
	/**
	 * Shorter form that sets only client, intent, campaign data and conversation, so messages,
	 * postback and the user fields keep their null defaults.
	 */
	constructor(
		client: ClientDto,
		intent: ConversationStartMode,
		signedCampaignData: String?,
		conversation: ConversationDto?
	) : this(
		client = client,
		userId = null,
		signedCampaignData = signedCampaignData,
		intent = intent,
		conversation = conversation
	)
}
