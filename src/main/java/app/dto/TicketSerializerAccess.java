/*
 * Hands out SurvivingAppUserDTO's serializer by asking SurvivingAppUserDTO's companion object for
 * it.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class TicketSerializerAccess {
    public final KSerializer<SurvivingAppUserDTO> serializer() {
        return SurvivingAppUserDTO.Companion.serializer();
    }
}
