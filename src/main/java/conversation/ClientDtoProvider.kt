package conversation

import app.dto.ClientDto

/** Builds the client record sent with a user's requests: this device's id, under the kit's integration. */
internal class ClientDtoProvider {
    fun create(integrationId: String, deviceId: String, appUserId: String?): ClientDto = ClientDto(deviceId, integrationId)
}
